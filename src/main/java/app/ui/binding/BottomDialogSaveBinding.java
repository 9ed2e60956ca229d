/*
 * Binds the save bottom dialog: a RelativeLayout root with an ads item, a pro item, a premium icon
 * and a feature label. bind looks up four children in a fixed order and aliases contentLayout to
 * the root itself. A missing child ends binding with a NullPointerException naming its ID. Both
 * inflate overloads end in bind.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomDialogSaveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adsItem;

    @NonNull
    public final LinearLayout proItem;

    /**
     * Bound from the llHomePremium ID, and must be an AppCompatImageView in this layout or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView premiumIcon;

    /**
     * The same object as rootView, not a child, so getRoot and this field are interchangeable.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextViewApp featureLabel;

    private BottomDialogSaveBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adsItem, @NonNull LinearLayout proItem,
            @NonNull AppCompatImageView premiumIcon, @NonNull RelativeLayout contentLayout,
            @NonNull TextViewApp featureLabel) {
        this.rootView = rootView;
        this.adsItem = adsItem;
        this.proItem = proItem;
        this.premiumIcon = premiumIcon;
        this.contentLayout = contentLayout;
        this.featureLabel = featureLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the dialog root rather than the parent.
        View root = inflater.inflate(LayoutRes.bottom_dialog_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogSaveBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for, so the exception can name the first one not found.
        int id;
        missingId: {
            id = ViewIds.itemAds;
            LinearLayout adsItem = ViewBindings.findChildViewById(rootView, id);
            if (adsItem == null) {
                break missingId;
            }
            id = ViewIds.itemPro;
            LinearLayout proItem = ViewBindings.findChildViewById(rootView, id);
            if (proItem == null) {
                break missingId;
            }
            id = ViewIds.llHomePremium;
            AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }
            // This cast runs after the first three lookups succeed. A root of another type throws
            // a ClassCastException here, before tvFeatureLabel is checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = ViewIds.tvFeatureLabel;
            TextViewApp featureLabel = ViewBindings.findChildViewById(rootView, id);
            if (featureLabel == null) {
                break missingId;
            }
            // Root and contentLayout are passed as two arguments, but both are the same
            // RelativeLayout.
            return new BottomDialogSaveBinding((RelativeLayout) rootView, adsItem, proItem, premiumIcon, contentLayout, featureLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
