package app.gallery2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import aistudio.aiheadshot.aiart.model.VersionModel;
import app.prefs.SharedPrefsStore;

/**
 * Takes the app settings out of a fetched Remote Config (beside the "styles" and "categories"
 * lists, which the home screen reads itself) into the PhotoUtils fields the screens read, and
 * the latest version into the prefs, where the home screen's update check finds it.
 *
 * Keys: daily_style_limit (number of styles a free user may use a day, 0 for no limit),
 * event_enabled, event_style_index (position in the style list of the style the event banner
 * opens, -1 for none), event_shows_per_day (how often a day the banner may show),
 * collapsible_banner, premium_styles_locked, show_ad_area, paywall_after_splash, show_free_trial
 * (true/false), and version (a JSON object with version, build, force and content).
 */
public class ConfigStore {

    /**
     * A key without a value leaves its setting as it was. Values are read as text, so numbers and
     * booleans may be given as JSON values or as strings.
     */
    public static void saveRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        String dailyLimit = remoteConfig.getString("daily_style_limit");
        if (!dailyLimit.isEmpty()) PhotoUtils.galleryReloadTime = Long.parseLong(dailyLimit);
        String eventEnabled = remoteConfig.getString("event_enabled");
        if (!eventEnabled.isEmpty()) PhotoUtils.enabledFlag = Boolean.parseBoolean(eventEnabled);
        String eventStyle = remoteConfig.getString("event_style_index");
        if (!eventStyle.isEmpty()) PhotoUtils.listCategoriesPosition = Integer.parseInt(eventStyle);
        String eventShows = remoteConfig.getString("event_shows_per_day");
        if (!eventShows.isEmpty()) PhotoUtils.listCategoriesPhotosPosition = Integer.parseInt(eventShows);
        String collapsible = remoteConfig.getString("collapsible_banner");
        if (!collapsible.isEmpty()) PhotoUtils.isShowAds = Boolean.parseBoolean(collapsible);
        String premiumLocked = remoteConfig.getString("premium_styles_locked");
        if (!premiumLocked.isEmpty()) PhotoUtils.loadingFlag = Boolean.parseBoolean(premiumLocked);
        String adArea = remoteConfig.getString("show_ad_area");
        if (!adArea.isEmpty()) PhotoUtils.adShowing = Boolean.parseBoolean(adArea);
        String paywall = remoteConfig.getString("paywall_after_splash");
        if (!paywall.isEmpty()) PhotoUtils.showRateDialog = Boolean.parseBoolean(paywall);
        String freeTrial = remoteConfig.getString("show_free_trial");
        if (!freeTrial.isEmpty()) PhotoUtils.isShowReward = Boolean.parseBoolean(freeTrial);
        String version = remoteConfig.getString("version");
        if (!version.isEmpty()) SharedPrefsStore.getInstance().setVersion(new Gson().fromJson(version, VersionModel.class));
        // The styles have arrived, so the home screen's loading shimmer may stop.
        PhotoUtils.savingFlag = true;
    }
}
