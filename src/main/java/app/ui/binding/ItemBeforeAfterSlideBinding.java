/*
 * Inflates or binds the comparison card layout and finds its description text, title text and
 * before/after slider by their ids. inflate always inflates without attaching, adds the root to
 * the parent only when asked, and then hands that root to bind. bind looks up the three views in
 * order inside a labeled block, so the first one missing jumps to a shared error path that throws.
 * The layout's root must be a CardView, because bind casts it.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.view.slide.SlideBeforeAfterView;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Views of item_before_after_slide, the comparison card of ItemBeforeAfterSlide. The ids are those
 * of the onboarding card (tvDesc, tvTitle, view), under the field names ItemBeforeAfterSlide reads.
 */
public final class ItemBeforeAfterSlideBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextViewApp tvDes;

    @NonNull
    public final TextViewApp tvTitle;

    @NonNull
    public final SlideBeforeAfterView slideBeforeAfterView;

    private ItemBeforeAfterSlideBinding(@NonNull CardView rootView, @NonNull TextViewApp tvDes,
            @NonNull TextViewApp tvTitle, @NonNull SlideBeforeAfterView slideBeforeAfterView) {
        this.rootView = rootView;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.slideBeforeAfterView = slideBeforeAfterView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeforeAfterSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, which is what
        // bind needs. When attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(LayoutRes.item_before_after_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeforeAfterSlideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // A lookup that finds null breaks out of this block and skips the constructor call, so
        // control reaches the throw with id still holding the failing id. For example, a missing
        // title leaves id as ViewIds.tvTitle.
        missingId: {
            id = ViewIds.tvDesc;
            TextViewApp tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextViewApp tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.view;
            SlideBeforeAfterView slideBeforeAfterView = ViewBindings.findChildViewById(rootView, id);
            if (slideBeforeAfterView == null) {
                break missingId;
            }

            // A root of any other type than CardView throws ClassCastException here, not the
            // missing-view error.
            return new ItemBeforeAfterSlideBinding((CardView) rootView, tvDes, tvTitle,
                    slideBeforeAfterView);
        }
        // The failing id is turned into its full resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
