/*
 * Shows home banner slides, each as either a Lottie animation loaded from a URL or an image loaded
 * with Glide, and forwards taps to an optional listener along with the slide and its position.
 * When a slide has a non-empty json URL, the image is hidden and the animation plays. If the
 * animation fails to load, the failure listener hides it and shows the image again. The image is
 * loaded on every bind, so it is ready for that fallback.
 */
package adapters;

import aistudio.aiheadshot.aiart.model.SlideStyleHome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;

import app.ui.binding.ItemBannerMidBinding;

import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;

import listeners.OnBannerClickListener;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SlideStyleAdapter extends RecyclerView.Adapter<SlideStyleAdapter.SlideStyleViewHolder> {

    /**
     * Kept by reference and must not be null, since getItemCount calls isEmpty on it.
     */
    private List<SlideStyleHome> slides;
    private OnBannerClickListener<SlideStyleHome> clickListener;
    private Context context;

    public SlideStyleAdapter(Context context, List<SlideStyleHome> slides) {
        this.context = context;
        this.slides = slides;
    }

    @NonNull
    @Override
    public SlideStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBannerMidBinding binding = ItemBannerMidBinding.inflate(inflater, parent, false);
        return new SlideStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideStyleViewHolder holder, int position) {
        SlideStyleHome slide = slides.get(position);
        Glide.with(context).load(slide.icon).placeholder(DrawableResources.manmarumix_land).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.image);

        // The handler captures the slide and position from this bind.
        holder.binding.getRoot().setOnClickListener(view -> onSlideClicked(slide, position, view));

        // A null or empty json shows only the static image.
        if (slide.json != null && !slide.json.isEmpty()) {
            holder.binding.lottie.setVisibility(View.VISIBLE);
            holder.binding.lottie.setAnimationFromUrl(slide.json);
            holder.binding.lottie.playAnimation();
            // Replaces the default failure handling with one that falls back to the static image
            // when the animation URL cannot be loaded.
            holder.binding.lottie.setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    holder.binding.lottie.setVisibility(View.GONE);
                    holder.binding.image.setVisibility(View.VISIBLE);
                }
            });
            // The image is hidden only after the failure listener is attached, and that listener
            // can show it again later.
            holder.binding.image.setVisibility(View.GONE);
        } else {
            holder.binding.image.setVisibility(View.VISIBLE);
            holder.binding.lottie.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list gives 0 rows either way.
        return slides.isEmpty() ? 0 : slides.size();
    }

    public static class SlideStyleViewHolder extends RecyclerView.ViewHolder {

        ItemBannerMidBinding binding;

        public SlideStyleViewHolder(@NonNull ItemBannerMidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Taps are ignored while no listener is set, so the listener can be added at any time after
     * binding.
     */
    private void onSlideClicked(SlideStyleHome slide, int position, View v) {
        if (clickListener != null) {
            clickListener.onClick(slide, position);
        }
    }

    public void setOnItemClickListener(OnBannerClickListener<SlideStyleHome> listener) {
        this.clickListener = listener;
    }
}
