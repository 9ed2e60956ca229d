/* Stand-in for CameraX's Preview (see SensorCamera): hands the bound lens's frame to its surface. */
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class Preview extends UseCase {
    /** Where the preview's frames are shown (PreviewView gives one). */
    public interface SurfaceProvider {
        void onFrame(@Nullable Bitmap frame);
    }

    @Nullable
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onCameraChanged();
    }

    @Override
    void onCameraChanged() {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(camera == null ? null : camera.frame());
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
