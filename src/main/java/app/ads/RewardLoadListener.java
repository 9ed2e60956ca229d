package app.ads;

/**
 * Told when a rewarded ad has loaded and can be shown.
 */
public abstract class RewardLoadListener {

    public void onLoaded() {
    }
}
