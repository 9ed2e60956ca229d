/*
 * Hands the listener the tapped tab's category, its styles and the tab's position in one call.
 */
package listeners;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;

import java.util.ArrayList;

/**
 * A category tab was tapped.
 */
public interface OnCategoryClickListener2 {
    void onCategoryClick(ArrayList<CartoonAI> listItem, CategoriesAI category, int position);
}
