/*
 * Stand-in for the smarteist auto image slider library, which is not served here: the adapter that
 * gives SliderView its pages. A subclass creates a page's holder, fills it for a position and says
 * how many pages there are.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private Runnable dataObserver;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /**
     * Tells the SliderView showing this adapter to rebuild its pages and dots.
     */
    public void notifyDataSetChanged() {
        if (dataObserver != null) {
            dataObserver.run();
        }
    }

    void setDataObserver(Runnable dataObserver) {
        this.dataObserver = dataObserver;
    }

    View createItemView(ViewGroup parent, int position) {
        VH viewHolder = onCreateViewHolder(parent);
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
