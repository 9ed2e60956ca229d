/*
 * Tells DiffUtil how two image lists differ. Identity comes from the photo URI, and content
 * equality comes from ImageModel.equals. Both lists are held by reference, not copied, so neither
 * may change until calculateDiff has finished with them.
 */
package app.gallery.adapters;

import aistudio.aiheadshot.aiart.galery.model.ImageModel;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ImageDiffCallback extends DiffUtil.Callback{
    private final List<ImageModel> oldList;
    private final List<ImageModel> newList;

    public ImageDiffCallback(List<ImageModel> oldList, List<ImageModel> newList) {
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
        // When the URIs match but equals fails, DiffUtil reports the row as changed and it is
        // rebound in place rather than removed and inserted.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are matched by photo URI alone; the camera tile has none, so null matches null.
        return java.util.Objects.equals(oldList.get(oldItemPosition).getPhotoUri(), newList.get(newItemPosition).getPhotoUri());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed tile is rebound with no payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
