/*
 * Resizes a bitmap to exact dimensions without filtering, and yields null when scaling throws.
 */
package app.gallery2;

import android.graphics.Bitmap;

public class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = null;

        // A zero or negative size throws here, so callers receive null and must check for it.
        try {
            // Use createScaledBitmap to resize the Bitmap
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return scaledBitmap;
    }
}
