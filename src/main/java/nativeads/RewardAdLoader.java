package nativeads;

import android.app.Activity;

import app.ads.RewardLoadListener;
import app.ads.model.RewardAd;
import app.resources.StringRes;

/**
 * Loads rewarded ads. The preview reward ad is kept in NativeAdLoader.previewRewardAd.
 */
public class RewardAdLoader {
    private static final RewardAdLoader INSTANCE = new RewardAdLoader();

    public static RewardAdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Starts loading a rewarded ad of the unit and returns its holder at once; listener hears when
     * it has loaded.
     */
    public RewardAd load(Activity activity, String adUnitId, RewardLoadListener listener) {
        return new RewardAd(activity, adUnitId, listener);
    }

    /**
     * Makes the preview reward ad ready: an ad already loaded is kept and listener hears at once;
     * otherwise a new one is requested and kept, and listener hears when it has loaded.
     */
    public void load(Activity activity, RewardLoadListener listener) {
        RewardAd held = NativeAdLoader.INSTANCE.getPreviewRewardAd();
        if (held != null && held.isLoaded()) {
            listener.onLoaded();
            return;
        }
        NativeAdLoader.INSTANCE.setPreviewRewardAd(
                load(activity, activity.getString(StringRes.preview_reward_ad_unit_id), listener));
    }
}
