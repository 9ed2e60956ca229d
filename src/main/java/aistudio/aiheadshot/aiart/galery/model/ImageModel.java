package aistudio.aiheadshot.aiart.galery.model;

import java.util.Objects;

/**
 * One photo of a gallery album, or the camera tile when isCamera is TRUE. The photo URI is the
 * plain file path (no scheme), so getPhotoUri and getPath give the same value, and setPath or
 * setPhotoUri changes both; setUri keeps the same file as a file:// URI.
 */
public class ImageModel {
    private String path;
    private String uri;
    private Boolean camera;
    private String uriDemoPreview;
    private String albumName;
    private int width;
    private int height;

    public ImageModel() {
    }

    public String getPhotoUri() {
        return path;
    }

    public void setPhotoUri(String photoUri) {
        this.path = photoUri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Boolean isCamera() {
        return camera;
    }

    public void setCamera(Boolean camera) {
        this.camera = camera;
    }

    public String getUriDemoPreview() {
        return uriDemoPreview;
    }

    public void setUriDemoPreview(String uriDemoPreview) {
        this.uriDemoPreview = uriDemoPreview;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageModel)) return false;
        ImageModel that = (ImageModel) o;
        return width == that.width && height == that.height
                && Objects.equals(path, that.path) && Objects.equals(uri, that.uri)
                && Objects.equals(camera, that.camera)
                && Objects.equals(uriDemoPreview, that.uriDemoPreview)
                && Objects.equals(albumName, that.albumName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, uri, camera, uriDemoPreview, albumName, width, height);
    }
}
