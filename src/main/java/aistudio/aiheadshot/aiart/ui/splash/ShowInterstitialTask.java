/*
 * Callback that the splash screen hands to the ad loading dialog. When the dialog lets the flow
 * proceed, it shows the shared interstitial ad over the stored SplashActivity.
 */
package aistudio.aiheadshot.aiart.ui.splash;

import androidx.annotation.NonNull;

import callbacks.AdCallback;

import app.gallery2.PhotoUtils;

class ShowInterstitialTask extends AdCallback {
    final SplashActivity activity;

    ShowInterstitialTask(@NonNull final SplashActivity aActivity) {
        super();
        activity = aActivity;
    }

    @Override
    public void onAdProceed() {
        super.onAdProceed();
        PhotoUtils.interstitialAd.show(activity);
    }
}
