/*
 * Adds equal horizontal spacing on each side of every RecyclerView item, read once in pixels from
 * a dimension resource.
 */
package app.gallery2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context, int spacingDpId) {
        this.spacing = (int) context.getResources().getDimension(spacingDpId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Add space to left and right of each item
        outRect.left = spacing;
        // Top and bottom stay zero, and both neighbours contribute spacing, so with 4dp the gap
        // between two items is 8dp.
        outRect.right = spacing;
    }
}
