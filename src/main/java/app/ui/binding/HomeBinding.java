/*
 * Binds the home-screen layout to typed view references. inflate builds the tree from the
 * activity_home layout, optionally attaches it to a parent, and hands the root to bind. bind
 * resolves each required view by id in one fixed sequence, including the root of an included
 * layout that HalloweenBannerBinding.bind resolves in turn. The first failed lookup stops the
 * sequence and raises an exception naming that id. On success, the private constructor stores
 * every reference once, so no public field is ever null on a returned binding.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.view.NoneRecyclerView;
import aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator.DotsIndicator;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HomeBinding implements ViewBinding {
    /**
     * Like every public field here, this is set once in the constructor from a lookup that bind
     * already checked for null. Callers need no null checks before using these fields.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextViewApp btnGetstarted;

    @NonNull
    public final LinearLayout btnMenuHistory;

    @NonNull
    public final LinearLayout btnMenuHome;

    @NonNull
    public final AppCompatImageView btnScrollUp;

    @NonNull
    public final LinearLayout btnTryItNow;

    /**
     * The field is camel-case but its id is btn_try_now_event. Renaming either the field or the id
     * means updating the lookup in bind as well.
     */
    @NonNull
    public final TextViewApp btnTryNowEvent;

    @NonNull
    public final FrameLayout cvBanner;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final LinearLayout flHistory;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final AppCompatImageView imgFire;

    @NonNull
    public final AppCompatImageView imgMenuHistory;

    @NonNull
    public final AppCompatImageView imgMenuHome;

    @NonNull
    public final AppCompatImageView imgSettings;

    /**
     * This is a binding of an included layout, not a plain view. Its own required views were
     * already checked by HalloweenBannerBinding.bind when this binding was made.
     */
    @NonNull
    public final HalloweenBannerBinding layoutEvent;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llHomePremium;

    /**
     * The declared type must match the view class in the layout. The lookup's generic result is
     * checked against this type at the assignment in bind, so a different class under this id
     * fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llNoContent;

    /**
     * Bound from id recy_list_event, not from an id spelled like the field.
     */
    @NonNull
    public final RecyclerView recyListEvent;

    /**
     * Not looked up by id. bind sets this from the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NoneRecyclerView rvAllStyle;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final NoneRecyclerView rvUIHome;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final ViewPager2 sliderBanner;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final NestedScrollView svHome;

    /**
     * Bound from id title_history.
     */
    @NonNull
    public final LinearLayout titleHistory;

    @NonNull
    public final TextViewApp tvLoadingAds;

    @NonNull
    public final TextViewApp tvMenuHistory;

    @NonNull
    public final TextViewApp tvMenuHome;

    /**
     * Bound from id tv_no_content; tvSubNoContent below comes from tv_sub_no_content.
     */
    @NonNull
    public final TextViewApp tvNoContent;

    @NonNull
    public final TextViewApp tvSubNoContent;

    @NonNull
    public final AppCompatTextView txtTitleList;

    /**
     * Bound from id view_event. It is the last check in bind, so it is only looked up after every
     * earlier view has been found.
     */
    @NonNull
    public final LinearLayout viewEvent;

    /**
     * Kept private and returned by getRoot. It refers to the same object as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and must follow the order used by the call at the end of bind.
     * Several parameters share a type, such as the LinearLayout and TextViewApp ones, so swapping
     * two of them still compiles but silently binds the wrong views.
     */
    private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
            @NonNull TextViewApp btnGetstarted, @NonNull LinearLayout btnMenuHistory,
            @NonNull LinearLayout btnMenuHome, @NonNull AppCompatImageView btnScrollUp,
            @NonNull LinearLayout btnTryItNow, @NonNull TextViewApp btnTryNowEvent,
            @NonNull FrameLayout cvBanner, @NonNull DotsIndicator dotsIndicator,
            @NonNull LinearLayout flHistory, @NonNull LinearLayout header,
            @NonNull AppCompatImageView imgFire, @NonNull AppCompatImageView imgMenuHistory,
            @NonNull AppCompatImageView imgMenuHome, @NonNull AppCompatImageView imgSettings,
            @NonNull HalloweenBannerBinding layoutEvent, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llHomePremium, @NonNull ConstraintLayout llNoContent,
            @NonNull RecyclerView recyListEvent, @NonNull ConstraintLayout rootLayout,
            @NonNull NoneRecyclerView rvAllStyle, @NonNull RecyclerView rvHistory,
            @NonNull NoneRecyclerView rvUIHome, @NonNull ShimmerFrameLayout shimmer,
            @NonNull ViewPager2 sliderBanner, @NonNull FrameLayout statusBar,
            @NonNull NestedScrollView svHome, @NonNull LinearLayout titleHistory,
            @NonNull TextViewApp tvLoadingAds, @NonNull TextViewApp tvMenuHistory,
            @NonNull TextViewApp tvMenuHome, @NonNull TextViewApp tvNoContent,
            @NonNull TextViewApp tvSubNoContent, @NonNull AppCompatTextView txtTitleList,
            @NonNull LinearLayout viewEvent) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnGetstarted = btnGetstarted;
        this.btnMenuHistory = btnMenuHistory;
        this.btnMenuHome = btnMenuHome;
        this.btnScrollUp = btnScrollUp;
        this.btnTryItNow = btnTryItNow;
        this.btnTryNowEvent = btnTryNowEvent;
        this.cvBanner = cvBanner;
        this.dotsIndicator = dotsIndicator;
        this.flHistory = flHistory;
        this.header = header;
        this.imgFire = imgFire;
        this.imgMenuHistory = imgMenuHistory;
        this.imgMenuHome = imgMenuHome;
        this.imgSettings = imgSettings;
        this.layoutEvent = layoutEvent;
        this.llBottom = llBottom;
        this.llHomePremium = llHomePremium;
        this.llNoContent = llNoContent;
        this.recyListEvent = recyListEvent;
        this.rootLayout = rootLayout;
        this.rvAllStyle = rvAllStyle;
        this.rvHistory = rvHistory;
        this.rvUIHome = rvUIHome;
        this.shimmer = shimmer;
        this.sliderBanner = sliderBanner;
        this.statusBar = statusBar;
        this.svHome = svHome;
        this.titleHistory = titleHistory;
        this.tvLoadingAds = tvLoadingAds;
        this.tvMenuHistory = tvMenuHistory;
        this.tvMenuHome = tvMenuHome;
        this.tvNoContent = tvNoContent;
        this.tvSubNoContent = tvSubNoContent;
        this.txtTitleList = txtTitleList;
        this.viewEvent = viewEvent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the tree gets no parent layout params and is left detached, so
     * the caller must add getRoot to a container or pass it to setContentView.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the inflated root rather than the parent,
        // and bind receives the right view. The parent, when given, is still used for layout
        // params.
        View root = inflater.inflate(LayoutRes.activity_home, parent, false);
        // Attaching is done by hand after inflation. attachToParent set to true with a null parent
        // makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // The labeled block holds one path that succeeds and returns. Any break skips the return
        // and falls through to the throw, with id still holding the value set just before the
        // failed lookup.
        missingId: {
            id = ViewIds.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = ViewIds.btnGetstarted;
            TextViewApp btnGetstarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetstarted == null) {
                break missingId;
            }

            id = ViewIds.btnMenuHistory;
            LinearLayout btnMenuHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuHistory == null) {
                break missingId;
            }

            id = ViewIds.btnMenuHome;
            LinearLayout btnMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuHome == null) {
                break missingId;
            }

            id = ViewIds.btnScrollUp;
            AppCompatImageView btnScrollUp = ViewBindings.findChildViewById(rootView, id);
            if (btnScrollUp == null) {
                break missingId;
            }

            id = ViewIds.btnTryItNow;
            LinearLayout btnTryItNow = ViewBindings.findChildViewById(rootView, id);
            if (btnTryItNow == null) {
                break missingId;
            }

            id = ViewIds.btn_try_now_event;
            TextViewApp btnTryNowEvent = ViewBindings.findChildViewById(rootView, id);
            if (btnTryNowEvent == null) {
                break missingId;
            }

            id = ViewIds.cvBanner;
            FrameLayout cvBanner = ViewBindings.findChildViewById(rootView, id);
            if (cvBanner == null) {
                break missingId;
            }

            id = ViewIds.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = ViewIds.flHistory;
            LinearLayout flHistory = ViewBindings.findChildViewById(rootView, id);
            if (flHistory == null) {
                break missingId;
            }

            id = ViewIds.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.imgFire;
            AppCompatImageView imgFire = ViewBindings.findChildViewById(rootView, id);
            if (imgFire == null) {
                break missingId;
            }

            id = ViewIds.imgMenuHistory;
            AppCompatImageView imgMenuHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuHistory == null) {
                break missingId;
            }

            id = ViewIds.imgMenuHome;
            AppCompatImageView imgMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuHome == null) {
                break missingId;
            }

            id = ViewIds.imgSettings;
            AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }

            // id is set before the lookup, so a missing include root is reported under
            // layout_event like any other view.
            id = ViewIds.layout_event;
            // Taken as a plain View because only the root of the included layout is needed here.
            // Its children are resolved by HalloweenBannerBinding.bind.
            View _layoutEvent = ViewBindings.findChildViewById(rootView, id);
            if (_layoutEvent == null) {
                break missingId;
            }
            // The included binding is built in the middle of the sequence. Its own checks
            // therefore run before llBottom and the views after it are looked up, so a failure
            // inside the banner layout is raised before any later view here is checked.
            HalloweenBannerBinding layoutEvent = HalloweenBannerBinding.bind(_layoutEvent);

            id = ViewIds.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = ViewIds.llHomePremium;
            LinearLayout llHomePremium = ViewBindings.findChildViewById(rootView, id);
            if (llHomePremium == null) {
                break missingId;
            }

            id = ViewIds.llNoContent;
            ConstraintLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
            if (llNoContent == null) {
                break missingId;
            }

            id = ViewIds.recy_list_event;
            RecyclerView recyListEvent = ViewBindings.findChildViewById(rootView, id);
            if (recyListEvent == null) {
                break missingId;
            }

            // Taken by cast instead of findChildViewById, because that helper searches the root's
            // descendants and not the root itself. The cast throws ClassCastException before any
            // later lookup runs if the root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = ViewIds.rvAllStyle;
            NoneRecyclerView rvAllStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvAllStyle == null) {
                break missingId;
            }

            // Trace of a miss: if the layout lacks this view, id becomes ViewIds.rvHistory, the
            // lookup returns null, and the break leads to a message built from that id's resource
            // name. The views after it are never looked up.
            id = ViewIds.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = ViewIds.rvUIHome;
            NoneRecyclerView rvUIHome = ViewBindings.findChildViewById(rootView, id);
            if (rvUIHome == null) {
                break missingId;
            }

            id = ViewIds.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = ViewIds.sliderBanner;
            ViewPager2 sliderBanner = ViewBindings.findChildViewById(rootView, id);
            if (sliderBanner == null) {
                break missingId;
            }

            id = ViewIds.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ViewIds.svHome;
            NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
            if (svHome == null) {
                break missingId;
            }

            id = ViewIds.title_history;
            LinearLayout titleHistory = ViewBindings.findChildViewById(rootView, id);
            if (titleHistory == null) {
                break missingId;
            }

            id = ViewIds.tvLoadingAds;
            TextViewApp tvLoadingAds = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAds == null) {
                break missingId;
            }

            id = ViewIds.tvMenuHistory;
            TextViewApp tvMenuHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuHistory == null) {
                break missingId;
            }

            id = ViewIds.tvMenuHome;
            TextViewApp tvMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuHome == null) {
                break missingId;
            }

            id = ViewIds.tv_no_content;
            TextViewApp tvNoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContent == null) {
                break missingId;
            }

            id = ViewIds.tv_sub_no_content;
            TextViewApp tvSubNoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubNoContent == null) {
                break missingId;
            }

            id = ViewIds.txtTitleList;
            AppCompatTextView txtTitleList = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleList == null) {
                break missingId;
            }

            id = ViewIds.view_event;
            LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
            if (viewEvent == null) {
                break missingId;
            }

            // rootView is cast again for the root argument. It is the same object as rootLayout,
            // so both fields end up referring to one view.
            return new HomeBinding((ConstraintLayout) rootView, adViewContainer, btnGetstarted,
                    btnMenuHistory, btnMenuHome, btnScrollUp, btnTryItNow, btnTryNowEvent, cvBanner,
                    dotsIndicator, flHistory, header, imgFire, imgMenuHistory, imgMenuHome,
                    imgSettings, layoutEvent, llBottom, llHomePremium, llNoContent, recyListEvent,
                    rootLayout, rvAllStyle, rvHistory, rvUIHome, shimmer, sliderBanner, statusBar,
                    svHome, titleHistory, tvLoadingAds, tvMenuHistory, tvMenuHome, tvNoContent,
                    tvSubNoContent, txtTitleList, viewEvent);
        }
        // getResourceName gives the full package:type/entry name for id, which always holds the
        // last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException with the resource name in the
        // message, rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
