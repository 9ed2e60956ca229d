/*
 * Stand-in for the phone's camera, which the JVM host does not have (CameraX is replaced by the
 * small stand-in in stubs/androidx/camera, of the members the app calls). One lens of the device:
 * the back lens (LENS_FACING_BACK) has a torch, the front one has none. Its sensor gives a plain
 * 768 x 1024 frame of one colour per lens, made lighter while the torch is on.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class SensorCamera implements Camera, CameraInfo, CameraControl {
    private final int lensFacing;
    private boolean torchOn;

    public SensorCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public void enableTorch(boolean torch) {
        torchOn = torch && hasFlashUnit();
    }

    /** The frame the sensor sees now. */
    public Bitmap frame() {
        int color = lensFacing == CameraSelector.LENS_FACING_BACK ? Color.rgb(70, 110, 150) : Color.rgb(150, 110, 70);
        if (torchOn) {
            color = Color.rgb(Math.min(255, Color.red(color) + 80), Math.min(255, Color.green(color) + 80),
                    Math.min(255, Color.blue(color) + 80));
        }
        Bitmap frame = Bitmap.createBitmap(768, 1024, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        return frame;
    }
}
