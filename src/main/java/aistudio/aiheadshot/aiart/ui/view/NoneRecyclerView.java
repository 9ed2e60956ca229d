package aistudio.aiheadshot.aiart.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that does no nested scrolling of its own, so the scroll view that holds it scrolls it
 * with the rest of the screen.
 */
public class NoneRecyclerView extends RecyclerView {

    public NoneRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
