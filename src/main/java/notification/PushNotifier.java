package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.resources.DrawableResources;
import app.resources.StringRes;
import payload.PushPayload;

/**
 * Posts the notification of a push message. A tap on it opens the app at its launcher screen.
 */
public class PushNotifier {
    public static final PushNotifier instance = new PushNotifier();

    private static final String CHANNEL_ID = "push_messages";
    /** The alarm reminder uses 2024; each push replaces the previous push notification. */
    private static final int NOTIFICATION_ID = 2025;

    private Context context;

    private PushNotifier() {
    }

    public PushNotifier with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * From Android 8 the channel is created first; creating it again when it exists changes
     * nothing. Without the notification permission (Android 13 and later) the system drops the
     * notification.
     */
    public void show(PushPayload payload) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(StringRes.notification_channel_default_prio), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent tap = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableResources.ic_notifications_black_24dp)
                .setContentTitle(context.getString(payload.titleRes))
                .setContentText(context.getString(payload.textRes))
                .setContentIntent(tap)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
