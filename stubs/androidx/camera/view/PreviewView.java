/*
 * Stand-in for CameraX's PreviewView (see stubs/androidx/camera/core/SensorCamera): shows the
 * bound lens's frame, stretched over the view.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> setBackground(frame == null ? null : new BitmapDrawable(getResources(), frame));
    }
}
