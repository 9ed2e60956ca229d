package app.callback;

/**
 * Answer of the processing error dialog (ConfirmDialogFragment): close the screen or try again.
 */
public interface ConfirmListener {
    void onClose();

    void onRetry();
}
