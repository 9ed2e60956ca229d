/*
 * Draws two images split by a vertical divider: the left image is drawn first, and the right image
 * is drawn over it, clipped to the area right of the divider, with a line bitmap and, once the
 * intro finishes, an arrow bitmap on the divider. The divider is kept both as a pixel x and as a
 * percent of width; touches, setDelimiterPosition and state restore set the percent, and onMeasure
 * turns the percent back into x. startSlideAnimation runs the intro: an optional sweep in from the
 * right with a slight zoom, then a sweep from the left edge to the middle that marks the animation
 * done, notifies the listener and vibrates. Bitmaps come from the ImageUtils singleton, keyed by
 * level and drawable, after fitDrawable sizes the drawables to the view.
 */
package aistudio.aiheadshot.aiart.ui.widget.onboarding;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.DimenIds;
import app.resources.DrawableResources;
import app.resources.StyleableIds;

import app.gallery2.BitmapScaler;
import utils.ImageUtils;

public class OnBoardingBeforeAfterView extends View {


    private Drawable drawableLeft;
    private Drawable drawableRight;
    private boolean lockVibrate = false;
    private Bitmap arrowBitmap;
    private Bitmap lineBitmap;

    /**
     * ALL lets any touch move the divider; DELIMITER only accepts a drag that starts near the
     * divider.
     */
    private TouchMode touchMode = TouchMode.ALL;
    /**
     * Pixel x of the divider; it can go outside 0..width while dragging, and onDraw clamps it.
     */
    private int delimiterX = -1;
    private int delimiterPercent = 50;
    private boolean touching = false;
    private final Rect textBounds = new Rect();
    private int delimiterColor;
    private int delimiterWidth;
    private int delimiterPadding;
    private int arrowColor;
    private int leftTextWidth;
    private int rightTextWidth;
    private String leftText;
    private String rightText;
    private int textColor;
    private float textSize;
    private int arrowStrokeWidth;
    private boolean arrowVisible;
    private boolean arrowFill;
    private boolean animationDone;

    private int width;
    private int height;
    private int canvasWidth;
    private int canvasHeight;
    private int padding;
    private OnBoardingBeforeAfterView.OnMoveListener moveListener;
    public int levelLeft;
    public int levelRight;

    private Paint paint;
    private Path leftPath;
    private Path rightPath;
    private CornerPathEffect cornerEffect;

    /**
     * Rebuilt on every draw from the bitmap bounds and the current zoom.
     */
    Matrix leftMatrix = new Matrix();
    Matrix rightMatrix = new Matrix();
    /**
     * Zoom factor set by the scale animator, 1.0 when idle.
     */
    float scale = 1.0F;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Every accepted branch moves the divider to the touch x and stores percent = x*100/width,
        // so x 540 on a 1080-wide view gives 50; width comes from onMeasure.
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (moveListener != null) {
                    // Notified on each move event; the slide uses this to hide its caption.
                    moveListener.onMove();
                }
                touching = true;
                delimiterX = (int) x;
                delimiterPercent = delimiterX * 100 / width;
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                // In delimiter mode only touches near the divider start a drag
                if (touchMode == TouchMode.DELIMITER) {
                    // delimiterPadding is the half-width of the grab zone: divider 540 and padding
                    // 20 accept only 520 to 560.
                    if (x > (float) (delimiterX + delimiterPadding) || x < (float) (delimiterX - delimiterPadding)) {
                        return super.onTouchEvent(event);
                    }
                    // Keeps a scrolling parent from taking over the drag once it has begun on the
                    // divider.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (moveListener != null) {
                    moveListener.onMove();
                }

                touching = true;
                delimiterX = (int) x;
                delimiterPercent = delimiterX * 100 / width;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Releases the parent again so it can intercept later gestures.
                getParent().requestDisallowInterceptTouchEvent(false);
                delimiterX = (int) x;
                delimiterPercent = delimiterX * 100 / width;
                invalidate();
                return true;
            default:
                delimiterX = (int) x;
                delimiterPercent = delimiterX * 100 / width;
                invalidate();
                return true;
        }
    }

    public OnBoardingBeforeAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        readAttributes(attrs);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Renders at the drawable's intrinsic size, which must be positive for Bitmap.createBitmap to
     * succeed.
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void init() {
        // Makes the framework call onSaveInstanceState so the divider percent survives recreation
        // when the view has an id.
        setSaveEnabled(true);
        paint = new Paint();
        this.leftPath = new Path();
        this.rightPath = new Path();
        ImageUtils.getInstance().prepare();
        // Inset used for the left and right labels and for the room checks in onDraw.
        this.padding = ImageUtils.getInstance().toPixels(this.getContext(), 16);

    }

    private void readAttributes(AttributeSet attrs) {
        // The bitmaps and the corner effect are loaded only when attributes are given.
        if (attrs != null) {
            TypedArray array = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.SlideBeforeAfterView, 0, 0);

            int cornerRadius;
            try {
                this.drawableLeft = array.getDrawable(StyleableIds.SlideBeforeAfterView_drawableLeft);
                this.drawableRight = array.getDrawable(StyleableIds.SlideBeforeAfterView_drawableRight);
                this.delimiterColor = array.getColor(StyleableIds.SlideBeforeAfterView_delimiterColor, Color.WHITE);
                // Fallback sizes are raw pixels, not density-scaled.
                this.delimiterWidth = array.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_delimiterWidth, 3);
                this.delimiterPadding = array.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_delimiterPadding, 20);
                this.arrowColor = array.getColor(StyleableIds.SlideBeforeAfterView_arrowColor, Color.WHITE);
                this.arrowVisible = array.getBoolean(StyleableIds.SlideBeforeAfterView_arrowVisibility, false);
                this.leftText = array.getString(StyleableIds.SlideBeforeAfterView_leftText);
                this.rightText = array.getString(StyleableIds.SlideBeforeAfterView_rightText);
                this.textColor = array.getColor(StyleableIds.SlideBeforeAfterView_textColor, Color.WHITE);
                this.textSize = array.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_textSize, this.getContext().getResources().getDimensionPixelSize(DimenIds.text_header));
                this.arrowStrokeWidth = array.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_arrowStrokeWidth, 5);
                this.arrowFill = array.getBoolean(StyleableIds.SlideBeforeAfterView_arrowFill, true);
                cornerRadius = array.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_arrowCornerRadius, 0);
                // 0 selects ALL; any other value selects DELIMITER.
                int mode = array.getInteger(StyleableIds.SlideBeforeAfterView_touchMode, 0);
                if (mode == 0) {
                    touchMode = TouchMode.ALL;
                } else {
                    touchMode = TouchMode.DELIMITER;
                }
            } finally {
                array.recycle();
            }

            this.arrowBitmap = this.toBitmap(ContextCompat.getDrawable(this.getContext(), DrawableResources.cycle_arrow));
            this.lineBitmap = BitmapFactory.decodeResource(this.getResources(), DrawableResources.bg_line_ob);
            // The line is narrowed to three quarters of its width and stretched to five sixths of
            // the screen height, so a 1920-pixel-tall screen gives 1600.
            this.lineBitmap = BitmapScaler.scaleBitmap(this.lineBitmap, this.lineBitmap.getWidth() * 3 / 4, getScreenHeight() * 5 / 6);
            this.cornerEffect = new CornerPathEffect(cornerRadius);
        }

    }

    private void onScaleUpdate(ValueAnimator animator) {
        this.scale = (float) animator.getAnimatedValue();
        this.invalidate();
    }

    /**
     * Looked up afresh on each call; onDraw calls this several times per frame.
     */
    private Bitmap getBitmapLeft() {
        return ImageUtils.getInstance().getBitmap(levelLeft, this.drawableLeft);
    }

    private Bitmap getBitmapRight() {
        return ImageUtils.getInstance().getBitmap(levelRight, this.drawableRight);
    }

    private void startScaleAnimation(float from, float to, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onScaleUpdate);
        animator.start();
    }

    /**
     * Measured width, 0 before the first onMeasure.
     */
    public int getWidthSlide() {
        return this.width;
    }

    public float getYIntro() {
        // Same y at which onDraw places the arrow: height 1000 and arrow width 60 give 600 + 60 =
        // 660; needs arrowBitmap to be loaded.
        return (float) this.height * 3.0F / 5.0F + (float) this.arrowBitmap.getWidth();
    }

    public boolean isAnimationDone() {
        return this.animationDone;
    }

    private void vibrate(Context context, long duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect.createOneShot requires API level 26 or higher.
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    private void onSlideUpdate(boolean fromRight, ValueAnimator animator) {
        this.setSlidePosition((float) animator.getAnimatedValue(), fromRight);
    }

    /**
     * Mirrors the animated value for a sweep from the right: value 300 on width 1080 gives x 780;
     * delimiterPercent is not changed, so a later measure moves the divider back to the stored
     * percent.
     */
    private void setSlidePosition(float value, boolean fromRight) {
        if (fromRight) {
            this.delimiterX = (int) ((float) this.width - value);
        } else {
            this.delimiterX = (int) value;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Captured on the first draw only and then passed to computeBounds for both images.
        if (this.canvasWidth == 0) {
            this.canvasWidth = canvas.getWidth();
        }

        if (this.canvasHeight == 0) {
            this.canvasHeight = canvas.getHeight();
        }


        this.paint.setAntiAlias(true);

        this.paint.setDither(true);

        // No left image when the divider is at or before the left edge.
        if (this.delimiterX > 0 && this.drawableLeft != null && this.getBitmapLeft() != null) {

            // Clamps a drag past the right edge to the view width.
            if (this.width - this.delimiterX < 0) {
                this.delimiterX = this.width;
            }
            if (this.getBitmapLeft() != null && !this.getBitmapLeft().isRecycled()) {
                this.leftMatrix.reset();

                Rect rect = ImageUtils.getInstance().computeBounds(this.getBitmapLeft(), this.levelLeft, canvasWidth, canvasHeight);
                Rect srcRect = new Rect(0, 0, this.getBitmapLeft().getWidth(), this.getBitmapLeft().getHeight());
                RectF src = new RectF(srcRect);
                RectF dst = new RectF(rect);
                // CENTER fits the whole bitmap inside the computed rect keeping its aspect ratio,
                // and postScale then zooms about the rect center, so scale 1.05 enlarges it by 5%.
                this.leftMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                this.leftMatrix.postScale(scale, scale, rect.centerX(), rect.centerY());

                // Filtering is switched on only for the image draw and off again so later draws
                // use the plain paint.
                this.paint.setFilterBitmap(true);
                canvas.drawBitmap(this.getBitmapLeft(), this.leftMatrix, this.paint);
                this.paint.setFilterBitmap(false);
            }
        }


        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        // Centers the line bitmap horizontally on the divider, starting at the top.
        canvas.drawBitmap(this.lineBitmap, (float) this.delimiterX - (float) this.lineBitmap.getWidth() / 2.0F, 0.0F, this.paint);
        if (this.arrowBitmap != null && this.animationDone) {
            canvas.drawBitmap(this.arrowBitmap, (float) this.delimiterX - (float) this.arrowBitmap.getWidth() / 2.0F, (float) this.height * 3.0F / 5.0F + (float) this.arrowBitmap.getWidth(), this.paint);
        }

        if (this.arrowVisible && !this.touching) {
            this.paint.setColor(this.arrowColor);
            this.paint.setStyle(this.arrowFill ? Paint.Style.FILL : Paint.Style.STROKE);
            this.paint.setStrokeWidth((float) this.arrowStrokeWidth);
            this.paint.setPathEffect(this.cornerEffect);
            this.paint.setAntiAlias(true);
            canvas.drawPath(this.leftPath, this.paint);
            this.paint.setPathEffect(null);
        }

        // Left label is drawn only when it fits left of the divider with padding on both sides:
        // padding 40 and text 120 need x above 200.
        if (this.padding * 2 + this.leftTextWidth < this.delimiterX && this.leftText != null) {
            this.paint.setColor(this.textColor);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawText(this.leftText, (float) this.padding, (float) (this.height - this.padding), this.paint);
        }

        if (this.width - this.delimiterX > 0 && this.drawableRight != null && this.getBitmapRight() != null) {
            if (this.delimiterX < 0) {
                this.delimiterX = 0;
            }
            // Clipping starts half the divider width right of x (x 540, width 3 gives 541); with
            // no save and restore, the clip also applies to everything drawn after it in this
            // pass.
            canvas.clipRect(this.delimiterX + this.delimiterWidth / 2, 0, this.width, this.height);
            if (this.getBitmapRight() != null && !this.getBitmapRight().isRecycled()) {

                this.rightMatrix.reset();
                Rect rect = ImageUtils.getInstance().computeBounds(this.getBitmapRight(), this.levelRight, canvasWidth, canvasHeight);
                Rect srcRect = new Rect(0, 0, this.getBitmapRight().getWidth(), this.getBitmapRight().getHeight());
                RectF src = new RectF(srcRect);
                RectF dst = new RectF(rect);
                this.rightMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                this.rightMatrix.postScale(scale, scale, rect.centerX(), rect.centerY());

                this.paint.setFilterBitmap(true);
                canvas.drawBitmap(this.getBitmapRight(), this.rightMatrix, this.paint);
                this.paint.setFilterBitmap(false);
            }
        }


        if (this.arrowVisible && !this.touching) {
            this.paint.setColor(this.arrowColor);
            this.paint.setStyle(this.arrowFill ? Paint.Style.FILL : Paint.Style.STROKE);
            this.paint.setStrokeWidth((float) this.arrowStrokeWidth);
            this.paint.setPathEffect(this.cornerEffect);
            this.paint.setAntiAlias(true);
            canvas.drawPath(this.rightPath, this.paint);
            this.paint.setPathEffect(null);
        }

        // Right label mirrors the left check, using the room right of the divider.
        if (this.padding * 2 + this.rightTextWidth < this.width - this.delimiterX && this.rightText != null) {
            this.paint.setColor(this.textColor);
            this.paint.setStyle(Paint.Style.FILL);
            // Right-aligned: its right edge sits one padding in from the view edge.
            canvas.drawText(this.rightText, (float) (this.width - this.padding - this.rightTextWidth), (float) (this.height - this.padding), this.paint);
        }

        if (this.arrowBitmap != null && this.animationDone) {
            // Drawn last so the arrow stays on top of the right image.
            canvas.drawBitmap(this.arrowBitmap, (float) this.delimiterX - (float) this.arrowBitmap.getWidth() / 2.0F, (float) this.height * 3.0F / 5.0F + (float) this.arrowBitmap.getWidth(), this.paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        // Re-deriving x from the percent keeps the divider in the same relative place after a size
        // change.
        this.delimiterX = this.width * this.delimiterPercent / 100;
        if (this.drawableLeft != null) {
            ImageUtils.getInstance().fitDrawable(this.drawableLeft, this.levelLeft, width, height);
        }
        if (this.drawableRight != null) {
            ImageUtils.getInstance().fitDrawable(this.drawableRight, this.levelRight, this.width, this.height);
        }

        // Text widths are measured here so onDraw's room checks can use them.
        this.paint.setTextSize(this.textSize);
        if (this.rightText != null) {
            this.paint.getTextBounds(this.rightText, 0, this.rightText.length(), this.textBounds);
            this.rightTextWidth = this.textBounds.width();
        }

        if (this.leftText != null) {
            this.paint.getTextBounds(this.leftText, 0, this.leftText.length(), this.textBounds);
            this.leftTextWidth = this.textBounds.width();
        }

        this.setMeasuredDimension(this.width, this.height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only the percent is restored; x follows at the next measure.
            this.delimiterPercent = bundle.getInt("value");
            state = bundle.getParcelable("superState");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    @Nullable
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("value", this.delimiterPercent);
        return bundle;
    }

    public void startSlideAnimation(Integer duration, boolean fromRight, OnBoardingBeforeAfterView.OnMoveListener listener) {

        // Hides the arrow until the final sweep completes.
        this.animationDone = false;

        // A sweep from the right covers the full width, otherwise the divider stops halfway
        int target = fromRight ? this.width : this.width / 2;

        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, (float) target);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) duration.intValue());
        // Both sweeps start at their value 0: x = width when coming from the right and x = 0 from
        // the left.
        this.delimiterX = fromRight ? this.width : 0;
        // Each frame sets delimiterX through setSlidePosition and redraws.
        animator.addUpdateListener((v) -> this.onSlideUpdate(fromRight, v));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // A sweep from the right chains into a 1000 ms zoom back from 1.05 to 1.0 and a
                // 1000 ms sweep from the left, passing the listener on, so the listener fires only
                // when that last sweep ends.
                if (fromRight) {
                    OnBoardingBeforeAfterView.this.startScaleAnimation(1.05F , 1.0F, 1000L);
                    OnBoardingBeforeAfterView.this.startSlideAnimation(1000, false, listener);
                } else {
                    // From here on onDraw shows the arrow bitmap.
                    OnBoardingBeforeAfterView.this.animationDone = true;
                    if (listener != null) {
                        listener.onMove();
                    }
                    if (!OnBoardingBeforeAfterView.this.lockVibrate) {
                         OnBoardingBeforeAfterView.this.vibrate(OnBoardingBeforeAfterView.this.getContext(), 200L);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }
        });
        if (fromRight) {
            // Zooms in over the same duration as the sweep from the right.
            this.startScaleAnimation(1.0F, 1.05F, duration);
        }
        animator.start();
    }

    /**
     * Sets the percent and derives delimiterX from the current width, then redraws.
     */
    public void setDelimiterPosition(int percent) {
        this.delimiterPercent = percent;
        // Before the first measure width is 0, so x becomes 0 until onMeasure recomputes it from
        // the percent.
        this.delimiterX = this.width * this.delimiterPercent / 100;
        this.invalidate();
    }

    public void setDrawableLeft(Drawable drawable) {
        this.drawableLeft = drawable;
        // Fits with the current level, so the level must be set before the drawable for the right
        // key to be used.
        ImageUtils.getInstance().fitDrawable(drawable, levelLeft, this.width, this.height);
        this.invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        this.drawableRight = drawable;
        ImageUtils.getInstance().fitDrawable(drawable, this.levelRight, this.width, this.height);
        this.invalidate();
    }

    public void setLevelLeft(int levelLeft) {
        // Neither re-fits nor redraws; the new level takes effect at the next fit or draw.
        this.levelLeft = levelLeft;
    }

    public void setLevelRight(int levelRight) {
        this.levelRight = levelRight;
    }

    public void setLockVibrate(boolean lock) {
        this.lockVibrate = lock;
    }

    public void setSlideBeforeAfterViewMoveListener(OnBoardingBeforeAfterView.OnMoveListener listener) {
        this.moveListener = listener;
    }

    public enum TouchMode {
        ALL,
        DELIMITER
    }

    /**
     * Called both for user touches and once at the end of the intro sweep.
     */
    public interface OnMoveListener {
        void onMove();
    }
}
