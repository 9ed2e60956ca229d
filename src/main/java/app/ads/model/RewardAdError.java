package app.ads.model;

import com.google.android.gms.ads.AdError;

/**
 * Why a rewarded ad could not be loaded or shown.
 */
public class RewardAdError {
    private final AdError adError;

    public RewardAdError(AdError adError) {
        this.adError = adError;
    }

    @Override
    public String toString() {
        return String.valueOf(adError);
    }
}
