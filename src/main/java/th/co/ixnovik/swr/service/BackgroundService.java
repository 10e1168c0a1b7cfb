package th.co.ixnovik.swr.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.ui.login.LogInActivity;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class BackgroundService extends Service {

    private NotificationManager notificationManager;
    private Timer timer = new Timer();
    private  BackgroundPresenter presenter;
    private  TaskController taskController;
    private String languageId;
    CountDownTimer cdt = null;

    @Override
    public void onCreate() {
        super.onCreate();
        languageId =  new TaskController().getLanguageIdFromUserTable();
    }

    @Override

    public int onStartCommand(Intent intent, int flags, int startId) {

        callServiceNotificationSetting(intent);

        return Service.START_STICKY;

    }

    public void StartTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
        }

        // Refresh notifications every 5 minutes
        this.timer.schedule(new BackgroundService.RefreshNotification(), 0L, 5 * 60 * 1000L);

    }

    class RefreshNotification extends TimerTask {
        public RefreshNotification() {

        }

        @Override
        public void run() {
            try {
                callService();

                Log.d("Backgroundservice ", "work!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest getNotificationSettingGetRequestToService() {

        String idDevice = SecurityController.getDeviceId(getApplicationContext());

        NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest requestBody = new NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest(idDevice);

        return requestBody;
    }


    public void callServiceNotificationSetting(Intent intent) {
        try {
            presenter = new BackgroundPresenter(intent,this, this, getNotificationSettingGetRequestToService());
            presenter.getNotificationSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private NotificationEvent.NotificationEventRequest getNotificationEventRequestToService() {

        String idDevice = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());

        NotificationEvent.NotificationEventRequest requestBody = new NotificationEvent.NotificationEventRequest(idDevice);

        return requestBody;
    }


    private void callService() {
        try {
            presenter = new BackgroundPresenter(this, this, getNotificationEventRequestToService());
            presenter.loadNotificationEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private List<NotificationGroup.Status> CreateStatusList() {
        List<NotificationGroup.Status> newStatusList = new ArrayList<>();

        List<String> statusIdGroupBy = taskController.getStatusIdUnreadFromNotificationEventTable();

        for (String statusId : statusIdGroupBy) {

            List<NotificationEvent.NotificationEventTable> currentStatusEventList = taskController.getAllItemFromNotificationEventTableByStatusId(statusId, false);
            NotificationEvent.NotificationEventTable currentEvent = currentStatusEventList.get(0);

            NotificationGroup.Status status = new NotificationGroup.Status();
            status.setStatusId(statusId);
            status.setStatusNameThai(currentEvent.getStatusNameThai());
            status.setStatusNameEnglish(currentEvent.getStatusNameEnglish());

            status.setNumberOfUnread(taskController.getNumberOfUnreadFromNotificationEventTableByStatusId(statusId));
            newStatusList.add(status);

        }

        return newStatusList;
    }

    public void ShowNotification() {

        if (taskController == null)
            taskController = new TaskController();

        String countUnRead = taskController.getNotificationBadgeFromNotificationEventTable();
        List<String> listBlackBoxNotRead = taskController.getBlackBoxIdUnreadFromNotificationEventTable();

        String channelId = "";

        if (!countUnRead.equals("")) {

            List<NotificationGroup.Status> newStatusList = CreateStatusList();

            PendingIntent pendingIntent;


            String dateTime = TimeController.getDate(GlobalValue.CONDITION_TODAY_NOW,0);

            Intent notificationIntent = new Intent(this, LogInActivity.class);
            pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            String msgTotal = dateTime +" "+ StringUtils.getStringByLocal(this, R.string.amount,languageId)+" "+listBlackBoxNotRead.size()+" "+ StringUtils.getStringByLocal(this, R.string.trucks,languageId);

            // ********* Show Detail Notification *************
            String msg = msgTotal + "\r\n";

            for (int i = 0;i< newStatusList.size();i++) {

                switch (languageId) {
                    case "th":
                        msg += (newStatusList.get(i).getStatusNameThai() + " "+newStatusList.get(i).getNumberOfUnread()+" "+ StringUtils.getStringByLocal(this, R.string.Evnets,languageId)+ "\r\n");
                        break;
                    case "en":
                        msg += (newStatusList.get(i).getStatusNameEnglish() + " "+newStatusList.get(i).getNumberOfUnread() +" "+ StringUtils.getStringByLocal(this, R.string.Evnets,languageId)+ "\r\n");
                        break;
                    default:
                        msg += (newStatusList.get(i).getStatusNameEnglish() + " "+newStatusList.get(i).getNumberOfUnread() +" "+ StringUtils.getStringByLocal(this, R.string.Evnets,languageId)+ "\r\n");
                }
            }

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = getNotificationChannel(this, notificationManager);
            }

            NotificationCompat.Builder notificationBuilder = new  NotificationCompat.Builder(this, channelId)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentTitle(StringUtils.getStringByLocal(this,R.string.Notificaition_havenot_read,languageId)+" "+countUnRead+" "+ StringUtils.getStringByLocal(this, R.string.Evnets,languageId))
                    .setContentText(msgTotal)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);

            Notification notification = notificationBuilder.build();
            startForeground(1, notification);

            ShortcutBadger.applyCount(this, Integer.valueOf(countUnRead.replace("+", "")));

        } else {
            ShortcutBadger.removeCount(this);
        }

        // Broadcast the unread count
        Intent localIntent = new Intent("DataFromBackgroud").putExtra("CountNotRead", countUnRead);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static String getNotificationChannel(Context context, NotificationManager notificationManager) {

        String channelId = "channelid";

        String channelName = context.getResources().getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(channel);

        return channelId;
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }

    public void stopBackgroundService()
    {
        stopSelf();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if(timer != null) {
            timer.cancel();//ยกเลิกการทำงานของ Timer
            timer = null;
        }
    }
}
