/*
 * Binds a list of CartoonAI styles as carousel items. Each item shows either the cartoon's ready
 * bitmap or an icon fetched through Glide, plus a selection background and a badge. The badge
 * depends on the adapter's premium and credits and on static flags in PhotoUtils. Selection is
 * stored on the CartoonAI objects themselves: selectCartoon writes it, and the two getters scan
 * for it. Each setter replaces one piece of state and calls notifyDataSetChanged, so every visible
 * row is rebound.
 */
package app.cartoon.ui;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCartoonAi4Binding;

import app.gallery2.PhotoUtils;

import app.resources.ColorIds;
import app.resources.DrawableResources;

import app.cartoon.utils.CartoonUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonAdapter extends RecyclerView.Adapter<CartoonAdapter.CartoonViewHolder> {

    private final Context context;

    /**
     * Holds the caller's list as passed in, so selectCartoon changes the selected flags on the
     * caller's objects.
     */
    private List<CartoonAI> cartoons;

    /**
     * Compared against PhotoUtils.galleryReloadTime when a free cartoon's badge is chosen.
     */
    private Integer credits = 0;
    /**
     * Must not be null, because onBindViewHolder calls source.equals on every bind; the value
     * "aiavatar_result" widens the inner item margins.
     */
    private String source = "";

    /**
     * While this is non-null, every badge is hidden.
     */
    private Premium premium = null;

    public CartoonAdapter(Context context, String source) {
        cartoons = new ArrayList<>();
        this.context = context;

        this.source = source;
    }

    /**
     * Returns the first cartoon whose flag is set, or null when nothing is selected.
     */
    public CartoonAI getSelectedCartoon() {
        for (CartoonAI cartoon : cartoons) {
            if (cartoon.isSelected()) {
                return cartoon;
            }
        }
        return null;
    }

    /**
     * Returns 0 when nothing is selected, so a caller cannot tell "no selection" apart from the
     * first item being selected.
     */
    public int getSelectedPosition() {
        for (CartoonAI cartoon : cartoons) {
            if (cartoon.isSelected()) {
                return cartoons.indexOf(cartoon);
            }
        }
        return 0;
    }

    /**
     * This is an inner class rather than a static one so it can read the adapter's source field.
     */
    public class CartoonViewHolder extends RecyclerView.ViewHolder {
        ItemCartoonAi4Binding binding;
        com.bumptech.glide.request.target.CustomTarget<Bitmap> target;

        public CartoonViewHolder(@NonNull ItemCartoonAi4Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Size is fixed once, when the holder is created, from the full screen width. A later
            // change of PhotoUtils.isLoadingGallery only affects new holders. Example at 1080 px:
            // 120 x 144 with isLoadingGallery set, otherwise 257 x 321.
            ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();

            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            System.out.println("IS_TABLET" + CartoonAdapter.this.source);
            // item size follows the screen width
            if(PhotoUtils.isLoadingGallery) {

                params.width = displayMetrics.widthPixels/9;
                params.height = (int) (params.width * 1.2);
            } else {
                params.width = (int) (displayMetrics.widthPixels / 4.2);
                params.height = (int) (params.width * 1.25);
            }

            binding.rootLayout.requestLayout();

        }

    }



    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull CartoonViewHolder holder, int position) {
        CartoonAI cartoon = cartoons.get(position);
        Log.i("CartoonAdapter", "CartoonAdapter: " + cartoon.getIcon());
        // Cancels any Glide load still pending for this recycled holder, so an image requested for
        // an earlier position cannot arrive late and overwrite this row.
        com.bumptech.glide.Glide.with(context).clear(holder.target);
        // A cartoon that already carries a bitmap is shown directly, and no network load is
        // started for it.
        if (cartoon.getBitmap() != null) {
            holder.binding.imgItemCartoonAI.setImageBitmap(cartoon.getBitmap().getBitmap());
        } else {
            // A CustomTarget built with no size decodes the image at its original size rather than
            // at the view's size.
            holder.target = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(cartoon.getIcon())
                    .into(
                            new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

                                // Left empty, so the last image stays in the view until a later
                                // bind replaces it.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    holder.binding.imgItemCartoonAI.setImageBitmap(bitmap);
                                }

                            });
        }


        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.binding.rootLayout.getLayoutParams();
        int dp3 = PhotoUtils.dpFromPx(3);
        int distance = dp3;
        int distanceCarousel = PhotoUtils.dpFromPx(14);
        // Example: with source "aiavatar_result", the inner spacing uses dpFromPx(6) instead of
        // dpFromPx(3), while the top and bottom stay at dpFromPx(3).
        if(this.source.equals("aiavatar_result")) distance = PhotoUtils.dpFromPx(6);
        // first and last items get a wider outer margin
        if (position == 0 || position == cartoons.size() - 1) {
            // Example with 5 items: position 0 gets left 14 and right 3 (or 6), and position 4
            // gets left 3 (or 6) and right 14. With a single item, position 0 is also the last
            // one, and the position == 0 choice wins, giving a wide left margin and a narrow right
            // one.
            params.setMargins(position == 0 ? distanceCarousel : distance,
                    dp3,
                    position == 0 ? distance : distanceCarousel,
                    dp3);
        } else {
            params.setMargins(distance, dp3, distance, dp3);
        }
        holder.binding.rootLayout.requestLayout();
        // Both branches set a background, because a recycled holder may still show the previous
        // item's selected background.
        if (cartoon.isSelected()) {
            holder.binding.rootLayout.setBackground(this.context.getDrawable(DrawableResources.bg_style_selected));
        } else {
            holder.binding.rootLayout.setBackground(this.context.getDrawable(ColorIds.transparent));
        }


        // Any Premium hides the badge. Otherwise a premium cartoon shows the diamond. A free
        // cartoon shows the diamond when galleryReloadTime is positive and credits reach it, or when
        // galleryReloadTime is 0 and loadingFlag is set. Every other cartoon shows the ad icon.
        if (premium != null) {

            holder.binding.icMark.setVisibility(View.GONE);
        } else {
            holder.binding.icMark.setVisibility(View.VISIBLE);
            if (cartoon.isPremium()) {
                holder.binding.icMark.setImageDrawable(this.context.getDrawable(DrawableResources.ic_pro_diamond));
            } else {
                // The && operators bind before ||. Example: galleryReloadTime 5 with credits 5
                // shows the diamond, while credits 4 shows the ad icon. With galleryReloadTime 0,
                // only loadingFlag decides, and a negative value always gives the ad icon.
                if (PhotoUtils.galleryReloadTime>0 && credits >= PhotoUtils.galleryReloadTime || PhotoUtils.galleryReloadTime == 0 && PhotoUtils.loadingFlag) {

                    holder.binding.icMark.setImageDrawable(this.context.getDrawable(DrawableResources.ic_pro_diamond));

                } else {
                    holder.binding.icMark.setImageDrawable(this.context.getDrawable(DrawableResources.ic_watch_ad_play));

                }

            }
        }

    }

    @NonNull
    @Override
    public CartoonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        return new CartoonViewHolder(ItemCartoonAi4Binding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return cartoons.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCredits(Integer credits) {
        this.credits = credits;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCartoons(List<CartoonAI> cartoons) {
        this.cartoons = cartoons;
        // Logs the result count of the first cartoon; an empty list logs 0 without touching any
        // item.
        Log.i("CartoonAI4Adapter", "setPhotos: " + (cartoons.isEmpty() ? 0 : cartoons.get(0).getResults().size()));
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPremium(Premium premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }

    /**
     * Every item is set or cleared, so all items matching per isSameStyle end up selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectCartoon(CartoonAI cartoon) {
        for (CartoonAI item : cartoons) {
            item.setSelected(CartoonUtils.isSameStyle(cartoon, item));
        }
        // A full rebind is needed because both the newly selected rows and the previously selected
        // rows change their background.
        notifyDataSetChanged();
    }
}
