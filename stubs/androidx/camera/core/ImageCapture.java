/*
 * Stand-in for CameraX's ImageCapture (see SensorCamera): takes the bound lens's frame and writes
 * it as JPEG data to the file of the output options, then reports on the given executor; unbound,
 * or when the file can't be written, it reports an error.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        SensorCamera lens = camera;
        if (lens == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a camera", null)));
            return;
        }
        Bitmap frame = lens.frame();
        try (OutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Failed to write " + options.file, e)));
            return;
        } finally {
            frame.recycle();
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** The app reads the file it asked for, not these results. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
