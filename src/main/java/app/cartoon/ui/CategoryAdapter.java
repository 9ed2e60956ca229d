/*
 * Binds CategoriesAI entries as category tabs, each with a name, up to two icons loaded through
 * Glide, and a selected or unselected style. Selection is stored on the category objects.
 * updateCategories sets it by matching a cartoon's category text, resetSelection sets it by name,
 * and getSelectedCategory and getSelectedPosition read it back. Binding happens in the holder's
 * bind method, which receives the total item count so it can give the last item its wider outer
 * margin.
 */
package app.cartoon.ui;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCartoonCategoryBinding;

import app.gallery2.EmptyUtils;
import app.gallery2.PhotoUtils;

import app.resources.ColorIds;
import app.resources.DrawableResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;

    private List<CategoriesAI> categories;

    public CategoryAdapter(Context context) {
        this.categories = new ArrayList<>();
        this.context = context;
    }

    /**
     * When no category is selected, getSelectedPosition returns 0, so this method returns the
     * first category. It returns null only when EmptyUtils.isEmpty2 reports the list empty. The
     * list is scanned twice.
     */
    public CategoriesAI getSelectedCategory() {
        if(getSelectedPosition()<0 || EmptyUtils.isEmpty2(categories)) {
            return null;
        }
        return categories.get(getSelectedPosition());
    }

    /**
     * Returns the index of the first selected category, or 0 when none is selected.
     */
    public int getSelectedPosition() {
        for(CategoriesAI category : categories) {
            if(category.isSelected()) {
                return categories.indexOf(category);
            }
        }
        return 0;
    }

    /**
     * The holder is static, so the adapter passes the context and the item count into bind.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCartoonCategoryBinding binding;
        public CategoryViewHolder(@NonNull ItemCartoonCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public void bind(Context context, CategoriesAI category, int nItems) {
            binding.name.setText(category.getName());
            if(category.isSelected()){
                binding.getRoot().setBackground(context.getDrawable(DrawableResources.item_category_selected));
                binding.name.setTextColor(context.getColor(ColorIds.black));
            } else {
                // The background and text colour are reset in the unselected branch, so a recycled
                // holder does not keep the selected style.
                binding.getRoot().setBackground(context.getDrawable(ColorIds.transparent));
                binding.name.setTextColor(Color.parseColor("#A1A1A1"));
            }

            // Hiding an icon when its value is null keeps a recycled row from showing the previous
            // category's icon.
            if(category.getIcon1() != null) {
                binding.iconOne.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load(category.getIcon1())
                        .into(binding.iconOne);
            } else {
                binding.iconOne.setVisibility(View.GONE);
            }

            if(category.getIcon2() != null) {
                binding.iconTwo.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load(category.getIcon2())
                        .into(binding.iconTwo);
            } else {
                binding.iconTwo.setVisibility(View.GONE);
            }

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();

            int dp3 = PhotoUtils.dpFromPx(3);
            int distanceCarousel = PhotoUtils.dpFromPx(14);
            // first and last items get a wider outer margin
            if (getBindingAdapterPosition() == 0 || getBindingAdapterPosition() == nItems - 1) {
                params.setMargins(getBindingAdapterPosition() == 0 ? distanceCarousel : dp3,
                        dp3,
                        getBindingAdapterPosition() == 0 ? dp3 : distanceCarousel,
                        dp3);
            } else {
                params.setMargins(dp3, dp3, dp3, dp3);
            }


            binding.getRoot().requestLayout();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoriesAI category = categories.get(position);
        holder.bind(context, category, categories.size());

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        return new CategoryViewHolder(ItemCartoonCategoryBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetSelection(CategoriesAI categorySelected) {
        for (CategoriesAI category : categories){
            System.out.println("resetChooseCategory" + category.getName());
            if(EmptyUtils.isNotEmpty(category.getName())) {
                category.setSelected(category.getName().equals(categorySelected.getName()));
            } else {
                category.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return categories.size();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateCategories(List<CategoriesAI> categories, CartoonAI cartoon) {
        this.categories = categories;
        for(CategoriesAI item : categories) {
            Log.d("CartoonCategoryAdapter", "setCartoonAIS: " + cartoon.getCategory().toLowerCase(Locale.ROOT) + ": " + item.getCategory().toLowerCase(Locale.ROOT));
            boolean isEqual =
                    cartoon.getCategory()
                            .toLowerCase(Locale.ROOT)
                            .contains(item.getCategory().toLowerCase(Locale.ROOT));
            item.setSelected(isEqual);
            if (isEqual) {
                // The loop stops at the first match: earlier items are cleared, and later items
                // keep whatever selected flag they already had.
                break;
            }
        }
        notifyDataSetChanged();
    }
}
