package adapter;

import android.content.Context;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The rectangle presets of the crop panel.
 */
public class RectCropAdapter extends CropItemAdapter {
    public RectCropAdapter(Context context) {
        super(context, LayoutRes.item_ratio_magic, ViewIds.imgRatio, ViewIds.imgViewSelect);
    }
}
