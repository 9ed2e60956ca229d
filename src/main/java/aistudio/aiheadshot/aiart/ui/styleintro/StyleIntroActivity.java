/*
 * Shows a preview of the art style passed in the intent and lets the user go on to the library
 * screen, carrying the image uri and its size. With no style extra the screen closes at once. Each
 * resume checks the stored premium record: premium users get no banner slot, and everyone else
 * gets a call to loadBannerAd. That method builds one adaptive banner, requests it on the
 * container's first layout pass and sends paid events to an analytics helper. onDestroy destroys
 * the banner.
 */
package aistudio.aiheadshot.aiart.ui.styleintro;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdFormat;

import base.BaseActivity;

import app.ui.binding.ActivityStyleIntroBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.prefs.SharedPrefsStore;

import app.resources.AnimIds;
import app.resources.StringRes;

import app.gallery2.ScreenUtils;
import app.gallery2.PhotoUtils;

public class StyleIntroActivity extends BaseActivity {

    /**
     * Set on the first global-layout callback so the ad is configured and loaded once. Layout
     * passes keep firing the listener after that.
     */
    private boolean adRequested;
    /**
     * Kept so that repeated onResume calls reuse the same view instead of adding another, and so
     * onDestroy can release it.
     */
    private AdView bannerAdView;
    private ActivityStyleIntroBinding binding;
    private Premium premium;
    FirebaseAnalytics analytics;

    /**
     * Forwards the intent values under new keys: image_uri becomes image_before, and the width,
     * height and style pass through. The base activity's app-open flag is cleared after the
     * launch.
     */
    private void openLibrary(String imageBefore, Integer imageWidth, Integer imageHeight, CartoonAI style, View v) {
        Intent intent = new Intent(StyleIntroActivity.this, LibraryActivity.class);
        intent.putExtra("image_before", imageBefore);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);
        intent.putExtra("style", style);
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        setAppOpenFlag(false);
    }

    private void onCloseClick(View view) {
        finish();
    }


    /**
     * Runs from onResume for non-premium users. If the main flag in preferences is off, the slot
     * is hidden and the method stops. Otherwise the slot is shown, and only the first call creates
     * the AdView and registers the layout listener.
     */
    public void loadBannerAd() {
        if (!SharedPrefsStore.getInstance().isMainFlag()) {
            binding.adViewContainer.setVisibility(View.GONE);
            return;
        }
        binding.adViewContainer.setVisibility(View.VISIBLE);
        if (bannerAdView != null) {
            return;
        }
        final AdView adView = new AdView(this);
        bannerAdView = adView;

        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, /*adWidth=*/Resources.getSystem().getDisplayMetrics().widthPixels);
        // The loading placeholder is 90 dp tall while isLoadingGallery is set, otherwise 60 dp.
        binding.loadingAdText.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90.0F : 60.0F);
        binding.loadingAdText.requestLayout();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        binding.adViewContainer.addView(adView);

        // The ad is requested once, after the container has been laid out
        ViewTreeObserver.OnGlobalLayoutListener onAdaptiveGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private void reportPaidEvent(AdValue adValue) {
                PhotoUtils.logPaidAdImpression(analytics, getString(StringRes.style_intro_banner_ad_unit_id), adValue, AdFormat.BANNER);
            }

            @Override
            public void onGlobalLayout() {
                // The guard matters because the listener is added to the tree observer and fires
                // on every later layout pass too.
                if (!adRequested) {
                    adRequested = true;

                    adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                    // Sizing happens inside the layout callback, after the container has been
                    // measured.
                    PhotoUtils.setAdaptiveBannerSize(StyleIntroActivity.this, binding.adViewContainer, adView);

                    adView.setAdUnitId(getString(StringRes.style_intro_banner_ad_unit_id));

                    Bundle extras = new Bundle();
                    // The collapsible-bottom extra is sent only when isShowAds is set. Otherwise the
                    // request carries an empty extras bundle.
                    if (PhotoUtils.isShowAds) {
                        extras.putString("collapsible", "bottom");
                    }
                    // The extras reach AdMob through its adapter's network-extras bundle.
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    adView.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The cast requires the container to sit in a ConstraintLayout. When
                            // the ad closes, the bottom margin goes back to zero.
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            binding.adViewContainer.setLayoutParams(params);

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            // After a load, the bottom margin equals the navigation bar height,
                            // which lifts the banner above that bar.
                            params.setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(StyleIntroActivity.this));
                            binding.adViewContainer.setLayoutParams(params);
                            binding.adViewContainer.requestLayout();
                        }
                    });
                    adView.loadAd(adRequest);
                    // Each paid impression is reported with this screen's banner ad unit id and
                    // the BANNER format.
                    adView.setOnPaidEventListener(adValue -> reportPaidEvent(adValue));
                }
            }
        };
        ViewTreeObserver observer = binding.adViewContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(onAdaptiveGlobalLayoutListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStyleIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Style_Intro_Visit", new Bundle());

        final String imageBefore = getIntent().getStringExtra("image_uri");
        // Missing width or height extras default to 0 and are passed on unchanged.
        final Integer imageWidth = getIntent().getIntExtra("image_width", 0);
        final Integer imageHeight = getIntent().getIntExtra("image_height", 0);

        CartoonAI cartoonAI = getIntent().getParcelableExtra("style");
        if (cartoonAI == null) {
            // Returns right after finish, so nothing below touches a null style.
            finish();
            return;
        }

        ((RequestBuilder) Glide.with(this)
                .load(cartoonAI.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.previewImage);

        binding.styleNameText.setText(cartoonAI.getName());
        binding.styleDescText.setText(cartoonAI.getDesc());
        // The lambda captures the values read once in onCreate.
        binding.btnNext.setOnClickListener(v -> openLibrary(imageBefore, imageWidth, imageHeight, cartoonAI, v));
        binding.backContainer.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so a premium change made while this screen was in the
        // background is picked up on return.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (premium != null) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else {
            loadBannerAd();
        }
    }

    @Override
    protected void onDestroy() {
        // bannerAdView is null when no banner was ever built, for example for premium users or
        // when the main flag is off.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

}
