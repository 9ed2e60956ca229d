package app.ads.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.RewardLoadListener;

/**
 * A rewarded ad of one ad unit: it starts loading when made, and holds the ad once loaded, or the
 * error if the load failed.
 */
public class RewardAd {
    private RewardedAd rewardedAd;
    private RewardAdError loadError;

    public RewardAd(Context context, String adUnitId, RewardLoadListener listener) {
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                loadError = new RewardAdError(error);
            }
        });
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public RewardAdError getLoadError() {
        return loadError;
    }
}
