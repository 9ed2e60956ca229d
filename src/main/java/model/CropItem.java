package model;

import android.graphics.Point;

/**
 * A crop preset of the crop panel's list: its aspect ratio (size.x : size.y), the icon shown for it
 * and whether it is the chosen one.
 */
public class CropItem {
    private final Point size;
    private final int icon;
    private boolean selected;

    public CropItem(int ratioX, int ratioY, int icon) {
        this.size = new Point(ratioX, ratioY);
        this.icon = icon;
    }

    public Point getSize() {
        return size;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
