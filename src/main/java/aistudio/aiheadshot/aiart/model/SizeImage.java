package aistudio.aiheadshot.aiart.model;

import java.io.Serializable;

/**
 * Pixel size of an image in a server response: JSON {"width": W, "height": H}.
 */
public class SizeImage extends Representation implements Serializable {
    private int width;
    private int height;

    public SizeImage() {
    }

    public SizeImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
