/*
 * Builds the crop panel's list of oval presets, one CropItem per aspect ratio paired with its
 * icon.
 */
package data;

import java.util.ArrayList;

import app.resources.DrawableResources;
import model.CropItem;

/**
 * The oval presets, one per aspect ratio, in list order.
 */
public class CircularItemSource implements CropItemSource {
    @Override
    public ArrayList<CropItem> createItems() {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls.
        ArrayList<CropItem> items = new ArrayList<>();
        // Every ratio except 1:1 is listed in both orders, as 2:3 and then 3:2.
        items.add(new CropItem(1, 1, DrawableResources.ic_cir_11));
        items.add(new CropItem(2, 3, DrawableResources.ic_cir_23));
        items.add(new CropItem(3, 2, DrawableResources.ic_cir_32));
        items.add(new CropItem(3, 4, DrawableResources.ic_cir_34));
        items.add(new CropItem(4, 3, DrawableResources.ic_cir_43));
        items.add(new CropItem(3, 5, DrawableResources.ic_cir_35));
        items.add(new CropItem(5, 3, DrawableResources.ic_cir_53));
        items.add(new CropItem(4, 5, DrawableResources.ic_cir_45));
        items.add(new CropItem(5, 4, DrawableResources.ic_cir_54));
        items.add(new CropItem(9, 16, DrawableResources.ic_cir_916));
        items.add(new CropItem(16, 9, DrawableResources.ic_cir_169));
        items.add(new CropItem(10, 16, DrawableResources.ic_cir_1016));
        items.add(new CropItem(16, 10, DrawableResources.ic_cir_1610));
        return items;
    }
}
