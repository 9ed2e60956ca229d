/*
 * A FrameLayout that inflates a layout holding a before/after slide view with title and
 * description text, and passes most calls on to that slide view. Drawables come from XML
 * attributes at construction or from the setters later. setSize restyles the title only for
 * "large" and "xlarge".
 */
package aistudio.aiheadshot.aiart.ui.view;

import aistudio.aiheadshot.aiart.ui.view.slide.SlideBeforeAfterView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ItemBeforeAfterSlideBinding;

import app.resources.DrawableResources;
import app.resources.StyleableIds;

public class ItemBeforeAfterSlide extends FrameLayout {
    private ItemBeforeAfterSlideBinding binding;
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    public ItemBeforeAfterSlide(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ItemBeforeAfterSlideBinding.inflate(LayoutInflater.from(context), this, true);
        // Attributes are resolved through the theme using the slide view's styleable set; the
        // finally block recycles the TypedArray even if reading fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.SlideBeforeAfterView, 0, 0);
        try {

            leftDrawable = typedArray.getDrawable(StyleableIds.SlideBeforeAfterView_drawableLeft);
            rightDrawable = typedArray.getDrawable(StyleableIds.SlideBeforeAfterView_drawableRight);
            // Null checks leave the slide view's own drawables in place when an attribute is
            // absent.
            if (leftDrawable != null) binding.slideBeforeAfterView.setDrawableLeft(leftDrawable);
            if (rightDrawable != null) binding.slideBeforeAfterView.setDrawableRight(rightDrawable);
        } finally {
            typedArray.recycle();
        }
    }

    public void animateSlide(Integer animateTime, Boolean vibrate, SlideBeforeAfterView.SlideListener slideCallback) {
        // Unboxes animateTime, so it must be non-null; zero or negative durations skip the
        // animation, and the callback is not passed on.
        if(animateTime > 0){
            binding.slideBeforeAfterView.animateSlide(animateTime, vibrate, slideCallback);
        }
    }

    public void setLeftDrawable(Drawable leftDrawable, int levelId) {
        this.leftDrawable = leftDrawable;
        // Left level is levelId*10 and right is levelId*10 + 1, so levelId 3 gives 30 and 31,
        // keeping the two sides distinct.
        binding.slideBeforeAfterView.setLevelLeft(levelId*10);
        binding.slideBeforeAfterView.setDrawableLeft(leftDrawable);

    }

    public void setRightDrawable(Drawable rightDrawable, int levelId) {
        this.rightDrawable = rightDrawable;
        binding.slideBeforeAfterView.setLevelRight(levelId*10 + 1);
        binding.slideBeforeAfterView.setDrawableRight(rightDrawable);
    }

    public void setDesContent(String desContent) {
        binding.tvDes.setText(desContent);
    }

    public void setLockVibrate(boolean lockVibrate) {
        binding.slideBeforeAfterView.setLockVibrate(lockVibrate);
    }

    public void setSize(String size) {
        if(size.equals("large") || size.equals("xlarge")) {
            // "large" gives 24 text size and 12dp padding; "xlarge" gives 32 and 20dp plus a
            // gradient background; any other string leaves the title unchanged.
            binding.tvTitle.setTextSize(size.equals("large") ? 24 : 32);
            binding.tvTitle.setGravity(Gravity.LEFT);
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.equals("large") ? 12 : 20,
                    getContext().getResources().getDisplayMetrics());
            // The cast happens before halving, so 25.5px becomes 25 and the bottom padding is 12.
            binding.tvTitle.setPadding((int) px, (int) px, (int) px, (int)px/2);

            if(size.equals("xlarge")) {
                binding.tvTitle.setBackground(getContext().getDrawable(DrawableResources.bg_gradient_auto_slider));
            }
        }
    }

    public void setTitleContent(String titleContent) {
        binding.tvTitle.setText(titleContent);
    }
}
