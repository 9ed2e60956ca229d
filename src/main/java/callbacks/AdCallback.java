package callbacks;

/**
 * Told when the "loading ad" wait before a full-screen ad is over, so the caller shows its ad.
 */
public class AdCallback {

    public void onAdProceed() {
    }
}
