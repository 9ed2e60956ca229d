/*
 * Wraps an inflated slide layout around a before/after comparison view, passing it the drawables
 * from the slide's XML attributes or setters and forwarding animation, vibration-lock and state
 * queries to it. Once laid out, it places a caption text view over the comparison, and it hides
 * that caption whenever the comparison view reports a move. setSize and the text setters adjust
 * the title and description views of the same layout.
 */
package aistudio.aiheadshot.aiart.ui.widget.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.OnBoardingSlideBinding;

import app.resources.DrawableResources;
import app.resources.StyleableIds;

import app.gallery2.ScreenUtils;

public class OnBoardingBeforeAfterSlide extends FrameLayout {
    private OnBoardingSlideBinding binding;
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    public OnBoardingBeforeAfterSlide(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout; the
        // binding must exist before attributes are applied to beforeAfterView below.
        this.binding = OnBoardingSlideBinding.inflate(LayoutInflater.from(context), this, true);
        // Reads the same styleable set the inner comparison view reads, so drawables declared on
        // the slide reach the inner view as well.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.SlideBeforeAfterView, 0, 0);

        try {
            this.leftDrawable = array.getDrawable(StyleableIds.SlideBeforeAfterView_drawableLeft);
            this.rightDrawable = array.getDrawable(StyleableIds.SlideBeforeAfterView_drawableRight);
        } finally {
            // Recycled in finally so the typed array is released even if reading a drawable
            // throws.
            array.recycle();
        }
        // Missing attributes leave whatever drawable the inner view already holds.
        if (this.leftDrawable != null) {
            this.binding.beforeAfterView.setDrawableLeft(this.leftDrawable);
        }
        if (this.rightDrawable != null) {
            this.binding.beforeAfterView.setDrawableRight(this.rightDrawable);
        }

        // Each drag or touch on the comparison hides the caption; only
        // setVisibilityItemTextView(true) shows it again.
        this.binding.beforeAfterView.setSlideBeforeAfterViewMoveListener(this::hideTextItems);
    }

    private void hideTextItems() {
        setVisibilityItemTextView(false);
    }

    public boolean isAnimationDone() {
        return this.binding.beforeAfterView.isAnimationDone();
    }

    public void startAnimation(Integer duration, Boolean fromRight, OnBoardingBeforeAfterView.OnMoveListener listener) {
        // Unboxes duration, so a null Integer throws here; zero or negative skips the animation,
        // leaving isAnimationDone at its previous value.
        if (duration > 0) {
            binding.beforeAfterView.startSlideAnimation(duration, fromRight, listener);
        }
    }

    public void setLeftDrawable(Drawable drawable, int level) {
        this.leftDrawable = drawable;
        // The left side gets level*10 and the right level*10+1, so level 3 gives keys 30 and 31
        // for the two images; the level is set before the drawable because setDrawableLeft fits
        // the drawable using the current level.
        this.binding.beforeAfterView.setLevelLeft(level * 10);
        this.binding.beforeAfterView.setDrawableLeft(drawable);
    }

    public void setRightDrawable(Drawable drawable, int level) {
        this.rightDrawable = drawable;
        this.binding.beforeAfterView.setLevelRight(level * 10 + 1);
        this.binding.beforeAfterView.setDrawableRight(drawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Positioning waits for a layout pass so both the caption and the comparison view have
        // real sizes.
        this.binding.itemTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the placement runs once per attach, not on every later layout.
                OnBoardingBeforeAfterSlide.this.binding.itemTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Centers the caption horizontally over the comparison: width 1080 and caption 200
                // give x = 540 - 100 = 440.
                OnBoardingBeforeAfterSlide.this.binding.itemTextView.setX((float) OnBoardingBeforeAfterSlide.this.binding.beforeAfterView.getWidthSlide() / 2.0F - (float) OnBoardingBeforeAfterSlide.this.binding.itemTextView.getWidth() / 2.0F);
                // getYIntro is the top of the arrow bitmap, so the caption's bottom sits half its
                // height above the arrow, nudged down by 5.2dp; yIntro 1000 and height 40 give
                // 1000 - 60 + 5.2dp.
                OnBoardingBeforeAfterSlide.this.binding.itemTextView.setY(OnBoardingBeforeAfterSlide.this.binding.beforeAfterView.getYIntro() - (float) OnBoardingBeforeAfterSlide.this.binding.itemTextView.getHeight() * 3.0F / 2.0F + ScreenUtils.dpToPx(getResources(), 5.2F));
            }
        });
    }

    public void setDesContent(String content) {
        this.binding.descriptionView.setText(content);
    }

    public void setLockVibrate(boolean lock) {
        this.binding.beforeAfterView.setLockVibrate(lock);
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void setSize(String size) {
        // Any other size string leaves the title as inflated.
        if (size.equals("large") || size.equals("xlarge")) {
            // 24 for large and 32 for xlarge, in the scaled-pixel unit setTextSize(float) uses.
            this.binding.titleView.setTextSize(size.equals("large") ? 24.0F : 32.0F);
            this.binding.titleView.setGravity(Gravity.LEFT);
            // Padding is 12dp for large and 20dp for xlarge, with half of that at the bottom.
            int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.equals("large") ? 12.0F : 20.0F, this.getContext().getResources().getDisplayMetrics());
            this.binding.titleView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx / 2);
            if (size.equals("xlarge")) {
                // Only xlarge gets the gradient background behind the title.
                this.binding.titleView.setBackground(this.getContext().getDrawable(DrawableResources.bg_gradient_auto_slider));
            }
        }

    }

    public void setTitleContent(String title) {
        this.binding.titleView.setText(title);
    }

    public void setVisibilityItemTextView(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden caption takes no layout space.
        this.binding.itemTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
