/*
 * Shows a strip of image paths as thumbnails, each with a close button. addPath appends a path and
 * refreshes the strip. Tapping close removes that path, refreshes the strip and makes the
 * container given at construction visible. getPaths returns the live list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoUploadItemBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoStripAdapter extends RecyclerView.Adapter<PhotoStripAdapter.PhotoStripViewHolder> {

    private List<String> paths = new ArrayList<>();
    private FrameLayout container;

    public PhotoStripAdapter(FrameLayout container) {
        this.container = container;
    }

    @NonNull
    @Override
    public PhotoStripViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(p.getContext());
        PhotoUploadItemBinding binding = PhotoUploadItemBinding.inflate(inflater, p, false);
        return new PhotoStripViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoStripViewHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(holder.binding.getRoot().getContext()).load(path).into(holder.binding.imgPhotoUploadAvatar);
        // The listener captures the bound position. Every removal rebinds all rows, so after index
        // 1 of 3 is removed, the former index 2 is rebound as 1 and removes the right path.
        holder.binding.imgPhotoUploadClose.setOnClickListener(v -> removeAt(position, v));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Removes by index and then shows the container after any removal, including the removal of
     * the last path.
     */
    private void removeAt(int position, View v) {
        paths.remove(position);
        notifyDataSetChanged();
        container.setVisibility(View.VISIBLE);
    }

    public void addPath(String path) {
        paths.add(path);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes through it are not followed by a
     * notify call.
     */
    public List<String> getPaths() {
        return paths;
    }

    public class PhotoStripViewHolder extends RecyclerView.ViewHolder {

        PhotoUploadItemBinding binding;

        public PhotoStripViewHolder(@NonNull PhotoUploadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
