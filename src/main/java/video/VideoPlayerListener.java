package video;

/**
 * Playback events of a CropVideoView used as a video player.
 */
public interface VideoPlayerListener {
    void onPrepared();

    void onCompletion();

    void onError(Exception e);
}
