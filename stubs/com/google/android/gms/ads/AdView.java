/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * A banner: a load answers on the main looper by showing a plain box with the word "Ad", of the
 * set size, and telling the listener. It reports no paid value.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdBox box;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new AdBox(context);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The stand-in answers every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in reports no paid value, so the listener is never called. */
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (adSize != null) {
                float density = getResources().getDisplayMetrics().density;
                box.setLayoutParams(new LayoutParams(Math.round(adSize.width * density),
                        Math.round(adSize.getHeight() * density)));
            }
            box.setVisibility(View.VISIBLE);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** The stand-in has no refresh to stop. */
    public void pause() {
    }

    /** The stand-in has no refresh to restart. */
    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        box.setVisibility(View.GONE);
    }
}
