/*
 * Binds one item_photo_category entry: a LinearLayout root with a card, an avatar image, a name
 * text and a count text. The three-argument inflate hands the inflated root to bind, which
 * resolves the four children in order and throws on the first one absent.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemPhotoCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView categoryCard;

    @NonNull
    public final AppCompatImageView categoryAvatar;

    @NonNull
    public final TextViewApp categoryName;

    @NonNull
    public final TextViewApp categoryCount;

    /**
     * Private; instances come only from bind after every lookup has succeeded.
     */
    private ItemPhotoCategoryBinding(@NonNull LinearLayout rootView, @NonNull CardView categoryCard,
            @NonNull AppCompatImageView categoryAvatar, @NonNull TextViewApp categoryName,
            @NonNull TextViewApp categoryCount) {
        this.rootView = rootView;
        this.categoryCard = categoryCard;
        this.categoryAvatar = categoryAvatar;
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, which bind expects; the
        // parent only supplies LayoutParams.
        View root = inflater.inflate(LayoutRes.item_photo_category, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoCategoryBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Card, avatar, name and count are looked up in that order. If the count text were absent,
        // id would hold ViewIds.tvCategoryNumber when the block is left, and the three views
        // already found would be dropped.
        missingId: {
            id = ViewIds.cvItemPhotoLibrary;
            CardView categoryCard = ViewBindings.findChildViewById(rootView, id);
            if (categoryCard == null) {
                break missingId;
            }

            id = ViewIds.imgCategoryAvatar;
            AppCompatImageView categoryAvatar = ViewBindings.findChildViewById(rootView, id);
            if (categoryAvatar == null) {
                break missingId;
            }

            id = ViewIds.tvCategoryName;
            TextViewApp categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = ViewIds.tvCategoryNumber;
            TextViewApp categoryCount = ViewBindings.findChildViewById(rootView, id);
            if (categoryCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after all
            // four lookups.
            return new ItemPhotoCategoryBinding((LinearLayout) rootView, categoryCard, categoryAvatar, categoryName,
                    categoryCount);
        }
        // getResourceName gives the "package:type/entry" form, or throws
        // Resources.NotFoundException for an id that is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
