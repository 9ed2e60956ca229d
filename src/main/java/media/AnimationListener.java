package media;

/**
 * Events of a CropVideoView driven through its animation calls (setRawData, playAnimation).
 */
public interface AnimationListener {
    void onAnimationEnd();

    void onLoaded();

    void onError(Exception e);
}
