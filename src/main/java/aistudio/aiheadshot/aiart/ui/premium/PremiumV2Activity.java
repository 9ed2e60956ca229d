/*
 * Shows a paywall where the user picks a lifetime, yearly or weekly plan (the weekly one
 * optionally as a free trial) and starts the purchase through the BillingManager singleton.
 * onCreate registers the purchase listener, derives freeTrialEnabled from the trial count, fills
 * texts and prices, and wires click handlers. Those handlers go through selectPlan and
 * refreshPlanUi, which both write selectedProduct and the shared plan views; startPurchase later
 * reads selectedProduct. The "from" extra held in source decides back navigation, analytics event
 * names and whether an interstitial is preloaded. Leaving finishes first and may then show an
 * interstitial, gated by the static PhotoUtils.isLoadRewardInter flag.
 */
package aistudio.aiheadshot.aiart.ui.premium;

import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.RawRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.ui.binding.ActivityPremiumV2Binding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import billing.BillingManager;

import ads.AdManager;

import callbacks.AdCallback;
import app.ads.AdFormat;
import callbacks.PurchaseListener;

import media.AnimationListener;

import java.util.logging.Logger;

public class PremiumV2Activity extends BaseActivity {
    /**
     * Value of the "from" extra, or null when the extra is absent, which is why every comparison
     * checks for null first.
     */
    private String source;
    private FirebaseAnalytics analytics;
    ActivityPremiumV2Binding binding;

    /**
     * Set by slideUp and never cleared in this class, so the slide animation can start at most
     * once per instance.
     */
    boolean slideStarted = false;
    boolean slideLocked = false;
    private final Logger logger = Logger.getLogger(PremiumV2Activity.class.getName());
    /**
     * Product id the buy button purchases. It is overwritten by refreshPlanUi and selectPlan, and
     * startPurchase shows a failure sheet instead of buying when it is null.
     */
    private String selectedProduct = PhotoUtils.weeklyFreeTrial;
    /**
     * Starts true only when the weekly trial product's trial count is 0; onFreeTrialToggled flips
     * it afterwards.
     */
    private boolean freeTrialEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        Bundle params1 = new Bundle();

        analytics.logEvent("Premium_visit", params1);
        binding = ActivityPremiumV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        source = getIntent().getStringExtra("from");

        // Registered on the shared BillingManager. A successful purchase only opens the
        // confirmation dialog; the Premium record is stored once the user taps OK there.
        BillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseSuccess(String productId, String receipt) {
                showPurchaseConfirmation(productId);
            }

            @Override
            public void onPurchaseError(String errorMessage) {
                PhotoUtils.showCustomToast(PremiumV2Activity.this, getString(StringRes.purchase_failed));
            }

            @Override
            public void onPurchaseCancelled() {
                analytics.logEvent("Premium_Buy_Cancel", new Bundle());
            }
        });

        // A trial count of 0 gives true and the trial layout; any other count gives false and the
        // paid weekly layout.
        freeTrialEnabled = BillingManager.getInstance().getTrialCount(PhotoUtils.weeklyFreeTrial) == 0;

        Log.d("PremiumV2Activity", "onCreate: " + BillingManager.getInstance().getTrialCount(PhotoUtils.weeklyFreeTrial));

        refreshPlanUi();
        binding.tvBuyPremium.setOnClickListener(this::onBuyClicked);
        binding.tvPremiumRestore.setOnClickListener(this::restorePurchases);
        binding.imgBack.setOnClickListener(this::handleBack);
        // The lifetime card's click selects the lifetime product, while flPremiumWeek picks the
        // trial or the paid weekly product from the flag's current value.
        binding.itemPremiumPackage.llPremiumLifetime.setOnClickListener(this::onWeeklyClicked);
        binding.itemPremiumPackage.llPremiumYear.setOnClickListener(this::onYearlyClicked);
        binding.itemPremiumPackage.flPremiumWeek.setOnClickListener(this::onPlanOptionClicked);
        // These four trial-dependent views repeat values refreshPlanUi already wrote; the
        // description is rewritten again by selectPlan inside bindPriceLabels.
        binding.itemPremiumPackage.tvPremiumWeekName.setText(getString(freeTrialEnabled ? StringRes.premium_3_3_days_free : StringRes.label_weekly));
        binding.itemPremiumPackage.premiumRoot.setBackgroundColor(getColor(freeTrialEnabled ? ColorIds.color_white_50 : ColorIds.white));
        binding.itemPremiumPackage.tvWeekTrialEndThen.setText(freeTrialEnabled ? getString(StringRes.then) : "");
        binding.tvPremiumDesc.setText(getString(freeTrialEnabled ? StringRes.label_des_premium_free_trail : StringRes.label_des_premium_no_free_trail));
        binding.checkTrail.setSelected(true);
        binding.checkTrail.setOnClickListener(this::onFreeTrialToggled);
        binding.tvTerms.setOnClickListener(this::openTermLink);
        binding.tvPolicy.setOnClickListener(this::openPolicyLink);

        System.out.println("PremiumV2Activity_Premium_from" + source);
        // The interstitial is only preloaded when opened with "home_open_app"; otherwise
        // interstitialAd stays null and handleBack skips its first ad block.
        if (source != null && source.equals("home_open_app")) {
            loadInterstitialAd();
        }
        Log.d("PremiumV2Activity", "onCreate: " + BillingManager.getInstance().getTrialCount(
                selectedProduct
        ));
        // Ends in selectPlan(selectedProduct), so the card highlight and buy text follow the
        // weekly choice refreshPlanUi made.
        bindPriceLabels();
        setupIntroVideo();
        // With no trial available the trial row stays hidden, although selectPlan's weekly branch
        // can show it again when its own trial conditions hold.
        if (!freeTrialEnabled) {
            binding.addFreeTrial.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the three price cards from BillingManager's price strings, shrinks the text size for
     * long strings so they fit, and makes each card visible.
     */
    private void bindPriceLabels() {
        String yearPrice = BillingManager.getInstance().getPrice(PhotoUtils.yearlyProduct);
        String weeklyPrice = BillingManager.getInstance().getPrice(PhotoUtils.weeklyProduct);

        BillingManager.getInstance().getPriceAmount(PhotoUtils.yearlyProduct, 2);
        String lifetimePrice = BillingManager.getInstance().getPrice(PhotoUtils.lifeTimeProduct);
        // The stripped string is discarded; the displayed price keeps its digits.
        yearPrice.replace("0", "").replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("5", "")
                .replace("6", "").replace("7", "").replace("8", "").replace("9", "").replace(",", "").replace(".", "");
        binding.itemPremiumPackage.tvPremiumYearlyPrice.setText(yearPrice);
         // An 11-character yearly price gets 16f, a 9- or 10-character one gets 18f, and 8
         // characters or fewer keep the layout's size.
         if (yearPrice.length() > 10) {
            binding.itemPremiumPackage.tvPremiumYearlyPrice.setTextSize(16f);
        }else if (yearPrice.length() > 8) {
            binding.itemPremiumPackage.tvPremiumYearlyPrice.setTextSize(18f);
        }
        binding.itemPremiumPackage.flPremiumYear.setVisibility(View.VISIBLE);

        binding.itemPremiumPackage.tvPremiumWeekPrice.setText(weeklyPrice);
        // The weekly thresholds match the yearly ones, but each size is 2f larger: 18f above 10
        // characters, 20f above 8.
        if (weeklyPrice.length() > 10) {
            binding.itemPremiumPackage.tvPremiumWeekPrice.setTextSize(18f);
        }else if(weeklyPrice.length() > 8){
            binding.itemPremiumPackage.tvPremiumWeekPrice.setTextSize(20f);
        }
        binding.itemPremiumPackage.flPremiumWeek.setVisibility(View.VISIBLE);
        binding.itemPremiumPackage.tvPremiumLifetimePrice.setText(lifetimePrice);
        if (lifetimePrice.length() > 8) {
            binding.itemPremiumPackage.tvPremiumLifetimePrice.setTextSize(18f);
        }
        binding.itemPremiumPackage.llPremiumLifetime.setVisibility(View.VISIBLE);

        // The weekly price also goes into a second view outside the package card.
        binding.tvPremiumWeekPrice.setText(weeklyPrice);

        selectPlan(selectedProduct);
    }

    /**
     * Loads the raw resource into the video view; playback is only configured and started in
     * onLoaded, after the data is ready.
     */
    private void setupIntroVideo() {
        binding.video.setRawData(RawRes.video_premium_v2);
        binding.video.setListener(new AnimationListener() {
            @Override
            public void onAnimationEnd() {


            }

            @Override
            public void onLoaded() {
                binding.video.setLooping(true);
                // Looping is on and both progress bounds are 0 before playAnimation is called.
                binding.video.setMinAndMaxProgress(0f, 0f);
                binding.video.playAnimation();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * System back goes through handleBack without calling super, so handleBack alone decides how
     * and where the screen closes.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        handleBack(null);
    }

    @Override
    protected void onDestroy() {

        // Releases the shared AdManager's state before the activity itself is torn down.
        AdManager.getInstance().destroy();
        super.onDestroy();
    }

    public void slideUp(View v) {
        if (slideStarted) return;
        slideStarted = true;

        // Animates the view to its resting position at full opacity, and clears slideLocked when
        // the animation ends.
        v.animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        slideLocked = false;
                    }
                });
    }

    /**
     * Set only by a successful load and cleared on load failure or after dismissal, so a non-null
     * value means an ad is ready to show.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        System.out.println("PremiumV2Activity_loadInterAd premium2");
        logger.info("loadInterAd premium2");
        // Skips loading when an ad is already held or when the SharedPrefsStore main flag is
        // false.
        if (interstitialAd == null && SharedPrefsStore.getInstance().isMainFlag()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getString(StringRes.premium_inter_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    System.out.println("PremiumV2Activity_Premium_Inter_Loaded");
                    analytics.logEvent("Premium_Inter_Loaded", new Bundle());

                    Log.d("LOG_TAG", "Inter Ad was loaded." + System.currentTimeMillis());

                    // Callbacks are attached right after the ad is stored, so the show and dismiss
                    // events can update the shared flag.
                    setupInterstitialAd();

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    logger.info(loadAdError.toString());
                    System.out.println("PremiumV2Activity_Premium_Inter_FailedToLoad");
                    analytics.logEvent("Premium_Inter_FailedToLoad", new Bundle());

                    interstitialAd = null;
                }
            });
        }
    }


    /**
     * Requires interstitialAd to be non-null; it is only called from onAdLoaded, right after the
     * field is assigned.
     */
    private void setupInterstitialAd() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                // Clearing the field stops this ad from being shown twice, and resetting the
                // shared flag lets another interstitial show later.
                interstitialAd = null;
                PhotoUtils.isLoadRewardInter = false;
                analytics.logEvent("Premium_Inter_Closed", new Bundle());


            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                analytics.logEvent("Premium_Inter_FailedToShow", new Bundle());

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // While this flag is true, both ad blocks in handleBack skip showing.
                PhotoUtils.isLoadRewardInter = true;
                analytics.logEvent("Premium_Inter_Showed", new Bundle());

            }
        });
        interstitialAd.setOnPaidEventListener(adValue -> {
            reportAdValue(adValue);
        });
    }
    /**
     * Reports the paid impression using the same ad unit id the ad was loaded with, tagged as an
     * interstitial.
     */
    private void reportAdValue(AdValue adValue) {
        PhotoUtils.logPaidAdImpression(
                analytics,
                getString(StringRes.premium_inter_ad_unit_id),   // ad unit id
                adValue,
                AdFormat.INTERSTITIAL
        );
    }

    /**
     * Closes the screen in the way the source requires, then may show an interstitial with this
     * activity as host. finish() does not return from the method, so the ad checks still run.
     */
    private void handleBack(View view) {

        logger.info("Premium onback from: " + source);
        if (source != null && source.equals("click_save")) {
            // A caller that opened this screen from "click_save" receives PhotoUtils.widthPreview
            // as the result code.
            setResult(PhotoUtils.widthPreview);
            finish();
            overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
        } else if (source != null && source.equals("onboard")) {
            // Coming from onboarding, the home screen is started before finishing so the user
            // lands there rather than going back.
            openHome();
            finish();
            overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
        } else {
            finish();
            overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
        }
        logger.info("interstitialAd: " + interstitialAd);
        System.out.println("PremiumV2Activity_Premium_Back" + interstitialAd + !PhotoUtils.isLoadRewardInter);
        // Shows this screen's own preloaded ad through AdManager's gate; onAdProceed marks the
        // shared flag so no further interstitial is shown.
        if (interstitialAd != null && !PhotoUtils.isLoadRewardInter) {
            AdManager.getInstance().showAd(this, new AdCallback() {
                @Override
                public void onAdProceed() {
                    super.onAdProceed();
                    interstitialAd.show(PremiumV2Activity.this);
                    PhotoUtils.isLoadRewardInter = true;
                }
            });
        }

        // Only for the "onboard" source, the app-wide ad in PhotoUtils.interstitialAd is shown,
        // also subject to PhotoUtils.showInterstitial and the shared flag.
        if (source != null && source.equals("onboard") && PhotoUtils.showInterstitial && PhotoUtils.interstitialAd != null && !PhotoUtils.isLoadRewardInter) {
            logger.info("show inter ads premium");
            AdManager.getInstance().showAd(this, new AdCallback() {
                @Override
                public void onAdProceed() {
                    super.onAdProceed();
                    PhotoUtils.interstitialAd.show(PremiumV2Activity.this);
                    PhotoUtils.isLoadRewardInter = true;
                }
            });
        }
    }


    /**
     * Logs analytics and starts the billing flow for selectedProduct, or shows a failure bottom
     * sheet when no product is selected.
     */
    private void startPurchase() {
        if (selectedProduct == null) {
            analytics.logEvent("Premium_Buy_" + source + "_error", new Bundle());
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, StyleRes.SheetDialog);
            bottomSheetDialog.setContentView(LayoutRes.bottom_sheet_premium_failed);
            ((TextView) bottomSheetDialog.findViewById(ViewIds.tvOK)).setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
            });
            // Applies full-screen immersive flags to the sheet's window before show so it matches
            // the full-screen activity.
            bottomSheetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            bottomSheetDialog.show();
            return;
        }


        analytics.logEvent("Premium_Buy_From_" + source, new Bundle());
        // For a product id of the form "aistudio.aiheadshot.X", the event name becomes
        // "Premium_Buy_" + source + "X".
        analytics.logEvent("Premium_Buy_" + source + selectedProduct.replace("aistudio.aiheadshot.", ""),
                new Bundle());

        // Only the lifetime product uses the one-time purchase call; every other id goes through
        // the subscription flow.
        if (selectedProduct.equals(PhotoUtils.lifeTimeProduct)) {
            BillingManager.getInstance().purchaseLifetime(this, selectedProduct);
        } else {
            BillingManager.getInstance().purchaseSubscription(this, selectedProduct);
        }
    }

    private void onBuyClicked(View v) {
        startPurchase();
    }

    private void onWeeklyClicked(View view) {
        selectPlan(PhotoUtils.lifeTimeProduct);
    }

    private void onYearlyClicked(View view) {
        selectPlan(PhotoUtils.yearlyProduct);
    }

    private void onPlanOptionClicked(View v) {
        selectPlan(freeTrialEnabled ? PhotoUtils.weeklyFreeTrial : PhotoUtils.weeklyProduct);
    }

    private void onFreeTrialToggled(View v) {
        freeTrialEnabled = !freeTrialEnabled;
        refreshPlanUi();
    }

    /**
     * Shows a success dialog. handlePurchaseSuccess only runs when its OK view is tapped, so that
     * is when the purchase is recorded.
     */
    private void showPurchaseConfirmation(String productId) {
        @SuppressLint("InflateParams")
        Dialog dialogSuccess = new Dialog(this, StyleRes.PauseDialog);
        dialogSuccess.setContentView(LayoutRes.dialog_generate_success);

        TextViewApp tvOk = dialogSuccess.findViewById(ViewIds.tvOk);

        tvOk.setOnClickListener(view -> {
            dialogSuccess.dismiss();
            handlePurchaseSuccess(productId);
        });
        dialogSuccess.show();
    }

    /**
     * Stores a Premium record for productId in SharedPrefsStore, then closes the screen, starting
     * home first for the onboarding source.
     */
    private void handlePurchaseSuccess(String productId) {
        analytics.logEvent("Premium_Buy_Success_From_" + source, new Bundle());

        PhotoUtils.showCustomToast(this, getString(StringRes.purchase_successful));
        Premium premium = new Premium();
        premium.setProductId(productId);
        // Substrings are tested in the order monthly, yearly, weekly, lifetime, so the first match
        // sets the name; an id matching none leaves the name unset.
        if (productId.contains("monthly")) {
            premium.setName("Monthly Pro");

        } else if (productId.contains("yearly")) {
            premium.setName("Yearly Pro");
        } else if (productId.contains("weekly")) {
            premium.setName("Weekly Pro");
        } else if (productId.contains("lifetime")) {
            premium.setName("Lifetime Pro");
        }
        SharedPrefsStore.getInstance().setPremium(premium);

        if (source != null && source.equals("onboard")) {
            openHome();
        }

        finish();
        overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
    }

    /**
     * Flips checkTrail's selection and sets its label from the new state, so the label always
     * follows the view rather than freeTrialEnabled.
     */
    private void toggleFreeTrialSelection() {
        View checkTrail = binding.checkTrail;
        checkTrail.setSelected(!checkTrail.isSelected());
        binding.tvCheckTrail.setText(binding.checkTrail.isSelected() ? StringRes.label_free_trial_enabled : StringRes.label_enable_free_trial);
    }

    /**
     * Passes "onboard" on to HomeActivity as its own "from" extra.
     */
    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", "onboard");
        startActivity(intent);
    }

    /**
     * When BillingManager reports an active purchase, stores a Premium named "Restore Purchase"
     * with no product id and closes the screen; otherwise only shows a toast.
     */
    private void restorePurchases(View view) {
        if (BillingManager.getInstance().hasActivePurchase()) {
            Premium premium = new Premium();
            premium.setName("Restore Purchase");
            SharedPrefsStore.getInstance().setPremium(premium);
            Toast.makeText(this, getString(StringRes.restore_purchase_successful), Toast.LENGTH_SHORT).show();
            // Unlike the other source checks, this one uses contains, so any source that includes
            // "onboard" leads to home.
            if (source != null && source.contains("onboard")) {
                openHome();
            }

            finish();
        } else {
            Toast.makeText(this, getString(StringRes.you_have_not_active), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records productId as the selection, highlights its card with the _5 background and the other
     * two with _4, and sets the buy text and description. productId must be non-null because
     * equals is called on it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectPlan(String productId) {
        selectedProduct = productId;

        String priceYear = BillingManager.getInstance().getPrice(PhotoUtils.yearlyProduct);
        String priceWeek = BillingManager.getInstance().getPrice(PhotoUtils.weeklyProduct);

        // The package root goes back to white first; only the weekly trial case below changes it
        // again.
        binding.itemPremiumPackage.premiumRoot.setBackgroundColor(getColor(ColorIds.white));
        // Lifetime is matched by exact equality, while yearly and weekly are matched by substring.
        // An id that matches none of these only changes selectedProduct and the root background.
        if (productId.equals(PhotoUtils.lifeTimeProduct)) {
            binding.addFreeTrial.setVisibility(View.GONE);
            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_5));
            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
            binding.tvPremiumDesc.setText(getString(StringRes.label_des_premium_no_free_trail));
            binding.tvBuyPremium.setText(getString(StringRes.label_billed_once_2));
        } else if (productId.contains("yearly")) {
            binding.addFreeTrial.setVisibility(View.GONE);
            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_5));
            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
            binding.tvPremiumDesc.setText(getString(StringRes.label_des_premium_no_free_trail));
            binding.tvBuyPremium.setText(getString(StringRes.subscribe_for) + " " + priceYear + "/" + getString(StringRes.year));
        } else if (productId.contains("weekly")) {
            binding.addFreeTrial.setVisibility(View.GONE);
            binding.tvPremiumDesc.setText(getString(StringRes.label_des_premium_no_free_trail));
            binding.tvBuyPremium.setText(getString(StringRes.subscribe_for) + " " + priceWeek + "/" + getString(StringRes.week));
            // The trial layout needs both PhotoUtils.isShowReward and a weekly trial count of 0.
            // Otherwise the paid weekly text set above stays.
            if (PhotoUtils.isShowReward && BillingManager.getInstance().getTrialCount(PhotoUtils.weeklyFreeTrial) == 0) {
                binding.itemPremiumPackage.premiumRoot.setBackgroundColor(getColor(freeTrialEnabled ? ColorIds.color_white_50 : ColorIds.white));
                binding.tvBuyPremium.setText(freeTrialEnabled ? getString(StringRes.try_for_free) : getString(StringRes.subscribe_for) + " " + priceWeek + "/" + getString(StringRes.week));
                binding.addFreeTrial.setVisibility(View.VISIBLE);
                binding.tvPremiumDesc.setText(getString(freeTrialEnabled ? StringRes.label_des_premium_free_trail : StringRes.label_des_premium_no_free_trail));
            }
            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_5));
            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(DrawableResources.bg_item_premium_selected_4));
        }
    }

    private void openTermLink(View v) {
        // Opening the link is wrapped so that a failure to start the browser activity shows a
        // toast instead of crashing.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.term_link)));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open browser");
        }
    }

    private void openPolicyLink(View v) {
        // Same handling as openTermLink, but for the policy link resource.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.policy_link)));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open browser");
        }
    }

    /**
     * Applies the current freeTrialEnabled value to the weekly card, buy button and description,
     * and picks the matching weekly product. Card backgrounds are not changed here; only
     * selectPlan updates them.
     */
    private void refreshPlanUi() {
        // Runs on every refresh, so checkTrail's selection flips once per call, alongside
        // freeTrialEnabled on each toggle.
        toggleFreeTrialSelection();
        String priceWeek = BillingManager.getInstance().getPrice(PhotoUtils.weeklyProduct);
        binding.itemPremiumPackage.tvPremiumWeekName.setText(getString(freeTrialEnabled ? StringRes.premium_3_3_days_free : StringRes.label_weekly));
        binding.itemPremiumPackage.premiumRoot.setBackgroundColor(getColor(freeTrialEnabled ? ColorIds.color_white_50 : ColorIds.white));
        binding.itemPremiumPackage.tvWeekTrialEndThen.setText(freeTrialEnabled ? getString(StringRes.then) : "");
        binding.tvBuyPremium.setText(freeTrialEnabled ? getString(StringRes.try_for_free) : getString(StringRes.subscribe_for) + " " + priceWeek + "/" + getString(StringRes.week));
        binding.tvPremiumDesc.setText(getString(freeTrialEnabled ? StringRes.label_des_premium_free_trail : StringRes.label_des_premium_no_free_trail));
        // Toggling always switches the purchase back to a weekly product, even when the lifetime
        // or yearly card was selected before.
        selectedProduct = freeTrialEnabled ? PhotoUtils.weeklyFreeTrial : PhotoUtils.weeklyProduct;
    }
}
