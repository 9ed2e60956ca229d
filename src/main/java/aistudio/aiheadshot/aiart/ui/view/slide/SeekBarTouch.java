/*
 * A SeekBar that ignores all touches while touchLocked is set. Otherwise it handles only touches
 * whose x lies close to the thumb, so a tap far along the track does not jump the value.
 */
package aistudio.aiheadshot.aiart.ui.view.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class SeekBarTouch extends SeekBar {
    public boolean touchLocked = false;

    public SeekBarTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchLocked) return false;
        int left = getThumb().getBounds().left;
        int right = getThumb().getBounds().right;
        // Example: a thumb spanning x 100 to 140 is 40 wide, so touches from x 20 to x 220 are
        // handled and all others return false.
        int thumbWidth = getThumb().getBounds().width();
        // Only touches within two thumb widths of the thumb are handled
        if (event.getX() < left - (thumbWidth * 2) || event.getX() > right + (thumbWidth * 2))
            return false;
        return super.dispatchTouchEvent(event);
    }
}
