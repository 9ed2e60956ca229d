package utils;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Sets up a pager whose list has a copy of the last page in front and a copy of the first page at
 * the end, so that it can be swiped round without end.
 */
public class ViewPagerUtils {

    /**
     * Registers the callback, lays the pager out as a carousel (see CarouselUtils), and, each time
     * a swipe settles on one of the two copies, moves without animation to the real page it
     * copies. For 5 pages (C,A,B,C,A), settling on 4 moves to 1 and settling on 0 moves to 3.
     */
    public static void attach(ViewPager2 viewPager, ViewPager2.OnPageChangeCallback callback, int pageCount, int pageMarginPx, int peekPx) {
        viewPager.registerOnPageChangeCallback(callback);
        CarouselUtils.applyMargins(viewPager, pageMarginPx, peekPx);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager2.SCROLL_STATE_IDLE) {
                    return;
                }
                int current = viewPager.getCurrentItem();
                if (current == 0) {
                    viewPager.setCurrentItem(pageCount - 2, false);
                } else if (current == pageCount - 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }
}
