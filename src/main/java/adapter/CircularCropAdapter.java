package adapter;

import android.content.Context;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The oval presets of the crop panel.
 */
public class CircularCropAdapter extends CropItemAdapter {
    public CircularCropAdapter(Context context) {
        super(context, LayoutRes.item_ratio_oval_magic, ViewIds.imgRatioOval, ViewIds.imgViewSelectOval);
    }
}
