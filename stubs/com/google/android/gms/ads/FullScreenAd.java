/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * What the stand-in full-screen ads (app-open, interstitial, rewarded) share: showing one reports
 * shown, then dismissed, on the main looper. They report no paid value.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** The stand-in ads report no paid value, so the listener is never called. */
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    }

    /** Reports shown, does what the ad does while on screen, then reports dismissed. */
    protected void present(Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            whileShown.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
