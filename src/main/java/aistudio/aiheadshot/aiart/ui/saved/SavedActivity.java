/*
 * Shows a finished cartoon image with share buttons, a horizontal list of further styles and an
 * optional rate prompt, plus a native ad and an interstitial for free users. onCreate reads the
 * before and after image paths, size, style and origin from the launching Intent and wires the
 * views. onResume re-reads the premium state from SharedPrefsStore, and that state then decides
 * the native ad, the style list's locked items and whether the interstitial is shown. Leaving by
 * the back or home button goes through showInterstitialThen, which runs the navigation at once or
 * after the interstitial closes. Picking a style checks the premium lock and a daily usage cap
 * before opening PreviewActivity or LibraryActivity.
 */
package aistudio.aiheadshot.aiart.ui.saved;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.preview.PreviewActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.HeightSheetDialog;
import app.dialog.RateDialog;
import app.dialog.ShareDialog;
import app.dialog.StylePickerSheet;
import gallery.GalleryLoader;
import utils.AsyncRunner;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.ui.binding.ActivitySavedBinding;

import adapters.CartoonAdapter2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import action.AfterAction;

import app.ads.AdFormat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import java.util.logging.Logger;

public class SavedActivity extends BaseActivity {
    Logger logger = Logger.getLogger(SavedActivity.class.getName());
    private ActivitySavedBinding binding;
    /**
     * Null means a free user. onResume assigns it, and every ad and lock check reads it, so code
     * that runs before the first onResume sees null.
     */
    private Premium premium;
    private boolean busy = false;
    private String imageBefore = "";
    private String imageAfter = "";
    private Integer imageWidth = 0;
    private Integer imageHeight = 0;
    private String style = "";
    private String from = "";
    /**
     * Holds a loaded ad until it is dismissed; while this is null, showInterstitialThen skips the
     * ad and runs its action directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Time of the last accepted More Style tap, used by the 3-second debounce in onMoreStyleClick.
     */
    private long lastClickTime = 0;
    private CartoonAdapter2 styleAdapter;
    /**
     * Built on the first accepted tap and reused after that, so it keeps the image and size it was
     * created with.
     */
    private StylePickerSheet stylePicker;
    private FirebaseAnalytics analytics;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The gallery preload is handed to AsyncRunner instead of running inline in this window
        // callback.
        AsyncRunner.run(() -> preloadGallery());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Saved_visit", new Bundle());
        binding = ActivitySavedBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // onResume sets this container's visibility again from the premium state, so this value
        // lasts only until the first resume.
        if (PhotoUtils.adShowing) {
            binding.adViewContainer.setVisibility(View.VISIBLE);
        } else {
            binding.adViewContainer.setVisibility(View.GONE);
        }
        // getStringExtra returns null for a missing key, so imageBefore, style and from may be
        // null; openPreview checks imageBefore and the code below checks from, while the integer
        // extras fall back to 0.
        imageBefore = getIntent().getStringExtra("image_before");
        imageAfter = getIntent().getStringExtra("image_after");
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        style = getIntent().getStringExtra("style");
        from = getIntent().getStringExtra("from");
        binding.imgMaskLogo.requestLayout();
        // The style list is built only when the shared model list exists; otherwise styleAdapter
        // stays null and onResume skips setPremium.
        if (PhotoUtils.cartoonModelList != null) {
            setupStyleList();
        }
        binding.imgBack.setOnClickListener(this::onCloseClick);
        Glide.with(this)
                .load(imageAfter)
                .into(binding.ibasPreview);

        binding.imgCloseWaterMark.setOnClickListener(this::onSavedTabClick);
        binding.llMoreStyle.setOnClickListener(this::onMoreStyleClick);

        // One ShareDialog built around the after image serves all four share buttons, each bound
        // to its own handler.
        ShareDialog shareDialog = new ShareDialog(this, null, imageAfter);
        binding.llShareFacebook.setOnClickListener(shareDialog::onFacebookClick);
        binding.llShareInstagram.setOnClickListener(shareDialog::onInstagramClick);
        binding.llShareTwitter.setOnClickListener(shareDialog::onTwitterClick);
        binding.llShareOther.setOnClickListener(shareDialog::onShareAnyClick);

        // The null check keeps equals from failing when no "from" extra was passed; arriving from
        // history hides the home button.
        if (from != null) {
            if (from.equals("history")) {
                binding.btnHome.setVisibility(View.GONE);
            }
        }
        binding.btnHome.setOnClickListener(this::onGoHomeClick);
        // premium has not been read yet at this point (onResume assigns it), so the premium part
        // of the load condition passes here.
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These views are hidden again on every resume, whatever state they were left in.
        binding.beautyLayout.setVisibility(View.GONE);
        binding.imgCloseWaterMark.setVisibility(View.GONE);
        // Re-read on each resume so a purchase made on another screen takes effect here; the
        // adapter gets the new value as well.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (styleAdapter != null) {
            styleAdapter.setPremium(premium);
        }
        // Free users get a fresh native ad request on every resume, rendered into adTemplate once
        // it loads.
        if (premium == null) {
            binding.adViewContainer.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(StringRes.saved_native_ad_unit_id));
            builder
                    .forNativeAd(
                            new NativeAd.OnNativeAdLoadedListener() {

                                private void logPaidEvent(AdValue adValue) {
                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SavedActivity.this);
                                    PhotoUtils.logPaidAdImpression(mFirebaseAnalytics, getString(StringRes.saved_native_ad_unit_id), adValue, AdFormat.NATIVE);
                                }

                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    NativeTemplateStyle styles =
                                            new NativeTemplateStyle.Builder().build();
                                    binding.adTemplate.setStyles(styles);
                                    binding.adTemplate.setNativeAd(nativeAd);
                                    // Paid events from this native ad are reported through
                                    // PhotoUtils under the saved native unit id.
                                    nativeAd.setOnPaidEventListener(this::logPaidEvent);
                                }

                            })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            binding.adViewContainer.setVisibility(View.GONE);
        }
        // The rate prompt appears only when arriving from "result", no earlier show count is
        // stored (count of 0 or less) and the shared processing flag is still false.
        if ("result".equals(from)) {
            int rateDialogCount = SharedPrefsStore.getInstance().getLastRateShowCount();
            boolean processingFlag = PhotoUtils.processingFlag;
            if (rateDialogCount <= 0 && !processingFlag) {
                // The static flag is set before showing the dialog, so later resumes in the same
                // process skip the prompt.
                PhotoUtils.processingFlag = true;
                RateDialog rateDialog = new RateDialog();
                rateDialog.show(getSupportFragmentManager(), SavedActivity.class.getName());
            }
        }
    }

    private void preloadGallery() throws Exception {
        GalleryLoader.instance.loadGallery(this);
    }

    private void setupStyleList() {
        styleAdapter = new CartoonAdapter2(this, PhotoUtils.cartoonModelList, null, "aiavatar_result");
        binding.rvCartoonStyle.setAdapter(styleAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCartoonStyle.setLayoutManager(layoutManager);
        // The adapter receives today's style usage under the shared "_ALL_STYLE" key when the list
        // is built.
        Integer dailyStyleUsage = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        styleAdapter.setCredits(dailyStyleUsage);
        try {
            ItemClickSupport.from(binding.rvCartoonStyle).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // Negative positions, such as a click during a layout change, are ignored.
                    if (position < 0) {
                        return;
                    }
                    // Free users tapping a premium style are sent to the paywall with source
                    // "item_premium" and go no further.
                    if (premium == null && PhotoUtils.cartoonModelList.get(position).isPremium()) {
                        openPremium("item_premium");
                        return;
                    }
                    // Example of the cap check: with galleryReloadTime 3, a count of 3 opens the
                    // limit dialog and a count of 2 goes on to the preview; a cap of 0 or less
                    // turns the check off.
                    int coin = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
                    // Free users are limited to a daily number of styles
                    if (premium == null && PhotoUtils.galleryReloadTime > 0 && coin >= PhotoUtils.galleryReloadTime) {
                        showLimitDialog();
                        return;
                    }
                    openPreview(PhotoUtils.cartoonModelList.get(position));
                }
            });
        } catch (Exception e) {
            // If the click listener cannot be attached, the user gets a toast and the list stays
            // without item clicks.
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open style, please exit and re-open app");
        }
    }

    private void onCloseClick(View view) {
        finishWithInterstitial();
    }

    private void onSavedTabClick(View view) {
        openPremium("saved");
    }

    private void onGoHomeClick(View view) {
        // Going home waits for the interstitial, when one is shown, before starting HomeActivity.
        showInterstitialThen(this::goHome);
    }

    private void goHome() {
        Intent it = new Intent(this, HomeActivity.class);
        startActivity(it);
        // finish removes this screen so the back button from HomeActivity does not return here.
        finish();
    }

    private void onLimitDialogOkClick(Dialog dialog, View view) {
        openPremium("aiavatar_style_limit");
        dialog.dismiss();
    }

    private void onInterstitialPaid(@NonNull AdValue adValue) {
        // Reuses the analytics instance created in onCreate instead of fetching a new one.
        FirebaseAnalytics mFirebaseAnalytics = analytics;
        String unitId = getString(StringRes.premium_inter_ad_unit_id);
        PhotoUtils.logPaidAdImpression(mFirebaseAnalytics, unitId, adValue, AdFormat.INTERSTITIAL);
    }

    private void loadInterstitialAd() {
        logger.info("loadInterAd premium2");
        // A load starts only for a free user, when no ad is already held and the stored main flag
        // is set.
        if (premium == null && interstitialAd == null && SharedPrefsStore.getInstance().isMainFlag()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(StringRes.premium_inter_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd it) {
                            // Storing the ad here makes the next showInterstitialThen call show
                            // it.
                            interstitialAd = it;
                            analytics.logEvent("Premium_Inter_Loaded", new Bundle());
                            Log.d("LOG_TAG", "Inter Ad was loaded." + System.currentTimeMillis());
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            logger.info(loadAdError.toString());
                            analytics.logEvent("Premium_Inter_FailedToLoad", new Bundle());
                            interstitialAd = null;
                        }
                    });
        }
    }

    private void finishWithInterstitial() {
        showInterstitialThen(this::finish);
    }

    private void onMoreStyleClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Example: an accepted tap at 10000 ms blocks a tap at 12500 ms (2500 < 3000), while a tap
        // at 13000 ms passes; the first tap always passes because lastClickTime starts at 0.
        if (clickTime - lastClickTime < 3000) return;
        lastClickTime = clickTime;
        if (stylePicker == null) {
            stylePicker = new StylePickerSheet(this, this, this.imageBefore, this.imageWidth, this.imageHeight, null);
        }
        // Tapping while the sheet is already open does nothing.
        if (!stylePicker.isShowing()) {
            stylePicker.show();
        }
    }

    private void openPreview(CartoonAI model) {
        if (premium != null) {
            Intent it = new Intent(this, PreviewActivity.class);
            // Without a before image the chosen style is passed to LibraryActivity instead, with
            // the same extras.
            if (imageBefore == null) {
                it = new Intent(this, LibraryActivity.class);
            }
            it.putExtra("image_before", imageBefore);
            it.putExtra("image_width", imageWidth);
            it.putExtra("image_height", imageHeight);
            it.putExtra("style", model);
            startActivity(it);
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
            // This screen closes after the transition, so back from the next screen skips it.
            finish();
        } else {
            // Free users see this sheet first. Accepting opens the paywall; rejecting continues
            // to the preview, just like the premium path.
            HeightSheetDialog dialog = new HeightSheetDialog(this, binding.llMainTool2.getHeight(), new HeightSheetDialog.ActionListener() {
                @Override
                public void onAccept() {
                    // Accepting opens the paywall with an empty source and leaves this screen
                    // open.
                    openPremium("");
                }

                @Override
                public void onReject() {
                    Intent it = new Intent(SavedActivity.this, PreviewActivity.class);
                    if (imageBefore == null) {
                        it = new Intent(SavedActivity.this, LibraryActivity.class);
                    }
                    it.putExtra("image_before", imageBefore);
                    it.putExtra("image_width", imageWidth);
                    it.putExtra("image_height", imageHeight);
                    it.putExtra("style", model);
                    startActivity(it);
                    overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
                    finish();
                }
            });
            dialog.show();
        }
    }

    private void showLimitDialog() {
        // The limit dialog's only wired action is the OK button, which opens the paywall and then
        // dismisses the dialog.
        final Dialog dialog = new Dialog(this, StyleRes.CustomDialogTheme);
        dialog.setContentView(LayoutRes.dialog_limited);
        // dialog_limited must contain a TextViewApp with id tvOk, or this assignment and the
        // listener call fail.
        TextViewApp tvOk = dialog.findViewById(ViewIds.tvOk);
        tvOk.setOnClickListener(view -> onLimitDialogOkClick(dialog, view));
        dialog.show();
    }

    private void showInterstitialThen(AfterAction next) {
        // Premium users, or free users with no loaded ad, continue at once; otherwise next runs
        // from a content callback once the ad is dismissed or fails to show.
        if (premium != null || interstitialAd == null) next.run();
        else {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field means this ad is not shown again; later calls continue
                    // directly until another load succeeds.
                    interstitialAd = null;
                    PhotoUtils.isLoadRewardInter = Boolean.FALSE;
                    next.run();
                    analytics.logEvent("Saved_Inter_Closed", new Bundle());
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // When the ad cannot be shown, next still runs, so the user's navigation goes
                    // ahead.
                    next.run();
                    analytics.logEvent("Saved_Inter_FailedToShow", new Bundle());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // isLoadRewardInter stays TRUE while the interstitial is on screen and goes back to
                    // FALSE on dismissal.
                    PhotoUtils.isLoadRewardInter = Boolean.TRUE;
                    analytics.logEvent("Saved_Inter_Showed", new Bundle());
                }
            });
            interstitialAd.setOnPaidEventListener(this::onInterstitialPaid);
            interstitialAd.show(this);
        }
    }
}
