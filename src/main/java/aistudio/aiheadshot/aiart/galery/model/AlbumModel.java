/*
 * Holds an album name with its photo list; equality and hash use both, so two albums match only
 * with equal names and equal photos in the same order.
 */
package aistudio.aiheadshot.aiart.galery.model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A named gallery album and its photos; the album loader puts "All photos" first.
 */
public final class AlbumModel {
    private final String name;
    private final ArrayList<ImageModel> albumPhotos;

    public AlbumModel(String name, ArrayList<ImageModel> albumPhotos) {
        this.name = name;
        this.albumPhotos = albumPhotos;
    }

    public String getName() {
        return name;
    }

    /**
     * The stored list itself, so edits through it change this album's equality and hash.
     */
    public ArrayList<ImageModel> getAlbumPhotos() {
        return albumPhotos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumModel)) return false;
        AlbumModel that = (AlbumModel) o;
        return Objects.equals(name, that.name) && Objects.equals(albumPhotos, that.albumPhotos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, albumPhotos);
    }
}
