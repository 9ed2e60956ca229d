package utils;

import android.content.Context;

import app.prefs.SharedPrefsStore;

/**
 * Starts the ad SDKs. The ads of this build need no start, so it tells the listener at once
 * whether ads may be shown: the consent the prefs keep.
 */
public class AdsInitializer {

    /** Receives whether ads may be shown once the ad SDKs are started. */
    public interface InitListener {
        void onInitialized(boolean granted);
    }

    public static void initialize(Context context, InitListener listener) {
        listener.onInitialized(SharedPrefsStore.getInstance().isMainFlag());
    }
}
