package aistudio.aiheadshot.aiart.ui.home;

import aistudio.aiheadshot.aiart.model.CartoonAI;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type used to parse the styles JSON
class StylesTypeToken extends TypeToken<ArrayList<CartoonAI>> {
    final HomeActivity homeActivity;

    /**
     * Gson gets getType() from this subclass, so the CartoonAI element type survives erasure.
     */
    StylesTypeToken(final HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
