/*
 * Shows a full-screen app-open ad each time the whole app returns to the foreground, and keeps one
 * loaded ad ready for that moment. Activity callbacks keep currentActivity on the latest started
 * or resumed screen. The process start event calls showAdIfAvailable, which loads an ad when none
 * is held and otherwise shows it unless one of several flags or the splash screen blocks it.
 * Dismissing the ad clears it and loads the next one.
 */
package app.resources;

import aistudio.aiheadshot.aiart.AiphotoApplication;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdFormat;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private FirebaseAnalytics analytics;
    private boolean isShowingAd = false;


    private final AiphotoApplication application;


    public AppOpenManager(AiphotoApplication application) {
        this.application = application;
        // Registration happens per instance, so a second manager for the same application would
        // also track activities and show ads.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Reads the ad unit id from string resources on every paid event and passes it, with the
     * APP_OPEN format, to PhotoUtils' paid-impression logger.
     */
    private void reportPaidEvent(AdValue adValue) {
        String adUnitId = application.getString(StringRes.resum_app_open_ad_unit_id);
        PhotoUtils.logPaidAdImpression(analytics, adUnitId, adValue, AdFormat.APP_OPEN);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        if (isAdAvailable()) return;
        // When the main flag is off nothing is requested, so showAdIfAvailable keeps finding no ad
        // and keeps returning here.
        if (!SharedPrefsStore.getInstance().isMainFlag()) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.i("AppOpenManager", "onAdLoaded........");
                appOpenAd = ad;
                analytics.logEvent("Resum_AppOpen_Loaded", new Bundle());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                analytics.logEvent("Resum_AppOpen_FailedToLoad", new Bundle());
            }
        };

        AdRequest request = buildAdRequest();
        Log.i("AppOpenManager", "load ads");
        // The load callback only stores the ad, so it is shown on a later showAdIfAvailable call,
        // not when it arrives.
        AppOpenAd.load(application, application.getString(StringRes.resum_app_open_ad_unit_id), request, 1, loadCallback);


    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Returns {@code true} if the app open ad is ready to be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad if one is available; otherwise requests a new one.
     */
    public void showAdIfAvailable() {
        // analytics is assigned only here, and every load and show callback and reportPaidEvent
        // log through it, so this must run before any ad result arrives.
        analytics = FirebaseAnalytics.getInstance(application);
        // Any non-null premium value stops both showing and loading.
        if (SharedPrefsStore.getInstance().getPremium() != null)
            return;

        if (!isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
            return;
        }

        // isLoadRewardInter is set when an ad shows, and it blocks showing another until it is
        // cleared again.
        if (PhotoUtils.isLoadRewardInter)
            return;

        if (currentActivity instanceof SplashActivity) {
            return;
        }

        if (!SharedPrefsStore.getInstance().isMainFlag()) return;
        Log.d("AppOpenManager", "Will show ad.");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManager.this.appOpenAd = null;
                        SplashActivity.adPending = false;
                        AppOpenManager.this.isShowingAd = true;
                        analytics.logEvent("Resum_AppOpen_Closed", new Bundle());
                        // adPending was cleared just above, so this always resets isLoadRewardInter
                        // to false. Swapping the two lines would keep showing blocked.
                        PhotoUtils.isLoadRewardInter = SplashActivity.adPending;
                        // Preloads the next ad straight after dismissal, so a later return to the
                        // foreground can show one without waiting.
                        AppOpenManager.this.loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // No reload happens here. Because the ad is cleared, the next
                        // showAdIfAvailable finds none and calls loadAd.
                        AppOpenManager.this.appOpenAd = null;
                        analytics.logEvent("Resum_AppOpen_FailedToShow", new Bundle());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The chained assignment sets both flags true. While isLoadRewardInter
                        // stays true, later showAdIfAvailable calls return early.
                        PhotoUtils.isLoadRewardInter = SplashActivity.adPending = true;
                        analytics.logEvent("Resum_AppOpen_Showed", new Bundle());
                    }
                };
        // Both listeners are attached before show, so the showed, dismissed and paid events reach
        // this manager.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.setOnPaidEventListener(AppOpenManager.this::reportPaidEvent);
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed");
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the reference, not only destroying the tracked one. The
        // next start or resume sets it again.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

}
