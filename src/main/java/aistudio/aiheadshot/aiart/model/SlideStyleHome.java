/*
 * Holds public string fields plus an int index; with no transient fields, Java serialization keeps
 * them all.
 */
package aistudio.aiheadshot.aiart.model;

public class SlideStyleHome implements java.io.Serializable {
    public String video;
    public String icon;
    public String json;
    public String style;
    public String enable;
    public String urlVideo;
    public int index;
}
