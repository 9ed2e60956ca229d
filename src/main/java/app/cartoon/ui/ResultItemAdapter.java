/*
 * Shows ResultItem entries as named thumbnails. Each thumbnail's after-image is loaded through
 * Glide into a per-holder target, and each item gets a selection background and wider outer
 * margins on the first and last items. The adapter only reads selection through getSelected and
 * never changes it. setResults keeps the caller's list and rebinds every row.
 */
package app.cartoon.ui;

import aistudio.aiheadshot.aiart.model.ResultItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemResultBinding;

import app.gallery2.PhotoUtils;

import app.resources.ColorIds;
import app.resources.DrawableResources;

import java.util.ArrayList;
import java.util.List;

public class ResultItemAdapter extends RecyclerView.Adapter<ResultItemAdapter.ResultItemViewHolder> {

    private final Context context;

    /**
     * Starts empty, so getItemCount returns 0 until setResults is called.
     */
    private List<ResultItem> results = new ArrayList<>();


    public ResultItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the first selected result, or null when none is selected.
     */
    public ResultItem getSelectedResult() {
        for (ResultItem result : results) {
            if (result.getSelected()) {
                return result;
            }
        }
        return null;
    }

    public static class ResultItemViewHolder extends RecyclerView.ViewHolder {

        ItemResultBinding binding;
        /**
         * Kept on the holder so that the next bind can cancel this load before starting a new one.
         */
        com.bumptech.glide.request.target.CustomTarget<Bitmap> target;

        public ResultItemViewHolder(@NonNull ItemResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ResultItemViewHolder holder, int position) {
        ResultItem result = results.get(position);

        // Cancels the previous load for this recycled holder, so a slow image for an older
        // position cannot replace this row's image.
        com.bumptech.glide.Glide.with(context).clear(holder.target);
        // The target is built with no size, so Glide decodes the image at its original size.
        holder.target = com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(result.getUrlAfter())
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Once Glide clears the bitmap, the view must stop drawing it, so the view
                        // switches to the placeholder that Glide supplies.
                        holder.binding.imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        holder.binding.imageView.setImageBitmap(bitmap);
                    }

                });


        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.binding.itemLayout.getLayoutParams();
        int dp3 = PhotoUtils.dpFromPx(3);
        // The outer margin here is dpFromPx(6), against dpFromPx(14) in the other carousels. For
        // example, position 0 gets left 6 and right 3.
        int distanceCarousel = PhotoUtils.dpFromPx(6);
        // first and last items get a wider outer margin
        if (position == 0 || position == results.size() - 1) {
            params.setMargins(position == 0 ? distanceCarousel : dp3,
                    dp3,
                    position == 0 ? dp3 : distanceCarousel,
                    dp3);
        } else {
            params.setMargins(dp3, dp3, dp3, dp3);
        }
        holder.binding.itemLayout.requestLayout();
        // Both branches set a background, so a recycled holder does not keep the previous item's
        // selected look.
        if (result.getSelected()) {
            holder.binding.itemLayout.setBackground(this.context.getDrawable(DrawableResources.bg_result_selected));
        } else {
            holder.binding.itemLayout.setBackground(this.context.getDrawable(ColorIds.transparent));
        }
        holder.binding.nameText.setText(result.getName());
    }

    @NonNull
    @Override
    public ResultItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        return new ResultItemViewHolder(ItemResultBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(List<ResultItem> results) {
        // The list is held by reference, so later changes made by the caller show up only after
        // another notify call.
        this.results = results;
        Log.d("ResultItemAdapter", "setResultItems: " + results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
