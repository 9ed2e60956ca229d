package listener;

/**
 * Buttons of the update dialog. force is true when the update is required.
 */
public interface UpdateListener {
    void onUpdate();

    void onDismiss(boolean force);
}
