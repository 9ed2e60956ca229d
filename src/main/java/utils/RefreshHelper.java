package utils;

import android.app.Activity;
import android.view.View;

/**
 * Redraws a screen whose content was just filled in.
 */
public class RefreshHelper {

    /**
     * Lays out and draws the whole window again, so views changed after the first layout show
     * their new size and content.
     */
    public static void refresh(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.requestLayout();
        decorView.invalidate();
    }
}
