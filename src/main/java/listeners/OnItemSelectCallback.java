package listeners;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;

import java.util.ArrayList;

/**
 * A style of a home section's inner list was tapped.
 */
public interface OnItemSelectCallback {
    void onItemSelect(ArrayList<CartoonAI> items, ArrayList<CategoriesAI> categories, int position);
}
