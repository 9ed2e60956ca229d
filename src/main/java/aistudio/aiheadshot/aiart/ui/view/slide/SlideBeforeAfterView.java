/*
 * Draws a before/after comparison. The left image spans the view. The right image is clipped to
 * the area right of a vertical delimiter line. Optional labels, arrow paths and an arrow bitmap
 * sit at the line. The delimiter is stored as a percentage of the width and turned into pixels in
 * onMeasure, on touch, in setDelimiterPosition and on each animateSlide frame. Only the percentage
 * survives a state save and restore. Bitmaps come from ImageUtils by drawable and level and are
 * placed into bounds it computes.
 */
package aistudio.aiheadshot.aiart.ui.view.slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.DimenIds;
import app.resources.DrawableResources;
import app.resources.StyleableIds;

import utils.ImageUtils;

public class SlideBeforeAfterView extends View {

    /**
     * The levels are passed to ImageUtils for both the bitmap lookup and the bounds calculation.
     */
    public int levelLeft;
    public int levelRight;
    private boolean lockVibrate = false;
    private Paint paint;
    private int viewWidth, viewHeight;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int delimiterColor;
    private int delimiterWidth;
    private int delimiterPadding;
    private int arrowColor;
    private boolean arrowVisibility;
    private int arrowStrokeWidth;
    private boolean arrowFill;
    private float textSize;
    private CornerPathEffect cornerEffect;
    private Path leftPath;
    private Path rightPath;
    private String leftText;
    private String rightText;
    private int textColor;
    private int leftTextWidth;
    private int rightTextWidth;
    private TouchMode touchMode = TouchMode.ALL;

    /**
     * Pixel x of the line. It is -1 until the first measure, and onDraw skips the left image while
     * it is not positive.
     */
    private int delimiterX = -1;
    /**
     * Default 50 puts the line in the middle. This is the value saved and restored across state
     * changes.
     */
    private int delimiterPercent = 50;
    private int textPadding;
    private boolean dragging = false;
    private final Rect textBounds = new Rect();
    /**
     * Taken from the first draw only and kept afterwards, even if the canvas size changes later.
     */
    private int canvasWidth;
    private int canvasHeight;
    private Bitmap arrowBitmap;
    /**
     * False until an animateSlide sweep finishes. After that the arrow bitmap is drawn at the line
     * on every frame.
     */
    private boolean showArrowBitmap;

    /**
     * Reused on every draw and reset before each use, so no transform carries over between frames.
     */
    Matrix leftMatrix = new Matrix();
    Matrix rightMatrix = new Matrix();

    public SlideBeforeAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        readAttributes(attrs);
    }

    // Renders the drawable into a bitmap at 65% of its intrinsic size
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Example: a 100×80 drawable gives a 65×52 bitmap, since the integer division truncates.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth() * 65 / 100,
                drawable.getIntrinsicHeight() * 65 / 100,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void init() {
        // Without this flag the framework would not call onSaveInstanceState, and the line
        // position would be lost.
        setSaveEnabled(true);

        paint = new Paint();
        leftPath = new Path();
        rightPath = new Path();

        // prepare is called before toPixels is used here for the label inset.
        ImageUtils.getInstance().prepare();
        textPadding = ImageUtils.getInstance().toPixels(getContext(), 16);
    }

    /**
     * Multiplies both image matrices around the centre of each target rect. The value 1 leaves
     * them unchanged, and nothing shown here changes it.
     */
    float scale = 1f;

    /**
     * With null attrs nothing is read. The fields keep Java defaults: no drawables, no arrow
     * bitmap, a null corner effect, text size 0 and touch mode ALL.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.SlideBeforeAfterView, 0, 0);
            int arrowCornerRadius;
            try {
                leftDrawable = a.getDrawable(StyleableIds.SlideBeforeAfterView_drawableLeft);
                rightDrawable = a.getDrawable(StyleableIds.SlideBeforeAfterView_drawableRight);

                delimiterColor = a.getColor(StyleableIds.SlideBeforeAfterView_delimiterColor, Color.WHITE);
                delimiterWidth = a.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_delimiterWidth, 3);
                delimiterPadding = a.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_delimiterPadding, 20);

                arrowColor = a.getColor(StyleableIds.SlideBeforeAfterView_arrowColor, Color.WHITE);
                arrowVisibility = a.getBoolean(StyleableIds.SlideBeforeAfterView_arrowVisibility, false);
                leftText = a.getString(StyleableIds.SlideBeforeAfterView_leftText);
                rightText = a.getString(StyleableIds.SlideBeforeAfterView_rightText);
                textColor = a.getColor(StyleableIds.SlideBeforeAfterView_textColor, Color.WHITE);
                textSize = a.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_textSize, getContext().getResources().getDimensionPixelSize(DimenIds.text_header));
                arrowStrokeWidth = a.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_arrowStrokeWidth, 5);
                arrowFill = a.getBoolean(StyleableIds.SlideBeforeAfterView_arrowFill, true);
                arrowCornerRadius = a.getDimensionPixelSize(StyleableIds.SlideBeforeAfterView_arrowCornerRadius, 0);
                // Attribute value 0 maps to ALL, 1 to DELIMITER and 2 to NONE. Any other value
                // leaves the default, ALL.
                if (a.getInteger(StyleableIds.SlideBeforeAfterView_touchMode, 0) == 0) {
                    touchMode = TouchMode.ALL;
                } else if (a.getInteger(StyleableIds.SlideBeforeAfterView_touchMode, 0) == 1) {
                    touchMode = TouchMode.DELIMITER;
                } else if (a.getInteger(StyleableIds.SlideBeforeAfterView_touchMode, 0) == 2) {
                    touchMode = TouchMode.NONE;
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }

            // The arrow bitmap is built whether or not arrowVisibility is set. Only
            // showArrowBitmap decides if it is drawn.
            Drawable imageDrawable = ContextCompat.getDrawable(getContext(),
                    DrawableResources.cycle_arrow);
            if (imageDrawable != null) {
                arrowBitmap = drawableToBitmap(imageDrawable);
                System.out.println("imageBitmap" + arrowBitmap);
            }
            cornerEffect = new CornerPathEffect(arrowCornerRadius);
        }
    }


    /**
     * A fresh lookup runs on every call, and onDraw calls this several times per frame.
     */
    private Bitmap getBitmapLeft() {
        return ImageUtils.getInstance().getBitmap(levelLeft, leftDrawable);
    }

    private Bitmap getBitmapRight() {
        return ImageUtils.getInstance().getBitmap(levelRight, rightDrawable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas size is the target area handed to computeBounds for both images.
        if (canvasWidth == 0) {
            canvasWidth = canvas.getWidth();
        }
        if (canvasHeight == 0) {
            canvasHeight = canvas.getHeight();
        }

        paint.setAntiAlias(true);
        paint.setDither(true);

        // A line at x 0 or less means the right image covers everything, so the left one is
        // skipped.
        if (delimiterX > 0 && leftDrawable != null && getBitmapLeft() != null) {
            if (viewWidth - delimiterX < 0) {
                // A line past the right edge is pulled back to the edge for this draw.
                delimiterX = viewWidth;
            }
            if (getBitmapLeft() != null) {
                if (!getBitmapLeft().isRecycled()) {
                    leftMatrix.reset();

                    Rect rectDest = ImageUtils.getInstance().computeBounds(getBitmapLeft(), levelLeft, canvasWidth, canvasHeight);
                    Rect rectSource = new Rect(0, 0, getBitmapLeft().getWidth(), getBitmapLeft().getHeight());

                    // CENTER scales the bitmap evenly to fit inside the target and centres it.
                    // Example: a 200×100 source in a 400×400 target is scaled by 2 to 400×200 and
                    // offset 100 down.
                    leftMatrix.setRectToRect(new RectF(rectSource), new RectF(rectDest), Matrix.ScaleToFit.CENTER);

                    leftMatrix.postScale(scale, scale, rectDest.centerX(), rectDest.centerY());
                    paint.setFilterBitmap(true);
                    canvas.drawBitmap(getBitmapLeft(), leftMatrix, paint);
                    // Filtering is switched off again so the line and text strokes that follow are
                    // drawn without it.
                    paint.setFilterBitmap(false);
                }
            }
        }

        paint.setColor(delimiterColor);
        paint.setStrokeWidth(delimiterWidth);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(delimiterX, 0, delimiterX, viewHeight, paint);

        if (arrowBitmap != null) {
            if (showArrowBitmap) {
                // The bitmap is centred on the line, with its top two-thirds of the way down. This
                // first draw supplies the part left of the line. The repeat at the end is clipped
                // to the right side.
                canvas.drawBitmap(arrowBitmap, delimiterX - arrowBitmap.getWidth() / 2f, 2 * viewHeight / 3f, paint);
            }
        }

        // Arrows are hidden while the user drags.
        if (arrowVisibility && !dragging) {

            paint.setColor(arrowColor);
            paint.setStyle(arrowFill ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(arrowStrokeWidth);
            paint.setPathEffect(cornerEffect);
            paint.setAntiAlias(true);

            canvas.drawPath(leftPath, paint);

            // The path effect is cleared so the corner rounding does not leak into the label and
            // line strokes drawn later.
            paint.setPathEffect(null);
        }

        // The left label is drawn only if it fits between its inset and the line. Example: an
        // inset of 48 and a width of 120 need delimiterX above 216.
        if (textPadding * 2 + leftTextWidth < delimiterX && leftText != null) {
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            // The baseline sits textPadding above the bottom edge, with the label textPadding in
            // from the left.
            canvas.drawText(leftText, textPadding, viewHeight - textPadding, paint);
        }

        // Skipped when the line is at or past the right edge, because no right image would be
        // visible.
        if (viewWidth - delimiterX > 0 && rightDrawable != null && getBitmapRight() != null) {
            if (delimiterX < 0) {
                delimiterX = 0;
            }

            // The right image is only drawn to the right of the delimiter
            canvas.clipRect(delimiterX + (delimiterWidth / 2), 0, viewWidth, viewHeight);
            // No save or restore wraps the clip, so each later draw in this method is also
            // confined to the right of the line.
            if (getBitmapRight() != null) {
                if (!getBitmapRight().isRecycled()) {
                    rightMatrix.reset();

                    Rect rectDest = ImageUtils.getInstance().computeBounds(getBitmapRight(), levelRight, canvasWidth, canvasHeight);
                    Rect rectSource = new Rect(0, 0, getBitmapRight().getWidth(), getBitmapRight().getHeight());

                    rightMatrix.setRectToRect(new RectF(rectSource), new RectF(rectDest), Matrix.ScaleToFit.CENTER);

                    rightMatrix.postScale(scale, scale, rectDest.centerX(), rectDest.centerY());
                    paint.setFilterBitmap(true);
                    canvas.drawBitmap(getBitmapRight(), rightMatrix, paint);
                    paint.setFilterBitmap(false);
                }
            }
        }

        if (arrowVisibility && !dragging) {
            paint.setColor(arrowColor);
            paint.setStyle(arrowFill ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(arrowStrokeWidth);
            paint.setPathEffect(cornerEffect);
            paint.setAntiAlias(true);

            canvas.drawPath(rightPath, paint);

            paint.setPathEffect(null);
        }
        // The mirror check for the right label, measured against the space between the line and
        // the right edge. The label is right-aligned textPadding from the edge.
        if (textPadding * 2 + rightTextWidth < viewWidth - delimiterX && rightText != null) {
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(rightText, viewWidth - textPadding - rightTextWidth, viewHeight - textPadding, paint);
        }

        // Drawn again after the right image so the arrow stays on top of it. The clip keeps this
        // draw to the right part.
        if (arrowBitmap != null) {
            if ( showArrowBitmap) {
                canvas.drawBitmap(arrowBitmap, delimiterX - arrowBitmap.getWidth() / 2f, 2 * viewHeight / 3f, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken straight from the specs whatever their mode, so the view fills whatever
        // space its parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The pixel position is rebuilt from the percentage on each measure. Example: 50 percent
        // of 1080 gives 540.
        delimiterX = delimiterPercent * viewWidth / 100;

        if (leftDrawable != null) {
            // Each drawable is fitted to the measured size for its level.
            ImageUtils.getInstance().fitDrawable(leftDrawable, levelLeft, viewWidth, viewHeight);
        }

        if (rightDrawable != null) {
            ImageUtils.getInstance().fitDrawable(rightDrawable, levelRight, viewWidth, viewHeight);
        }


        // The text size must be set before measuring, because the measured widths drive the label
        // fit checks in onDraw.
        paint.setTextSize(textSize);

        if (rightText != null) {
            // The shared textBounds rect is overwritten by each measurement, so each width is
            // copied out right away.
            paint.getTextBounds(rightText, 0, rightText.length(), textBounds);
            rightTextWidth = textBounds.width();
        }

        if (leftText != null) {
            paint.getTextBounds(leftText, 0, leftText.length(), textBounds);
            leftTextWidth = textBounds.width();
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle produced by onSaveInstanceState is unpacked. Any other state goes straight
        // to super.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only the percentage comes back. The next onMeasure turns it into pixels.
            delimiterPercent = bundle.getInt("value");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("value", delimiterPercent);
        return bundle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchMode == TouchMode.NONE) {
            // Returning false leaves the events to other views, and the line never moves.
            return false;
        }

        float x = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Gives the parent back the right to intercept touches once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                // In DELIMITER mode a press outside delimiterPadding on either side of the line
                // goes to the default handling and does not move it. In ALL mode any press jumps
                // the line to the finger.
                if (touchMode == TouchMode.DELIMITER) {
                    // Only a press near the delimiter starts a drag
                    if (x > delimiterX + delimiterPadding || x < delimiterX - delimiterPadding) {
                        return super.onTouchEvent(event);
                    }

                    // Keeps a scrolling parent from taking over the drag once it starts on the
                    // line.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                dragging = true;
                break;
        }

        // Move the delimiter to the touch point and keep it as a percentage of the width
        delimiterX = (int) x;
        // Example: x 270 in a 1080-wide view gives 25 percent. This needs a measured, non-zero
        // viewWidth. A drag past an edge can give values below 0 or above 100, and onDraw clamps
        // those only for drawing.
        delimiterPercent = (delimiterX * 100) / viewWidth;
        invalidate();
        return true;
    }


    /**
     * Sets the percentage and derives delimiterX from the current width, then redraws.
     */
    public void setDelimiterPosition(int position) {
        // The value is not clamped. Before the first measure viewWidth is 0, so x is 0 until
        // onMeasure rebuilds it from the percentage.
        delimiterPercent = position;
        delimiterX = delimiterPercent * viewWidth / 100;
        invalidate();
    }

    /**
     * Sweeps the delimiter from the right edge to the middle in animateTime ms and shows the arrow
     * where it stops. With vibrate set, the stop buzzes for 200 ms unless the vibration is locked.
     * SlideListener declares no method, so nothing is called back.
     */
    public void animateSlide(Integer animateTime, Boolean vibrate, SlideListener listener) {
        showArrowBitmap = false;
        ValueAnimator animator = ValueAnimator.ofInt(100, 50);
        animator.setDuration(animateTime);
        animator.addUpdateListener(animation -> {
            // On each frame the animated percentage replaces the stored one, so a state save
            // mid-sweep keeps the current frame's value.
            delimiterPercent = (int) animation.getAnimatedValue();
            delimiterX = delimiterPercent * viewWidth / 100;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The arrow appears only after the sweep ends, at the middle position.
                showArrowBitmap = true;
                invalidate();
                if (vibrate && !lockVibrate) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null && vibrator.hasVibrator()) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                }
            }
        });
        animator.start();
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.leftDrawable = drawableLeft;
        // Fitted with the current size, which is 0×0 before the first measure. onMeasure fits it
        // again once sizes are known.
        ImageUtils.getInstance().fitDrawable(leftDrawable, levelLeft, viewWidth, viewHeight);
        invalidate();
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.rightDrawable = drawableRight;
        ImageUtils.getInstance().fitDrawable(rightDrawable, levelRight, viewWidth, viewHeight);
        invalidate();
    }

    /**
     * The level setters neither refit nor redraw. They take effect on the next setDrawable call,
     * measure or draw.
     */
    public void setLevelLeft(int levelLeft) {
        this.levelLeft = levelLeft;
    }

    public void setLevelRight(int levelRight) {
        this.levelRight = levelRight;
    }

    /**
     * Suppresses only the buzz at the end of animateSlide.
     */
    public void setLockVibrate(boolean lockVibrate) {
        this.lockVibrate = lockVibrate;
    }

    /**
     * Chosen by the touchMode attribute: ALL lets any press move the line, DELIMITER only a press
     * near it, and NONE ignores touches.
     */
    public enum TouchMode {
        ALL, DELIMITER, NONE
    }

    public interface SlideListener {

    }
}
