package data;

import android.content.Context;

/**
 * The device's local media as the app reads it: holds the application context whose
 * ContentResolver the gallery loader queries.
 */
public final class LocalStore {
    private final Context context;

    public LocalStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
