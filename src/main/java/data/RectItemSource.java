/*
 * Builds the crop panel's thirteen CropItem presets, each pairing a ratio with its icon resource;
 * none starts selected.
 */
package data;

import java.util.ArrayList;

import app.resources.DrawableResources;
import model.CropItem;

/**
 * The rectangle presets, one per aspect ratio, in list order.
 */
public class RectItemSource implements CropItemSource {
    @Override
    public ArrayList<CropItem> createItems() {
        // A new list and new items on every call, so marking one selected never touches another
        // caller's list.
        ArrayList<CropItem> items = new ArrayList<>();
        items.add(new CropItem(1, 1, DrawableResources.r_un_11));
        // After the square, ratios come in pairs, portrait then landscape: 2:3 gives size (2, 3),
        // then 3:2 gives (3, 2).
        items.add(new CropItem(2, 3, DrawableResources.r_un_23));
        items.add(new CropItem(3, 2, DrawableResources.r_un_32));
        items.add(new CropItem(3, 4, DrawableResources.r_un_34));
        items.add(new CropItem(4, 3, DrawableResources.r_un_43));
        items.add(new CropItem(3, 5, DrawableResources.r_un_35));
        items.add(new CropItem(5, 3, DrawableResources.r_un_53));
        items.add(new CropItem(4, 5, DrawableResources.r_un_45));
        items.add(new CropItem(5, 4, DrawableResources.r_un_54));
        items.add(new CropItem(9, 16, DrawableResources.r_un_916));
        items.add(new CropItem(16, 9, DrawableResources.r_un_169));
        items.add(new CropItem(10, 16, DrawableResources.r_un_1016));
        items.add(new CropItem(16, 10, DrawableResources.r_un_1610));
        return items;
    }
}
