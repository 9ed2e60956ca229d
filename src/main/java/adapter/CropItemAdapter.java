/*
 * Binds a list of crop presets into a RecyclerView using the layout and two view ids that a
 * subclass passes in, so one adapter serves both the rectangle and the oval panels. setItems swaps
 * the whole list and redraws every cell.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.OnItemClickListener;
import model.CropItem;

/**
 * A row of crop presets: each cell shows the preset's icon and, when the preset is the chosen one,
 * a selection mark. A tap goes to the listener with the item and its position.
 */
public abstract class CropItemAdapter extends RecyclerView.Adapter<CropItemAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final int iconId;
    private final int selectId;
    /**
     * Starts empty, so the row shows no cells until setItems; the list is kept by reference, and
     * edits made through getItems show only after a notify call.
     */
    private ArrayList<CropItem> items = new ArrayList<>();
    private OnItemClickListener<CropItem> onItemClickListener;

    /**
     * iconId and selectId must name views inside the layout behind layoutId, since each holder
     * looks them up there and binding uses them unchecked.
     */
    protected CropItemAdapter(Context context, int layoutId, int iconId, int selectId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.selectId = selectId;
    }

    public ArrayList<CropItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CropItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CropItem> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CropItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        // INVISIBLE rather than GONE keeps the mark's space, so a cell does not shift when its
        // selection changes.
        holder.select.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because cells may have moved since binding; during
            // a pending change it is NO_POSITION and the tap is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(adapterPosition), adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, so it can read the outer adapter's iconId and selectId.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final View select;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(iconId);
            select = itemView.findViewById(selectId);
        }
    }
}
