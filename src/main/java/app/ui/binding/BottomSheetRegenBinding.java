/*
 * Binds the bottom-sheet layout to typed view references. inflate builds the view tree from the
 * bottom_sheet_regen layout, adds it to a parent if asked, and passes the root to bind. bind looks
 * up each required child by id in a fixed order and throws on the first one it cannot find. Only
 * bind calls the private constructor, so every public field of a returned binding holds a view
 * that was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetRegenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnRegen;

    @NonNull
    public final FrameLayout flImageView;

    @NonNull
    public final RoundedImageView imgPreview;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextViewApp tvResultHeader;

    @NonNull
    public final TextViewApp tvWatchAd;

    /**
     * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose
     * root is any other class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so a binding can only come out of bind, after every lookup has succeeded.
     */
    private BottomSheetRegenBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnRegen, @NonNull FrameLayout flImageView,
            @NonNull RoundedImageView imgPreview, @NonNull LinearLayout linearLayout,
            @NonNull TextViewApp tvResultHeader, @NonNull TextViewApp tvWatchAd) {
        this.rootView = rootView;
        this.btnRegen = btnRegen;
        this.flImageView = flImageView;
        this.imgPreview = imgPreview;
        this.linearLayout = linearLayout;
        this.tvResultHeader = tvResultHeader;
        this.tvWatchAd = tvWatchAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the new tree gets no layout params from a parent and is not
     * attached to anything.
     */
    @NonNull
    public static BottomSheetRegenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRegenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new root itself rather
        // than the parent; a non-null parent still supplies layout params. If attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutRes.bottom_sheet_regen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRegenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first missing view
        // in check order. A successful pass returns from inside the block and never reaches the
        // throw below.
        missingId: {
            id = ViewIds.btnRegen;
            LinearLayout btnRegen = ViewBindings.findChildViewById(rootView, id);
            if (btnRegen == null) {
                break missingId;
            }

            id = ViewIds.flImageView;
            FrameLayout flImageView = ViewBindings.findChildViewById(rootView, id);
            if (flImageView == null) {
                break missingId;
            }

            id = ViewIds.imgPreview;
            RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = ViewIds.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.tvResultHeader;
            TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultHeader == null) {
                break missingId;
            }

            id = ViewIds.tvWatchAd;
            TextViewApp tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }

            // The cast succeeds only when the inflated root is a ConstraintLayout, which getRoot's
            // return type relies on.
            return new BottomSheetRegenBinding((ConstraintLayout) rootView, btnRegen, flImageView,
                    imgPreview, linearLayout, tvResultHeader, tvWatchAd);
        }
        // Turns the numeric id into its full resource name, so the message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
