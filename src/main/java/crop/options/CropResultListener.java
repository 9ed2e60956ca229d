package crop.options;

import android.graphics.Bitmap;

/**
 * Receives the bitmap cut out by CropFragment.
 */
public interface CropResultListener {
    void onCropResult(Bitmap bitmap);
}
