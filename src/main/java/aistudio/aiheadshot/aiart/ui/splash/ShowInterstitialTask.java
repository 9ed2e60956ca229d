package aistudio.aiheadshot.aiart.ui.splash;

import androidx.annotation.NonNull;

import adcore.AdCallback;

import app.gallery2.PhotoUtils;

class ShowInterstitialTask extends AdCallback {
    final SplashActivity activity;

    ShowInterstitialTask(@NonNull final SplashActivity aActivity) {
        super();
        activity = aActivity;
    }

    @Override
    public void onProceed() {
        super.onProceed();
        PhotoUtils.interstitialAd.show(activity);
    }
}
