package callback;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Outcome of the crop panel, with the crop rectangle at that moment.
 */
public interface CropCallback {
    void onCropResult(Bitmap bitmap, Rect cropRect);

    void onCancel(Rect cropRect);
}
