package th.co.ixnovik.swr.service_firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.service.BackgroundService;
import th.co.ixnovik.swr.ui.login.LogInActivity;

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

        // Posted as BackgroundService posts its own: on its channel, and a tap opens the app.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = BackgroundService.getNotificationChannel(this, notificationManager);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, LogInActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);
        // Tagged, so a push never replaces the background service's own notification (id 1).
        notificationManager.notify("FCM", sos_id++, notificationBuilder.build());
    }

}
