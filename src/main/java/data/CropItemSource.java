package data;

import java.util.ArrayList;

import model.CropItem;

/**
 * A set of crop presets for the crop panel's list.
 */
public interface CropItemSource {
    ArrayList<CropItem> createItems();
}
