/*
 * Groups photo library entries under a category name.
 */
package aistudio.aiheadshot.aiart.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoCategory extends Representation {

    private String name;
    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while another thread adds or removes
     * photos; the getter hands out that same list, not a copy.
     */
    private CopyOnWriteArrayList<PhotoLibrary> photos;

    public PhotoCategory(String name, CopyOnWriteArrayList<PhotoLibrary> photos) {
        this.name = name;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public CopyOnWriteArrayList<PhotoLibrary> getPhotos() {
        return photos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(CopyOnWriteArrayList<PhotoLibrary> photos) {
        this.photos = photos;
    }
}
