/*
 * Describes one returned image: id, name, url, size, a urlBefore string, a temporary name and a
 * loaded flag. Being Serializable, it needs a non-null SizeImage in size to be Serializable as
 * well for Java serialization to succeed.
 */
package aistudio.aiheadshot.aiart.model;

import java.io.Serializable;

public class ImageResponse extends Representation implements Serializable {

    private String id;
    private String url;
    private String name;
    private SizeImage size;
    private String urlBefore;
    private String tempName;
    /**
     * loaded starts false and changes only through setLoaded; no constructor sets it.
     */
    private boolean loaded = false;

    public ImageResponse() {
    }
    /**
     * Leaves tempName and urlBefore null; the five-argument form below differs only by also
     * storing tempName.
     */
    public ImageResponse(String id, String name, String url, SizeImage size) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.size = size;
    }
    public ImageResponse(String id, String name, String url, SizeImage size,String temp_name) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.size = size;
        this.tempName = temp_name;
    }

    public String getId() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getName() {
        return name;
    }

    public SizeImage getSize() {
        return size;
    }

    public String getTempName() {
        return tempName;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBefore() {
        return urlBefore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(SizeImage size) {
        this.size = size;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlBefore(String urlBefore) {
        this.urlBefore = urlBefore;
    }
}
