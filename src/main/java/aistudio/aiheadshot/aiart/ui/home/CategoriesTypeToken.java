package aistudio.aiheadshot.aiart.ui.home;

import aistudio.aiheadshot.aiart.model.CategoriesAI;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type used to parse the categories JSON
class CategoriesTypeToken extends TypeToken<ArrayList<CategoriesAI>> {
    final HomeActivity homeActivity;

    /**
     * Gson gets getType() from this subclass, so the CategoriesAI element type survives erasure.
     */
    CategoriesTypeToken(final HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
