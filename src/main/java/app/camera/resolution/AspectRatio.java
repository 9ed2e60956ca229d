/*
 * Immutable width and height pair with two shared instances, UNSPECIFIED (0 by 1) and SQUARE (1 by
 * 1); the constructor stores any ints unchecked, including zero or negative.
 */
package app.camera.resolution;

import androidx.annotation.NonNull;

public final class AspectRatio {

    @NonNull
    public static final AspectRatio UNSPECIFIED = new AspectRatio(0, 1);

    /**
     * Specifies the square aspect ratio.
     */
    @NonNull
    public static final AspectRatio SQUARE = new AspectRatio(1, 1);

    private final int width, height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
