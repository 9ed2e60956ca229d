/*
 * Stand-in for the zhpan ViewPager indicator library, which is not served here: a row of dots, one
 * for each page of a ViewPager2, with the current page's dot highlighted and sliding along as the
 * pager scrolls.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private ViewPager2 viewPager;
    private int measuredCount;
    private int position;
    private float positionOffset;

    public IndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4F * density;
        dotGap = 8F * density;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        position = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorView.this.position = position;
                IndicatorView.this.positionOffset = positionOffset;
                if (getCount() != measuredCount) {
                    requestLayout();
                }
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredCount = getCount();
        float step = dotRadius * 2F + dotGap;
        int width = (int) Math.ceil(measuredCount == 0 ? 0F : measuredCount * step - dotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotRadius * 2F) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = dotRadius * 2F + dotGap;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float firstX = getPaddingLeft() + innerWidth / 2F - (count - 1) * step / 2F;
        float y = getPaddingTop() + innerHeight / 2F;
        dotPaint.setColor(0xFFCCCCCC);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step, y, dotRadius, dotPaint);
        }
        dotPaint.setColor(0xFF666666);
        canvas.drawCircle(firstX + (position + positionOffset) * step, y, dotRadius, dotPaint);
    }
}
