/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * The slot of a native ad's image or video in a layout.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
