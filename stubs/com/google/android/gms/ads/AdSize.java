/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * A banner size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

    final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked: the 320x50 banner's ratio, kept between 50 dp and the
     * smaller of 90 dp and 15% of the screen height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.round(metrics.heightPixels / metrics.density * 0.15f));
        int height = Math.max(50, Math.min(maxHeight, Math.round(width * 50f / 320f)));
        return new AdSize(width, height);
    }

    public int getHeight() {
        return height;
    }
}
