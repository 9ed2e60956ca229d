package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.dialog.LoadingDialog;
import callbacks.AdCallback;

/**
 * Shows a short "loading ad" dialog before a full-screen ad, then tells the caller to show it.
 */
public class AdManager {
    /** How long the loading dialog stays before the ad is shown. */
    private static final long LOADING_MILLIS = 1000L;
    private static final AdManager INSTANCE = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, AdCallback callback) {
        LoadingDialog dialog = new LoadingDialog(activity);
        loadingDialog = dialog;
        dialog.show();
        handler.postDelayed(() -> {
            dialog.dismiss();
            if (loadingDialog == dialog) {
                loadingDialog = null;
            }
            callback.onAdProceed();
        }, LOADING_MILLIS);
    }

    /** Closes a loading dialog still shown, so it does not outlive its screen. */
    public void destroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
