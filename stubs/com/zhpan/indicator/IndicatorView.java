/*
 * Stand-in for the zhpan ViewPager indicator library, which is not served here: the app's
 * DotsIndicator (a row of page dots) following a ViewPager2, one dot for each page.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator.DotsIndicator;

public class IndicatorView extends DotsIndicator {

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** One dot for each page of the pager's adapter, which is set before. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        setCount(viewPager.getAdapter().getItemCount());
        setCurrentPosition(viewPager.getCurrentItem(), 0F);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setCurrentPosition(position, positionOffset);
            }
        });
    }
}
