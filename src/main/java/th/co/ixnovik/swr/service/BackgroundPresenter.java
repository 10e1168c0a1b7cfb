/*
 * Fetches notification events, notification settings and stations from the remote API with RxJava,
 * and writes the results into local tables through TaskController. It serves either a background
 * service or the main activity. Each constructor fills only the fields that one group of methods
 * reads: the Context/service constructors go with loadNotificationEvent and
 * getNotificationSetting, and the MainActivity constructors go with the ByMainActivity methods.
 * Each request runs on a new thread and delivers its results on the Android main thread. There
 * each observer uses a shared error flag, and for settings the display value, to choose whether to
 * show a notification, start a timer or stop the service. The station load also stores in shared
 * preferences how long loading took.
 */
package th.co.ixnovik.swr.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class BackgroundPresenter {

    BackgroundService backgroundService;
    private ApiService apiService;
    private TaskController taskController;
    private Context context;
    private MainActivity activity;
    private Intent intent;
    /**
     * Shared by every observer created on this instance. onError and an "error" response set it to
     * true, and nothing in this class sets it back to false, so once it is set, every later
     * onCompleted on the same instance takes the error branch.
     */
    private boolean error;
    /**
     * Set from show_alert in the settings onNext and replaced by "0" when empty. The settings
     * onCompleted compares it with "1" to decide whether to start a timer.
     */
    private String display;

    /**
     * Request body sent by both notification-event loads; only the two constructors that take a
     * NotificationEventRequest set it.
     */
    private NotificationEvent.NotificationEventRequest BackgroundRequest;
    private Station.StationRequest stationRequest;
    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest;
    /**
     * Only the station constructor sets this. loadStationByMainActivity writes the measured
     * loading time through it.
     */
    private SharedPreferences.Editor editor;
    /**
     * Formatted start time, kept so the station load can measure elapsed time against it.
     */
    private String currentDateTime;
    private long dateTime;


    /**
     * Service-side constructor for loadNotificationEvent. It leaves activity null, so methods that
     * read activity do not fit an instance built here.
     */
    public BackgroundPresenter(Context context, BackgroundService backgroundService, NotificationEvent.NotificationEventRequest backgroundRequest) {
        this.context = context;
        this.BackgroundRequest = backgroundRequest;
        apiService = new ApiService();
        taskController = new TaskController();
        this.backgroundService = backgroundService;
    }
    /**
     * Service-side constructor for getNotificationSetting. It sets context and backgroundService,
     * which that method's network check and callbacks use.
     */
    public BackgroundPresenter(Intent intent, Context context, BackgroundService backgroundService,
                               NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest) {
        this.intent = intent;
        this.context = context;
        this.backgroundService = backgroundService;
        this.notificationSettingGetRequest = notificationSettingGetRequest;
        apiService = new ApiService();
        taskController = new TaskController();
    }
    /**
     * Activity-side constructor for loadNotificationEventByMainActivity. context and
     * backgroundService stay null.
     */
    public BackgroundPresenter(MainActivity activity, NotificationEvent.NotificationEventRequest backgroundRequest) {
        this.activity = activity;
        this.BackgroundRequest = backgroundRequest;
        apiService = new ApiService();
        taskController = new TaskController();
    }
    /**
     * Activity-side constructor for getNotificationSettingByMainActivity.
     */
    public BackgroundPresenter(MainActivity activity, NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest notificationSettingGetRequest) {
        this.activity = activity;
        this.notificationSettingGetRequest = notificationSettingGetRequest;
        apiService = new ApiService();
        taskController = new TaskController();
    }
    /**
     * Activity-side constructor for loadStationByMainActivity. It also prepares the preferences
     * editor and records the start time that the load measures from.
     */
    public BackgroundPresenter(MainActivity activity, Station.StationRequest stationRequest) {
        this.activity = activity;
        this.stationRequest = stationRequest;
        apiService = new ApiService();
        taskController = new TaskController();

        // The "loading_time" preferences file is opened in private mode. The editor is kept so
        // that onCompleted of the station load can write to it later.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("loading_time", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Start time used to measure how long loading the stations takes
        currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Both the start and stop times go through the same format and conversion, so their
        // difference is in seconds with one-second resolution. For example, a start at 10:00:00
        // and a completion at 10:01:05 give 65.
        dateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", currentDateTime);
    }

    /**
     * Fetches the latest notification events and stores them, then turns on the activity's
     * notification badge. It does nothing when the device is offline. An exception while building
     * the call is printed and swallowed.
     */
    public void loadNotificationEventByMainActivity() {
        try {
            if (NetworkUtils.isConnected(activity.getBaseContext())) {
                apiService.getApi().getNotificationEvent(BackgroundRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                // In RxJava 1, onCompleted is not called after onError. The badge
                                // is therefore set only when the stream completed and no "error"
                                // response was seen.
                                if (!error) {
                                    activity.setupNotificationBadge(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error = true;
                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResults) {
                                // Only the first element's response field is read, and only that
                                // element's data list is stored.
                                switch (notificationEventResults.get(0).getResponse()) {
                                    case "ok":
                                        // Runs on the main thread because of observeOn. The prune
                                        // runs after the insert, so it also sees the rows just
                                        // written.
                                        createItemToNotificationEventTable(notificationEventResults.get(0).getNotificationEventResultDataList());
                                        deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
                                        break;
                                    // Any response other than "ok" or "error" leaves the tables
                                    // untouched and the error flag unchanged.
                                    case "error":
                                        error = true;
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the user's notification setting and starts the activity's timer only when the alert
     * flag is "1" and no error occurred.
     */
    public void getNotificationSettingByMainActivity() {
        try {
            if (NetworkUtils.isConnected(activity.getBaseContext())) {
                apiService.getApi().getNotificationSetting(notificationSettingGetRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult>>() {
                            @Override
                            public void onCompleted() {
                                if (!error) {
                                    if (display.equals("1")) {
                                        activity.StartTimer();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error = true;
                            }

                            @Override
                            public void onNext(List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult> notificationSettingGetResults) {
                                // Both cases fall through to read show_alert, so display is set
                                // even for an "error" response. The error flag is what keeps the
                                // timer from starting in that case.
                                switch (notificationSettingGetResults.get(0).getResponse()) {
                                    case "error":
                                        error = true;
                                        break;
                                    case "ok":

                                        break;
                                }
                                display = notificationSettingGetResults.get(0).getShow_alert();
                                if (TextUtils.isEmpty(display)) {
                                    display = "0";
                                }
                                notificationSettingGetResults.get(0).getStatusIdList();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the station list and writes it to the station table on a worker thread. On
     * completion it saves the load duration under the key "loadStation".
     */
    public void loadStationByMainActivity() {
        try {
            Log.d("check_Station","loadStation");
            if (NetworkUtils.isConnected(activity.getBaseContext())) {
                apiService.getApi().getStation(stationRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Station.StationResult>>() {
                            @Override
                            public void onCompleted() {
                                if (!error) {
                                    // The stop time uses the same format and conversion as the
                                    // start time in the constructor, so subtracting the two gives
                                    // whole seconds.
                                    long stopTime = TimeController.dateTimeToUnixEpochByLanguageId("default", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                                    long elapsedSeconds = stopTime - dateTime;
                                    // Stored as the minute part, a colon, then the second part,
                                    // each produced by TimeController from the same elapsed
                                    // seconds.
                                    editor.putString("loadStation", TimeController.secondToHourMinuteSecond(elapsedSeconds, "minute") + ":" + TimeController.secondToHourMinuteSecond(elapsedSeconds, "second"));
                                    editor.apply();
                                    Log.d("check_Station","loadStation--table");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error = true;
                            }

                            @Override
                            public void onNext(final List<Station.StationResult> stationResults) {
                                switch (stationResults.get(0).getResponse()) {
                                    case "ok":
                                        // Table writes run on a separate thread, so onNext returns
                                        // to the main thread at once. onCompleted can therefore
                                        // record the duration before the rows are written.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // If the thread is interrupted during the 100 ms
                                                    // wait, the catch skips the whole table write.
                                                    sleep(100);
                                                    createItemToStationTable(stationResults.get(0).getStationResultDataList());
                                                    Log.d("check_Station","loadStation--ok");
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }.start();
                                        break;
                                    case "error":
                                        error = true;
                                        break;
                                }

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps each API station to a StationTable row, writes it with createOrUpdate, and then loads
     * marker images. It runs on the worker thread started in loadStationByMainActivity. An
     * exception on any item, such as a null station name at toLowerCase, stops the loop. Rows
     * already written stay, and load() is skipped.
     */
    private void createItemToStationTable(final List<Station.StationResult.StationResultData> stationResultData) {
        try {
            int i=0;
            for (Station.StationResult.StationResultData item : stationResultData) {
                i+=1;
                Station.StationTable stationTable = new Station.StationTable();
                stationTable.setStationId(item.getStation_id());
                stationTable.setStationName(item.getStation_name());
                // toLowerCase without a locale uses the device's default locale.
                stationTable.setStationNameLowerCase(item.getStation_name().toLowerCase());
                stationTable.setStationTel(item.getStation_tel());
                stationTable.setStationLatitude(item.getStation_lat());
                stationTable.setStationLongitude(item.getStation_lon());
                stationTable.setStationArea(item.getStation_area());
                stationTable.setStationAddress(item.getStation_address());
                stationTable.setStationTypeId(item.getStationtype_id());
                stationTable.setStationTypeNameThai(item.getStationtype_name());
                stationTable.setStationTypeNameEnglish(item.getStationtype_ename());
                stationTable.setStationTypeIcon(item.getStationtype_icon());
                stationTable.setStationCode(item.getStation_code());
                stationTable.setPolygonType(item.getPolygon_type());
                stationTable.setStationRemark(item.getStation_remark());
                stationTable.setUserId(item.getUser_id());
                stationTable.setOwnerId(item.getOwner_id());
                stationTable.setStationPolygon(item.getS_polygon());
                // Every row written here has enableArea set to false.
                stationTable.setEnableArea(false);
                stationTable.setStationPostcode(item.getStation_postcode());

                taskController.createOrUpdateItemToStationTable(stationTable);
                Log.e("check_Station",""+i+"/"+stationResultData.size()+"  id="+item.getStationtype_id());
            }
            // Called only after all rows are written, so the markers are loaded after the station
            // table is filled.
            load();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR LOAD", String.valueOf(e.getMessage()));
        }
    }
    /**
     * Passes the activity to MarkerController. Only the MainActivity constructors set activity.
     */
    public void load(){
        new MarkerController().loadImg(activity);
    }

    /**
     * Maps a station type id to its marker icon resource. For example, "SY-00003" gives
     * ic_sub_station, while null or any unlisted id gives ic_general_station.
     */
    public static int getStationImageForStationMarker(String stationTypeId) {
        // A switch on a null String throws NullPointerException, so null becomes "" and falls to
        // the default icon.
        stationTypeId = stationTypeId == null ? "" : stationTypeId;
        switch (stationTypeId) {
            case "SY-00002":
                return R.mipmap.ic_main_station;
            case "SY-00003":
                return R.mipmap.ic_sub_station;
            case "SY-00004":
                return R.mipmap.ic_no_park_zone;
            case "SY-00007":
                return R.mipmap.ic_plant;
            default:
                return R.mipmap.ic_general_station;
        }
    }

    /**
     * Service-side event load. On a clean completion it shows a notification; when an "error"
     * response was seen, it stops the background service. It does nothing when offline.
     */
    public void loadNotificationEvent() {
        try {
            if (NetworkUtils.isConnected(context)) {
                apiService.getApi().getNotificationEvent(BackgroundRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                if (!error) {
                                    backgroundService.ShowNotification();
                                    } else {
                                    // Reached when onNext saw an "error" response, or when the
                                    // flag was already set by an earlier call on this instance.
                                    backgroundService.stopBackgroundService();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error = true;
                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResults) {
                                // Uses the same first-element handling as the activity version:
                                // save the events, then prune rows older than 24 hours.
                                switch (notificationEventResults.get(0).getResponse()) {
                                    case "ok":
                                        createItemToNotificationEventTable(notificationEventResults.get(0).getNotificationEventResultDataList());
                                        deleteAllItemOnNotificationEventTableBeforeTwentyFourHours();
                                        break;
                                    case "error":
                                        error = true;
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the background service keeps running. The timer starts only when there is no
     * error and display is "1". Every other outcome, including onError, stops the service.
     */
    public void getNotificationSetting() {
        try {
            if (NetworkUtils.isConnected(context)) {
                apiService.getApi().getNotificationSetting(notificationSettingGetRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult>>() {
                            @Override
                            public void onCompleted() {
                                if (!error) {
                                    if (display.equals("1")) {
                                        backgroundService.StartTimer();
                                    } else {
                                        // An alert flag of "0", which is also the value used when
                                        // show_alert is empty, stops the service.
                                        backgroundService.stopBackgroundService();
                                    }
                                } else {
                                    backgroundService.stopBackgroundService();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error = true;
                                // onCompleted does not follow onError, so the service is stopped
                                // here directly.
                                backgroundService.stopBackgroundService();
                            }

                            @Override
                            public void onNext(List<NotificationSetting.NotificationSettingGet.NotificationSettingGetResult> notificationSettingGetResults) {
                                // Both cases fall through to read show_alert. The error flag alone
                                // decides the error branch in onCompleted.
                                switch (notificationSettingGetResults.get(0).getResponse()) {
                                    case "error":
                                        error = true;
                                        break;
                                    case "ok":

                                        break;
                                }
                                display = notificationSettingGetResults.get(0).getShow_alert();
                                if (TextUtils.isEmpty(display)) {
                                    display = "0";
                                }
                                notificationSettingGetResults.get(0).getStatusIdList();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts r_time and r_timenow to epoch seconds once each. It stores the received strings as
     * the default format and derives the Thai and English strings from those epochs. Numeric id
     * and status become strings. An exception on any item stops the loop, and earlier rows stay
     * written.
     */
    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultData) {
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData item : notificationEventResultData) {
                long realtimeUnixEpochLong = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getR_time());
                long realtimeNowUnixEpochLong = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getR_timenow());
                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                // The event id is stored as a String, built from the API's id with String.valueOf.
                notificationEventTable.setEventId(String.valueOf(item.getId()));
                notificationEventTable.setBlackBoxId(item.getBlackbox_id());
                notificationEventTable.setEventLatitude(item.getR_lat());
                notificationEventTable.setEventLongitude(item.getR_lon());
                notificationEventTable.setSpeed(item.getR_speed());
                notificationEventTable.setRotation(item.getHeadding());
                notificationEventTable.setStatusId(String.valueOf(item.getStatus()));
                notificationEventTable.setStatusNameThai(item.getStatus_name());
                notificationEventTable.setStatusNameEnglish(item.getStatus_name_en());
                notificationEventTable.setStationName(item.getStation_name());
                notificationEventTable.setSubDistrictNameThai(item.getTambol_name());
                notificationEventTable.setSubDistrictNameEnglish(item.getTambol_name_en());
                notificationEventTable.setDistrictNameThai(item.getAmphur_name());
                notificationEventTable.setDistrictNameEnglish(item.getAmphur_name_en());
                notificationEventTable.setProvinceNameThai(item.getProvince_name());
                notificationEventTable.setProvinceNameEnglish(item.getProvince_name_en());
                notificationEventTable.setRealtimeFormatDefault(item.getR_time());
                notificationEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpochLong));
                notificationEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpochLong));
                notificationEventTable.setRealtimeUnixEpoch(realtimeUnixEpochLong);
                notificationEventTable.setRealtimeNowFormatDefault(item.getR_timenow());
                notificationEventTable.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeNowUnixEpochLong));
                notificationEventTable.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeNowUnixEpochLong));
                notificationEventTable.setRealtimeNowUnixEpoch(realtimeNowUnixEpochLong);
                notificationEventTable.setVehicleName(item.getTruck_name());
                // createOrUpdate is called once per event.
                taskController.createOrUpdateItemToNotificationEventTable(notificationEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes stored events whose time falls in the range from 0 up to now minus 24 hours. For
     * example, now = 1,000,000 gives a cutoff of 913,600. It returns TaskController's delete
     * result, which neither caller reads.
     */
    private boolean deleteAllItemOnNotificationEventTableBeforeTwentyFourHours() {
        long todayUnixEpochLong = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        // 24 hours in seconds
        long twentyFourHoursBeforeUnixEpochLong = todayUnixEpochLong - 86400L;
        // The lower bound of 0 makes the query range cover every epoch from 0 up to the cutoff.
        return taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, twentyFourHoursBeforeUnixEpochLong));
    }


}
