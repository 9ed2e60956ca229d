package aistudio.aiheadshot.aiart.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.StyleableIds;

/**
 * A list with a LinearLayoutManager that scrolls an item to its middle. With ignoreIfVisible (or
 * ignoreIfCompletelyVisible) an item already (completely) on screen is left where it is.
 */
public class CenteringRecyclerView extends RecyclerView {
    private final boolean ignoreIfVisible;
    private final boolean ignoreIfCompletelyVisible;

    public CenteringRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CenteringRecyclerView);
        try {
            ignoreIfVisible = array.getBoolean(StyleableIds.CenteringRecyclerView_ignoreIfVisible, false);
            ignoreIfCompletelyVisible = array.getBoolean(StyleableIds.CenteringRecyclerView_ignoreIfCompletelyVisible, false);
        } finally {
            array.recycle();
        }
    }

    /**
     * Smoothly scrolls the item at position to the middle of the list.
     */
    public void center(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (ignoreIfCompletelyVisible && position >= layoutManager.findFirstCompletelyVisibleItemPosition()
                && position <= layoutManager.findLastCompletelyVisibleItemPosition()) {
            return;
        }
        if (ignoreIfVisible && position >= layoutManager.findFirstVisibleItemPosition()
                && position <= layoutManager.findLastVisibleItemPosition()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
