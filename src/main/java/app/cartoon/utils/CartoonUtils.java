package app.cartoon.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CartoonAIData;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.ResultItem;
import app.gallery2.EmptyUtils;
import app.gallery2.PhotoUtils;
import app.resources.StringRes;

/**
 * Styles and categories as the result screen lists them, and the identity of a style.
 */
public class CartoonUtils {

    /**
     * Copies of the category rows of the home list (the banner row, type 1, is left out), so
     * that selecting one on the result screen does not mark the home list.
     */
    public static ArrayList<CategoriesAI> getCategories() {
        ArrayList<CategoriesAI> categories = new ArrayList<>();
        for (CategoriesAI category : PhotoUtils.categoriesAIList) {
            if (category.type == 0) {
                categories.add(category.clone());
            }
        }
        return categories;
    }

    /**
     * All enabled styles, as loaded by the home screen.
     */
    public static ArrayList<CartoonAI> getCartoons() {
        return PhotoUtils.cartoonModelList;
    }

    /**
     * Copies of the styles of the category, in list order, with the selected style flagged and
     * its position as the index. A style belongs to a category when its category text contains the
     * category's key, ignoring case, as in the category list ("trending,anime" is in both). A
     * null category gives every style. The copies take the results of the screen, so the shared
     * style list keeps none.
     */
    public static CartoonAIData buildCartoonData(ArrayList<CartoonAI> styles, CategoriesAI category, CartoonAI selected) {
        CartoonAIData data = new CartoonAIData();
        for (CartoonAI style : styles) {
            if (category == null || style.getCategory().toLowerCase(Locale.ROOT)
                    .contains(category.getCategory().toLowerCase(Locale.ROOT))) {
                CartoonAI copy;
                try {
                    copy = (CartoonAI) style.clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
                copy.setResults(new ArrayList<>());
                copy.setSelected(isSameStyle(copy, selected));
                if (copy.isSelected()) {
                    data.index = data.cartoonAIList.size();
                }
                data.cartoonAIList.add(copy);
            }
        }
        return data;
    }

    /**
     * A new result of the style, selected, named by its number among the style's results
     * ("Result2" for the second). The style's earlier results are deselected, since the screen
     * shows the first selected one. Null when there is no url.
     */
    public static ResultItem createResultItem(Context context, CartoonAI style, String url) {
        if (EmptyUtils.isEmpty2(url)) {
            return null;
        }
        for (ResultItem result : style.getResults()) {
            result.setSelected(false);
        }
        String name = context.getString(StringRes.result) + (style.getResults().size() + 1);
        return new ResultItem(name, url, true);
    }

    /**
     * Two entries are the same style when both their style key and their name agree.
     */
    public static boolean isSameStyle(CartoonAI a, CartoonAI b) {
        if (a == null || b == null) {
            return false;
        }
        return Objects.equals(a.getStyle(), b.getStyle()) && Objects.equals(a.getName(), b.getName());
    }

    /**
     * The position of the first selected style, 0 when none is, like the style adapters.
     */
    public static int findSelectedIndex(List<CartoonAI> styles) {
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }
}
