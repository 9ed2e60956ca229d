/*
 * Shows a preview of the image passed in the launching Intent under PhotoUtils.URI_KEY.
 * Non-premium users get a bottom banner ad when the main flag is on. The banner is built in
 * loadBannerAd and torn down in onDestroy, and its paid events reach Firebase Analytics through
 * reportPaidAdEvent. The screen closes from the back button, which may also empty the shared
 * PhotoUtils.allPhotos list, or when ActivityEventBus delivers a message that contains this
 * class's name.
 */
package aistudio.aiheadshot.aiart.ui.processing;

import aistudio.aiheadshot.aiart.model.PhotoLibrary;
import aistudio.aiheadshot.aiart.model.Premium;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ui.binding.ActivityProcessingBinding;

import app.ads.AdFormat;
import base.BaseActivity;
import app.event.ActivityEventBus;
import app.gallery2.EmptyUtils;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ProcessingActivity extends BaseActivity {
    private ActivityProcessingBinding binding;
    private String imageUrl;

    /**
     * Empties the shared PhotoUtils.allPhotos list only when no photo has a selectNumber above
     * zero. A list holding any selected photo, for example one at 1, is kept as it is. An empty
     * list skips the loop and is cleared, which changes nothing. The View parameter lets this
     * method serve directly as a click listener.
     */
    private void clearSelectionsAndFinish(View v) {
        boolean hasSelection = false;
        for (PhotoLibrary photoLibrary : PhotoUtils.allPhotos) {
            if (photoLibrary.getSelectNumber() > 0) {
                hasSelection = true;
                break;
            }
        }
        if (!hasSelection) {
            PhotoUtils.allPhotos.clear();
        }
        finish();
    }


    private AdView adView;


    /**
     * Paid-event callback for the banner. It tags the revenue value with this screen's banner ad
     * unit id and the BANNER format before logging it through PhotoUtils.
     */
    private void reportPaidAdEvent(AdValue adValue) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String adUnitId = getString(StringRes.processing_banner_ad_unit_id);
        PhotoUtils.logPaidAdImpression(firebaseAnalytics, adUnitId, adValue,
                AdFormat.BANNER);
    }

    /**
     * A stored premium or a false main flag hides the container and returns before any AdView
     * exists, so onDestroy then has nothing to destroy. Otherwise the AdView is created and loaded
     * on the first call. When one already exists it is resumed instead of requested again.
     */
    private void loadBannerAd() {
        Premium premium = SharedPrefsStore.getInstance().getPremium();
        if(premium!=null){
            binding.adViewContainer.setVisibility(View.GONE);
            return;
        }
        if(!SharedPrefsStore.getInstance().isMainFlag()) {
            binding.adViewContainer.setVisibility(View.GONE);
            return;
        }
        if (adView == null) {

            adView = new AdView(this);
            binding.adViewContainer.addView(adView);
            // The adaptive size is applied before loadAd, because the Google Mobile Ads SDK needs
            // an ad size set before a request is made.
            PhotoUtils.setAdaptiveBannerSize(this, binding.adViewContainer, adView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
            adView.setLayoutParams(params);
            adView.setAdUnitId(getString(StringRes.processing_banner_ad_unit_id));

            Bundle extras = new Bundle();
            // The "collapsible"/"bottom" extra asks for a banner that collapses to the bottom.
            // With PhotoUtils.isShowAds false the bundle stays empty and a normal banner is
            // requested.
            if(PhotoUtils.isShowAds){
                extras.putString("collapsible", "bottom");
            }
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);

            adView.setOnPaidEventListener(this::reportPaidAdEvent);

        } else {
            adView.resume();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProcessingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imageUrl = getIntent().getStringExtra(PhotoUtils.URI_KEY);
        Glide.with(this).load(imageUrl).into(binding.imgPreview);
        binding.imgPreviewBack.setOnClickListener(this::clearSelectionsAndFinish);

        loadBannerAd();
        ActivityEventBus.getInstance().register(this, new ActivityEventBus.Listener<String>() {
            @Override
            public void onEvent(String s) {
                // Null or empty messages are ignored before the name check. Any non-empty message
                // containing this screen's class name finishes this screen.
                if(EmptyUtils.isNotEmpty(s)) {
                    if(s.contains(ProcessingActivity.this.getClass().getName())) {
                        finish();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }
}
