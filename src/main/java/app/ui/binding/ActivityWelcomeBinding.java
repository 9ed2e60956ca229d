/*
 * Binds the activity_welcome layout, whose ConstraintLayout root holds a ViewPager2 slider, a page
 * indicator, two title texts, a bottom LinearLayout and a next control. inflate builds the view
 * tree and bind resolves each child by id in a fixed order, throwing on the first absent one. The
 * returned object only holds references; it adds no listeners and keeps no other state.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomStyle;

    /**
     * Looked up under ViewIds.btnWelcomeNext; the same id constant is also bound in the
     * activity_wellcome_v1 binding.
     */
    @NonNull
    public final TextViewApp nextButton;

    @NonNull
    public final IndicatorView dotsIndicator;

    /**
     * Looked up under ViewIds.imgSliderWelcome, yet it must be a ViewPager2 for the assignment in
     * bind to succeed.
     */
    @NonNull
    public final ViewPager2 sliderPager;

    @NonNull
    public final TextViewApp titleText2;

    @NonNull
    public final TextViewApp titleText3;

    /**
     * Reachable only through bind, which guarantees non-null arguments.
     */
    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomStyle,
            @NonNull TextViewApp nextButton, @NonNull IndicatorView dotsIndicator, @NonNull ViewPager2 sliderPager,
            @NonNull TextViewApp titleText2, @NonNull TextViewApp titleText3) {
        this.rootView = rootView;
        this.bottomStyle = bottomStyle;
        this.nextButton = nextButton;
        this.dotsIndicator = dotsIndicator;
        this.sliderPager = sliderPager;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is left without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the return value is this layout's root, which bind
        // needs; the parent, if any, only supplies LayoutParams.
        View root = inflater.inflate(LayoutRes.activity_welcome, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Six lookups run in declaration order. For example, if only the dots indicator were
        // absent, the first two lookups would succeed, id would then be ViewIds.dotsIndicator, and
        // the block would be left at its null check, so the message names that id.
        missingId: {
            id = ViewIds.bottomStyle;
            LinearLayout bottomStyle = ViewBindings.findChildViewById(rootView, id);
            if (bottomStyle == null) {
                break missingId;
            }

            id = ViewIds.btnWelcomeNext;
            TextViewApp nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.dotsIndicator;
            IndicatorView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = ViewIds.imgSliderWelcome;
            ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
            if (sliderPager == null) {
                break missingId;
            }

            id = ViewIds.txtTitle2;
            TextViewApp titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            id = ViewIds.txtTitle3;
            TextViewApp titleText3 = ViewBindings.findChildViewById(rootView, id);
            if (titleText3 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though every child was found.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, bottomStyle, nextButton, dotsIndicator,
                    sliderPager, titleText2, titleText3);
        }
        // Converts the failing id into its "package:type/entry" name for the message; an id with
        // no resource makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
