/*
 * Exposes the category screen's views as typed final fields: an ad container, a premium button, a
 * header with back button and title text, a loading-ad label and two RecyclerView lists. bind
 * finds ten children by ID in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Both inflate overloads pass through bind. The contentLayout field is the root
 * itself, not a child, so it and getRoot refer to the same ConstraintLayout.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout premiumButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout backButton;

    /**
     * This is the same object as rootView. bind assigns the cast root here instead of looking up a
     * child, so any change made through one reference shows through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView cartoonStyleList;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp headerText;

    @NonNull
    public final TextViewApp loadingAdText;

    private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout premiumButton, @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout backButton, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView cartoonStyleList, @NonNull RecyclerView categoryList,
            @NonNull FrameLayout statusBar, @NonNull TextViewApp headerText,
            @NonNull TextViewApp loadingAdText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomLayout = bottomLayout;
        this.premiumButton = premiumButton;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.cartoonStyleList = cartoonStyleList;
        this.categoryList = categoryList;
        this.statusBar = statusBar;
        this.headerText = headerText;
        this.loadingAdText = loadingAdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment. The caller must attach the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root. With true, LayoutInflater
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(LayoutRes.activity_category, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched for, so the exception below can report the first
        // missing view.
        int id;
        missingId: {
            id = ViewIds.adViewContainer;
            // The lookup is generic and unchecked. If the layout puts a different view type under
            // this ID, the assignment throws a ClassCastException rather than the missing-view
            // NullPointerException.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = ViewIds.bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = ViewIds.btnPremium;
            LinearLayout premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }
            id = ViewIds.header;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ViewIds.imgBack;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // This cast sits in the middle of the sequence. If the root is not a ConstraintLayout,
            // it throws a ClassCastException after the first five lookups have passed and before
            // either list is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.rvCartoonStyle;
            RecyclerView cartoonStyleList = ViewBindings.findChildViewById(rootView, id);
            if (cartoonStyleList == null) {
                break missingId;
            }
            id = ViewIds.rvCategories;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }
            id = ViewIds.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = ViewIds.tvHeader;
            TextViewApp headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = ViewIds.tvLoadingAd;
            TextViewApp loadingAdText = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdText == null) {
                break missingId;
            }
            // rootView is cast again for the root field, and both casts yield the same object.
            // Argument order must match the constructor, since several parameters share a type.
            return new ActivityCategoryBinding((ConstraintLayout) rootView, adContainer, bottomLayout, premiumButton, headerLayout, backButton, contentLayout, cartoonStyleList, categoryList, statusBar, headerText, loadingAdText);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
