/*
 * Turns touch events into swipe directions and double taps for a SwipeActionListener, using a
 * GestureDetector that calls back into this same object. The owner feeds events through
 * dispatchTouch, which drives the detector and then rewrites each event's action in place
 * according to touchMode. Whatever handles the event afterwards sees a cancel, an up or a down. A
 * confirmed single tap is re-sent to the activity with a marker action, which dispatchTouch then
 * turns into ACTION_UP.
 */
package app.dialog;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureSwipeListener extends GestureDetector.SimpleOnGestureListener {

    private GestureDetector detector;
    private SwipeActionListener listener;
    /**
     * Distances are compared in pixels and velocities in pixels per second, as GestureDetector
     * reports them.
     */
    private int minDistance = 100;
    private int maxOffset = 350;
    private int minVelocity = 100;
    private Activity activity;
    private int touchMode = CLICK_MODE_CONSUME;
    private boolean enabled = true;

    /**
     * Set by onSingleTapUp and consumed in dispatchTouch by the next event the detector did not
     * handle, which is rewritten to ACTION_DOWN.
     */
    private boolean tapPending = false;

    public static final int CLICK_MODE_CONSUME = 2;
    public static final int CLICK_MODE_IGNORE = 1;

    public GestureSwipeListener(Activity activity, SwipeActionListener swipeListener) {
        this.activity = activity;
        detector = new GestureDetector(activity, this);
        listener = swipeListener;
    }

    public void dispatchTouch(MotionEvent event) {
        // When disabled, the event is left untouched and the detector never sees it, so its
        // gesture state does not advance.
        if (!this.enabled) {
            return;
        }

        // valid is true when the detector's callback for this event returned true.
        boolean valid = detector.onTouchEvent(event);

        if (touchMode == CLICK_MODE_IGNORE) {
            // Ignore mode cancels every event after the detector has read it.
            event.setAction(MotionEvent.ACTION_CANCEL);
        } else if (touchMode == CLICK_MODE_CONSUME) {
            // -13 marks a confirmed single tap re-dispatched by onSingleTapConfirmed
            if (event.getAction() == -13) {
                event.setAction(MotionEvent.ACTION_UP);
            } else if (valid) {
                // An event the detector handled, such as a fling or any part of a double tap,
                // becomes a cancel so it does not also act as a click.
                event.setAction(MotionEvent.ACTION_CANCEL);
            } else if (tapPending) {
                event.setAction(MotionEvent.ACTION_DOWN);
                tapPending = false;
            }
        }

    }

    @Override
    public boolean onFling(
            MotionEvent e1,
            MotionEvent e2,
            float velocityX,
            float velocityY
    ) {
        float x1 = e1.getX();
        float y1 = e1.getY();
        float x2 = e2.getX();
        float y2 = e2.getY();

        boolean gesture = false;

        // Deltas are absolute, so direction comes only from comparing start and end points below.
        // Horizontal wins when both axes qualify: with hdelta 150, vdelta 200 and both speeds over
        // 100, the swipe is reported as left or right.
        float hdelta = Math.abs(x1 - x2);
        float vdelta = Math.abs(y1 - y2);
        float vel_x = Math.abs(velocityX);
        float vel_y = Math.abs(velocityY);

        // A fling longer than maxOffset on either axis is rejected outright, so a fast 400 px
        // horizontal swipe never counts.
        if (hdelta > maxOffset || vdelta > maxOffset) {
            return false;
        }

        // directions: 1 up, 2 down, 3 left, 4 right
        if (vel_x > minVelocity && hdelta > minDistance) {
            gesture = true;
            if (x1 > x2) {
                listener.onSwipe(3);
            } else {
                listener.onSwipe(4);
            }
        } else if (vel_y > minVelocity && vdelta > minDistance) {
            gesture = true;
            if (y1 > y2) {
                listener.onSwipe(1);
            } else {
                listener.onSwipe(2);
            }
        }

        return gesture;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        listener.onDoubleTapped();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returning true claims every event in the double-tap sequence, so in consume mode
        // dispatchTouch cancels them.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // The same event object is re-dispatched through the activity with the marker action. It
        // returns to dispatchTouch only if the activity routes its touches there.
        if (touchMode == CLICK_MODE_CONSUME) {
            event.setAction(-13);
            activity.dispatchTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Returning false leaves valid false for this up event, so dispatchTouch sees the flag
        // just set and rewrites this same up event to ACTION_DOWN.
        tapPending = true;
        return false;
    }

    public interface SwipeActionListener {
        void onSwipe(int swipeDirection);

        void onDoubleTapped();
    }

}
