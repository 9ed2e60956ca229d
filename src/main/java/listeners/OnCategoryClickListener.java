package listeners;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;

import java.util.ArrayList;

/**
 * "See more" of a home section: the section's styles, all categories and the section's position.
 */
public interface OnCategoryClickListener {
    void onCategoryClick(ArrayList<CartoonAI> items, ArrayList<CategoriesAI> categories, int position);
}
