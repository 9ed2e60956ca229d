/*
 * Wraps a list of PhotoLibrary entries so the whole list prints as JSON through
 * Representation.toString; the list is null until set.
 */
package aistudio.aiheadshot.aiart.model;

import java.util.List;

public class PhotoLibraryList extends Representation {
    private List<PhotoLibrary> photoLibraryList;

    public List<PhotoLibrary> getPhotoLibraryList() {
        return photoLibraryList;
    }

    public void setPhotoLibraryList(List<PhotoLibrary> photoLibraryList) {
        this.photoLibraryList = photoLibraryList;
    }
}
