package aistudio.aiheadshot.aiart.messaging;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.PushNotifier;

import payload.PushPayloadFactory;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // Shows a notification only when getNotification() is non-null; the payload comes from
        // PushPayloadFactory.create(), which is given nothing from this message.
        if (message.getNotification() != null) {
            PushNotifier.instance.with(getApplicationContext()).show(PushPayloadFactory.create());
        }
    }
}
