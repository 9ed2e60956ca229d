package listeners;

import aistudio.aiheadshot.aiart.ui.pickimage.datamodel.ImageModel;

/**
 * A cell of the picker's image grid was tapped.
 */
public interface ImageSelectListener {
    void onSelect(int position, ImageModel model);
}
