package data;

import java.util.ArrayList;

import model.CropItem;

/**
 * Gives the crop panel a fresh list of the presets of one source.
 */
public class CropItemListProvider {
    private final CropItemSource source;

    public CropItemListProvider(CropItemSource source) {
        this.source = source;
    }

    public ArrayList<CropItem> getListCropItem() {
        return source.createItems();
    }
}
