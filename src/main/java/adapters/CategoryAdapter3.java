/*
 * Shows a row of category tabs, highlights those whose category text contains the current
 * selection, and reports taps to a listener. A tap passes the adapter's cartoon list, the category
 * and the bound position to the listener. It then stores that category as the new selection and
 * refreshes every tab so the highlight moves. selectedIndex and previousIndex are tracked
 * separately through setSelectedIndex, which notifies only those two rows; binding never reads
 * them. A listener must be set with setListener before any tab is tapped, because the click
 * handler calls it without a null check.
 */
package adapters;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.EmptyUtils;

import app.gallery2.PhotoUtils;

import app.resources.DrawableResources;

import app.ui.binding.ItemCategoryTabBinding;

import listeners.OnCategoryClickListener2;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter3 extends RecyclerView.Adapter<CategoryAdapter3.CategoryViewHolder> {

    private ArrayList<CartoonAI> cartoons;
    private List<CategoriesAI> categories = new ArrayList<>();
    /**
     * Stays null until setListener is called, and a tap with no listener throws
     * NullPointerException.
     */
    public OnCategoryClickListener2 listener;
    private String selectedCategory;
    /**
     * Starts at 0, so the first setSelectedIndex call records 0 as the previous index, not -1.
     */
    public int selectedIndex = 0;
    public int previousIndex = -1;

    public CategoryAdapter3(ArrayList<CartoonAI> cartoons, ArrayList<CategoriesAI> categories, String selectedCategory) {
        this.cartoons = cartoons;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCategoryTabBinding binding = ItemCategoryTabBinding.inflate(inflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Every bind replaces cartoons with a new empty list, so the list handed to the listener
        // on a tap is that empty list, not the one from the constructor.
        this.cartoons = new ArrayList<>();
        CategoriesAI category = categories.get(position);
        holder.binding.tvCategoryName.setText(category.getName());

        // Lấy typeface ban đầu của TextView
        Typeface typeface = holder.binding.tvCategoryName.getTypeface();

        // Tạo kiểu thường
        holder.binding.tvCategoryName.setTypeface(Typeface.create(typeface, Typeface.NORMAL));

        // The match is substring containment, so one selection can highlight several tabs, and an
        // empty selection highlights every non-empty one. A null or empty category is never
        // highlighted. A null selectedCategory highlights nothing.
        if (selectedCategory != null && EmptyUtils.isNotEmpty(category.getCategory()) && category.getCategory().contains(selectedCategory)) {
            // Tạo kiểu in đậm
            Typeface boldTypeface = Typeface.create(typeface, Typeface.BOLD);
            // The bold typeface is built from the typeface the view had before this bind, and the
            // white rounded background marks the tab as selected.
            holder.binding.tvCategoryName.setTypeface(boldTypeface);
            holder.binding.tvCategoryName.setBackgroundResource(DrawableResources.bg_round_white);
            holder.binding.tvCategoryName.setTextColor(Color.parseColor("#000000"));
        } else {
            // Clearing the background and greying the text undoes a highlight left on a recycled
            // tab.
            holder.binding.tvCategoryName.setBackground(null);
            holder.binding.tvCategoryName.setTextColor(Color.parseColor("#A1A1A1"));
        }



        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();

        int horizontalMargin = PhotoUtils.dpFromPx(4f);
        int verticalMargin = PhotoUtils.dpFromPx(0f);
        // With 4 tabs, the first gets the 16f edge value on the left and the last gets it on the
        // right, and the gaps between tabs use 4f on each side. A lone tab gets the edge value on
        // the left only.
        if (position == 0 || position == categories.size() - 1) {
            int leftMargin = position == 0 ? PhotoUtils.dpFromPx(16f) : horizontalMargin;
            int rightMargin = position != 0 ? PhotoUtils.dpFromPx(16f) : horizontalMargin;
            params.setMargins(leftMargin, verticalMargin, rightMargin, verticalMargin);

            holder.binding.getRoot().requestLayout();
        } else {
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        }

        holder.binding.tvCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the selection changes, and position is the value
                // captured when this tab was last bound.
                listener.onCategoryClick(getCartoons(CategoryAdapter3.this), category, position);
                // Resets the tapped tab to normal; the rebind that follows makes it bold again if
                // its category matches the new selection.
                Typeface normalTypeface = Typeface.create(holder.binding.tvCategoryName.getTypeface(), Typeface.NORMAL);
                holder.binding.tvCategoryName.setTypeface(normalTypeface);
                // Saves the tapped category as the selection that every tab is compared with
                // during the full rebind triggered next.
                setSelectedCategory(CategoryAdapter3.this, category.getCategory());
                notifyDataSetChanged();
                Log.d("LOC_DP_STYLE", "namestyle " + getSelectedCategory(CategoryAdapter3.this));
            }


        });

    }

    @Override
    public int getItemCount() {
        // A null category list gives an empty row instead of an exception.
        if (categories != null) {
            return categories.size();
        } else {
            return 0;
        }
    }


    public void setListener(OnCategoryClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Notifies the old row and then the new one. For example, going from 0 to 3 refreshes rows 0
     * and 3, and passing the current index refreshes the same row twice.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.previousIndex = this.selectedIndex;
        notifyItemChanged(previousIndex);
        this.selectedIndex = selectedIndex;
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * Returns the current list as a raw ArrayList, which is the empty list set by the latest bind
     * once any tab has been bound.
     */
    static ArrayList getCartoons(CategoryAdapter3 categoryAdapter3) {
        return categoryAdapter3.cartoons;
    }

    static String getSelectedCategory(CategoryAdapter3 categoryAdapter3) {
        return categoryAdapter3.selectedCategory;
    }

    static void setSelectedCategory(CategoryAdapter3 categoryAdapter3, String categoryName) {
        categoryAdapter3.selectedCategory = categoryName;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryTabBinding binding;

        public CategoryViewHolder(@NonNull ItemCategoryTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
