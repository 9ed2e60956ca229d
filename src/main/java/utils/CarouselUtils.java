package utils;

import android.content.res.Resources;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Lays a ViewPager2 out as a carousel: the current page in the middle and a strip of each
 * neighbouring page showing at the sides.
 */
public class CarouselUtils {

    /**
     * pageMargin is the gap between two pages, peek how much of each neighbour shows.
     */
    public static void setupCarouselMargins(ViewPager2 viewPager, @DimenRes int pageMargin, @DimenRes int peek) {
        Resources resources = viewPager.getResources();
        applyMargins(viewPager, resources.getDimensionPixelOffset(pageMargin), resources.getDimensionPixelOffset(peek));
    }

    /**
     * The same in pixels. The pager's inner list gets side padding of peek plus the gap, and the
     * neighbours drawn in that padding are kept built.
     */
    static void applyMargins(ViewPager2 viewPager, int pageMarginPx, int peekPx) {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        int padding = peekPx + pageMarginPx;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(new MarginPageTransformer(pageMarginPx));
    }
}
