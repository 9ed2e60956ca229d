package home

import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.CategoriesAI

/**
 * Holds the home item list and the category list together.
 */
class HomeData(
    val listItemHome: ArrayList<CartoonAI>,
    val listItemCategories: ArrayList<CategoriesAI>
) {

    companion object
}
