/*
 * Paywall screen that shows weekly and yearly subscription prices, lets the user pick a plan and
 * buy or restore it, then closes. Purchase results come back through a listener registered on the
 * shared BillingManager and end in handlePurchaseSuccess, which saves a Premium record to
 * SharedPrefsStore. The "from" intent extra, kept in fromSource, decides whether an interstitial
 * ad is loaded, whether closing or buying opens HomeActivity, and which result is returned.
 * PhotoUtils.isLoadRewardInter is shared state: it is set when an interstitial shows and cleared
 * when one is dismissed, so onCloseClicked does not show a second ad.
 */
package aistudio.aiheadshot.aiart.ui.premium;

import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import app.ui.binding.ActivityPremiumBinding;

import app.gallery2.PhotoUtils;

import app.prefs.SharedPrefsStore;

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

import app.ads.AdFormat;
import callbacks.PurchaseListener;

import java.text.DecimalFormat;
import java.util.logging.Logger;

public class PremiumActivity extends BaseActivity {
	
    private FirebaseAnalytics analytics;
    private String fromSource; // onboard preview_click_pro home_open_app click_save
    private InterstitialAd interstitialAd;
    private Logger logger = Logger.getLogger(PremiumV2Activity.class.getName());

    /**
     * Starts on the weekly plan; populatePrices selects it again so the highlighted row matches
     * this value.
     */
    private String selectedProductId = PhotoUtils.weeklyProduct;

    ActivityPremiumBinding binding;

    /**
     * Lets slideUp run only once per activity instance.
     */
    boolean slideStarted = false;
    boolean slideAnimating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Premium_visit",  new Bundle());
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the extra is absent, which is why every comparison below checks for null
        // first.
        fromSource = getIntent().getStringExtra("from");

       

        // The listener is set on a singleton, so the callbacks reach this activity only while it
        // is the most recently registered listener. A cancelled purchase does nothing and leaves
        // the screen open.
        BillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseSuccess(String productId, String purchaseToken) {
            	handlePurchaseSuccess(productId);
            }
			@Override
			public void onPurchaseCancelled() {}
            @Override
            public void onPurchaseError(String error) {
            	PhotoUtils.showCustomToast(PremiumActivity.this,PremiumActivity.this.getString(StringRes.purchase_failed));
            }
        });
        binding.buyPremiumButton.setOnClickListener(v -> onBuyClicked(v));
        binding.premiumRestoreText.setOnClickListener(v -> onRestoreClicked(v));
        binding.backButtonContainer.setOnClickListener(v -> onCloseClicked(v));
        binding.premiumYearLayout.setOnClickListener(v -> onYearlyClicked(v));
        binding.premiumWeekLayout.setOnClickListener(v -> onWeeklyClicked(v));
        binding.termsText.setOnClickListener(v -> openTerms(v));
        binding.policyText.setOnClickListener(v -> openPolicy(v));

        // The ad is loaded only here, so only the "preview_click_pro" entry can show this screen's
        // own interstitial on close.
        if (fromSource != null && fromSource.equals("preview_click_pro") && PhotoUtils.onSplashAds) {
            loadInterstitialAd();
        }

       
        // Needs the binding inflated above, because it writes price text into its views.
        populatePrices();

    }

    

    /**
     * Animates the view back to its resting position, fully opaque. The guard makes any later call
     * a no-op, even once the animation has finished.
     */
    public void slideUp (View v){
        if (slideStarted) {
            return;
        } else {
            slideStarted = true;
        }

        v.animate().translationY(0).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideAnimating = false;
            }
        });

    }
    
    /**
     * The display name comes from the first substring that matches, checked in order monthly,
     * yearly, weekly, lifetime. An id matching none of them is saved with no name set.
     */
    private void handlePurchaseSuccess(String productId) {
        analytics.logEvent("Premium_Buy_Success_From_"+fromSource,  new Bundle());
        PhotoUtils.showCustomToast(this, this.getString(StringRes.purchase_successful));
        Premium premium = new Premium();
        premium.setProductId(productId);


        if (productId.contains("monthly")) {
            premium.setName("Monthly Pro");
        } else if (productId.contains("yearly")) {
            premium.setName("Yearly Pro");
        }else if (productId.contains("weekly")) {
        	premium.setName("Weekly Pro");
        }
        else if (productId.contains("lifetime")) {
        	premium.setName("Lifetime Pro");
        }
        SharedPrefsStore.getInstance().setPremium(premium);

        // Only the "onboard" source opens the home screen first. Every other source, including
        // null, just closes with the slide-down transition.
        if (fromSource != null) {
        	
            if(fromSource.equals("onboard"))
            	navigateToHome();
        } 
        finish();
        overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
        
    }
    
    /**
     * The open-app count is incremented after the home screen is started, so it counts the launch
     * this paywall hands off to.
     */
    private void navigateToHome() {
    	Intent intent = new Intent(PremiumActivity.this, HomeActivity.class);
	    intent.putExtra("from", "onboard");
	    startActivity(intent);
    	SharedPrefsStore.getInstance().incrementOpenAppCount();
    	
    }

    private void populatePrices() {
        String yearlyPrice = BillingManager.getInstance().getPrice(PhotoUtils.yearlyProduct);
        String weeklyPrice = BillingManager.getInstance().getPrice(PhotoUtils.weeklyProduct);
        double priceAmount = BillingManager.getInstance().getPriceAmount(PhotoUtils.yearlyProduct, 2);
        // Removes every digit, comma and period and keeps the rest as the currency mark. For
        // example, "$49.99" becomes "$", and "49,99 €" becomes " €" with the space kept.
        String symbolCurrency = yearlyPrice.replace("0","").replace("1","").replace("2","").replace("3","").replace("4","").replace("5","").replace("6","").replace("7","").replace("8","").replace("9","").replace(",","").replace(".","");
        binding.premiumYearlyPrice.setText(yearlyPrice + "/" + getString(StringRes.year));

        // yearly price in micros spread over 52 weeks
        Double div = priceAmount / 1000000.0 / 52.0;
        DecimalFormat df  = new DecimalFormat("#.##");

        // Above this amount the weekly figure is shown with no decimals. For example, 26,000,000 /
        // 1,000,000 / 52 = 0.5 is shown as "0.5", and 5,200,000,000 gives 100, shown as "100".
        if(priceAmount > 1000000000){
            df  = new DecimalFormat("#");
        }else{
            df  = new DecimalFormat("#.##");
        }

        String valuee    = df.format(div);
        binding.premiumYearlyToWeekPrice.setText(symbolCurrency + valuee  + "/" + getString(StringRes.week));
        binding.premiumWeekPrice.setText(weeklyPrice);

        // Highlights the weekly row and fills the description with the weekly price.
        selectPlan(PhotoUtils.weeklyProduct);

        
    }
    

    /**
     * Loads nothing if an ad is already held or if SharedPrefsStore's main flag is false. The
     * result arrives asynchronously, so closing before it loads shows no ad.
     */
    private void loadInterstitialAd() {
        logger.info("loadInterAd premium2");
        if (interstitialAd == null && SharedPrefsStore.getInstance().isMainFlag()) {
        	AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(
                    this, getString(StringRes.premium_inter_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The field must be assigned before setupAdCallbacks, which reads it
                            // to attach the callbacks.
                            PremiumActivity.this.interstitialAd = interstitialAd;
                            analytics.logEvent("Premium_Inter_Loaded", new Bundle());
                            Log.d("LOG_TAG", "Inter Ad was loaded."+System.currentTimeMillis());
                            setupAdCallbacks();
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
    
 
    /**
     * Showing the ad sets the shared isLoadRewardInter flag, and dismissing it clears the flag and
     * the field. A failure to show only logs an event and keeps the ad.
     */
    private void setupAdCallbacks() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
            	PhotoUtils.isLoadRewardInter = false;
                analytics.logEvent("Premium_Inter_Closed", new Bundle());
            }
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                analytics.logEvent("Premium_Inter_FailedToShow", new Bundle());
            }
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                PhotoUtils.isLoadRewardInter = true;
                analytics.logEvent("Premium_Inter_Showed", new Bundle());
            }
        });
        // Each paid impression is forwarded for revenue logging under this screen's ad unit id.
        interstitialAd.setOnPaidEventListener(adValue -> {
            reportAdRevenue(adValue);
        });
    }
    
 
 
    private void reportAdRevenue(AdValue adValue) {
        PhotoUtils.logPaidAdImpression(analytics, getString(StringRes.premium_inter_ad_unit_id), adValue, AdFormat.INTERSTITIAL);
    }
    

    private void onBuyClicked(View v) {
        startPurchase();
    }

    /**
     * startActivity throws when no app can handle a VIEW intent for the link. The catch turns that
     * into a toast instead of a crash.
     */
    private void openPolicy(View v) {
        try
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.policy_link)));
            this.startActivity(browserIntent);
        }catch (Exception e)
        {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open browser");
        }

    }

    private void openTerms(View v) {
        try
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.term_link)));
            this.startActivity(browserIntent);
        }catch (Exception e)
        {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open browser");
        }
    }

    /**
     * The restored record gets only a name, with no product id, because the billing check reports
     * that an active purchase exists and not which one. This branch matches any source containing
     * "onboard", while handlePurchaseSuccess and onCloseClicked require an exact match.
     */
    private void onRestoreClicked(View v) {
        if (BillingManager.getInstance().hasActivePurchase()) {
            Premium premium = new Premium();
            premium.setName("Restore Purchase");

    
            SharedPrefsStore.getInstance().setPremium(premium);
            Toast.makeText(this, getString(StringRes.restore_purchase_successful), Toast.LENGTH_SHORT).show();
            if (fromSource != null) {
            	if(fromSource.contains("onboard"))
            		navigateToHome();
			   
			}
            finish();
        } else {
            Toast.makeText(this, getString(StringRes.you_have_not_active), Toast.LENGTH_SHORT).show();
        }
    }

    private void onWeeklyClicked(View v) {
        selectPlan(PhotoUtils.weeklyProduct);
    }

    private void onYearlyClicked(View v) {
        selectPlan(PhotoUtils.yearlyProduct);
    }

    /**
     * The screen finishes first and the ad is shown afterwards from this activity. A "click_save"
     * caller receives PhotoUtils.widthPreview as the result code, and "onboard" opens the home
     * screen before closing.
     */
    private void onCloseClicked(View v) {
    	logger.info("AB_FREE_TRIAL_SHOW: "+PhotoUtils.isPremium);
    	if (fromSource != null && fromSource.equals("click_save")) {
    		setResult(PhotoUtils.widthPreview);
   			finish();
   			overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
    		
    		
    	} else	if (fromSource != null && fromSource.equals("onboard")) {
	    		navigateToHome();
	    		finish();
		    overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
    	}else {
			finish();
	    	overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_down);
			
		}
    	logger.info("interstitialAd: "+interstitialAd);
    		// On first launch from "home_open_app", the app-wide ad in PhotoUtils takes priority
    		// over this screen's own ad. In either branch the flag is set at once, so a repeated
    		// close tap cannot show a second ad before the dismiss callback runs.
    		if(fromSource != null && fromSource.equals("home_open_app") && PhotoUtils.isFirstLaunch && PhotoUtils.interstitialAd != null && !PhotoUtils.isLoadRewardInter) {
    			PhotoUtils.interstitialAd.show(this);
     			PhotoUtils.isLoadRewardInter = true;
    		}else if(interstitialAd != null && !PhotoUtils.isLoadRewardInter) {
    			interstitialAd.show(this);
     			PhotoUtils.isLoadRewardInter = true;
    		}
       
    }



    /**
     * A null product id logs an error event and shows a failure bottom sheet instead of starting
     * billing. Otherwise the event name strips the package prefix from the id. For example,
     * "home_open_app" with "aistudio.aiheadshot.weekly" logs "Premium_Buy_home_open_appweekly".
     */
    private void startPurchase() {
        if (selectedProductId == null) {
            analytics.logEvent("Premium_Buy_"+fromSource+"_error",  new Bundle());
            final Dialog dialog = new BottomSheetDialog(this, StyleRes.SheetDialog);
            dialog.setContentView(LayoutRes.bottom_sheet_premium_failed);
            ((TextView) dialog.findViewById(ViewIds.tvOK)).setOnClickListener(v -> dismissDialog(dialog, v));
            // Hides the system bars on the dialog's own window, since it is a separate window from
            // the activity.
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            );

            // Lets the dialog window take focus so its OK button receives input.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


            dialog.show();

        } else {
            analytics.logEvent("Premium_Buy_" +fromSource+selectedProductId.replace("aistudio.aiheadshot.", ""),  new Bundle());
      BillingManager.getInstance().purchaseSubscription(this, selectedProductId);

        }

    }
    
    /**
     * The view argument is unused; it is there only to fit the click-listener lambda.
     */
    private static void dismissDialog(Dialog dialog, View v) {
    	dialog.dismiss();
    }



    /**
     * Stores the choice, then swaps the selected background and radio icon between the two rows
     * and formats the plan's price into the description. "yearly" is checked before "weekly". A
     * plan matching neither still becomes selectedProductId but leaves the UI unchanged.
     */
    private void selectPlan(String plan) {
        selectedProductId = plan;
        String yearlyPrice = BillingManager.getInstance().getPrice(PhotoUtils.yearlyProduct);
        String weeklyPrice = BillingManager.getInstance().getPrice(PhotoUtils.weeklyProduct);

        if (plan.contains("yearly")) {
            binding.premiumYearLayout.setBackground(getDrawable(DrawableResources.bg_premium_item_selected));
            binding.radioButtonYear.setImageResource(DrawableResources.ic_radio_checked);

            binding.premiumWeekLayout.setBackground(getDrawable(DrawableResources.bg_premium_item));
            binding.radioButtonWeek.setImageResource(DrawableResources.ic_radio_unchecked);

            binding.premiumDescText.setText(String.format(getString(StringRes.premium_yearly_desc), yearlyPrice));

        } else if(plan.contains("weekly")) {
            binding.premiumWeekLayout.setBackground(getDrawable(DrawableResources.bg_premium_item_selected));
            binding.radioButtonWeek.setImageResource(DrawableResources.ic_radio_checked);
        	
            binding.premiumYearLayout.setBackground(getDrawable(DrawableResources.bg_premium_item));
            binding.radioButtonYear.setImageResource(DrawableResources.ic_radio_unchecked);
            
            binding.premiumDescText.setText(String.format(getString(StringRes.premium_weekly_desc), weeklyPrice));
        }
    }
    
}
