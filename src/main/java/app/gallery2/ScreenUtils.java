package app.gallery2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen metrics in pixels: the screen height, the heights of the system bars, and dp to px.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the navigation bar at the bottom of the screen, 0 when the system has none.
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * Unlike PhotoUtils.dpFromPx, keeps the fraction: 7 dp at density 2.625 gives 18.375.
     */
    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
