/*
 * Stand-in for the media picker library's picked-file type, which is not served here: a file the
 * picker handed back, as a local file the app can read.
 */
package aistudio.aiheadshot.aiart.camera;

import androidx.annotation.NonNull;

import java.io.File;

public final class MediaFile {
    private final File file;

    public MediaFile(@NonNull File file) {
        this.file = file;
    }

    @NonNull
    public File getFile() {
        return file;
    }
}
