package th.co.ixnovik.swr.service_firebase;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static int sos_id;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String from = remoteMessage.getFrom();

        // Notify listeners that a message arrived
        Intent localIntent = new Intent("DataFromFCM").putExtra("CountNotRead","");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        sendNotification(remoteMessage.getNotification(),remoteMessage.getData());

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) {

        String title ;
        String message ;
        if (notification != null) {
            title = notification.getTitle();
            message = notification.getBody();
        } else {
            title = data.get("title");
            message = data.get("body");
        }

    }

}
