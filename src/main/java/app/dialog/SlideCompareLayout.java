/*
 * FrameLayout subclass whose public setters take a slide position, vibration options, text content
 * and a size string. Its one constructor is protected and hands FrameLayout a null context.
 */
package app.dialog;

import aistudio.aiheadshot.aiart.ui.view.slide.SlideBeforeAfterView;

import android.widget.FrameLayout;

public class SlideCompareLayout extends FrameLayout {

    public void configureSlide(Integer pos, Boolean vibrate, SlideBeforeAfterView.SlideListener listener) {
        if (pos > 0) {
            throw null;
        }
    }

    public void setDesContent(String content) {
        throw null;
    }

    public void setLockVibrate(boolean b) {
        throw null;
    }

    public void setSize(String size) {
        if (size.equals("large") || size.equals("xlarge")) {
            throw null;
        }
    }

    public void setTitleContent(String content) {
        throw null;
    }

    protected SlideCompareLayout() {
        super(null);
    }

}
