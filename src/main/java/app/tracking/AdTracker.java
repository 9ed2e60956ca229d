package app.tracking;

import android.util.Log;

import com.google.android.gms.ads.AdValue;

import app.ads.AdFormat;

/**
 * Reports the revenue of paid ad impressions for attribution. The attribution service (AppsFlyer)
 * is not part of this build, so each impression is written to the log.
 */
public class AdTracker {
    private static final String TAG = "AdTracker";
    private static final AdTracker DEFAULT = new AdTracker();

    public static AdTracker getDefault() {
        return DEFAULT;
    }

    public void logPaidAdImpressionAppsFlyer(AdValue adValue, String adUnit, AdFormat adFormat) {
        Log.i(TAG, "ad revenue: " + adValue.getValueMicros() / 1000000.0 + " " + adValue.getCurrencyCode()
                + ", unit " + adUnit + ", format " + adFormat);
    }
}
