/*
 * Tells DiffUtil how two album lists differ. Albums whose names are equal, compared null-safely,
 * are the same row, and equals decides whether that row's contents changed. Both lists are held by
 * reference, not copied, so they must stay unchanged until the diff is computed.
 */
package app.gallery.adapters;

import aistudio.aiheadshot.aiart.galery.model.AlbumModel;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class AlbumDiffCallback extends DiffUtil.Callback{
    private final List<AlbumModel> oldList;
    private final List<AlbumModel> newList;

    public AlbumDiffCallback(List<AlbumModel> oldList, List<AlbumModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two albums with equal names, or both with null names, count as one item even if their
        // photos differ.
        return Objects.equals(oldList.get(oldItemPosition).getName(), newList.get(newItemPosition).getName());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is rebound with no payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
