/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * Loads native ads: a load answers on the main looper with a stand-in native ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

    private AdLoader(Builder builder) {
        this.onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onNativeAdLoadedListener != null) {
                onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {

        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

        /** The stand-in answers every ad unit alike. */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        /** The listener hears of load failures, which the stand-in never has. */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
