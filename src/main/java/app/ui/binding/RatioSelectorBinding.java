/*
 * Binds a view tree that already exists and has a FrameLayout root. It exposes an ad slot, a
 * generate button, watch-ad views, premium views and seven ratio buttons as typed fields. The
 * class offers bind but no inflate, so the caller must supply the tree. bind resolves each child
 * by ID in order and stops at the first one missing, throwing a NullPointerException with its
 * resource name; otherwise it builds the binding through the private constructor.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

/**
 * Instances come only from bind. Every field is final and set once in the private constructor.
 */
public final class RatioSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final LinearLayout btnGenerate;

    @NonNull
    public final AppCompatImageView imgWatchAd;

    /**
     * The seven ratio fields are looked up under IDs whose names end in btn, such as ratio11btn,
     * rather than under the field names. Renaming one of these IDs in the layout therefore means
     * changing the matching ViewIds reference in bind, not the field.
     */
    @NonNull
    public final LinearLayout ratio11Button;

    @NonNull
    public final LinearLayout ratio169Button;

    @NonNull
    public final LinearLayout ratio34Button;

    @NonNull
    public final LinearLayout ratio43Button;

    @NonNull
    public final LinearLayout ratio45Button;

    @NonNull
    public final LinearLayout ratio54Button;

    @NonNull
    public final LinearLayout ratio916Button;

    @NonNull
    public final TextViewApp tvLoadingAd;

    /**
     * This field is typed as LinearLayout, not TextViewApp, and bind casts it that way, so the
     * layout must declare a LinearLayout for this ID.
     */
    @NonNull
    public final LinearLayout tvMultiplePro;

    @NonNull
    public final TextViewApp tvWatchAd;

    /**
     * Same object as root, so getRoot() and container return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout viewPremium;

    /**
     * bind passes the same object as both root and container. The parameter order must match that
     * call exactly, because many parameters share the LinearLayout type and a swap would still
     * compile.
     */
    private RatioSelectorBinding(@NonNull FrameLayout root, @NonNull FrameLayout adViewContainer,
            @NonNull LinearLayout btnGenerate, @NonNull AppCompatImageView imgWatchAd,
            @NonNull LinearLayout ratio11Button, @NonNull LinearLayout ratio169Button,
            @NonNull LinearLayout ratio34Button, @NonNull LinearLayout ratio43Button,
            @NonNull LinearLayout ratio45Button, @NonNull LinearLayout ratio54Button,
            @NonNull LinearLayout ratio916Button, @NonNull TextViewApp tvLoadingAd,
            @NonNull LinearLayout tvMultiplePro, @NonNull TextViewApp tvWatchAd,
            @NonNull FrameLayout container, @NonNull LinearLayout viewPremium) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.btnGenerate = btnGenerate;
        this.imgWatchAd = imgWatchAd;
        this.ratio11Button = ratio11Button;
        this.ratio169Button = ratio169Button;
        this.ratio34Button = ratio34Button;
        this.ratio43Button = ratio43Button;
        this.ratio45Button = ratio45Button;
        this.ratio54Button = ratio54Button;
        this.ratio916Button = ratio916Button;
        this.tvLoadingAd = tvLoadingAd;
        this.tvMultiplePro = tvMultiplePro;
        this.tvWatchAd = tvWatchAd;
        this.container = container;
        this.viewPremium = viewPremium;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * bind is the only way to construct this binding. Each findChildViewById call searches beneath
     * rootView, and id keeps the ID of the current lookup so the error path can name it.
     */
    public static RatioSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.adViewContainer;
            FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }
            id = ViewIds.btnGenerate;
            LinearLayout btnGenerate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }
            id = ViewIds.imgWatchAd;
            AppCompatImageView imgWatchAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgWatchAd == null) {
                break missingId;
            }
            id = ViewIds.ratio11btn;
            LinearLayout ratio11Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio11Button == null) {
                break missingId;
            }
            id = ViewIds.ratio169btn;
            LinearLayout ratio169Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio169Button == null) {
                break missingId;
            }
            id = ViewIds.ratio34btn;
            LinearLayout ratio34Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio34Button == null) {
                break missingId;
            }
            id = ViewIds.ratio43btn;
            LinearLayout ratio43Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio43Button == null) {
                break missingId;
            }
            id = ViewIds.ratio45btn;
            LinearLayout ratio45Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio45Button == null) {
                break missingId;
            }
            id = ViewIds.ratio54btn;
            LinearLayout ratio54Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio54Button == null) {
                break missingId;
            }
            id = ViewIds.ratio916btn;
            LinearLayout ratio916Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratio916Button == null) {
                break missingId;
            }
            id = ViewIds.tvLoadingAd;
            TextViewApp tvLoadingAd = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAd == null) {
                break missingId;
            }
            id = ViewIds.tvMultiplePro;
            LinearLayout tvMultiplePro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvMultiplePro == null) {
                break missingId;
            }
            id = ViewIds.tvWatchAd;
            TextViewApp tvWatchAd = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }
            // The root view itself is also exposed as the container.
            FrameLayout container = (FrameLayout) rootView;
            // viewPremium is looked up only after the root has been cast to FrameLayout. A root of
            // another type therefore throws ClassCastException once the first thirteen children
            // are found, before this ID is checked, even if viewPremium is also missing.
            id = ViewIds.viewPremium;
            LinearLayout viewPremium = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPremium == null) {
                break missingId;
            }
            // Reached only after every lookup succeeds. The arguments follow the constructor's
            // parameter order one for one.
            return new RatioSelectorBinding(container, adViewContainer, btnGenerate, imgWatchAd, ratio11Button, ratio169Button, ratio34Button, ratio43Button, ratio45Button, ratio54Button, ratio916Button, tvLoadingAd, tvMultiplePro, tvWatchAd, container, viewPremium);
        }
        // id still holds the last ID tried, so the message names the first missing view. For
        // example, if ratio43btn is the first lookup to return null, its resource name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
