/*
 * Image view that always lays out as a square whose side is its default width: it measures against
 * the parent's constraints, then measures again with that width as an exact size both ways, so a
 * 300 by 500 pixel slot gives 300 by 300.
 */
package aistudio.aiheadshot.aiart.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageViewLayout extends AppCompatImageView {
    public SquareImageViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int newSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(newSpec, newSpec);
    }
}
