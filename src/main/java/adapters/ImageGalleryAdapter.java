/*
 * Shows gallery entries as rows that are either a camera tile or a photo loaded with Glide, and
 * applies content changes through DiffUtil instead of full refreshes. updateImages computes the
 * difference between the held list and the new one, copies the new items in and then dispatches
 * only the resulting insert, remove, move and change notifications.
 */
package adapters;

import aistudio.aiheadshot.aiart.galery.model.ImageModel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.ImageDiffCallback;

import app.ui.binding.ItemPhotoLibraryBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageGalleryViewHolder> {

    /**
     * The adapter owns this list: updateImages copies the caller's items into it and does not keep
     * the caller's list.
     */
    private List<ImageModel> images = new ArrayList<>();

    @NonNull
    @Override
    public ImageGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPhotoLibraryBinding binding = ItemPhotoLibraryBinding.inflate(inflater, parent, false);
        return new ImageGalleryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGalleryViewHolder holder, int position) {
        ImageModel image = images.get(position);

        Resources.getSystem().getDisplayMetrics();

        holder.binding.getRoot().getLayoutParams();

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
        // setMargins takes raw pixels, so each side gets 8 px whatever the screen density.
        marginLayoutParams.setMargins(8, 8, 8, 8);
        holder.binding.getRoot().requestLayout();

        // A null isCamera counts as false, so the entry shows as a photo.
        if (Boolean.TRUE.equals(image.isCamera())) {
            holder.binding.cameraIconLayout.setVisibility(View.VISIBLE);
            holder.binding.photoLayout.setVisibility(View.GONE);

        } else {
            holder.binding.cameraIconLayout.setVisibility(View.GONE);
            holder.binding.photoLayout.setVisibility(View.VISIBLE);
        }

        // The demo preview wins over the photo URI when both exist. Glide loads the image even for
        // camera tiles, into the hidden photo view.
        String photoUri = image.getUriDemoPreview() != null ? image.getUriDemoPreview() : image.getPhotoUri();
        Glide.with(holder.binding.getRoot().getContext()).load(photoUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.photoImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void updateImages(List<ImageModel> updatedItems) {
        // The callback holds this.images itself, so calculateDiff must finish before the list is
        // cleared below; swapping the order would diff an empty old list.
        final ImageDiffCallback diffCallback = new ImageDiffCallback(this.images, updatedItems);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.images.clear();
        this.images.addAll(updatedItems);
        // Sends the notifications only after the list holds the new items, so rebinding rows reads
        // the updated data.
        diffResult.dispatchUpdatesTo(this);
    }

    public static class ImageGalleryViewHolder extends RecyclerView.ViewHolder {

        ItemPhotoLibraryBinding binding;

        public ImageGalleryViewHolder(@NonNull ItemPhotoLibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
