/*
 * Wraps an inflated activity_style_intro layout and exposes seven of its descendant views as typed
 * public fields. The LinearLayout root is held privately and handed out through getRoot. Both
 * inflate overloads end in bind, which is the only place that looks views up, and a caller that
 * already has the view tree can call bind directly. bind either returns an instance with every
 * field set or throws, so no public field is ever null on a live instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityStyleIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final FrameLayout backContainer;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView loadingAdText;

    @NonNull
    public final TextView styleDescText;

    @NonNull
    public final TextView styleNameText;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private ActivityStyleIntroBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
            @NonNull TextView btnNext, @NonNull FrameLayout backContainer, @NonNull ImageView previewImage,
            @NonNull TextView loadingAdText, @NonNull TextView styleDescText, @NonNull TextView styleNameText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnNext = btnNext;
        this.backContainer = backContainer;
        this.previewImage = previewImage;
        this.loadingAdText = loadingAdText;
        this.styleDescText = styleDescText;
        this.styleNameText = styleNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller wants attaching, so the parent
        // only supplies LayoutParams and the call returns the layout root rather than the parent;
        // bind below needs that root.
        View root = inflater.inflate(LayoutRes.activity_style_intro, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStyleIntroBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // The return inside this block is the only way out on success; falling out of the block
        // always means a lookup failed. ViewBindings.findChildViewById searches below rootView,
        // not rootView itself. Lookups run in a fixed order, so only the first missing view is
        // reported: if both imgBack and tvStyleName were absent, id would hold ViewIds.imgBack
        // when the block is left.
        missingId: {
            id = ViewIds.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = ViewIds.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = ViewIds.imgBack;
            FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
            if (backContainer == null) {
                break missingId;
            }

            id = ViewIds.imgPreviewStyle;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = ViewIds.tvLoadingAd;
            TextView loadingAdText = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdText == null) {
                break missingId;
            }

            id = ViewIds.tvStyleDesc;
            TextView styleDescText = ViewBindings.findChildViewById(rootView, id);
            if (styleDescText == null) {
                break missingId;
            }

            id = ViewIds.tvStyleName;
            TextView styleNameText = ViewBindings.findChildViewById(rootView, id);
            if (styleNameText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all seven lookups have succeeded.
            return new ActivityStyleIntroBinding((LinearLayout) rootView, adViewContainer, btnNext, backContainer,
                    previewImage, loadingAdText, styleDescText, styleNameText);
        }
        // getResourceName returns the "package:type/entry" form, and throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
