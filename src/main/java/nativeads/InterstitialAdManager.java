package nativeads;

import android.app.Activity;

import ads.AdManager;
import callbacks.AdCallback;

/**
 * Interstitial steps of the start-up: the "loading ad" wait before the splash interstitial, and
 * the step to the next screen when no interstitial is pending.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /** Shows the "loading ad" dialog for a moment, then tells callback to show its ad. */
    public void showAdLoadingDialog(Activity activity, AdCallback callback) {
        AdManager.getInstance().showAd(activity, callback);
    }

    /**
     * Goes on to next. This manager holds no interstitial of its own to show first, so next runs
     * at once, whether or not an interstitial is enabled.
     */
    public void showTimedInterstitial(Activity activity, Runnable next, boolean enabled) {
        next.run();
    }
}
