package app.dialogs;

import androidx.fragment.app.FragmentManager;

import app.callback.ConfirmListener;
import app.callback.RectItemSource;
import app.dialog.ConfirmDialogFragment;

/**
 * Opens the processing error dialog (ConfirmDialogFragment) for callers that listen with a
 * RectItemSource.
 */
public class DialogLauncher {

    /**
     * The dialog's OK reaches the listener as onCancelled and its try-again as onLoaded.
     */
    public static void showWithListener(FragmentManager manager, RectItemSource listener) {
        ConfirmDialogFragment.showWithListener(manager, new ConfirmListener() {
            @Override
            public void onClose() {
                listener.onCancelled();
            }

            @Override
            public void onRetry() {
                listener.onLoaded();
            }
        });
    }
}
