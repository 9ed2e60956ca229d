package app.ads.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.model.RewardAd;
import app.ads.model.RewardAdError;

/**
 * Shows a loaded rewarded ad and tells the listener how it ended.
 */
public class RewardAdPresenter {
    private static final RewardAdPresenter INSTANCE = new RewardAdPresenter();

    public static RewardAdPresenter getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, RewardAd ad, RewardShowListener listener) {
        if (!ad.isLoaded()) {
            listener.onLoadFailed(ad.getLoadError());
            return;
        }
        RewardedAd rewardedAd = ad.getRewardedAd();
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.onShowFailed(new RewardAdError(adError));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        });
        // The reward is the closing of the ad itself: callers go on from onAdClosed.
        rewardedAd.show(activity, rewardItem -> {
        });
    }
}
