/*
 * Binds the activity_wellcome_v1 layout: a LinearLayout root holding a video ViewPager2, a dots
 * indicator, a title, two bottom containers, two next controls, and an ad card with a native ad
 * template. inflate produces the view tree and bind checks ten ids in order, building the binding
 * only when all ten are found. Any absence throws a NullPointerException naming the first missing
 * id, and no partly filled binding is ever returned.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator.DotsIndicator;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityWellcomeV1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adsContainer;

    @NonNull
    public final LinearLayout bottomStyleFirst;

    @NonNull
    public final FrameLayout bottomStyleSecond;

    @NonNull
    public final TextViewApp nextButton;

    @NonNull
    public final FrameLayout nextButtonContainer;

    @NonNull
    public final CardView nativeAdCard;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final TemplateView templateAd;

    @NonNull
    public final TextViewApp titleText;

    @NonNull
    public final ViewPager2 videoPager;

    /**
     * Private; bind is its only caller and supplies all ten views non-null.
     */
    private ActivityWellcomeV1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsContainer,
            @NonNull LinearLayout bottomStyleFirst, @NonNull FrameLayout bottomStyleSecond,
            @NonNull TextViewApp nextButton, @NonNull FrameLayout nextButtonContainer,
            @NonNull CardView nativeAdCard, @NonNull DotsIndicator dotsIndicator, @NonNull TemplateView templateAd,
            @NonNull TextViewApp titleText, @NonNull ViewPager2 videoPager) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.bottomStyleFirst = bottomStyleFirst;
        this.bottomStyleSecond = bottomStyleSecond;
        this.nextButton = nextButton;
        this.nextButtonContainer = nextButtonContainer;
        this.nativeAdCard = nativeAdCard;
        this.dotsIndicator = dotsIndicator;
        this.templateAd = templateAd;
        this.titleText = titleText;
        this.videoPager = videoPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWellcomeV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWellcomeV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root for bind; the parent
        // only contributes LayoutParams.
        View root = inflater.inflate(LayoutRes.activity_wellcome_v1, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWellcomeV1Binding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Ten lookups in fixed order, searching only below rootView. If, for example, only the
        // template ad view were absent, eight lookups would succeed and id would hold
        // ViewIds.my_template_a when the block is left.
        missingId: {
            id = ViewIds.adsContain;
            FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }

            id = ViewIds.bottomStyle1;
            LinearLayout bottomStyleFirst = ViewBindings.findChildViewById(rootView, id);
            if (bottomStyleFirst == null) {
                break missingId;
            }

            id = ViewIds.bottomStyle2;
            FrameLayout bottomStyleSecond = ViewBindings.findChildViewById(rootView, id);
            if (bottomStyleSecond == null) {
                break missingId;
            }

            id = ViewIds.btnWelcomeNext;
            TextViewApp nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.btnWelcomeNext2;
            FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonContainer == null) {
                break missingId;
            }

            id = ViewIds.cvItemNative;
            CardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCard == null) {
                break missingId;
            }

            id = ViewIds.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = ViewIds.my_template_a;
            TemplateView templateAd = ViewBindings.findChildViewById(rootView, id);
            if (templateAd == null) {
                break missingId;
            }

            id = ViewIds.txtTitle;
            TextViewApp titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.videoViewPager;
            ViewPager2 videoPager = ViewBindings.findChildViewById(rootView, id);
            if (videoPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityWellcomeV1Binding((LinearLayout) rootView, adsContainer, bottomStyleFirst,
                    bottomStyleSecond, nextButton, nextButtonContainer, nativeAdCard, dotsIndicator, templateAd,
                    titleText, videoPager);
        }
        // Yields a "package:type/entry" name for the failing id; an unknown id makes
        // getResourceName throw Resources.NotFoundException rather than reaching the throw below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
