package listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on a view.
 */
public interface TouchListener {
    void onTouch(View view, MotionEvent event);
}
