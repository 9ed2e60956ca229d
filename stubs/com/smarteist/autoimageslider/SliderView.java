/*
 * Stand-in for the smarteist auto image slider library, which is not served here: a swipeable pager
 * over a SliderViewAdapter's pages with a row of dots at the bottom that marks the current page. It
 * reports the first page shown once the adapter's pages are built, and each page a swipe selects.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    /**
     * Told when a page becomes the current one. This slider has no auto-cycle timer, so fromTimer
     * is always false.
     */
    public interface OnSliderPageListener {
        void onSliderPageChanged(int position, float positionOffset, boolean fromTimer);
    }

    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dotRect = new RectF();
    private final float dotRadius;
    private final float dotStep;
    private final float dotBottom;
    private SliderViewAdapter<?> sliderAdapter;
    private IndicatorAnimationType indicatorAnimation;
    private OnSliderPageListener pageListener;
    private int scrollPosition;
    private float scrollOffset;
    private boolean firstPagePending;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliderAdapter == null ? 0 : sliderAdapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = sliderAdapter.createItemView(container, position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            // Once the first pages are built, the listener is told which page shows, as on a swipe.
            if (firstPagePending && getCount() > 0) {
                firstPagePending = false;
                post(() -> {
                    if (pageListener != null) {
                        pageListener.onSliderPageChanged(pager.getCurrentItem(), 0F, false);
                    }
                });
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt after notifyDataSetChanged.
            return POSITION_NONE;
        }
    };

    public SliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3.5F * density;
        dotStep = 14F * density;
        dotBottom = 16F * density;
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position, 0F, false);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        sliderAdapter.setDataObserver(this::onDataChanged);
        firstPagePending = true;
        keepAllPages();
        pager.setAdapter(pagerAdapter);
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimationType indicatorAnimation) {
        this.indicatorAnimation = indicatorAnimation;
        invalidate();
    }

    public void setCurrentPageListener(OnSliderPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    /**
     * Scrolls to the next page; on the last page it stays there.
     */
    public void slideToNextPosition() {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    /**
     * Keeps every page built, so each page's views stay reachable through the adapter.
     */
    private void keepAllPages() {
        pager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount() - 1));
    }

    private void onDataChanged() {
        keepAllPages();
        pagerAdapter.notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pagerAdapter.getCount();
        if (count == 0) {
            return;
        }
        float firstX = getWidth() / 2F - (count - 1) * dotStep / 2F;
        float y = getHeight() - dotBottom;
        dotPaint.setColor(0x80FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * dotStep, y, dotRadius, dotPaint);
        }
        dotPaint.setColor(0xFFFFFFFF);
        float currentX = firstX + scrollPosition * dotStep;
        if (indicatorAnimation == IndicatorAnimationType.WORM) {
            // The front end reaches the next dot in the first half of the swipe, the back end
            // follows in the second half.
            float front = Math.min(1F, scrollOffset * 2F) * dotStep;
            float back = Math.max(0F, scrollOffset * 2F - 1F) * dotStep;
            dotRect.set(currentX + back - dotRadius, y - dotRadius, currentX + front + dotRadius, y + dotRadius);
            canvas.drawRoundRect(dotRect, dotRadius, dotRadius, dotPaint);
        } else {
            canvas.drawCircle(firstX + Math.round(scrollPosition + scrollOffset) * dotStep, y, dotRadius, dotPaint);
        }
    }
}
