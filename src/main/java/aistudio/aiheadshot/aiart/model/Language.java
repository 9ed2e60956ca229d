/*
 * Describes one language choice in a list: a display name, a language code string, an icon
 * Drawable, a selection flag and a nativeAd flag.
 */
package aistudio.aiheadshot.aiart.model;

import android.graphics.drawable.Drawable;

public class Language extends Representation {

    private String name;
    /**
     * The icon is a live Drawable rather than a resource id, so this object is held in memory only
     * and carries no serialization support.
     */
    private android.graphics.drawable.Drawable icon;
    private String lang;
    private boolean selected;
    private boolean nativeAd;

    /**
     * Parameters arrive as name, lang, icon, while the fields are declared name, icon, lang; the
     * code string goes second.
     */
    public Language(String name, String lang, Drawable icon, boolean selected, boolean nativeAd) {
        this.name = name;
        this.icon = icon;
        this.lang = lang;
        this.selected = selected;
        this.nativeAd = nativeAd;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
