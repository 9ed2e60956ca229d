/*
 * Shows albums as RecyclerView rows, each with a photo count, the album name and a Glide-loaded
 * cover taken from the album's first photo. The adapter owns its list. updateAlbums swaps the
 * list's contents and lets AlbumDiffCallback work out which rows changed. getAlbums hands out that
 * same live list.
 */
package app.gallery.adapters;

import aistudio.aiheadshot.aiart.galery.model.AlbumModel;
import aistudio.aiheadshot.aiart.galery.model.ImageModel;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemPhotoCategoryBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private final List<AlbumModel> albums = new ArrayList<>();

    /**
     * Returns the live backing list, not a copy, so edits made through it send no change
     * notifications to the RecyclerView.
     */
    public List<AlbumModel> getAlbums() {
        return albums;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        AlbumModel album = albums.get(position);
        int count;
        ArrayList<ImageModel> albumPhotos = album.getAlbumPhotos();
        // An album whose photo list is null throws NullPointerException here, before any view of
        // the row is set.
        Objects.requireNonNull(albumPhotos);
        count = albumPhotos.size();
        // Only the album named exactly "All photos" shows one less than its list size, so 10
        // entries display as 9; every other album shows its full size.
        if(Objects.equals(album.getName(), "All photos")){
            count -= 1;
        }
        holder.binding.categoryCount.setText("" + count);
        holder.binding.categoryName.setText(album.getName());
        if(!album.getAlbumPhotos().isEmpty()){
            // The first entry in getAlbumPhotos is the cover, so the order of that list decides
            // which image each row shows.
            String photoUri = album.getAlbumPhotos().get(0).getPhotoUri();
            try {
                Glide.with(holder.binding.getRoot().getContext())
                        .load(photoUri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.binding.categoryAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.binding.categoryAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPhotoCategoryBinding binding = ItemPhotoCategoryBinding.inflate(layoutInflater, parent, false);
        return new AlbumViewHolder(binding);
    }

    public void updateAlbums(List<AlbumModel> newAlbums){
        // The diff runs before clear() because AlbumDiffCallback holds a reference to this same
        // list; clearing first would make it compare the new albums with themselves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AlbumDiffCallback(albums, newAlbums));
        albums.clear();
        albums.addAll(newAlbums);
        // Dispatch follows the refill so that the item counts RecyclerView reads match the
        // inserts, removals and changes it is told about.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder{
        ItemPhotoCategoryBinding binding;
        public AlbumViewHolder(@NonNull ItemPhotoCategoryBinding albumView){
            super(albumView.getRoot());
            this.binding = albumView;
        }
    }
}
