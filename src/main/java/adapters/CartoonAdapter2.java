/*
 * Binds CartoonAI items to RecyclerView tiles that show an image, a style name, an optional name
 * strip and a pro badge, with size and spacing chosen by the screen string given at construction.
 * Each view holder sizes its tile once, when it is created, from the system display width.
 * onBindViewHolder sets margins, selection styling, badge and name strip for each position.
 * Credits and premium arrive later through setters, and each setter refreshes the whole list. The
 * screen string must not be null, because equals is called on it during every bind and every
 * holder creation.
 */
package adapters;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.Premium;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.PhotoUtils;

import app.resources.ColorIds;
import app.resources.DrawableResources;

import app.ui.binding.ItemCartoonResultBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CartoonAdapter2 extends RecyclerView.Adapter<CartoonAdapter2.CartoonViewHolder> {

    private Context context;
    private List<CartoonAI> cartoons = new ArrayList<>();
    private String screen;
    private List<CategoriesAI> categories = new ArrayList<>();
    /**
     * Starts at 0 so the badge check can run before setCredits is first called.
     */
    private Integer credits = 0;
    /**
     * Stays null until setPremium is called. While it is null, badges can show; any non-null
     * Premium hides every badge.
     */
    private Premium premium;

    /**
     * The lists are kept by reference, so later changes the caller makes to them appear here only
     * after a notify call.
     */
    public CartoonAdapter2(Context context, List<CartoonAI> cartoons, List<CategoriesAI> categories, String screen) {
        this.context = context;
        this.cartoons = cartoons;
        this.categories = categories;
        this.screen = screen;
    }

    @NonNull
    @Override
    public CartoonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCartoonResultBinding binding = ItemCartoonResultBinding.inflate(inflater, parent, false);
        return new CartoonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartoonViewHolder holder, int position) {
        CartoonAI cartoon = cartoons.get(position);
        // A bitmap already held by the item is used instead of loading its icon; otherwise Glide
        // shows the placeholder until the icon has loaded.
        if (cartoon.getBitmap() != null) {
            holder.binding.imgItemCartoonAI.setImageBitmap(cartoon.getBitmap().getBitmap());
        } else {
            Glide.with(context).load(cartoon.getIcon())
                    .placeholder(DrawableResources.place_holder)
                    .into(holder.binding.imgItemCartoonAI);
        }


        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for rows that
        // RecyclerView lays out.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();

        int horizontalMargin = PhotoUtils.dpFromPx(2f);
        int verticalMargin = PhotoUtils.dpFromPx(2f);
        if (screen.equals("aiavatar_result")) {
            horizontalMargin = PhotoUtils.dpFromPx(6f);
        }
        // With 5 items, position 0 gets the 14f edge value on the left and horizontalMargin on the
        // right, and position 4 gets the reverse. With a single item, position 0 is both first and
        // last, but it only gets the edge value on the left.
        if (position == 0 || position == cartoons.size() - 1) {
            int leftMargin = position == 0 ? PhotoUtils.dpFromPx(14f) : horizontalMargin;
            int rightMargin = position != 0 ? PhotoUtils.dpFromPx(14f) : horizontalMargin;
            params.setMargins(leftMargin, verticalMargin, rightMargin, verticalMargin);
        } else {
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        }

        // Asks for a new layout so that a recycled view picks up the changed margins.
        holder.binding.getRoot().requestLayout();

        // Both branches set the background, the strip and the text colour, so a recycled row never
        // keeps the other state.
        if (cartoon.isSelected()) {
            // Ứng dụng layout được chọn
            holder.binding.getRoot().setBackground(context.getDrawable(DrawableResources.bg_item_ai_avatar_selected));
            holder.binding.flName.setBackground(context.getDrawable(DrawableResources.bg_item_ai_avatar_bottom_selected));
            holder.binding.tvName.setTextColor(context.getColor(ColorIds.text_secondary));
        } else {
            // Ứng dụng layout không được chọn (có thể là layout mặc định)
            holder.binding.getRoot().setBackground(context.getDrawable(ColorIds.transparent));
            holder.binding.flName.setBackground(context.getDrawable(DrawableResources.bg_item_ai_avatar_bottom));
            holder.binding.tvName.setTextColor(context.getColor(ColorIds.text_primary));
        }

        holder.binding.tvItemCartoonAIStyle.setText(cartoon.getName());

        // Without premium the badge shows for premium items, or for any item once credits reach a
        // positive PhotoUtils.galleryReloadTime. With premium it is always hidden. credits must not be
        // null, as it is unboxed here.
        if (premium == null && cartoon.isPremium()) {
            holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
        } else if (premium == null && PhotoUtils.galleryReloadTime > 0 && credits >= PhotoUtils.galleryReloadTime) {
            holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvHeaderPro.setVisibility(View.GONE);
        }

        // The strip shows only on "home" and "aiavatar_result" and only for a non-null name.
        // setTextSize(float) uses sp units, and only "home" changes the size.
        if ((screen.equals("home") || screen.equals("aiavatar_result")) && cartoon.getName() != null) {
            holder.binding.flName.setVisibility(View.VISIBLE);
            holder.binding.tvName.setText(cartoon.getName());
            if (screen.equals("home")) {
                holder.binding.tvName.setTextSize(16f);
            }
        } else {
            holder.binding.flName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartoons.size();
    }

    /**
     * Refreshes every row because the badge rule for each item reads credits.
     */
    public void setCredits(Integer credits) {
        this.credits = credits;
        notifyDataSetChanged();
    }

    /**
     * Refreshes every row because the premium check hides or shows every badge.
     */
    public void setPremium(Premium premium){
        this.premium = premium;
        notifyDataSetChanged();
    }

    /**
     * Is an inner class so that the constructor can read the adapter's screen through getScreen.
     */
    public class CartoonViewHolder extends RecyclerView.ViewHolder {

        ItemCartoonResultBinding binding;

        public CartoonViewHolder(@NonNull ItemCartoonResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Sizes come from the whole screen's metrics, not from the parent. On a 1080 px wide
            // "home" screen the width is 1080/3.5 = 308 and the height is 308*1.3 = 400.
            // isLoadingGallery takes precedence over screen and gives 120 by 144. Because the size
            // is set only here, later changes to the flag leave existing holders unchanged.
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            Resources resources = Resources.getSystem();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (PhotoUtils.isLoadingGallery) {
                params.width =  metrics.widthPixels / 9;
                params.height = (int) (params.width * 1.2);
            } else if (getScreen(CartoonAdapter2.this).equals("home")) {
                params.width = (int) (metrics.widthPixels / 3.5);
                params.height = (int) (params.width * 1.3);
            } else if (getScreen(CartoonAdapter2.this).equals("aiavatar_result")) {
                params.width = (int) (metrics.widthPixels / 5.2);
                params.height = (int) (params.width * 1.3);
            } else {
                params.width = (int) (metrics.widthPixels / 3.5);
                params.height = (int) (params.width * 1.2);
            }
            binding.getRoot().requestLayout();
        }
    }

    /**
     * A static accessor that the inner holder uses to read the private screen field.
     */
    static String getScreen(CartoonAdapter2 cartoonAdapter2) {
        return cartoonAdapter2.screen;
    }
}
