/*
 * Holds a public int icon and a style string, both set by the constructor.
 */
package aistudio.aiheadshot.aiart.model;

public class SlideHome {
    public int icon;
    public String style;

    public SlideHome(int icon, String style) {
        this.icon = icon;
        this.style = style;
    }
}
