package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import listeners.TouchListener;

/**
 * Turns a tap on a view into a TouchListener call.
 */
public final class TouchHelper {

    private TouchHelper() {
    }

    /**
     * The listener hears the lifting finger of each touch the view keeps. A scrolling parent that
     * takes the touch over cancels it, so a swipe is not reported.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void attachTouch(View view, TouchListener listener) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onTouch(v, event);
            }
            return true;
        });
    }
}
