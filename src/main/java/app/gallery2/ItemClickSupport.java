/*
 * Routes taps on RecyclerView rows to one listener and keeps a single helper per RecyclerView in a
 * view tag. The constructor registers an attach listener that gives each newly attached child the
 * shared click handler while a listener is set. Setting a listener also covers children already on
 * screen. Each tap resolves the tapped child to its adapter position before calling back.
 */
package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface LongClickHandler {
    }

    private View.OnClickListener itemClickHandler = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Only direct children get this handler, so the clicked view is a row itself and
                // getChildViewHolder can resolve it.
                RecyclerView.ViewHolder holder =
                        recyclerView.getChildViewHolder(v);

                // The position is RecyclerView.NO_POSITION (-1) while adapter updates are still
                // pending.
                onItemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View v) {
            if (onItemClickListener != null) {
                v.setOnClickListener(itemClickHandler);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(ViewIds.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static ItemClickSupport from(RecyclerView view) {
        // Reusing the tagged instance avoids registering a second attach listener on the same
        // RecyclerView.
        ItemClickSupport support = (ItemClickSupport) view.getTag(ViewIds.item_click_support);

        if (support == null) {
            support = new ItemClickSupport(view);
        }

        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Passing null leaves existing click handlers in place; taps are then dropped by the null
        // check in the handler.
        if (listener != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setOnClickListener(itemClickHandler);
            }
        }
        return this;
    }

}
