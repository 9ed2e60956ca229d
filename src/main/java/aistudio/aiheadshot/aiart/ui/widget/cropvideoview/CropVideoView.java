/*
 * Plays a video into a TextureView and scales it to cover the view without distorting it. Each
 * setDataSource call goes through newPlayer, which releases any earlier MediaPlayer and builds a
 * fresh one carrying the current looping, volume and surface. Preparation is asynchronous, so
 * start, pause, seekTo and playAnimation do nothing until the prepared listener of the current
 * player sets prepared. The Surface follows the texture's lifecycle and is handed to whichever
 * player exists at that moment. Errors thrown while setting a source and errors reported by the
 * player both reach the two listeners through dispatchError.
 */
package aistudio.aiheadshot.aiart.ui.widget.cropvideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import media.AnimationListener;
import video.VideoPlayerListener;

/**
 * Plays a video that fills the view, cropping what overflows (centre crop). Besides the player
 * calls it answers animation-style calls: setRawData loads a raw video, playAnimation plays the
 * part between setMinAndMaxProgress's fractions of the duration, and an AnimationListener hears
 * onLoaded when it is ready and onAnimationEnd when it stops.
 */
public class CropVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * The current player; callbacks compare their MediaPlayer against it to ignore players that
     * were already replaced.
     */
    private MediaPlayer player;
    private Surface surface;
    /**
     * Set only by the current player's prepared listener; cleared by release and on a playback
     * error.
     */
    private boolean prepared;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private VideoPlayerListener listener;
    private AnimationListener animationListener;

    /**
     * While an animation plays a window that ends before the video does, this stops it (or
     * starts it again when looping) at the window's end.
     */
    private final Runnable progressCheck = new Runnable() {
        @Override
        public void run() {
            // Polling stops once the player is released or paused, and only playAnimation posts it
            // again.
            if (player == null || !player.isPlaying()) {
                return;
            }
            int duration = player.getDuration();
            // Example: maxProgress 0.5 on a 4000 ms video ends at 2000 ms; since the check runs
            // every 50 ms, playback can pass that point by up to one interval.
            if (player.getCurrentPosition() >= (int) (maxProgress * duration)) {
                if (looping) {
                    // When looping, it jumps back to the window's start and keeps polling instead
                    // of ending.
                    player.seekTo((int) (minProgress * duration));
                } else {
                    player.pause();
                    if (animationListener != null) {
                        animationListener.onAnimationEnd();
                    }
                    return;
                }
            }
            postDelayed(this, 50);
        }
    };

    public CropVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view takes its own surface callbacks, so the Surface is ready whether the player is
        // made before or after the texture exists.
        setSurfaceTextureListener(this);
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    public void setDataSource(Context context, Uri uri) {
        // newPlayer releases the previous player first, so at most one player is alive at a time.
        MediaPlayer mediaPlayer = newPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here, such as an unreadable uri, leaves prepared false and is reported
            // after this call returns.
            postError(e);
        }
    }

    public void setDataSource(String url) {
        MediaPlayer mediaPlayer = newPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            postError(e);
        }
    }

    /**
     * Loads a video from res/raw.
     */
    public void setRawData(int rawRes) {
        // The uri is built from the package name and the numeric resource id.
        setDataSource(getContext(), Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawRes));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // The field is kept so that the next player made by newPlayer also gets this setting.
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Does nothing until the video is prepared.
     */
    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        if (prepared) {
            player.pause();
        }
    }

    public void seekTo(int millis) {
        if (prepared) {
            player.seekTo(millis);
        }
    }

    /**
     * The part that playAnimation plays, as fractions of the duration. Equal values show that one
     * frame without playing.
     */
    public void setMinAndMaxProgress(float minProgress, float maxProgress) {
        this.minProgress = minProgress;
        this.maxProgress = maxProgress;
    }

    public void playAnimation() {
        if (!prepared) {
            return;
        }
        // The player loops by itself only when the window starts at 0. Example: with looping on
        // and minProgress 0.25, its own looping is off, and the completion listener restarts
        // playback at 25% instead.
        player.setLooping(looping && minProgress <= 0f);
        // Example: minProgress 0.5 on a 4000 ms video seeks to 2000 ms.
        player.seekTo((int) (minProgress * player.getDuration()));
        if (maxProgress > minProgress) {
            player.start();
            // A window that runs to the full duration ends through the completion listener, so
            // polling is needed only for windows that end earlier.
            if (maxProgress < 1f) {
                // Removing the callback before posting keeps a single polling chain when
                // playAnimation is called again.
                removeCallbacks(progressCheck);
                post(progressCheck);
            }
        }
    }

    public void release() {
        removeCallbacks(progressCheck);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayer newPlayer() {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The player is assigned before the listeners are set, so their mp != player checks can
        // recognise stale players.
        player = mediaPlayer;
        mediaPlayer.setLooping(looping);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp != player) {
                return;
            }
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
            if (animationListener != null) {
                animationListener.onLoaded();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Handles the looping case where playAnimation turned the player's own looping off,
            // restarting from minProgress instead of reporting completion.
            if (looping && !mp.isLooping() && mp == player) {
                mp.seekTo((int) (minProgress * mp.getDuration()));
                mp.start();
                return;
            }
            if (listener != null) {
                listener.onCompletion();
            }
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            dispatchError(new Exception("Video playback error " + what + ", " + extra));
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // The video's size is known only after loading, so the crop is computed again when it
        // arrives.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyCenterCrop());
        return mediaPlayer;
    }

    /**
     * Reported after the current call returns, so a listener set right after the data source
     * still hears it.
     */
    private void postError(Exception e) {
        post(() -> dispatchError(e));
    }

    private void dispatchError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
        if (animationListener != null) {
            animationListener.onError(e);
        }
    }

    /**
     * The texture is stretched to the view by default; this scales it back to the video's aspect
     * ratio, large enough to cover the whole view.
     */
    private void applyCenterCrop() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (player == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Example: a 1080x1920 view with a 1920x1080 video gives scale = max(0.5625, 1.778) =
        // 1.778, so the texture is scaled to 3.16 times the view's width and 1.0 times its height.
        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        // The factors are relative to the view because the texture is already stretched to it, and
        // the pivot at the centre keeps the crop centred.
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the crop, so it is computed again.
        applyCenterCrop();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // Kept so that a player made later gets it in newPlayer.
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        applyCenterCrop();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (player != null) {
            // The player is detached before the Surface is released, so it stops drawing into the
            // Surface first.
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
