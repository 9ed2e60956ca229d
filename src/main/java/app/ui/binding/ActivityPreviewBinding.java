/*
 * Gives typed access to the views of the activity_preview layout, whose root is a
 * LinearLayoutCompat. inflate creates the tree from the layout resource and passes it to bind.
 * bind resolves fourteen child views by ID in the same order as the fields and hands them to the
 * private constructor. A lookup that returns null ends the sequence, and the failed ID is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Instances come only from bind, either directly or through inflate. The fields are public final
 * and stay fixed once the binding is built.
 */
public final class ActivityPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final CardView btnChangePhoto;

    @NonNull
    public final LinearLayout btnGenerate;

    @NonNull
    public final FrameLayout chooseGender;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final FrameLayout imgBack;

    /**
     * bind casts the view under this ID to RoundedImageView from the makeramen library, so the
     * layout must declare that type here, or the cast throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView imgPreview;

    @NonNull
    public final ImageView imgWatchAd;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp tvLoadingAd;

    @NonNull
    public final RelativeLayout viewAdd;

    /**
     * No adapter is set on this ViewPager2 in this class, so its pages appear only once a caller
     * supplies one.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order must match the argument order in bind. Several parameters share the
     * FrameLayout, ImageView or RelativeLayout type, so a swap would compile silently and attach
     * views to the wrong fields.
     */
    private ActivityPreviewBinding(@NonNull LinearLayoutCompat root, @NonNull FrameLayout adViewContainer,
            @NonNull LinearLayout bottom, @NonNull CardView btnChangePhoto,
            @NonNull LinearLayout btnGenerate, @NonNull FrameLayout chooseGender,
            @NonNull ImageView gender, @NonNull RelativeLayout header,
            @NonNull FrameLayout imgBack, @NonNull RoundedImageView imgPreview,
            @NonNull ImageView imgWatchAd, @NonNull FrameLayout statusBar,
            @NonNull TextViewApp tvLoadingAd, @NonNull RelativeLayout viewAdd,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.bottom = bottom;
        this.btnChangePhoto = btnChangePhoto;
        this.btnGenerate = btnGenerate;
        this.chooseGender = chooseGender;
        this.gender = gender;
        this.header = header;
        this.imgBack = imgBack;
        this.imgPreview = imgPreview;
        this.imgWatchAd = imgWatchAd;
        this.statusBar = statusBar;
        this.tvLoadingAd = tvLoadingAd;
        this.viewAdd = viewAdd;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the rootView that bind received, cast to LinearLayoutCompat, which is the view a
        // caller attaches or displays.
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and remains
     * detached.
     */
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(LayoutRes.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call searches beneath rootView. The first null result breaks out of
     * the block with id still holding that view's ID.
     */
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.adViewContainer;
            FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }
            id = ViewIds.bottom;
            LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }
            id = ViewIds.btnChangePhoto;
            CardView btnChangePhoto = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoto == null) {
                break missingId;
            }
            id = ViewIds.btnGenerate;
            LinearLayout btnGenerate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }
            id = ViewIds.chooseGender;
            FrameLayout chooseGender = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chooseGender == null) {
                break missingId;
            }
            id = ViewIds.gender;
            ImageView gender = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }
            id = ViewIds.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = ViewIds.imgBack;
            FrameLayout imgBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = ViewIds.imgPreview;
            RoundedImageView imgPreview = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = ViewIds.imgWatchAd;
            ImageView imgWatchAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgWatchAd == null) {
                break missingId;
            }
            id = ViewIds.statusBar;
            FrameLayout statusBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = ViewIds.tvLoadingAd;
            TextViewApp tvLoadingAd = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAd == null) {
                break missingId;
            }
            id = ViewIds.viewAdd;
            RelativeLayout viewAdd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }
            id = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups succeed. The cast of rootView to
            // LinearLayoutCompat is done last, so a root of the wrong type throws
            // ClassCastException instead of the missing-ID error.
            return new ActivityPreviewBinding((LinearLayoutCompat) rootView, adViewContainer, bottom, btnChangePhoto, btnGenerate, chooseGender, gender, header, imgBack, imgPreview, imgWatchAd, statusBar, tvLoadingAd, viewAdd, viewPager);
        }
        // getResourceName converts the failed numeric ID into its resource name, so the message
        // identifies the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
