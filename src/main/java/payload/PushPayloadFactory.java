package payload;

import app.resources.StringRes;

/**
 * Makes the notification shown for a push message. It is the same for every message: the app's
 * name and an invitation to try new styles.
 */
public class PushPayloadFactory {

    public static PushPayload create() {
        return new PushPayload(StringRes.app_name, StringRes.discover_new_styles);
    }
}
