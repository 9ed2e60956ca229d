/*
 * Binds an onboarding slider item: a LinearLayout root holding a native-ad card, an ads frame, an
 * image frame with its image, and a native-ad template view. Only the three-argument inflate is
 * offered. bind finds five children in a fixed order and builds the instance once all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemSliderOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the cvSaveNativeAd ID.
     */
    @NonNull
    public final CardView saveNativeAdCard;

    @NonNull
    public final FrameLayout adsFrame;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final AppCompatImageView image;

    /**
     * A TemplateView from Google's native ad templates library, bound from the my_template ID. The
     * ad view and the image views are all required, so a layout without them cannot bind.
     */
    @NonNull
    public final TemplateView templateView;

    private ItemSliderOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView saveNativeAdCard, @NonNull FrameLayout adsFrame,
            @NonNull FrameLayout imageFrame, @NonNull AppCompatImageView image,
            @NonNull TemplateView templateView) {
        this.rootView = rootView;
        this.saveNativeAdCard = saveNativeAdCard;
        this.adsFrame = adsFrame;
        this.imageFrame = imageFrame;
        this.image = image;
        this.templateView = templateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSliderOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so bind gets the item root. The parent only supplies
        // LayoutParams unless attachToParent is true.
        View root = inflater.inflate(LayoutRes.item_slider_onboarding, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSliderOnboardingBinding bind(@NonNull View rootView) {
        // Holds the current lookup ID so the exception names the view that was absent.
        int id;
        missingId: {
            id = ViewIds.cvSaveNativeAd;
            // A null result breaks out immediately. A view of the wrong type under this ID instead
            // fails the generic assignment with a ClassCastException.
            CardView saveNativeAdCard = ViewBindings.findChildViewById(rootView, id);
            if (saveNativeAdCard == null) {
                break missingId;
            }
            id = ViewIds.frameAds;
            FrameLayout adsFrame = ViewBindings.findChildViewById(rootView, id);
            if (adsFrame == null) {
                break missingId;
            }
            id = ViewIds.frameImage;
            FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }
            id = ViewIds.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ViewIds.my_template;
            TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
            if (templateView == null) {
                break missingId;
            }
            // The root cast throws a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ItemSliderOnboardingBinding((LinearLayout) rootView, saveNativeAdCard, adsFrame, imageFrame, image, templateView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
