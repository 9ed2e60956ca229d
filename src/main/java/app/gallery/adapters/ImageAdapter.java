/*
 * Shows image tiles in a three-column RecyclerView grid. Each tile is a square sized from the
 * screen width, and Glide loads its picture. A tile flagged as the camera shows the camera icon
 * layout instead of the photo layout. The list passed to the constructor becomes the backing list,
 * and updateImages diffs against it with ImageDiffCallback before refilling it in place.
 */
package app.gallery.adapters;

import aistudio.aiheadshot.aiart.galery.model.ImageModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemPhotoLibraryBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.gallery2.PhotoUtils;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * This is the caller's own list object; updateImages clears and refills it, so the caller sees
     * those changes too.
     */
    private final List<ImageModel> images;

    public ImageAdapter(Context context, List<ImageModel> images) {
        this.images = images;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageModel image = images.get(position);

        // Three square cells per row
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
        // Uses the whole display width from system metrics, not the parent's width. With 1080 px
        // and 72 px subtracted, each tile is (1080 - 72) / 3 = 336 px square, and integer division
        // drops any remainder.
        int size = (displayMetrics.widthPixels - PhotoUtils.dpFromPx(24.0F)) / 3;
        layoutParams.width = size;
        layoutParams.height = size;
        // The params object is changed in place, so a new layout pass is requested for the new
        // size to take effect.
        holder.binding.getRoot().requestLayout();

        String pathImage = image.getPhotoUri();

        // Boolean.TRUE.equals treats a null flag as false. Both layouts get their visibility on
        // every bind because a holder can be reused between camera and photo items.
        if(Boolean.TRUE.equals(image.isCamera())){
            holder.binding.cameraIconLayout.setVisibility(View.VISIBLE);
            holder.binding.photoLayout.setVisibility(View.GONE);
        }else{
            holder.binding.cameraIconLayout.setVisibility(View.GONE);
            holder.binding.photoLayout.setVisibility(View.VISIBLE);
        }

        // A non-null demo preview URI takes precedence over the photo URI as the image source.
        if(image.getUriDemoPreview() != null){
            pathImage = image.getUriDemoPreview();
        }

        Glide.with(holder.binding.getRoot().getContext())
                .load(pathImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.photoImage);

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPhotoLibraryBinding binding = ItemPhotoLibraryBinding.inflate(layoutInflater, parent, false);
        return new ImageViewHolder(binding);
    }


    public void updateImages(List<ImageModel> newImages) {
        // The diff runs before clear() because the callback holds this same list; clearing first
        // would compare the new images with themselves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImageDiffCallback(images, newImages));
        images.clear();
        images.addAll(newImages);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ItemPhotoLibraryBinding binding;

        public ImageViewHolder(@NonNull ItemPhotoLibraryBinding photoImageView) {
            super(photoImageView.getRoot());
            this.binding = photoImageView;
        }
    }

}
