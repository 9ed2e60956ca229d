/*
 * Describes one photo entry by name, category, path, uri and an optional thumbnail, plus size and
 * a selection number that callers fill in through setters. It is Serializable for Java object
 * streams and inherits a Jackson JSON toString from Representation.
 */
package aistudio.aiheadshot.aiart.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PhotoLibrary extends Representation implements Serializable {
    private String name;
    private String category;
    private String path;
    private String uri;
    private String thumbUri;
    /**
     * Transient, so Java serialization drops the Bitmap and it comes back null; thumbUri survives
     * and can stand in for it.
     */
    private transient Bitmap thumb;
    /**
     * These three ints start at 0, and neither constructor sets them.
     */
    private int width = 0;
    private int height = 0;
    private int selectNumber = 0;

    /**
     * Parameter order is name, path, uri, thumb, category; thumbUri stays null.
     */
    public PhotoLibrary(String name, String path, String uri, Bitmap thumb, String category) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.thumb = thumb;
        this.category = category;
    }
    public String getCategory() {
        return category;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Sets only uri, leaving every other reference null and the ints at 0.
     */
    public PhotoLibrary(String uri) {
        this.uri = uri;
    }
}
