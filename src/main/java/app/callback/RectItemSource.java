package app.callback;

/**
 * Answer to the processing screens' error dialog: onCancelled when it is closed, onLoaded when
 * the user asks to try again.
 */
public interface RectItemSource {
    default void onCancelled() {
    }

    void onLoaded();
}
