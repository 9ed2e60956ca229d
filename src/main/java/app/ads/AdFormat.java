package app.ads;

/**
 * The format of an ad, as given with its paid impression for revenue logging.
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    APP_OPEN,
    REWARDED
}
