package crop.options;

import android.util.Pair;

import aistudio.aiheadshot.aiart.cropimage.crop.CropImageView;

/**
 * The settings of a crop view, copied from it and applied back to it by CropFragment. isCircleCrop
 * is only written by the crop panel; the view's shape is cropShape.
 */
public class CropOptions {
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    public boolean fixAspectRatio;
    public boolean showCropOverlay = true;
    public boolean showProgressBar;
    public boolean autoZoomEnabled = true;
    public int maxZoom = 4;
    public boolean isCircleCrop;
}
