/*
 * Abstract callback for one result: deliver hands the item to onResult with null error parameters,
 * while onCancel reports cancellation instead.
 */
package async.callback;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

public abstract class AsyncCallback<I> {

    public void deliver(@SuppressLint("UnknownNullness") I item) {
        onResult(item, null);
    }

    public abstract void onResult(@SuppressLint("UnknownNullness") I item,
                                  @Nullable androidx.core.app.ActivityOptionsCompat errorParams);

    public abstract void onCancel();
}
