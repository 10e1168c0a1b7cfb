/*
 * Runs the main screen of the app: a toolbar, a bottom navigation bar built from the user's
 * permission rows, and a main container (plus a separate search container) whose fragments are
 * swapped by the many navigation methods. The hosted screens share state through this activity:
 * report filters, the chosen group or vehicle, notification lists and map options live in fields
 * read and written through getters and setters. While the activity is visible it receives location
 * updates and can run a notification refresh timer. Once stopped, it hands refreshing to a
 * background service, which it stops again on the next start. Unread counts arrive as local
 * broadcasts and end up on the launcher badge.
 */
package th.co.ixnovik.swr.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.parceler.Parcels;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.DriverModel;
import th.co.ixnovik.swr.model.addstation.AddStation;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem;
import th.co.ixnovik.swr.model.police.GetCameraNb;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.report.ReportMap;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectStationItem;
import th.co.ixnovik.swr.model.select.SelectStationTypeItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.service.BackgroundPresenter;
import th.co.ixnovik.swr.service.BackgroundService;
import th.co.ixnovik.swr.ui.dashboard.DashboardActivity;
import th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment;
import th.co.ixnovik.swr.ui.driver.DriverFragment;
import th.co.ixnovik.swr.ui.driver.sms.DriverSmsFragment;
import th.co.ixnovik.swr.ui.history.event.HistoryEventFragment;
import th.co.ixnovik.swr.ui.history.event.HistoryRemoteFragment;
import th.co.ixnovik.swr.ui.history.map.HistoryCamera;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.language.LanguageActivity;
import th.co.ixnovik.swr.ui.login.LogInActivity;
import th.co.ixnovik.swr.ui.main.mainaddstation.AddStationDetailFragment;
import th.co.ixnovik.swr.ui.main.mainaddstation.AddStationFragment;
import th.co.ixnovik.swr.ui.main.mainaddstation.SelectStationOrLandMarkFragment;
import th.co.ixnovik.swr.ui.main.mainaddstation.StationListFragment;
import th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkFragment;
import th.co.ixnovik.swr.ui.main.maineditvehicle.EditVehicleFragment;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryFragment;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorFragment;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorPresenter;
import th.co.ixnovik.swr.ui.main.mainnotification.MainNotificationFragment;
import th.co.ixnovik.swr.ui.main.mainproblem.ProblemFragment;
import th.co.ixnovik.swr.ui.main.mainreport.MainReportFragment;
import th.co.ixnovik.swr.ui.main.mainsetting.MainSettingFragment;
import th.co.ixnovik.swr.ui.main.mainyoutube.MainYoutubeFragment;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.ui.notification.event.detail.NotificationDetailFragment;
import th.co.ixnovik.swr.ui.notification.event.map.NotificationMapFragment;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;
import th.co.ixnovik.swr.ui.report.graph.battery.ReportBatteryFilterFragment;
import th.co.ixnovik.swr.ui.report.graph.battery.ReportBatteryGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.ReportFuelGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.FuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.UsageFuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.ReportSpeedGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog1GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog2GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.SpeedGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.filter.ReportSpeedGraphFilterFragment;
import th.co.ixnovik.swr.ui.report.intospace.instation.detail.ReportInStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.instation.filter.ReportInStationFilterFragment;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.ReportStationToStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter.ReportStationToStationFilterFragment;
import th.co.ixnovik.swr.ui.report.map.ReportMapFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.calendar.ReportGpsLostCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.detail.ReportGpsLostDetailFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.filter.ReportGpsLostFilterFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.calendar.ReportHarshAccelerationCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.ReportHarshAccelerationDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.filter.ReportHarshAccelerationFilterFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.calendar.ReportHarshBreakCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.detail.ReportHarshBreakDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.filter.ReportHarshBreakFilterFragment;
import th.co.ixnovik.swr.ui.report.status.idle.calendar.ReportIdleCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.idle.detail.ReportIdleDetailFragment;
import th.co.ixnovik.swr.ui.report.status.idle.filter.ReportIdleFilterFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.calendar.ReportOverspeedCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.detail.ReportOverspeedDetailFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.filter.ReportOverspeedFilterFragment;
import th.co.ixnovik.swr.ui.report.status.pto.calendar.ReportPtoCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.pto.detail.ReportPtoDetailFragment;
import th.co.ixnovik.swr.ui.report.status.pto.filter.ReportPtoFilterFragment;
import th.co.ixnovik.swr.ui.report.status.stop.calendar.ReportStopCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment;
import th.co.ixnovik.swr.ui.report.status.stop.filter.ReportStopFilterFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.calendar.ReportDailyCalendarFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.filter.ReportDailyFilterFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.ReportTripDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.filter.ReportTripFilterFragment;
import th.co.ixnovik.swr.ui.search.SearchFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.StringUtils;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.saveinstance.SaveInstance;

/**
 * Also serves as the location listener, feeding the static Mylocation, and as the toolbar's touch
 * listener, which turns a drag into opening the search page. Apart from setupInstance and a few
 * helpers such as updateGroupOnHistory, no code here resets the shared fields. A value one screen
 * stores stays until another screen overwrites it.
 */
public class MainActivity extends LocalizationActivity implements LocationListener, View.OnTouchListener {

    private TaskController taskController;
    public AHBottomNavigation ahBottomNavigation;
    private Toolbar toolbar;
    /**
     * Holds the last root or map fragment created by changePage. The push-style navigation methods
     * do not update it.
     */
    private Fragment fragment;

    /**
     * Read once in setupInstance. The name lookups switch on it, and only "th" selects Thai names;
     * every other value falls back to English.
     */
    private String languageId;

    /**
     * Created here so StartTimer can schedule on it straight away. onStop and onDestroy cancel it
     * and set it to null, because a cancelled java.util.Timer accepts no new tasks; StartTimer
     * then builds a fresh one.
     */
    private Timer timer = new Timer();
    private Group.GroupItem groupItem;
    private List<Group.GroupTable> groupFromFilterList;

    private HistoryEvent.HistoryEventFilter historyEventFilter;
    private List<NotificationGroup.Vehicle> notifyVehicleList;
    private List<NotificationGroup.Vehicle> notifyVehicleFromFilterList;
    private List<NotificationGroup.Status> notifyStatusList;
    private List<NotificationGroup.Status> notifyStatusFromFilterList;

    private Group.GroupTable group;

    private Vehicle.VehicleTable vehicle;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * Replaced by each callService method, so only the most recently created presenter stays
     * referenced here.
     */
    private BackgroundPresenter presenter;

    private RealtimeEvent.RealtimeEventTable realtimeEventTable;

    private List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList;

    private List<gms.remoteResultTable> remoteResultFromFilterList;

    private MonitorMapOptionItem monitorMapOptionItem;


    private HistoryMapOptionItem historyMapOptionItem;


    /**
     * Unread count kept as text for the launcher badge. Empty means none, and the value "999+" is
     * kept as it is by setupNotificationBadge instead of being incremented.
     */
    private String UnReadNotification = "";


    private NotificationMapOptionItem notificationMapOptionItem;

    private ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;
    private ReportTripEvent.ReportTripEventFilter reportTripEventFilter;
    private List<Vehicle.VehicleTable> vehicleFromFilterList;
    private List<Vehicle.VehicleTable> vehicleFromDetailList;
    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter;
    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter;
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    private ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;
    private ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter;
    private ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
    private StationType.StationTypeTable stationType;
    private Station.StationTable station;
    private SelectStationTypeItem selectStationTypeItem;
    private SelectStationItem selectStationItem;
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;
    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;
    private String imBase64;
    private List<HistoryEvent.HistoryEventTable> historyEventFromFilterList;
    private NotificationGroup.Vehicle Notificationvehicle;
    private NotificationGroup.Status Notificationstatus;
    private FirebaseAnalytics mFirebaseAnalytics;
    private MainMonitorPresenter mainMonitorPresenter;
    private String screen_code, formHis;
    private Bitmap bitmap;
    private List<Marker> markerList;
    private boolean checkEdit, shotcut, dashboardFlag;
    private AddStation.AddStationArea addStationArea;
    private List<LatLng> latLngList;
    private boolean checked;
    private String poly_or_point;
    private String backBox;
    private String event_id;
    private List<GetCameraNb.CameraData> cameraDataList;
    private List<Double> toLast;
    private GetIp getIp;
    private String vehicle_mode, timeSelect;
    private HistoryEvent.BatteryReportFilter batteryReportFilter;
    private Station.StationTable stationTable;
    /**
     * Steps of the current toolbar gesture as recorded by onTouch, which looks for a down followed
     * by two moves.
     */
    private List<String> motionEvents = new ArrayList<>();
    /**
     * Set by disableTouch and cleared by enableTouch. While it is true, onTouch still records
     * events but never opens the search page.
     */
    private boolean touchDisabled = false;
    private CountDownTimer countDownTimer;

    private DashboardMapOptionItem dashboardMapOptionItem;
    public DriverModel.DriverTable driverFromFilter;

    /**
     * Static, so these outlive any single activity object. setupInstance replaces both with empty
     * instances on every creation; onCreate and onRestoreInstanceState then put back saved copies
     * when a bundle exists.
     */
    public static SaveInstance.ReportBatteryInstance reportBatteryInstance;
    public static SaveInstance.AddStationInstance addStationInstance;
    /**
     * Last fix from either the network or the GPS provider, written by onLocationChanged. It stays
     * null until the first update arrives and can be read as MainActivity.Mylocation without an
     * instance.
     */
    public static Location Mylocation;
    protected LocationManager locationManager;
    /**
     * Intent for BackgroundService, built in setupInstance. onStart and StopBackgroud stop the
     * service with it, and onStop starts it.
     */
    static Intent serviceIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language and night mode are set before super.onCreate and setContentView, so the
        // layout inflated below is built with them already in place.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One receiver is registered for two actions, and onReceive tells them apart by the intent
        // action. The single unregisterReceiver call in onDestroy removes both filters, since
        // LocalBroadcastManager drops every filter registered for that receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("DataFromFCM"));
        // The background service reports the unread count it stored under this action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("DataFromBackgroud"));
        // The order is required. bindView must find the toolbar and navigation views first.
        // setupInstance then creates taskController and locationManager, which setupView needs for
        // the permission-driven tabs and for location updates.
        bindView();
        setupInstance();
        setupView();
        /*
         * Without savedInstanceState start on the first page,
         * otherwise restore the saved instances.
         */
        if (savedInstanceState == null) {
            changePage(0);
        } else {
            // These unwraps run after setupInstance, so the saved copies replace the empty
            // instances it has just created.
            addStationInstance = (SaveInstance.AddStationInstance) Parcels.unwrap(savedInstanceState.getParcelable("AddStationInstance"));
            reportBatteryInstance = (SaveInstance.ReportBatteryInstance) Parcels.unwrap(savedInstanceState.getParcelable("reportBatteryInstance"));
        }
        getIp = new GetIp();

        // This runs on every onCreate, including recreation after a configuration change, so the
        // logged event follows activity creations rather than app launches.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "123");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "DTCMobile");
        mFirebaseAnalytics.logEvent("tttt", bundle);

        // Station data is requested once per creation, through a new BackgroundPresenter that
        // replaces whatever the presenter field held.
        callServiceStation();
    }

    /**
     * With true, the content is drawn under a transparent status bar with dark icons, the action
     * bar is hidden and the toolbar collapses to height 0. With false, the primary-colour status
     * bar and the action bar return and the toolbar height goes back to 90. Version checks split
     * the work: on KitKat only the window flags can be used, and from Lollipop the bar colour is
     * set directly.
     */
    public void hideBar(boolean param) {
        if (param) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the translucent flag is cleared again so that setStatusBarColor
                // takes effect. The light-status-bar bit is ORed onto the current visibility so
                // the stable and fullscreen layout bits set just above are kept.
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getSupportActionBar().hide();
            if (toolbar != null) {
                // Height 0 keeps the toolbar in the layout but takes away its space. LayoutParams
                // heights are in pixels, so the 90 used in the other branch is 90 pixels, not dp.
                toolbar.getLayoutParams().height = 0;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_FULLSCREEN, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_FULLSCREEN, false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            getSupportActionBar().show();
            if (toolbar != null) {
                toolbar.getLayoutParams().height = 90;
            }
        }
    }

    /**
     * Sets or clears only the given bits in the window's layout flags, then writes the attributes
     * back. For example, on=false with FLAG_FULLSCREEN clears that one bit and leaves every other
     * flag as it was.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Only the two static SaveInstance objects go into the bundle. Every other field, such as the
     * report filters and the selected group, starts again from setupInstance after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("reportBatteryInstance", Parcels.wrap(reportBatteryInstance));
        outState.putParcelable("AddStationInstance", Parcels.wrap(addStationInstance));
    }

    /**
     * Repeats the unwrap done in onCreate. onRestoreInstanceState runs after onStart, so these are
     * the values in force when the activity resumes.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            addStationInstance = (SaveInstance.AddStationInstance) Parcels.unwrap(savedInstanceState.getParcelable("AddStationInstance"));
            reportBatteryInstance = (SaveInstance.ReportBatteryInstance) Parcels.unwrap(savedInstanceState.getParcelable("reportBatteryInstance"));
        }
    }

    /**
     * Lets a hosted screen stop the background service directly, using the same static intent as
     * onStart and onStop.
     */
    public void StopBackgroud() {
        stopService(serviceIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service is stopped each time the activity becomes visible, since it is started again
        // only in onStop. The notification settings are reloaded from the server on every start,
        // not only on the first.
        stopService(serviceIntent);
        callServiceNotificationSetting();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling and nulling the timer stops RefreshNotification while the activity is hidden.
        // StartTimer has to be called again to resume, and it will then create a new Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // While the activity is not visible the background service does the refresh.
        StartBackGroupService();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Location updates end here and not in onStop, so Mylocation keeps changing while the
        // activity is only in the background.
        locationManager.removeUpdates(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The cached station-type image files are removed each time the activity is destroyed;
        // deleteImg shows how their paths are formed.
        deleteImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is shared by toSelectGroupActivity and toSelectVehicleActivity, and the
        // result code tells them apart: 0 carries a group and 1 carries a vehicle. Both paths end
        // on the history page, and other result codes are ignored.
        if (requestCode == 0) {
            if (resultCode == 0) {
                setupGroup(data);
                toHistoryFragment();
            } else if (resultCode == 1) {
                setupVehicle(data);
                toHistoryFragment();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the location permission asked for in setupView.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A minimum time and distance of 0 ask both providers for every update they produce,
            // and each update overwrites Mylocation.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationEnabled();
        }
    }


    /**
     * The background service is started only when the user's display-notification setting is on;
     * otherwise no service is started after onStop.
     */
    private void StartBackGroupService() {
        boolean notif = new TaskController().getdisplayNotificationMobileFromUserTable();
        if (notif) {
            startService(serviceIntent);
        }
    }

    /**
     * Schedules RefreshNotification immediately and then every 300000 ms, which is every 5
     * minutes. Each call adds another schedule to the same timer, so two calls without an onStop
     * in between run two refresh cycles side by side.
     */
    public void StartTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new RefreshNotification(), 0, 300000);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each provider's fix simply replaces the previous one, with no accuracy or age
        // comparison, so the latest callback wins.
        Mylocation = location;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Each request carries only the device id from SecurityController. The station and
     * notification-setting request builders below follow the same pattern.
     */
    private NotificationEvent.NotificationEventRequest getNotificationEventRequestToService() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        return new NotificationEvent.NotificationEventRequest(deviceId);
    }

    /**
     * Called from the Timer thread by RefreshNotification, so the presenter is created and started
     * off the main thread. Any exception is printed and dropped.
     */
    private void callService() {
        try {
            presenter = new BackgroundPresenter(MainActivity.this, getNotificationEventRequestToService());
            presenter.loadNotificationEventByMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Station.StationRequest getStationRequestToService() {
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        return new Station.StationRequest(deviceId);
    }

    /**
     * Public so that screens can reload stations. Each call replaces the presenter field.
     */
    public void callServiceStation() {
        try {
            presenter = new BackgroundPresenter(MainActivity.this, getStationRequestToService());
            presenter.loadStationByMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest getNotificationSettingGetRequestToService() {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest(deviceId);
    }

    /**
     * Called from onStart, so the settings request goes out again each time the activity returns
     * to the foreground.
     */
    public void callServiceNotificationSetting() {
        try {
            presenter = new BackgroundPresenter(this, getNotificationSettingGetRequestToService());
            presenter.getNotificationSettingByMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView() {
        ahBottomNavigation = findViewById(R.id.bottom_navigation);
        toolbar = findViewById(R.id.toolbar);
    }

    /**
     * Gives the filters, lists and option objects empty starting values so screens can call the
     * getters before anything is chosen. Fields not set here stay null until a setter runs, such
     * as group, vehicle, stationType, station, selectVehicleItem, markerList, latLngList and
     * dashboardMapOptionItem.
     */
    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        groupItem = new Group.GroupItem();
        groupFromFilterList = new ArrayList<>();
        historyEventFilter = new HistoryEvent.HistoryEventFilter();
        notifyVehicleList = new ArrayList<>();
        notifyVehicleFromFilterList = new ArrayList<>();
        notifyStatusList = new ArrayList<>();
        notifyStatusFromFilterList = new ArrayList<>();
        // The group picker item starts tagged "history", the flow that onActivityResult handles
        // for request code 0.
        selectGroupItem = new SelectGroupItem("history", null);
        serviceIntent = new Intent(this, BackgroundService.class);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        realtimeEventFromFilterList = new ArrayList<>();
        monitorMapOptionItem = new MonitorMapOptionItem();
        historyEventFromFilterList = new ArrayList<>();
        historyMapOptionItem = new HistoryMapOptionItem();


        notificationMapOptionItem = new NotificationMapOptionItem();
        Notificationvehicle = new NotificationGroup.Vehicle();
        Notificationstatus = new NotificationGroup.Status();
        reportDailyEventFilter = new ReportDailyEvent.ReportDailyEventFilter();
        reportTripEventFilter = new ReportTripEvent.ReportTripEventFilter();
        vehicleFromFilterList = new ArrayList<>();
        vehicleFromDetailList = new ArrayList<>();
        reportStopEventFilter = new ReportStopEvent.ReportStopEventFilter();
        reportIdleEventFilter = new ReportIdleEvent.ReportIdleEventFilter();
        reportOverspeedEventFilter = new ReportOverspeedEvent.ReportOverspeedEventFilter();
        reportGpsLostEventFilter = new ReportGpsLostEvent.ReportGpsLostEventFilter();
        reportPtoEventFilter = new ReportPtoEvent.ReportPtoEventFilter();
        reportHarshAccelerationEventFilter = new ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter();
        reportHarshBreakEventFilter = new ReportHarshBreakEvent.ReportHarshBreakEventFilter();
        reportStationToStationEventFilter = new ReportStationToStationEvent.ReportStationToStationEventFilter();
        reportInStationEventFilter = new ReportInStationEvent.ReportInStationEventFilter();
        reportSpeedGraphEventFilter = new ReportSpeedGraphEvent.ReportSpeedGraphEventFilter();
        reportFuelGraphEventFilter = new ReportFuelGraphEvent.ReportFuelGraphEventFilter();
        batteryReportFilter = new HistoryEvent.BatteryReportFilter();
        driverFromFilter = new DriverModel.DriverTable();
        // These two static instances are reset on every creation. onCreate restores saved copies
        // afterwards, but only when a bundle exists.
        reportBatteryInstance = new SaveInstance.ReportBatteryInstance();
        addStationInstance = new SaveInstance.AddStationInstance();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * A null Intent leaves the current group and page unchanged. With data, changePage(0) is
     * followed in onActivityResult by toHistoryFragment, so the history page is the one left
     * showing.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnHistory();
            changePage(0);
        }
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            // The field must be assigned first, because updateVehicleOnHistory reads the vehicle
            // field rather than a parameter.
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnHistory();
            changePage(0);
        }
    }

    private void setupView() {
        setupToolbar();
        setupBottomNavigation();
        /**
         * Check Permission
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
            }
        }
        //check for verification location
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //ask for permission
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        } else {
            // With the permission already held, updates start at once and the provider check runs
            // immediately.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationEnabled();
        }
    }

    /**
     * Each provider check has its own try, so an exception from one leaves that provider counted
     * as disabled without skipping the other. The dialog appears only when both GPS and network
     * are off. Settings opens the system location screen, and Cancel just closes the dialog.
     */
    private void locationEnabled() {
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enable = false;
        boolean network_enable = false;
        try {
            gps_enable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enable && !network_enable) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            dialog.setMessage("GPS Enable");
            dialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            dialog.setNegativeButton("Cancel", null);
            dialog.show();
        }
    }

    /**
     * The title starts from the blank string resource and is later set through setupTitleToolbar.
     * The back arrow calls onBackPressed, which pops only when the back stack has entries.
     */
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
        // A drag on the toolbar opens the search page (onTouch).
        toolbar.setOnTouchListener(this);

    }

    /**
     * Only the navigation icon changes: the back arrow is shown here and removed by hideToolbar,
     * and the toolbar itself stays in place.
     */
    public void showToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
    }

    public void hideToolbar() {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Tabs are added in the order dashboard, monitor, history, report, more. The monitor, history
     * and report tabs are added only if allowed: when no permission row exists the tab is allowed,
     * and when a row exists it needs canRead "1". For example, a monitor row with "0", no history
     * row and a report row with "1" give dashboard, history, report, more at positions 0 to 3.
     */
    private void setupBottomNavigation() {
        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.dashboard), R.drawable.ic_stadistics_default_24dp);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.report), R.drawable.ic_report_default_24dp);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(getString(R.string.history), R.drawable.ic_history_default_24dp);
        AHBottomNavigationItem item6 = new AHBottomNavigationItem(getString(R.string.monitor), R.drawable.ic_monitor_default_24dp);


        AHBottomNavigationItem item7 = new AHBottomNavigationItem(getString(R.string.more), R.drawable.ic_more_horiz_24dp);

        ahBottomNavigation.addItem(item1);

        List<User.PriorityTable> monitor = new ArrayList<>();
        monitor = taskController.getPriorityidFromPriorityTable("P13001");

        // Only the first row returned for the permission code is checked.
        if (!monitor.isEmpty()) {
            if (monitor.get(0).getCanRead().equals("1")) {
                ahBottomNavigation.addItem(item6);
            }
        } else {
            ahBottomNavigation.addItem(item6);
        }

        /**
         * Condition for  ironuser not see history and report screen
         */
        String userId = taskController.getUserLogInFromUserTable();

        List<User.PriorityTable> history = new ArrayList<>();
        history = taskController.getPriorityidFromPriorityTable("P08004");

        if (!userId.equals("ironuser")) {
            if (!history.isEmpty()) {
                if (history.get(0).getCanRead().equals("1")) {
                    ahBottomNavigation.addItem(item5);
                }
            } else {
                ahBottomNavigation.addItem(item5);
            }


            List<User.PriorityTable> report = new ArrayList<>();
            report = taskController.getPriorityidFromPriorityTable("P06001");
            if (!report.isEmpty()) {
                if (report.get(0).getCanRead().equals("1")) {
                    ahBottomNavigation.addItem(item4);
                }
            } else {
                ahBottomNavigation.addItem(item4);
            }
        }


        ahBottomNavigation.addItem(item7);
        // Set background color
        ahBottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Disable the translation inside the CoordinatorLayout
        ahBottomNavigation.setBehaviorTranslationEnabled(false);
        // Change colors
        ahBottomNavigation.setAccentColor(getResources().getColor(R.color.colorPrimary));
        ahBottomNavigation.setInactiveColor(getResources().getColor(R.color.colorDefault));
        // Manage titles
        ahBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The typeface is loaded from the app's assets by file name. Typeface.createFromAsset
        // throws when the asset does not exist.
        ahBottomNavigation.setTitleTypeface(Typeface.createFromAsset(getAssets(), "Kanit-Regular.ttf"));
        // Set current item programmatically
        ahBottomNavigation.setCurrentItem(0);
        // Set listener
        ahBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.dashboard))) {
                toDashboardMainFragment();
            } else if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.monitor))) {
                toMainMonitorFragment();
                monitor();
            } else if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.history))) {
                toHistoryFragment();
                history();
            } else if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.report))) {
                toReportFragment();
            } else if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.notification))) {
                toNotificationFragment();
            } else if (ahBottomNavigation.getItem(position).getTitle(MainActivity.this).equals(getString(R.string.more))) {
                toBottomNavMoreFragment();
            }
            return true;
        });
    }

    /**
     * Selects the tab whose title equals screen. If several tabs match, the last one wins; if none
     * matches, flag stays 0 and the first tab is selected. The back stack is then cleared.
     */
    public void FindModule(String screen) {
        int flag = 0;
        for (int i = 0; i < ahBottomNavigation.getItemsCount(); i++) {
            if (ahBottomNavigation.getItem(i).getTitle(MainActivity.this).equals(screen)) {
                flag = i;
            }
        }
        ahBottomNavigation.setCurrentItem(flag);
        ClearBackStack();
    }

    /**
     * Clears the back stack, then replaces the main container with a root screen: 0 dashboard, 1
     * monitor, 2 history, 3 report, 4 settings, 5 more, 6 video. Root screens are committed
     * without addToBackStack, so back does nothing on them. Any other pos opens a transaction but
     * commits nothing.
     */
    public void changePage(int pos) {
        ClearBackStack();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (pos) {
            case 0:
                fragment = new DashboardMainFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;

            case 1:
                fragment = new MainMonitorFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                // When the stored setting asks for the map first, the map is pushed above the
                // monitor list with addToBackStack, so back returns to the list. The fragment
                // field then refers to the map.
                if (taskController.systemSettingTable.getSetting().getDisplayMapFirstPage()) {
                    fragment = new MonitorMapFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment)
                            .addToBackStack(null)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                }

                break;
            case 2:
                fragment = new MainHistoryFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;
            case 3:
                fragment = new MainReportFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;
            case 4:
                fragment = new MainSettingFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;
            case 5:
                fragment = new BottomNavMoreFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;
            case 6:
                fragment = new MainYoutubeFragment();
                fragmentTransaction.replace(R.id.container_main, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
                break;
        }
    }

    /*
     * Back to First Page
     */
    public void ClearBackStack() {
        // popBackStack only queues a pop and returns, so getBackStackEntryCount keeps the same
        // value during the loop and one pop is queued per entry. For example, 3 entries give 3
        // queued pops, leaving the root screen.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    public void toMainMonitorFragment() {
        changePage(1);
    }

    private void toHistoryFragment() {
        // The dashboard flag in the stored system settings is cleared before history is shown. The
        // tab listener and onActivityResult both come through here.
        taskController.systemSettingTable.updateDashboardFlag(false);
        changePage(2);
    }

    private void toReportFragment() {
        changePage(3);
    }

    /**
     * Only records an analytics screen event; this method shows no fragment.
     */
    private void toNotificationFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("Name", "Notfication_Main");
        mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
    }

    /**
     * Unlike changePage(5), this pushes the more screen onto the back stack, so back returns to
     * the screen it replaced.
     */
    public void toBottomNavMoreFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new BottomNavMoreFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }


    /**
     * The push methods from here on share one pattern: replace the main container, add the change
     * to the back stack so back returns, fade, and commit allowing state loss. The last step means
     * a call made after onSaveInstanceState does not throw.
     */
    public void toMainNotificationFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainNotificationFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toDriverFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DriverFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toDashboardMainFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DashboardMainFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toDriverSmsFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DriverSmsFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toSettingFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainSettingFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toProblemFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ProblemFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toYoutubeFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainYoutubeFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toAddStationFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AddStationFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toAddStationFragment2() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AddStationFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toAddStationDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AddStationDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * These two fill the separate search container without back stack and use plain commit, which
     * throws IllegalStateException when called after the activity state has been saved.
     */
    public void toStationListFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_search, new StationListFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    public void toFindLandMarkFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_search, new FindLandMarkFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    public void toSelectStationOrLandMarkFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new SelectStationOrLandMarkFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * Update the launcher badge with the unread notification count.
     */
    public void setupNotificationBadge(Boolean fromDatabase) {
                // With true, the count is read from the local notification table. With false, one
                // is added to the current text unless it is already "999+". For example, "41"
                // becomes "42", and text that cannot be parsed stays unchanged.
                if (fromDatabase) {
                    UnReadNotification = taskController.getNotificationBadgeFromNotificationEventTable();
                } else {
                    // "" counts as no unread notification, so "" becomes "1" and "5" becomes "6".
                    if (!UnReadNotification.equals("999+")) {
                        try {
                            UnReadNotification = String.valueOf((UnReadNotification.equals("") ? 0 : Integer.valueOf(UnReadNotification)) + 1);
                        } catch (Exception e) {

                        }
                    }
                }
                if (!UnReadNotification.equals("")) {
                    // The "+" is removed only for the badge number, so "999+" shows 999.
                    // UnReadNotification itself keeps "999+", so later increments stay skipped; an
                    // empty count removes the badge instead.
                    ShortcutBadger.applyCount(MainActivity.this, Integer.valueOf(UnReadNotification.replace("+", "")));
                } else {
                    ShortcutBadger.removeCount(MainActivity.this);
                }
    }

    /**
     * Tabs are looked up by title, as elsewhere, because their positions depend on the permissions
     * used in setupBottomNavigation.
     */
    public void UpdateNotificationBadge(String badge) {
        for (int i = 0; i < ahBottomNavigation.getItemsCount(); i++) {
            if (ahBottomNavigation.getItem(i).getTitle(MainActivity.this).equals(getString(R.string.notification))) {
                ahBottomNavigation.setNotification(badge, i);
            }
        }
    }

    /**
     * Returns the static instance, the same object onSaveInstanceState writes to the bundle.
     */
    public SaveInstance.AddStationInstance getAddStationInstance() {
        return addStationInstance;
    }

    public void toLogInActivity() {
        startActivity(new Intent(this, LogInActivity.class));
        // finish removes this activity, so back from the login screen does not come back here.
        finish();
    }

    /**
     * The methods named with Activity here and below open fragments in this activity's main
     * container; they start no new activity.
     */
    public void toMonitorActivity() {
        toMonitorVehicleFragment();
    }

    public void toMonitorVehicleFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MonitorVehicleFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toMonitorMapFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MonitorMapFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public RealtimeEvent.RealtimeEventTable getRealtimeEventTable() {
        return realtimeEventTable;
    }

    public void setRealtimeEventTable(RealtimeEvent.RealtimeEventTable realtimeEvent) {
        this.realtimeEventTable = realtimeEvent;
    }

    public void toHistoryActivity() {
        toHistoryEventFragment();
    }

    public void toHistoryRemoteFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HistoryRemoteFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toHistoryEventFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HistoryEventFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toHistoryMapFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HistoryMapFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * The report kind and map selection go straight into ReportMapFragment.newInstance instead of
     * passing through a field of this activity.
     */
    public void toReportMapFragment(int kindMapReport, ReportMap.ReportMapSelect map) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, ReportMapFragment.newInstance(kindMapReport, map))
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportDailyActivity() {
        toReportDailyFilterFragment();
    }

    public void toReportDailyFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportDailyFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportDailyCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportDailyCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportDailyDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportDailyDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportTripActivity() {
        toReportTripFilterFragment();
    }

    public void toReportTripFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportTripFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportTripDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportTripDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportStopActivity() {
        toReportStopFilterFragment();
    }

    public void toReportStopFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportStopFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportStopCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportStopCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportStopDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportStopDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportIdleActivity() {
        toReportIdleFilterFragment();
    }

    public void toReportIdleFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportIdleFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportIdleCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportIdleCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportIdleDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportIdleDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportOverspeedActivity() {
        toReportOverspeedFilterFragment();
    }

    public void toReportOverspeedFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportOverspeedFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportOverspeedCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportOverspeedCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportOverspeedDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportOverspeedDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportGpsLostActivity() {
        toReportGpsLostFilterFragment();
    }

    public void toReportGpsLostFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportGpsLostFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportGpsLostCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportGpsLostCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportGpsLostDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportGpsLostDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportPtoActivity() {
        toReportPtoFilterFragment();
    }

    public void toReportPtoFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportPtoFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportPtoCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportPtoCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportPtoDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportPtoDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshAccelerationActivity() {
        toReportHarshAccelerationFilterFragment();
    }

    public void toReportHarshAccelerationFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshAccelerationFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshAccelerationCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshAccelerationCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshAccelerationDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshAccelerationDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshBreakActivity() {
        toReportHarshBreakFilterFragment();
    }

    public void toReportHarshBreakFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshBreakFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshBreakCalendarFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshBreakCalendarFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportHarshBreakDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportHarshBreakDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportStationToStationActivity() {
        toReportStationToStationFilterFragment();
    }

    public void toReportStationToStationFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportStationToStationFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportStationToStationDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportStationToStationDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportInStationActivity() {
        toReportInStationFilterFragment();
    }

    public void toReportInStationFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportInStationFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportInStationDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportInStationDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportSpeedGraphActivity() {
        toReportSpeedGraphFilterFragment();
    }

    public void toReportSpeedGraphFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportSpeedGraphFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportSpeedGraphTypeFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportSpeedGraphTypeFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toSpeedGraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new SpeedGraphFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toAnalog1GraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new Analog1GraphFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toAnalog2GraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new Analog2GraphFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * The black box id is handed to the HistoryCamera constructor rather than stored in a field
     * here.
     */
    public void toHistoryCamera(String BlackBoxId) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HistoryCamera(BlackBoxId))
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportFuelGraphActivity() {
        toReportFuelGraphFilterFragment();
    }

    public void toBatteryReport() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportBatteryFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toBatteryGraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportBatteryGraphTypeFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportFuelGraphFilterFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportFuelGraphFilterFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toReportFuelGraphTypeFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ReportFuelGraphTypeFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toFuelGraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new FuelGraphFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toUsageFuelGraphFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new UsageFuelGraphFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toNotificationSettingActivity() {
        // Request code 3 has no branch in onActivityResult, so the result of the settings screen
        // is not read here.
        startActivityForResult(new Intent(this, NotificationSettingActivity.class), 3);
    }

    /**
     * Go to Notification.
     */
    public void toNotificationEventActivityAndSendNotificationGroupTruck(NotificationGroup.Vehicle vehicle) {
        // The vehicle is stored first because the read-marking method reads Notificationvehicle.
        // The detail screen then opens whether or not that update succeeded.
        Notificationvehicle = vehicle;
        updateReadNotificationEventTableConditionVehicle();
        toNotificationDetailFragment();
    }

    public void toNotificationEventActivityAndSendNotificationGroupStatus(NotificationGroup.Status status) {
        // Same order as the vehicle case: Notificationstatus must be set before the read-marking
        // method uses its status id.
        Notificationstatus = status;
        updateReadNotificationEventTableConditionStatus();
        toNotificationDetailFragment();
    }

    private void updateReadNotificationEventTableConditionVehicle() {
        /**
         * Mark the vehicle's items as read in the local DB.
         */
        if (taskController.updateReadOfItemOnNotificationEventTableByBlackBoxId(Notificationvehicle.getBlackBoxId())) {
            // The condition and list are replaced only when the read update reports success;
            // otherwise the option item keeps its earlier condition and list. The list is loaded
            // with order flag false, which OrderBy_ReadNotificationEventTable can later switch.
            notificationMapOptionItem.setCondition("vehicle");
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.
                            getAllItemFromNotificationEventTableByBlackBoxId(Notificationvehicle.getBlackBoxId(), false));
            setNotificationMapOptionItem(notificationMapOptionItem);
        }
    }

    private void updateReadNotificationEventTableConditionStatus() {
        /**
         * Mark the status's items as read in the local DB.
         */
        if (taskController.updateReadOfItemOnNotificationEventTableByStatusId(Notificationstatus.getStatusId())) {
            // The condition string "status" is what OrderBy_ReadNotificationEventTable later
            // checks to reload by status id.
            notificationMapOptionItem.setCondition("status");
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.
                            getAllItemFromNotificationEventTableByStatusId(Notificationstatus.getStatusId(), false));
            setNotificationMapOptionItem(notificationMapOptionItem);
        }
    }

    /**
     * Reload the notification list in the order given by the flag.
     */
    public void OrderBy_ReadNotificationEventTable(Boolean flag) {
        // The condition saved when the detail screen was opened decides whether the list reloads
        // by vehicle or by status; with any other condition nothing changes. flag is passed to the
        // table query unchanged. getCondition must not return null here, since equals is called on
        // it.
        if (notificationMapOptionItem.getCondition().equals("vehicle")) {
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.
                            getAllItemFromNotificationEventTableByBlackBoxId(Notificationvehicle.getBlackBoxId(), flag));
            setNotificationMapOptionItem(notificationMapOptionItem);
        } else if (notificationMapOptionItem.getCondition().equals("status")) {
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.
                            getAllItemFromNotificationEventTableByStatusId(Notificationstatus.getStatusId(), flag));
            setNotificationMapOptionItem(notificationMapOptionItem);
        }
    }

    public void toNotificationDetailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationDetailFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toNotificationMapFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new NotificationMapFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toEditVehicleFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new EditVehicleFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * Also reached by a toolbar drag through onTouch, which clears the back stack before calling
     * this.
     */
    public void toSearchFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new SearchFragment())
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toLanguageActivity() {
        startActivity(new Intent(this, LanguageActivity.class));
    }

    public void toDashboardActivity() {
        startActivity(new Intent(this, DashboardActivity.class));
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        // The current SelectGroupItem goes as a Parceler-wrapped extra. The result comes back
        // under request code 0 and is handled in onActivityResult.
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 0);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        // Uses the same request code 0 as the group picker; result code 1 tells onActivityResult a
        // vehicle came back. selectVehicleItem is null until updateGroupOnSelectVehicleItem or
        // setSelectVehicleItem has run.
        startActivityForResult(intent, 0);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Needs the group field set, as setupGroup does just before calling. The group name is
     * resolved in the current language at this moment and is not updated if the language changes
     * later.
     */
    private void updateGroupOnHistory() {
        historyEventFilter.setGroupId(group.getGroupId());
        historyEventFilter.setGroupName(getGroupNameByLanguageId());
        /**
         * Clean Vehicle before Start group.
         * Case : Select vehicle from group 1 and Change group 2
         * Realtime vehicle is still on group 1. It should clean up
         */
        historyEventFilter.setBlackBoxId(null);
        historyEventFilter.setVehicleName(null);
        setHistoryEventFilter(historyEventFilter);
        updateGroupOnSelectVehicleItem("history");
    }

    public void updateGroupOnSelectVehicleItem(String activity) {
        // The new picker item is built from the filter's group id with no preset vehicle, so the
        // vehicle picker starts within the newly chosen group.
        setSelectVehicleItem(new SelectVehicleItem(activity, historyEventFilter.getGroupId(), null));
    }

    /**
     * Only the vehicle fields change; the group id already in the filter is kept.
     */
    private void updateVehicleOnHistory() {
        historyEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        historyEventFilter.setVehicleName(vehicle.getVehicleName());
        setHistoryEventFilter(historyEventFilter);
    }

    /**
     * Looks the group up again by id in the local table. It returns "" when no row matches.
     * Language "th" gives the Thai name, and "en" or any other id gives the English name; the
     * group field must be non-null.
     */
    public String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    groupName = groupTable.getGroupNameThai();
                    break;
                case "en":
                    groupName = groupTable.getGroupNameEnglish();
                    break;
                default:
                    groupName = groupTable.getGroupNameEnglish();
                    break;
            }
        }
        return groupName;
    }

    public Group.GroupItem getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(Group.GroupItem groupItem) {
        this.groupItem = groupItem;
    }

    public List<Group.GroupTable> getGroupFromFilterList() {
        return groupFromFilterList;
    }

    public void setGroupFromFilterList(List<Group.GroupTable> groupFromFilterList) {
        this.groupFromFilterList = groupFromFilterList;
    }

    public HistoryEvent.HistoryEventFilter getHistoryEventFilter() {
        return historyEventFilter;
    }

    public void setHistoryEventFilter(HistoryEvent.HistoryEventFilter historyEventFilter) {
        this.historyEventFilter = historyEventFilter;
    }

    // menu only vehicle
    public List<NotificationGroup.Vehicle> getNotifyVehicleList() {
        return notifyVehicleList;
    }

    public void setNotifyVehicleList(List<NotificationGroup.Vehicle> notifyVehicleList) {
        this.notifyVehicleList = notifyVehicleList;
    }

    public List<NotificationGroup.Vehicle> getNotifyVehicleFromFilterList() {
        return notifyVehicleFromFilterList;
    }

    public void setNotifyVehicleFromFilterList(List<NotificationGroup.Vehicle> notifyVehicleFromFilterList) {
        this.notifyVehicleFromFilterList = notifyVehicleFromFilterList;
    }

    // menu only status
    public List<NotificationGroup.Status> getNotifyStatusList() {
        return notifyStatusList;
    }

    public void setNotifyStatusList(List<NotificationGroup.Status> notifyStatusList) {
        this.notifyStatusList = notifyStatusList;
    }

    public List<NotificationGroup.Status> getNotifyStatusFromFilterList() {
        return notifyStatusFromFilterList;
    }

    public void setNotifyStatusFromFilterList(List<NotificationGroup.Status> notifyStatusFromFilterList) {
        this.notifyStatusFromFilterList = notifyStatusFromFilterList;
    }

    public Group.GroupTable getGroup() {
        return group;
    }

    public void setGroup(Group.GroupTable group) {
        this.group = group;
    }

    public Vehicle.VehicleTable getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle.VehicleTable vehicle) {
        this.vehicle = vehicle;
    }

    public SelectGroupItem getSelectGroupItem() {
        return selectGroupItem;
    }

    public void setSelectGroupItem(SelectGroupItem selectGroupItem) {
        this.selectGroupItem = selectGroupItem;
    }

    public SelectVehicleItem getSelectVehicleItem() {
        return selectVehicleItem;
    }

    public void setSelectVehicleItem(SelectVehicleItem selectVehicleItem) {
        this.selectVehicleItem = selectVehicleItem;
    }

    public List<RealtimeEvent.RealtimeEventTable> getRealtimeEventFromFilterList() {
        return realtimeEventFromFilterList;
    }

    public void setRealtimeEventFromFilterList(List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList) {
        this.realtimeEventFromFilterList = realtimeEventFromFilterList;
    }


    public void setRemoteResultFromFilterList(List<gms.remoteResultTable> remoteResultFromFilterList) {
        this.remoteResultFromFilterList = remoteResultFromFilterList;
    }

    public MonitorMapOptionItem getMonitorMapOptionItem() {
        return monitorMapOptionItem;
    }

    public void setMonitorMapOptionItem(MonitorMapOptionItem monitorMapOptionItem) {
        this.monitorMapOptionItem = monitorMapOptionItem;
    }

    public HistoryMapOptionItem getHistoryMapOptionItem() {
        return historyMapOptionItem;
    }

    public void setHistoryMapOptionItem(HistoryMapOptionItem historyMapOptionItem) {
        this.historyMapOptionItem = historyMapOptionItem;
    }

    public List<HistoryEvent.HistoryEventTable> getHistoryEventFromFilterList() {
        return historyEventFromFilterList;
    }

    public void setHistoryEventFromFilterList(List<HistoryEvent.HistoryEventTable> historyEventFromFilterList) {
        this.historyEventFromFilterList = historyEventFromFilterList;
    }

    public List<gms.remoteResultTable> getRemoteResultFromFilterList() {
        return remoteResultFromFilterList;
    }

    public void setRemoteFromFilterList(List<gms.remoteResultTable> remoteResultFromFilterList) {
        this.remoteResultFromFilterList = remoteResultFromFilterList;
    }

    public NotificationMapOptionItem getNotificationMapOptionItem() {
        return notificationMapOptionItem;
    }

    public void setNotificationMapOptionItem(NotificationMapOptionItem notificationMapOptionItem) {
        this.notificationMapOptionItem = notificationMapOptionItem;
    }

    public NotificationGroup.Vehicle getNotificationvehicle() {
        return Notificationvehicle;
    }

    public void setNotificationvehicle(NotificationGroup.Vehicle vehicle) {
        Notificationvehicle = vehicle;
    }

    public NotificationGroup.Status getNotificationstatus() {
        return Notificationstatus;
    }

    public void setNotificationstatus(NotificationGroup.Status status) {
        Notificationstatus = status;
    }

    public ReportDailyEvent.ReportDailyEventFilter getReportDailyEventFilter() {
        return reportDailyEventFilter;
    }

    public void setReportDailyEventFilter(ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter) {
        this.reportDailyEventFilter = reportDailyEventFilter;
    }

    public ReportTripEvent.ReportTripEventFilter getReportTripEventFilter() {
        return reportTripEventFilter;
    }

    public void setReportTripEventFilter(ReportTripEvent.ReportTripEventFilter reportTripEventFilter) {
        this.reportTripEventFilter = reportTripEventFilter;
    }

    public List<Vehicle.VehicleTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }

    public void setVehicleFromFilterList(List<Vehicle.VehicleTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }

    public List<Vehicle.VehicleTable> getVehicleFromDetailList() {
        return vehicleFromDetailList;
    }

    public void setVehicleFromDetailList(List<Vehicle.VehicleTable> vehicleFromDetailList) {
        this.vehicleFromDetailList = vehicleFromDetailList;
    }

    /**
     * Each black box id is followed by "','", and the last 3 characters are then cut off. For
     * example, ids A, B and C give A','B','C with no outer quotes. An empty table gives "",
     * because the length check skips the cut.
     */
    public String getAllBlackBoxIdForServiceRequestFromTruckTable() {
        String allBlackBoxId = "";
        StringBuilder newString = new StringBuilder();
        for (Vehicle.VehicleTable vehicle : taskController.getAllItemFromVehicleTable()) {
            newString.append(vehicle.getBlackBoxId())
                    .append("','");
        }
        allBlackBoxId = newString.toString();
        if (allBlackBoxId.length() > 0) {
            allBlackBoxId = allBlackBoxId.substring(0, allBlackBoxId.length() - 3);
        }
        return allBlackBoxId;
    }

    /**
     * Concatenates the ids with no separator, so A and B give AB. An empty table gives "".
     */
    public String getBlackBoxIdForItemFromTruckTable() {
        String blackBoxId = "";
        StringBuilder newString = new StringBuilder();

        for (Vehicle.VehicleTable vehicle : taskController.getAllItemFromVehicleTable()) {
            newString.append(vehicle.getBlackBoxId());
        }
        blackBoxId = newString.toString();

        return blackBoxId;
    }

    /**
     * Same join as the table version but over vehicleFromFilterList, with the list size checked
     * instead of the string length before trimming. An empty list gives "".
     */
    public String getAllBlackBoxIdForServiceRequestFromTruckList() {
        String allBlackBoxId = "";
        StringBuilder newString = new StringBuilder();
        for (Vehicle.VehicleTable vehicle : vehicleFromFilterList) {
            newString.append(vehicle.getBlackBoxId())
                    .append("','");
        }
        if (vehicleFromFilterList.size() > 0) {
            allBlackBoxId = newString.toString();
            allBlackBoxId = allBlackBoxId.substring(0, allBlackBoxId.length() - 3);

        }
        return allBlackBoxId;
    }

    /**
     * Joins vehicle names with ", " and cuts the last 2 characters, so names X and Y give "X, Y".
     * An empty list gives "".
     */
    public String getAllTruckNameFromTruckList() {
        String allBlackBoxId = "";
        StringBuilder newString = new StringBuilder();
        for (Vehicle.VehicleTable vehicle : vehicleFromFilterList) {
            newString.append(vehicle.getVehicleName())
                    .append(", ");
        }
        if (vehicleFromFilterList.size() > 0) {
            allBlackBoxId = newString.toString();
            allBlackBoxId = allBlackBoxId.substring(0, allBlackBoxId.length() - 2);
        }
        return allBlackBoxId;

    }

    /**
     * Concatenates with no separator, like the table version, but from the filter list.
     */
    public String getBlackBoxIdForRecordFromTruckList() {
        String blackBoxId = "";
        StringBuilder newString = new StringBuilder();
        for (Vehicle.VehicleTable vehicle : vehicleFromFilterList) {
            newString.append(vehicle.getBlackBoxId());
        }


        blackBoxId = newString.toString();

        return blackBoxId;
    }

    public ReportStopEvent.ReportStopEventFilter getReportStopEventFilter() {
        return reportStopEventFilter;
    }

    public void setReportStopEventFilter(ReportStopEvent.ReportStopEventFilter reportStopEventFilter) {
        this.reportStopEventFilter = reportStopEventFilter;
    }

    public ReportIdleEvent.ReportIdleEventFilter getReportIdleEventFilter() {
        return reportIdleEventFilter;
    }

    public void setReportIdleEventFilter(ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter) {
        this.reportIdleEventFilter = reportIdleEventFilter;
    }

    public ReportOverspeedEvent.ReportOverspeedEventFilter getReportOverspeedEventFilter() {
        return reportOverspeedEventFilter;
    }

    public void setReportOverspeedEventFilter(ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter) {
        this.reportOverspeedEventFilter = reportOverspeedEventFilter;
    }

    public ReportGpsLostEvent.ReportGpsLostEventFilter getReportGpsLostEventFilter() {
        return reportGpsLostEventFilter;
    }

    public void setReportGpsLostEventFilter(ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter) {
        this.reportGpsLostEventFilter = reportGpsLostEventFilter;
    }

    public ReportPtoEvent.ReportPtoEventFilter getReportPtoEventFilter() {
        return reportPtoEventFilter;
    }

    public void setReportPtoEventFilter(ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter) {
        this.reportPtoEventFilter = reportPtoEventFilter;
    }

    public ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter getReportHarshAccelerationEventFilter() {
        return reportHarshAccelerationEventFilter;
    }

    public void setReportHarshAccelerationEventFilter(ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter) {
        this.reportHarshAccelerationEventFilter = reportHarshAccelerationEventFilter;
    }

    public ReportHarshBreakEvent.ReportHarshBreakEventFilter getReportHarshBreakEventFilter() {
        return reportHarshBreakEventFilter;
    }

    public void setReportHarshBreakEventFilter(ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter) {
        this.reportHarshBreakEventFilter = reportHarshBreakEventFilter;
    }

    public ReportStationToStationEvent.ReportStationToStationEventFilter getReportStationToStationEventFilter() {
        return reportStationToStationEventFilter;
    }

    public void setReportStationToStationEventFilter(ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter) {
        this.reportStationToStationEventFilter = reportStationToStationEventFilter;
    }

    public ReportInStationEvent.ReportInStationEventFilter getReportInStationEventFilter() {
        return reportInStationEventFilter;
    }

    public void setReportInStationEventFilter(ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter) {
        this.reportInStationEventFilter = reportInStationEventFilter;
    }

    public StationType.StationTypeTable getStationType() {
        return stationType;
    }

    public void setStationType(StationType.StationTypeTable stationType) {
        this.stationType = stationType;
    }

    public Station.StationTable getStation() {
        return station;
    }

    public void setStation(Station.StationTable station) {
        this.station = station;
    }

    public SelectStationTypeItem getSelectStationTypeItem() {
        return selectStationTypeItem;
    }

    public void setSelectStationTypeItem(SelectStationTypeItem selectStationTypeItem) {
        this.selectStationTypeItem = selectStationTypeItem;
    }

    public SelectStationItem getSelectStationItem() {
        return selectStationItem;
    }

    public void setSelectStationItem(SelectStationItem selectStationItem) {
        this.selectStationItem = selectStationItem;
    }

    public void updateVehicleOnSelectStationTypeItem() {
        // Builds the station-type picker item from the in-station report filter's group and black
        // box, with no preset type.
        setSelectStationTypeItem(new SelectStationTypeItem("report_in_station", reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId(), null));
    }

    /**
     * stationType must be set before calling. The id "all" is not looked up and uses the names
     * carried by the object itself; any other id is loaded from the local table. Thai names are
     * used for "th" and English otherwise.
     */
    public String getStationTypeNameByLanguageId() {
        String stationTypeName = "";
        StationType.StationTypeTable stationTypeTable;
        if (stationType.getStationTypeId().equals("all")) {
            stationTypeTable = stationType;
        } else {
            stationTypeTable = taskController.getItemFromStationTypeTableByStationTypeId(stationType.getStationTypeId());
        }
        switch (languageId) {
            case "th":
                stationTypeName = stationTypeTable.getStationTypeNameThai();
                break;
            case "en":
                stationTypeName = stationTypeTable.getStationTypeNameEnglish();
                break;
            default:
                stationTypeName = stationTypeTable.getStationTypeNameEnglish();
                break;
        }
        return stationTypeName;
    }

    public void updateStationTypeOnSelectStationItem() {
        // Carries group, black box and station type from the in-station filter, so the station
        // picker is narrowed by all three.
        setSelectStationItem(new SelectStationItem("report_in_station", reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId(), reportInStationEventFilter.getStationTypeId(), null));
    }

    public ReportSpeedGraphEvent.ReportSpeedGraphEventFilter getReportSpeedGraphEventFilter() {
        return reportSpeedGraphEventFilter;
    }

    public void setReportSpeedGraphEventFilter(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter) {
        this.reportSpeedGraphEventFilter = reportSpeedGraphEventFilter;
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventFilter getReportFuelGraphEventFilter() {
        return reportFuelGraphEventFilter;
    }

    public void setReportFuelGraphEventFilter(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {
        this.reportFuelGraphEventFilter = reportFuelGraphEventFilter;
    }

    public String getImBase64() {
        // The stored value goes through StringUtils.getNotNull instead of being returned as it is.
        return StringUtils.getNotNull(imBase64);
    }

    public void setImBase64(String imBase64) {
        this.imBase64 = imBase64;
    }

    @Override
    public void onBackPressed() {
        // Back only pops a pushed screen. With an empty back stack nothing happens, so back cannot
        // leave a root screen shown by changePage, and it never finishes the activity.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        }
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * Broadcast to update Read notification Badges .
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("CountNotRead");
            // A push adds one; the background service has already stored the events it counted.
            setupNotificationBadge("DataFromBackgroud".equals(intent.getAction()));
        }
    };

    /**
     * Monitor Log screen_code
     */
    private void monitor() {
        // screen_code has to be set before setLog runs, because setLog reads the field. A new
        // presenter is created on each tab selection.
        screen_code = "102";
        mainMonitorPresenter = new MainMonitorPresenter(MainActivity.this, setLog());
        mainMonitorPresenter.sendLog();
    }

    /**
     * History log screen_code
     */

    private void history() {
        // Same sequence as monitor, with its own screen code written before the log is built.
        screen_code = "103";
        mainMonitorPresenter = new MainMonitorPresenter(MainActivity.this, setLog());
        mainMonitorPresenter.sendLog();
    }

    /**
     * Reads screen_code at call time, so whichever of monitor or history ran last decides the
     * code. The device id fills the ssid value, and the client IP comes from a newly created
     * GetIp.
     */
    public KeepLog.OperationLog setLog() {
        KeepLog.OperationLog log = new KeepLog.OperationLog();
        GetIp getIp = new GetIp();
        log.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        log.setScreen_code(screen_code);
        log.setClient_ip(getIp.getIPdevice());
        return log;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public List<Marker> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Marker> markerList) {
        this.markerList = markerList;
    }

    public AddStation.AddStationArea getAddStationArea() {
        return addStationArea;
    }

    public void setAddStationArea(AddStation.AddStationArea addStationArea) {
        this.addStationArea = addStationArea;
    }

    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckEdit() {
        return checkEdit;
    }

    public void setCheckEdit(boolean checkEdit) {
        this.checkEdit = checkEdit;
    }

    public boolean isShotcut() {
        return shotcut;
    }

    public void setShotcut(boolean shotcut) {
        this.shotcut = shotcut;
    }

    public String getPoly_or_point() {
        return poly_or_point;
    }

    public void setPoly_or_point(String poly_or_point) {
        this.poly_or_point = poly_or_point;
    }

    public String getBackBox() {
        return backBox;
    }

    public void setBackBox(String backBox) {
        this.backBox = backBox;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    /**
     * Runs on the Timer's own background thread, not on the main thread. Catching every exception
     * matters: an exception escaping run would end the Timer thread and cancel all later
     * refreshes.
     */
    class RefreshNotification extends TimerTask {

        @Override
        public void run() {
            try {
                callService();
                Log.d("Timer", "RefreshNotification work!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<GetCameraNb.CameraData> getCameraDataList() {
        return cameraDataList;
    }

    public void setCameraDataList(List<GetCameraNb.CameraData> cameraDataList) {
        this.cameraDataList = cameraDataList;
    }

    public List<Double> getToLast() {
        return toLast;
    }

    public void setToLast(List<Double> toLast) {
        this.toLast = toLast;
    }

    public HistoryEvent.BatteryReportFilter getBatteryReportFilter() {
        return batteryReportFilter;
    }

    public void setBatteryReportFilter(HistoryEvent.BatteryReportFilter batteryReportFilter) {
        this.batteryReportFilter = batteryReportFilter;
    }

    public Station.StationTable getStationTable() {
        return stationTable;
    }

    public void setStationTable(Station.StationTable stationTable) {
        this.stationTable = stationTable;
    }

    public SaveInstance.ReportBatteryInstance getReportBatteryInstance() {
        return reportBatteryInstance;
    }

    public void setReportBatteryInstance(SaveInstance.ReportBatteryInstance reportBatteryInstance) {
        // Writes the static field, so the value is shared by every MainActivity instance and is
        // what onSaveInstanceState saves.
        MainActivity.reportBatteryInstance = reportBatteryInstance;
    }

    public String getFormHis() {
        return formHis;
    }

    public void setFormHis(String formHis) {
        this.formHis = formHis;
    }

    public void deleteImg() {
        // Each file path is the prefix stored under "path" in the "path_img" preferences followed
        // by a station type id, one per type from the grouped station table. With no stored prefix
        // the bare type id is used as a relative path. Missing files are skipped, and each delete
        // result is only printed.
        SharedPreferences prefs = getSharedPreferences("path_img", MODE_PRIVATE);
        String path = prefs.getString("path", "");
        for (Station.StationTable table : taskController.getAllItemFromStationTableGroupByType()) {
            File file = new File(path + table.getStationTypeId());
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + path + table.getStationTypeId());
                } else {
                    System.out.println("file not Deleted :" + path + table.getStationTypeId());
                }
            }
        }
    }

    public DashboardMapOptionItem getDashboardMapOptionItem() {
        return dashboardMapOptionItem;
    }

    public void setDashboardMapOptionItem(DashboardMapOptionItem dashboardMapOptionItem) {
        this.dashboardMapOptionItem = dashboardMapOptionItem;
    }

    /**
     * Turns a drag on the toolbar into opening the search page. Because ACTION_DOWN falls through
     * to ACTION_MOVE, a down alone leaves DOWN, MOVE. The first real move makes DOWN, MOVE, MOVE,
     * which matches, so the back stack is cleared and search opens. Later moves in the same
     * gesture build MOVE, MOVE, MOVE, which is emptied without navigating, so each gesture opens
     * search once.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A down starts a new gesture: entries left from earlier touches, also those made while
        // touch was disabled, are dropped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // will be called on initial touch
                motionEvents.clear();
                motionEvents.add("DOWN");
                // falls through: a down also counts as a move
            case MotionEvent.ACTION_MOVE:
                motionEvents.add("MOVE");
                break;
        }

        // touchDisabled is true between disableTouch and enableTouch. While it is true, no search
        // navigation happens.
        if (!touchDisabled) {
            if ((motionEvents.size() > 2) && (motionEvents.get(0).equals("DOWN")) && (motionEvents.get(1).equals("MOVE")) && (motionEvents.get(2).equals("MOVE"))) {
                FragmentManager fm = getSupportFragmentManager();
                // Pops are queued in the same way as in ClearBackStack and run before the search
                // transaction, so search lands directly above the root screen.
                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                    fm.popBackStack();
                }
                toSearchFragment();
            }

            // The list is emptied only once it grows past two entries; shorter lists are kept so
            // the next event can complete the pattern. While touch is disabled this block is
            // skipped, so entries pile up until the next down clears them.
            if (motionEvents.size() > 2) {
                motionEvents.clear();
            }
        }

        // The event also goes to Activity.onTouchEvent, and its return value is handed back as
        // this listener's consumed flag.
        return super.onTouchEvent(event);
    }

    /**
     * Pairs with disableTouch. Entries recorded while touch was disabled remain until the next
     * down clears them.
     */
    public void enableTouch() {
        touchDisabled = false;
    }

    public void disableTouch() {
        touchDisabled = true;
    }

    public String getVehicle_mode() {
        return vehicle_mode;
    }

    public void setVehicle_mode(String vehicle_mode) {
        this.vehicle_mode = vehicle_mode;
    }

    public boolean isDashboardFlag() {
        return dashboardFlag;
    }

    /**
     * Kept only in this field; toHistoryFragment clears the separate dashboard flag stored in the
     * system settings table, not this one.
     */
    public void setDashboardFlag(boolean dashboardFlag) {
        this.dashboardFlag = dashboardFlag;
    }

    public String getTimeSelect() {
        return timeSelect;
    }

    public void setTimeSelect(String timeSelect) {
        this.timeSelect = timeSelect;
    }
}
