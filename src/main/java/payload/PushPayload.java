package payload;

/**
 * What a push notification shows: its title and text as string resources of the app.
 */
public class PushPayload {
    public final int titleRes;
    public final int textRes;

    public PushPayload(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }
}
