/*
 * Stand-in for Google's native ad templates (a source module of Google's samples, not a served
 * artifact), whose ads come from the Google Mobile Ads SDK, not reachable here. It shows a plain
 * box with the word "Ad" once a native ad is set, whatever the template type and styles.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdBox;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private final AdBox box;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new AdBox(context);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        box.setPadding(padding, padding, padding, padding);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTemplateType(int templateType) {
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        box.setVisibility(nativeAd != null ? View.VISIBLE : View.GONE);
    }
}
