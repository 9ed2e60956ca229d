/*
 * Binds one item_on_boarding entry: a ConstraintLayout root holding a shadow container, a
 * before/after slide view and a nested ConstraintLayout preview. inflate builds the tree and bind
 * resolves the three children in order, throwing on the first one absent.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterSlide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemOnBoardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout shadowContainer;

    @NonNull
    public final OnBoardingBeforeAfterSlide beforeAfterSlide;

    @NonNull
    public final ConstraintLayout sliderPreview;

    /**
     * Private; bind supplies all arguments non-null.
     */
    private ItemOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout shadowContainer,
            @NonNull OnBoardingBeforeAfterSlide beforeAfterSlide, @NonNull ConstraintLayout sliderPreview) {
        this.rootView = rootView;
        this.shadowContainer = shadowContainer;
        this.beforeAfterSlide = beforeAfterSlide;
        this.sliderPreview = sliderPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns this layout's root because attachToRoot is false; attaching, if asked for,
        // happens explicitly below.
        View root = inflater.inflate(LayoutRes.item_on_boarding, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnBoardingBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Three lookups in fixed order. If ibasView were absent, the shadow container would
        // already have been found, and id would be left holding ViewIds.ibasView.
        missingId: {
            id = ViewIds.fl_shadow_container;
            LinearLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (shadowContainer == null) {
                break missingId;
            }

            id = ViewIds.ibasView;
            OnBoardingBeforeAfterSlide beforeAfterSlide = ViewBindings.findChildViewById(rootView, id);
            if (beforeAfterSlide == null) {
                break missingId;
            }

            id = ViewIds.itemSliderPreview;
            ConstraintLayout sliderPreview = ViewBindings.findChildViewById(rootView, id);
            if (sliderPreview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemOnBoardingBinding((ConstraintLayout) rootView, shadowContainer, beforeAfterSlide,
                    sliderPreview);
        }
        // Turns the failing id into a "package:type/entry" name; an unknown id throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
