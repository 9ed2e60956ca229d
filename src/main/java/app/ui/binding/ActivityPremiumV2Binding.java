/*
 * Holds typed references to the views of the activity_premium_v2 layout, so callers reach them
 * through fields instead of repeated ID lookups. inflate builds the view tree from the layout
 * resource and hands it to bind, and bind can also be called directly on a tree that already
 * exists. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only when every lookup has succeeded. The first ID that cannot be found stops the
 * sequence and is reported by resource name in a NullPointerException, so bind never returns a
 * partly filled binding.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;
import aistudio.aiheadshot.aiart.ui.widget.cropvideoview.CropVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Instances can only come from bind, either directly or through inflate, because the constructor
 * is private. Every field is final and assigned once there, so a binding keeps pointing at the
 * same view objects for its whole lifetime.
 */
public final class ActivityPremiumV2Binding implements ViewBinding {
    /**
     * The top-level LinearLayout of the tree. It is kept private and exposed through getRoot,
     * which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout addFreeTrial;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final AppCompatImageView checkTrail;

    @NonNull
    public final FrameLayout imgBack;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view. bind takes the
     * child found under itemPremiumPackage, passes it to PremiumPlansBinding.bind and stores the
     * result, so the inner views of that part are reached through this object.
     */
    @NonNull
    public final PremiumPlansBinding itemPremiumPackage;

    @NonNull
    public final RelativeLayout llLibraryHeader;

    @NonNull
    public final LinearLayout llPremiumPackage;

    @NonNull
    public final LinearLayout llPremiumWeek;

    @NonNull
    public final LinearLayout llPremiumYear;

    /**
     * radioButtonWeek and radioButtonYear are plain ImageViews, and ImageView does not implement
     * Checkable, so these views carry no checked state of their own.
     */
    @NonNull
    public final ImageView radioButtonWeek;

    @NonNull
    public final ImageView radioButtonYear;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp textView12;

    @NonNull
    public final TextViewApp textView15;

    @NonNull
    public final TextViewApp tvBuyPremium;

    @NonNull
    public final TextViewApp tvCheckTrail;

    @NonNull
    public final TextViewApp tvPolicy;

    @NonNull
    public final TextViewApp tvPremiumDesc;

    @NonNull
    public final TextViewApp tvPremiumRestore;

    @NonNull
    public final TextViewApp tvPremiumWeekName;

    @NonNull
    public final TextViewApp tvPremiumWeekPrice;

    @NonNull
    public final TextViewApp tvPremiumYearlyName;

    @NonNull
    public final TextViewApp tvPremiumYearlyPrice;

    @NonNull
    public final TextViewApp tvPremiumYearlyToWeekPrice;

    @NonNull
    public final TextViewApp tvTerms;

    /**
     * bind casts the view found under this ID to CropVideoView, so the layout must declare that
     * class or a subclass for it, or the cast throws ClassCastException.
     */
    @NonNull
    public final CropVideoView video;

    /**
     * Receives every view already resolved by bind, in field order. The argument list in bind must
     * match this order position by position: many parameters share the TextViewApp or LinearLayout
     * type, so a swap would still compile but attach views to the wrong fields.
     */
    private ActivityPremiumV2Binding(@NonNull LinearLayout root, @NonNull LinearLayout addFreeTrial,
            @NonNull RelativeLayout banner, @NonNull AppCompatImageView checkTrail,
            @NonNull FrameLayout imgBack, @NonNull PremiumPlansBinding itemPremiumPackage,
            @NonNull RelativeLayout llLibraryHeader, @NonNull LinearLayout llPremiumPackage,
            @NonNull LinearLayout llPremiumWeek, @NonNull LinearLayout llPremiumYear,
            @NonNull ImageView radioButtonWeek, @NonNull ImageView radioButtonYear,
            @NonNull FrameLayout statusBar, @NonNull TextViewApp textView12,
            @NonNull TextViewApp textView15, @NonNull TextViewApp tvBuyPremium,
            @NonNull TextViewApp tvCheckTrail, @NonNull TextViewApp tvPolicy,
            @NonNull TextViewApp tvPremiumDesc, @NonNull TextViewApp tvPremiumRestore,
            @NonNull TextViewApp tvPremiumWeekName, @NonNull TextViewApp tvPremiumWeekPrice,
            @NonNull TextViewApp tvPremiumYearlyName, @NonNull TextViewApp tvPremiumYearlyPrice,
            @NonNull TextViewApp tvPremiumYearlyToWeekPrice, @NonNull TextViewApp tvTerms,
            @NonNull CropVideoView video) {
        this.root = root;
        this.addFreeTrial = addFreeTrial;
        this.banner = banner;
        this.checkTrail = checkTrail;
        this.imgBack = imgBack;
        this.itemPremiumPackage = itemPremiumPackage;
        this.llLibraryHeader = llLibraryHeader;
        this.llPremiumPackage = llPremiumPackage;
        this.llPremiumWeek = llPremiumWeek;
        this.llPremiumYear = llPremiumYear;
        this.radioButtonWeek = radioButtonWeek;
        this.radioButtonYear = radioButtonYear;
        this.statusBar = statusBar;
        this.textView12 = textView12;
        this.textView15 = textView15;
        this.tvBuyPremium = tvBuyPremium;
        this.tvCheckTrail = tvCheckTrail;
        this.tvPolicy = tvPolicy;
        this.tvPremiumDesc = tvPremiumDesc;
        this.tvPremiumRestore = tvPremiumRestore;
        this.tvPremiumWeekName = tvPremiumWeekName;
        this.tvPremiumWeekPrice = tvPremiumWeekPrice;
        this.tvPremiumYearlyName = tvPremiumYearlyName;
        this.tvPremiumYearlyPrice = tvPremiumYearlyPrice;
        this.tvPremiumYearlyToWeekPrice = tvPremiumYearlyToWeekPrice;
        this.tvTerms = tvTerms;
        this.video = video;
    }

    /**
     * Returns the same rootView object that bind was given, cast to LinearLayout. This is the view
     * to attach or display, not any of its children.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Calls the full inflate with no parent and no attaching, so the root gets no layout params
     * from a container and stays detached until the caller places getRoot() somewhere.
     */
    public static ActivityPremiumV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true, inflate
        // would return the parent instead of the layout's own root, and bind needs that root; the
        // parent is used here only to produce layout params.
        View root = inflater.inflate(LayoutRes.activity_premium_v2, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true, parent must not
        // be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any matching tree, whether it was inflated by this class or elsewhere.
     * findChildViewById searches beneath rootView, and each result is cast to its expected type,
     * so a view with the right ID but a different class throws ClassCastException rather than the
     * missing-ID error.
     */
    public static ActivityPremiumV2Binding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // The labeled block works as an early exit. Any failed lookup breaks out to the error path
        // that follows the block, and the only normal way out is the return at its end.
        missingId: {
            id = ViewIds.addFreeTrial;
            LinearLayout addFreeTrial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addFreeTrial == null) {
                break missingId;
            }
            id = ViewIds.banner;
            RelativeLayout banner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = ViewIds.checkTrail;
            AppCompatImageView checkTrail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkTrail == null) {
                break missingId;
            }
            id = ViewIds.imgBack;
            FrameLayout imgBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = ViewIds.itemPremiumPackage;
            // Kept as a plain View because it is only needed to build the nested binding on the
            // next step.
            View itemPremiumPackage = ViewBindings.findChildViewById(rootView, id);
            if (itemPremiumPackage == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so anything the nested bind throws surfaces
            // before the later IDs, starting with llLibraryHeader, are checked.
            PremiumPlansBinding binding_itemPremiumPackage = PremiumPlansBinding.bind(itemPremiumPackage);
            id = ViewIds.llLibraryHeader;
            RelativeLayout llLibraryHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLibraryHeader == null) {
                break missingId;
            }
            id = ViewIds.llPremiumPackage;
            LinearLayout llPremiumPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPremiumPackage == null) {
                break missingId;
            }
            id = ViewIds.llPremiumWeek;
            LinearLayout llPremiumWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPremiumWeek == null) {
                break missingId;
            }
            id = ViewIds.llPremiumYear;
            LinearLayout llPremiumYear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPremiumYear == null) {
                break missingId;
            }
            id = ViewIds.radioButtonWeek;
            ImageView radioButtonWeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonWeek == null) {
                break missingId;
            }
            id = ViewIds.radioButtonYear;
            ImageView radioButtonYear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonYear == null) {
                break missingId;
            }
            id = ViewIds.statusBar;
            FrameLayout statusBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = ViewIds.textView12;
            TextViewApp textView12 = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }
            id = ViewIds.textView15;
            TextViewApp textView15 = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }
            id = ViewIds.tvBuyPremium;
            TextViewApp tvBuyPremium = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPremium == null) {
                break missingId;
            }
            id = ViewIds.tvCheckTrail;
            TextViewApp tvCheckTrail = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTrail == null) {
                break missingId;
            }
            id = ViewIds.tvPolicy;
            TextViewApp tvPolicy = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumDesc;
            TextViewApp tvPremiumDesc = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumDesc == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumRestore;
            TextViewApp tvPremiumRestore = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumRestore == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumWeekName;
            TextViewApp tvPremiumWeekName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumWeekName == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumWeekPrice;
            TextViewApp tvPremiumWeekPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumWeekPrice == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumYearlyName;
            TextViewApp tvPremiumYearlyName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumYearlyName == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumYearlyPrice;
            TextViewApp tvPremiumYearlyPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumYearlyPrice == null) {
                break missingId;
            }
            id = ViewIds.tvPremiumYearlyToWeekPrice;
            TextViewApp tvPremiumYearlyToWeekPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumYearlyToWeekPrice == null) {
                break missingId;
            }
            id = ViewIds.tvTerms;
            TextViewApp tvTerms = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }
            id = ViewIds.video;
            CropVideoView video = (CropVideoView) ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }
            // Reached only when all lookups have succeeded. The cast of rootView to LinearLayout
            // happens here, so a root of another type fails with ClassCastException only after
            // every child was found.
            return new ActivityPremiumV2Binding((LinearLayout) rootView, addFreeTrial, banner, checkTrail, imgBack, binding_itemPremiumPackage, llLibraryHeader, llPremiumPackage, llPremiumWeek, llPremiumYear, radioButtonWeek, radioButtonYear, statusBar, textView12, textView15, tvBuyPremium, tvCheckTrail, tvPolicy, tvPremiumDesc, tvPremiumRestore, tvPremiumWeekName, tvPremiumWeekPrice, tvPremiumYearlyName, tvPremiumYearlyPrice, tvPremiumYearlyToWeekPrice, tvTerms, video);
        }
        // getResourceName turns the numeric ID left in id into its package:type/entry name, so a
        // missing banner is reported by the name of ViewIds.banner instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means bind either returns a complete binding
        // or fails, so callers need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
