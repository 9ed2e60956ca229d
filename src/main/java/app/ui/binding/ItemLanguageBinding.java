/*
 * Binds one item_language row: a LinearLayout root with a flag card and image, an inner container,
 * a radio-style image and a name text. Only the three-argument inflate exists, so every caller
 * must state a parent (which may be null) and whether to attach to it. bind resolves the five
 * children in order and throws on the first one absent.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardLanguageFlag;

    @NonNull
    public final ImageView imgLanguageFlag;

    @NonNull
    public final LinearLayout languageContainer;

    @NonNull
    public final ImageView languageRadio;

    @NonNull
    public final TextViewApp languageName;

    /**
     * Only bind constructs this, with every view already checked for null.
     */
    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLanguageFlag,
            @NonNull ImageView imgLanguageFlag, @NonNull LinearLayout languageContainer,
            @NonNull ImageView languageRadio, @NonNull TextViewApp languageName) {
        this.rootView = rootView;
        this.cardLanguageFlag = cardLanguageFlag;
        this.imgLanguageFlag = imgLanguageFlag;
        this.languageContainer = languageContainer;
        this.languageRadio = languageRadio;
        this.languageName = languageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, is returned to bind;
        // the parent still supplies LayoutParams.
        View root = inflater.inflate(LayoutRes.item_language, parent, false);
        // parent must be non-null when attaching, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Lookups run in the order card, flag image, container, radio image, name. If the name
        // text were absent, four views would be found and then discarded, and id would hold
        // ViewIds.tvItemLanguageName.
        missingId: {
            id = ViewIds.cvItemLanguageFLag;
            CardView cardLanguageFlag = ViewBindings.findChildViewById(rootView, id);
            if (cardLanguageFlag == null) {
                break missingId;
            }

            id = ViewIds.imgLanguageFlag;
            ImageView imgLanguageFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgLanguageFlag == null) {
                break missingId;
            }

            id = ViewIds.llItemLanguage;
            LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
            if (languageContainer == null) {
                break missingId;
            }

            id = ViewIds.rbItemLanguage;
            ImageView languageRadio = ViewBindings.findChildViewById(rootView, id);
            if (languageRadio == null) {
                break missingId;
            }

            id = ViewIds.tvItemLanguageName;
            TextViewApp languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemLanguageBinding((LinearLayout) rootView, cardLanguageFlag, imgLanguageFlag,
                    languageContainer, languageRadio, languageName);
        }
        // Produces the "package:type/entry" name; getResourceName throws
        // Resources.NotFoundException if id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
