package image;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Holds the photo last picked on a screen, for as long as that screen keeps the holder.
 */
public class ImageHolder {
    private Bitmap bitmap;

    public ImageHolder(Activity activity) {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
