package utils;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import aistudio.aiheadshot.aiart.AiphotoApplication;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;

/**
 * Loads ahead the native ad that the language screen shows once a language is picked.
 */
public class Preloader {
    private static Preloader instance;

    public static synchronized Preloader getInstance() {
        if (instance == null) {
            instance = new Preloader();
        }
        return instance;
    }

    /**
     * Only for users without premium whose consent allows ads, the same gate as the other ad
     * loads, and only while no ad waits there already. The loaded ad goes to
     * AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP under "native".
     */
    public void preload() {
        if (SharedPrefsStore.getInstance().getPremium() != null || !SharedPrefsStore.getInstance().isMainFlag()
                || AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP.get("native") != null) {
            return;
        }
        Context context = AiphotoApplication.getInstance();
        new AdLoader.Builder(context, context.getString(StringRes.language_native_ad_unit_id))
                .forNativeAd(ad -> AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP.put("native", ad))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
