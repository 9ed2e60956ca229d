package aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableIds;

/**
 * A row of page dots. The dot of the current page is wider (dotsWidthFactor times the size) and
 * in selectedDotColor; while paging, the width and colour pass from one dot to the next with the
 * offset. In progressMode the dots before the current one stay in the selected colour.
 */
public class DotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int dotsColor;
    private int selectedDotColor;
    private float dotsSize;
    private float dotsSpacing;
    private float dotsWidthFactor;
    private float dotsCornerRadius;
    private boolean progressMode;
    private int count;
    private int position;
    private float offset;

    public DotsIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.DotsIndicator);
        try {
            dotsColor = array.getColor(StyleableIds.DotsIndicator_dotsColor, 0x66FFFFFF);
            selectedDotColor = array.getColor(StyleableIds.DotsIndicator_selectedDotColor, Color.WHITE);
            dotsSize = array.getDimension(StyleableIds.DotsIndicator_dotsSize, 8 * density);
            dotsSpacing = array.getDimension(StyleableIds.DotsIndicator_dotsSpacing, 4 * density);
            dotsWidthFactor = array.getFloat(StyleableIds.DotsIndicator_dotsWidthFactor, 2.5f);
            dotsCornerRadius = array.getDimension(StyleableIds.DotsIndicator_dotsCornerRadius, dotsSize / 2);
            progressMode = array.getBoolean(StyleableIds.DotsIndicator_progressMode, false);
            setElevation(array.getDimension(StyleableIds.DotsIndicator_dotsElevation, 0f));
        } finally {
            array.recycle();
        }
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /**
     * offset is how far (0 to 1) the pager has moved from position towards the next page.
     */
    public void setCurrentPosition(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    /**
     * How much of the selected look dot index has: 1 for the current page, shared with the next
     * one while paging.
     */
    private float selection(int index) {
        if (index == position) {
            return 1f - offset;
        }
        if (index == position + 1) {
            return offset;
        }
        return 0f;
    }

    /** Width of the row: every dot, the extra width of the selected one, and the gaps. */
    private float contentWidth() {
        return count * dotsSize + (dotsWidthFactor - 1) * dotsSize + (count - 1) * dotsSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = count > 0 ? contentWidth() : 0;
        int desiredWidth = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(dotsSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotsSize) / 2f;
        for (int i = 0; i < count; i++) {
            float selection = selection(i);
            float dotWidth = dotsSize + (dotsWidthFactor - 1) * dotsSize * selection;
            if (progressMode && i < position) {
                selection = 1f;
            }
            paint.setColor((int) argbEvaluator.evaluate(selection, dotsColor, selectedDotColor));
            rect.set(left, top, left + dotWidth, top + dotsSize);
            canvas.drawRoundRect(rect, dotsCornerRadius, dotsCornerRadius, paint);
            left += dotWidth + dotsSpacing;
        }
    }
}
