package app.ads.reward;

import androidx.annotation.Nullable;

import app.ads.model.RewardAdError;

/**
 * Told how showing a rewarded ad ended: it could not be shown, it had not loaded, or it was
 * watched and closed.
 */
public abstract class RewardShowListener {

    public void onShowFailed(@Nullable RewardAdError error) {
    }

    public void onLoadFailed(@Nullable RewardAdError error) {
    }

    public void onAdClosed() {
    }
}
