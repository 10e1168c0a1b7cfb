/*
 * Runs the live vehicle-monitoring map screen. Vehicles and stations from the local realtime and
 * station tables appear as clustered Google Maps markers over a semi-transparent tile overlay. A
 * bottom sheet shows details for the selected vehicle or station, and can switch into a camera
 * mode with four live stream WebViews. A counter started in onStart sends a realtime update
 * request through MonitorMapPresenter about every 30 seconds, and startMap leads to onMapReady,
 * which builds the map, cluster managers and markers. Selection, zoom, focus, map type and station
 * and traffic toggles live in a MonitorMapOptionItem, and every update method writes it back to
 * the host MainActivity.
 */
package th.co.ixnovik.swr.ui.monitor.map;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalviria.vehicle.vehicleDecodeGKLive;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.helper.ViewRefreshHandler;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.monitormap.MonitorMapCluster;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryPresenter;
import th.co.ixnovik.swr.ui.main.mainreport.MainReportFragment;
import th.co.ixnovik.swr.ui.monitor.map.adapter.MonitorMapAdapter;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterPresenter;
import th.co.ixnovik.swr.ui.report.summary.daily.filter.ReportDailyFilterPresenter;
import th.co.ixnovik.swr.ui.report.summary.trip.filter.ReportTripFilterPresenter;
import th.co.ixnovik.swr.utils.DeleteStation;
import th.co.ixnovik.swr.utils.FuhoGK;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * A single object serves as the map-ready callback, marker and camera listener, search Filter
 * source, seek bar listener and cluster-list click target, so all these callbacks share the fields
 * below. Only Filter.performFiltering and the AsyncTask doInBackground bodies run off the main
 * thread.
 */
public class MonitorMapFragment extends Fragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback
        , GoogleMap.OnCameraMoveListener, Filterable, SeekBar.OnSeekBarChangeListener, ItemClickListener {

    /**
     * Tile URL template with three %d slots, filled in order with zoom, x and the flipped y by
     * SetupTileMap. It is formatted with Locale.US so the numbers are written with ASCII digits
     * whatever the device locale is.
     */
    private static final String DEE_MAPV2_URL_900913 = "https://deemap.com/DeeMap/gwc/service/tms/1.0.0/DeeMap2_THA_Map@EPSG:900913@png8/%d/%d/%d.PNG8";
    static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    /**
     * Seek bar maximum; progress is divided by it to get the overlay transparency, so 50 gives 0.5
     * and 100 gives 1.0, a fully transparent overlay in the Google Maps API.
     */
    private static final int TRANSPARENCY_MAX = 100;
    /**
     * Four stream views filled by getData and popUpLive, blanked by the close button and destroyed
     * in onDestroyView.
     */
    WebView camera1, camera2, camera3, camera4;

    private MainActivity activity;
    private String languageId;
    private String projectCode = "";
    private String live;

    private ViewRefreshHandler viewRefreshHandler;
    private TaskController taskController;

    /**
     * Group taken from the activity; its id goes into the realtime and truck requests, and the
     * realtime request builder replaces a null id with "all" before sending.
     */
    private Group.GroupItem groupItem;
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList;
    private List<Station.StationTable> stationTableList;
    private List<Marker> stationMarkerList;
    /**
     * Vehicle row read in setupInstance and read again in getData; the channel label lambdas read
     * this field at tap time, so they use whatever getData stored last.
     */
    private RealtimeEvent.RealtimeEventTable table;
    /**
     * Entries for priority "P02001"; the canRead value of element 0 controls the polygon and point
     * menu items and the station delete icon.
     */
    private List<User.PriorityTable> priorityTableList;
    private List<Circle> circleList;
    private List<String> circleStationIdList;
    private List<Polygon> polygonList;
    private List<String> polygonStationIdList;

    private GoogleMap map;
    private SearchView searchView;
    private SupportMapFragment supportMapFragment;
    private RelativeLayout loading;
    private FrameLayout frameLayout;
    private RecyclerView recyclerView;

    private MonitorMapPresenter presenter;
    private MonitorMapAdapter adapter;
    private ProgressDialog progressDialog;
    private MainReportFragment mainReportFragment;
    private FuhoGK fuhoGK;

    /**
     * Shared view state taken from the activity in setupInstance: selected black box id, zoom,
     * focus, map type, station and traffic flags, and sheet expansion. Every change goes through
     * one of the update*ToMapOptionItem methods.
     */
    private MonitorMapOptionItem monitorMapOptionItem;
    private BottomSheetBehavior bottomSheetBehavior;
    private FloatingActionButton fabMapType;
    private ImageView ivBehavior, ivStatusOrStation;
    private TextView tvRealtimeOrEnabledArea, tvStatus, tvLabelSpeedOrStation, tvSpeedOrStation
            , tvCountTimeStop, tvTimeStop, tvTemperature1, tvTemperature2, tvmileage, tvFuel, tvLocation
            , tvLocation2
            , tv_driverName, tv_driverNo, tvBlackBoxId, tvTel
            , tvStationType, tvRefreshTime, tv_battery
            , tv_history, tv_fuelGraph, tv_TripReport, tv_DailyReport, title_demap;
    private TextView tvVehicleOrStation;
    private LinearLayout layoutHead, layoutFirst, layoutSecond, layoutThird;
    private SpeedDialView speedDialView;
    private SeekBar mTransparencyBar;

    /**
     * Current tile overlay. SetupTileMap removes the previous overlay before adding a new one, so
     * repeated setupMap calls do not stack overlays.
     */
    private TileOverlay mDeeMapTile;

    private ConstraintLayout con_battery, speed_detail, clayout_ShotcutReport, load_button_close, load_wv;
    vehicleDecodeGKLive decodeGKLive;
    private vehicleDecodeGKLive gkLive1, gkLive2, gkLive3, gkLive4;
    private ImageView close_camera, im_delete;
    private ScrollView scrollView;
    TextView channel1, channel2, channel3, channel4;
    /**
     * Label of the channel picked last in popUpLive.
     */
    private String channel = "1";
    private LinearLayout linearLayout;

    public static MonitorMapFragment newInstance() {
        return new MonitorMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to MainActivity, so this fragment only works inside that activity.
        // Later setup reads the group, option item and report filters from it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Relies on activity being set in onAttach. The polygon-or-point mode is cleared here; the
        // station shortcuts in onOptionsItemSelected later set it to "P" or "C".
        activity.setPoly_or_point("");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor_map, container, false);
        // The order matters: bindView finds the views and creates the map fragment, and
        // setupInstance and setupView then attach listeners to those views. Running them in
        // another order would dereference null views.
        bindView(view);
        setupInstance();
        setupView();
        // The first request uses mode "all" and hands over the map field, which may still be null
        // because it is only set when onMapReady runs.
        callService("all");
        Log.e("FIRST", "YES");

        // Asks for the group's truck data using the device id. The presenter created there
        // replaces the presenter field.
        callTruckMb();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh CountUpRunnable is scheduled every 1000 ms, so the countdown restarts at 30 each
        // time the fragment starts; onStop cancels it.
        viewRefreshHandler.executePeriodically(new CountUpRunnable(tvRefreshTime, null, activity), 1000L);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown so no update requests go out while the screen is stopped.
        viewRefreshHandler.cancelAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the four WebViews from the layout; they must not be used after the view is
        // destroyed.
        camera1.destroy();
        camera2.destroy();
        camera3.destroy();
        camera4.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindView(View view) {
        // A new SupportMapFragment replaces whatever is in R.id.map each time the view is created.
        // The GoogleMap itself only arrives later, through startMap and onMapReady.
        supportMapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_monitor_map));
        fabMapType = view.findViewById(R.id.fab_map_type);
        ivBehavior = view.findViewById(R.id.iv_behavior);
        ivStatusOrStation = view.findViewById(R.id.iv_status_or_station);
        layoutHead = view.findViewById(R.id.layout_head);
        layoutFirst = view.findViewById(R.id.layout_first);
        layoutSecond = view.findViewById(R.id.layout_second);
        layoutThird = view.findViewById(R.id.layout_third);
        speedDialView = view.findViewById(R.id.speed_dial);
        tvRealtimeOrEnabledArea = view.findViewById(R.id.tv_realtime_or_enabled_area);
        tvVehicleOrStation = view.findViewById(R.id.tv_vehicle_or_station);
        tvBlackBoxId = view.findViewById(R.id.tv_black_box_id);
        tvStatus = view.findViewById(R.id.tv_status);
        speed_detail = view.findViewById(R.id.speed_detail);
        tvLabelSpeedOrStation = view.findViewById(R.id.tv_label_speed_or_station);
        tvSpeedOrStation = view.findViewById(R.id.tv_speed_or_station);
        tvmileage = view.findViewById(R.id.tv_mileage);
        tvFuel = view.findViewById(R.id.tv_fuel);
        tvTemperature1 = view.findViewById(R.id.tv_temperature1);
        tvTemperature2 = view.findViewById(R.id.tv_temperature2);
        tvLocation = view.findViewById(R.id.tv_location);
        tv_driverName = view.findViewById(R.id.tv_driverName);
        tv_driverNo = view.findViewById(R.id.tv_driverNo);
        tvCountTimeStop = view.findViewById(R.id.tv_count_time_stop);
        tvTimeStop = view.findViewById(R.id.tv_time_stop);
        tvTel = view.findViewById(R.id.tv_tel);
        tvStationType = view.findViewById(R.id.tv_station_type);
        tvLocation2 = view.findViewById(R.id.tv_location_2);
        tvRefreshTime = view.findViewById(R.id.tv_refresh_time);
        // An empty FrameLayout that fills the inflated root is added on top of it and kept in
        // frameLayout.
        frameLayout = new FrameLayout(getActivity());
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = view.findViewById(R.id.loading);
        tv_battery = view.findViewById(R.id.tv_battery);
        con_battery = view.findViewById(R.id.con_battery);

        tv_history = view.findViewById(R.id.tv_history);
        tv_fuelGraph = view.findViewById(R.id.tv_fuelGraph);
        tv_TripReport = view.findViewById(R.id.tv_TripReport);
        tv_DailyReport = view.findViewById(R.id.tv_DailyReport);
        clayout_ShotcutReport = view.findViewById(R.id.clayout_ShotcutReport);
        mTransparencyBar = view.findViewById(R.id.transparencySeekBar);
        // The bar starts at 50 of 100, so the first overlay built by SetupTileMap is half
        // transparent.
        mTransparencyBar.setMax(TRANSPARENCY_MAX);
        mTransparencyBar.setProgress(50);
        mTransparencyBar.setOnSeekBarChangeListener(this);
        title_demap = view.findViewById(R.id.title_demap);
        linearLayout = view.findViewById(R.id.hide_detail);
        load_button_close = view.findViewById(R.id.load_button_close);
        load_wv = view.findViewById(R.id.load_webview);
        scrollView = view.findViewById(R.id.scroll);
        close_camera = view.findViewById(R.id.close_camera);
        im_delete = view.findViewById(R.id.im_delete);
        // The delete icon stays hidden until a station is shown to a user whose priority entry
        // allows it.
        im_delete.setVisibility(View.GONE);
        camera1 = view.findViewById(R.id.camera1);
        camera2 = view.findViewById(R.id.camera2);
        camera3 = view.findViewById(R.id.camera3);
        camera4 = view.findViewById(R.id.camera4);
        channel1 = view.findViewById(R.id.channel1);
        channel2 = view.findViewById(R.id.channel2);
        channel3 = view.findViewById(R.id.channel3);
        channel4 = view.findViewById(R.id.channel4);

        // Leaves the camera mode entered through getData. It restores the detail panels and sheet
        // head, hides the camera area and resets hide. It then clears cache, history and form data
        // of each WebView and loads about:blank so the streams stop. Last, it adds the red live
        // action item again through setupLiveCamera("add").
        close_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.VISIBLE);
                clayout_ShotcutReport.setVisibility(View.VISIBLE);
                layoutHead.setVisibility(View.VISIBLE);
                close_camera.setVisibility(View.GONE);
                load_wv.setVisibility(View.GONE);
                load_button_close.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                hide = false;
                camera1.clearCache(true);
                camera1.clearHistory();
                camera1.clearFormData();
                camera1.loadUrl("about:blank");
                camera2.clearCache(true);
                camera2.clearHistory();
                camera2.clearFormData();
                camera2.loadUrl("about:blank");
                camera3.clearCache(true);
                camera3.clearHistory();
                camera3.clearFormData();
                camera3.loadUrl("about:blank");
                camera4.clearCache(true);
                camera4.clearHistory();
                camera4.clearFormData();
                camera4.loadUrl("about:blank");

                setupLiveCamera("add");

            }
        });
    }

    private void setupInstance() {
        // The controllers and lists are created before anything reads them; the cluster, marker
        // and bottom-sheet code below all expect these lists to be non-null.
        taskController = new TaskController();
        stationMarkerList = new ArrayList<>();
        viewRefreshHandler = new ViewRefreshHandler();
        circleList = new ArrayList<>();
        circleStationIdList = new ArrayList<>();
        polygonList = new ArrayList<>();
        polygonStationIdList = new ArrayList<>();

        // languageId drives every Thai or English text choice below, and projectCode selects the
        // marker status images and colors.
        languageId = taskController.getLanguageIdFromUserTable();
        projectCode = taskController.getProjectCodeFromUserTable();

        // The group and option item are the activity's own objects, so changes made here through
        // setters are seen by the activity as well.
        groupItem = activity.getGroupItem();
        monitorMapOptionItem = activity.getMonitorMapOptionItem();

        live = taskController.getPriorityCanReadWithId("P21004");

        // A tap on the map-type button or the sheet head toggles state; see actionFabMapType and
        // setupStateBottomSheet.
        fabMapType.setOnClickListener(view -> actionFabMapType());
        layoutHead.setOnClickListener(view -> setupStateBottomSheet());

        // Reading the selected id may pick and store the first vehicle from getItem() when nothing
        // is selected yet; see getBlackBoxIdFromMapOptionItem.
        table = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

        priorityTableList = taskController.getPriorityidFromPriorityTable("P02001");

        // A drag is undone by forcing the sheet back to collapsed, so the sheet only changes state
        // through the head tap. getData later installs a callback that forces it expanded instead.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        List<User.PriorityTable> priorityTableList2 = taskController.getPriorityidFromPriorityTable("P06001");
        // When the first "P06001" entry has canRead "0", the shortcut row becomes INVISIBLE and so
        // still takes up its space. An empty list leaves the row as it is.
        if (!priorityTableList2.isEmpty()) {
            if (priorityTableList2.get(0).getCanRead().equals("0")) {
                clayout_ShotcutReport.setVisibility(View.INVISIBLE);
            }
        }


        // Builds a new history filter for the selected vehicle covering today, from
        // TimeController's today-start to today-end. It uses day id "0", no custom period and duty
        // status on. The filter is stored in the activity and the history map's event id is
        // cleared before the history is loaded and the use is logged.
        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

                HistoryEvent.HistoryEventFilter historyEventFilter = new HistoryEvent.HistoryEventFilter();
                historyEventFilter.setGroupId(groupItem.getGroupId());
                historyEventFilter.setGroupName(groupItem.getGroupName());
                historyEventFilter.setBlackBoxId(item.getBlackBoxId());
                historyEventFilter.setVehicleName(item.getVehicleName());
                historyEventFilter.setDayId("0");
                historyEventFilter.setCustomPeriod(false);
                historyEventFilter.setEnableStatusDuty(true);

                long startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
                long endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
                historyEventFilter.setStartDateTimeUnixEpoch(startDateTime);
                historyEventFilter.setEndDateTimeUnixEpoch(endDateTime);

                activity.setHistoryEventFilter(historyEventFilter);

                HistoryMapOptionItem historyOptionItem = activity.getHistoryMapOptionItem();
                historyOptionItem.setEventId("");
                activity.setHistoryMapOptionItem(historyOptionItem);

                callServiceLoadHistoryEvent(historyEventFilter);

                historyLog();
            }
        });

        // Reuses the activity's fuel-graph filter object and overwrites the group, the vehicle and
        // today's range. The filter goes back to the activity before the graph is requested and
        // the use is logged.
        tv_fuelGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

                ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                reportFuelGraphEventFilter.setGroupId(groupItem.getGroupId());
                reportFuelGraphEventFilter.setGroupName(groupItem.getGroupName());
                reportFuelGraphEventFilter.setBlackBoxId(item.getBlackBoxId());
                reportFuelGraphEventFilter.setVehicleName(item.getVehicleName());

                long startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
                long endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));

                reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(startDateTime);
                reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(endDateTime);

                activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                callServiceReportFuelGraph(reportFuelGraphEventFilter);

                fuelLog();
            }
        });

        // Same pattern for the trip report. The black box id is written both as the
        // service-request id and as the record id. A SelectVehicleItem tagged "filter" carries the
        // group and vehicle to the activity before the request goes out.
        tv_TripReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

                ReportTripEvent.ReportTripEventFilter reportTripEventFilter = activity.getReportTripEventFilter();
                reportTripEventFilter.setGroupId(groupItem.getGroupId());
                reportTripEventFilter.setGroupName(groupItem.getGroupName());
                reportTripEventFilter.setBlackBoxIdForServiceRequest(item.getBlackBoxId());
                reportTripEventFilter.setTruckNameOnFilter(item.getVehicleName());

                long startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
                long endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));

                reportTripEventFilter.setStartDateTimeUnixEpoch(startDateTime);
                reportTripEventFilter.setEndDateTimeUnixEpoch(endDateTime);
                reportTripEventFilter.setBlackBoxIdForRecord(item.getBlackBoxId());


                activity.setReportTripEventFilter(reportTripEventFilter);

                SelectVehicleItem selectVehicleItem = new SelectVehicleItem("filter", reportTripEventFilter.getGroupId(), reportTripEventFilter.getBlackBoxIdForServiceRequest());
                activity.setSelectVehicleItem(selectVehicleItem);


                callServiceReportTrip(reportTripEventFilter);
                tripLog();
            }
        });

        // Same pattern for the daily report, with extra date fields for display.
        tv_DailyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

                ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter = activity.getReportDailyEventFilter();
                reportDailyEventFilter.setGroupId(groupItem.getGroupId());
                reportDailyEventFilter.setGroupName(groupItem.getGroupName());
                reportDailyEventFilter.setBlackBoxId(item.getBlackBoxId());
                reportDailyEventFilter.setVehicleName(item.getVehicleName());

                long startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
                long endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));

                reportDailyEventFilter.setStartDateTimeUnixEpoch(startDateTime);
                reportDailyEventFilter.setEndDateTimeUnixEpoch(endDateTime);

                // Adding zero days keeps today's date. The same instant is then formatted three
                // ways, default, Thai and English, for the filter's display fields.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 0);
                reportDailyEventFilter.setSelectDateFormatDefault(GlobalValue.CALENDAR_FORMAT_DEFAULT.format(calendar.getTime()));
                reportDailyEventFilter.setSelectDateFormatThai(GlobalValue.CALENDAR_FORMAT_THAI.format(calendar.getTime()));
                reportDailyEventFilter.setSelectDateFormatEnglish(GlobalValue.CALENDAR_FORMAT_ENGLISH.format(calendar.getTime()));

                activity.setReportDailyEventFilter(reportDailyEventFilter);

                callServiceReportDaily(reportDailyEventFilter);
                dailtLog();
            }
        });


    }

    /**
     * The request is built inside the try, so a failing timestamp conversion or substring is
     * printed and the report is simply not loaded. The presenter receives this fragment as its
     * view.
     */
    private void callServiceReportDaily(ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter) {
        try {
            ReportDailyEvent.ReportDailyEventRequest reportDailyEventRequest = getReportDailyEventRequestToService(reportDailyEventFilter);
            ReportDailyFilterPresenter presenter = new ReportDailyFilterPresenter(activity, this, reportDailyEventRequest);
            presenter.loadReportDailyEventFromMonitorMap();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the filter's epoch range back into strings with TimeController and keeps the first 16
     * characters of each. Those strings, the device id and the black box id form the daily
     * request.
     */
    private ReportDailyEvent.ReportDailyEventRequest getReportDailyEventRequestToService(ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportDailyEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportDailyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportDailyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return new ReportDailyEvent.ReportDailyEventRequest(ssid, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Same flow as the daily report, using the trip presenter and its monitor-map entry point.
     */
    private void callServiceReportTrip(ReportTripEvent.ReportTripEventFilter reportTripEventFilter) {
        try {
            ReportTripEvent.ReportTripEventRequest reportTripEventRequest = getReportTripEventRequestToService(reportTripEventFilter);
            ReportTripFilterPresenter presenter = new ReportTripFilterPresenter(activity, this, reportTripEventRequest);
            presenter.loadReportTripEventFromMointorMap();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the service-request black box id, not the record id. The range strings are cut to 16
     * characters as in the daily request.
     */
    private ReportTripEvent.ReportTripEventRequest getReportTripEventRequestToService(ReportTripEvent.ReportTripEventFilter reportTripEventFilter) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportTripEventFilter.getBlackBoxIdForServiceRequest();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportTripEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportTripEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return new ReportTripEvent.ReportTripEventRequest(ssid, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Same flow with the fuel-graph presenter; failures are printed and skipped.
     */
    private void callServiceReportFuelGraph(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {
        try {
            ReportFuelGraphEvent.ReportFuelGraphEventRequest reportFuelGraphEventRequest = getReportFuelGraphEventRequestToService(reportFuelGraphEventFilter);
            ReportFuelGraphFilterPresenter presenter = new ReportFuelGraphFilterPresenter(activity, this, reportFuelGraphEventRequest);
            presenter.loadReportFuelGraphEventFromMointorMap();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same 16-character cut of the epoch range as the other report requests.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventRequest getReportFuelGraphEventRequestToService(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportFuelGraphEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);
        return new ReportFuelGraphEvent.ReportFuelGraphEventRequest(ssid, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Loads the history for the filter through a new MainHistoryPresenter. A failure while
     * building the request is printed and nothing loads.
     */
    private void callServiceLoadHistoryEvent(HistoryEvent.HistoryEventFilter historyEventFilter) {
        try {
            HistoryEvent.HistoryEventRequest historyEventRequest = getHistoryEventRequestToService(historyEventFilter);
            MainHistoryPresenter presenter = new MainHistoryPresenter(activity, this, historyEventRequest);
            presenter.loadHistoryEventFromMonitorMap();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HistoryEvent.HistoryEventRequest getHistoryEventRequestToService(HistoryEvent.HistoryEventFilter historyEventFilter) {
        String ssid = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = historyEventFilter.getBlackBoxId();
        // Unlike the report requests, the cut start time gets ":00" appended and the cut end time
        // gets ":59". The device id here comes from the activity's application context.
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16) + ":00";
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16) + ":59";
        return new HistoryEvent.HistoryEventRequest(ssid, blackBoxId, startDateTime, endDateTime);
    }

    private void setupView() {
        setupSpeedDial();
    }

    /**
     * Each call creates its own presenter with the current map field. The mode, "all" or "update",
     * goes to the request builder, and exceptions are only printed.
     */
    private void callService(String type) {
        try {
            RealtimeEvent.RealtimeEventRequest realtimeEventRequest = getRealtimeEventRequestModeUpdateToService(type);
            MonitorMapPresenter presenter = new MonitorMapPresenter(activity, this, realtimeEventRequest, map);
            presenter.loadRealtimeEventModeUpdate();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public hook that stops the countdown from outside the fragment.
     */
    public void stopTime() {
        viewRefreshHandler.cancelAll();
    }


    /**
     * Restarts the countdown with the given activity for the title; like onStart, it begins again
     * from 30.
     */
    public void startTime(MainActivity mainActivity) {
        viewRefreshHandler.executePeriodically(new CountUpRunnable(tvRefreshTime, null, mainActivity), 1000L);

    }

    private RealtimeEvent.RealtimeEventRequest getRealtimeEventRequestModeUpdateToService(String mode) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String groupId = groupItem.getGroupId();
        // A null group id is repaired to "all" / "All Vehicles" and written back to the activity,
        // so later requests and screens see the same group.
        if (groupId == null) {
            groupItem.setGroupId("all");
            groupItem.setGroupName("All Vehicles");
            activity.setGroupItem(groupItem);
            groupId = "all";

        }
        String terminal = null;
        // Only mode "update" sends a terminal marker; any other mode, such as "all", sends null.
        if (mode.equals("update")) {
            terminal = getMaxRealtimeTerminal();
        }

        return new RealtimeEvent.RealtimeEventRequest(ssid, groupId, mode, terminal);
    }

    /**
     * Joins the values from the realtime table with no separator, e.g. {"a","b"} gives "ab"; an
     * empty array gives "".
     */
    private String getMaxRealtimeTerminal() {
        StringBuilder terminal = new StringBuilder();
        String[] terminalArray = taskController.getMaxRealtimeTerminalFromRealtimeEventTable();
        for (String item : terminalArray) {
            terminal.append(item);
        }
        return terminal.toString();
    }

    /**
     * Asks the map fragment for its GoogleMap; onMapReady then rebuilds the whole map state.
     * removeStationMarker also calls this, so hiding stations rebuilds both cluster managers.
     */
    public void startMap() {
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // The map always starts as normal type and stores false in the map-type flag, so the first
        // map-type tap switches to hybrid.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        updateMapTypeNormalToMapOptionItem(false);
        fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));

        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(this);

        // The MarkerManager must exist before the cluster managers below. Both managers share it,
        // so vehicle and station markers live on one map without clearing each other's listeners.
        markerManager = new MarkerManager(map);

        setupMap();

        User.UserTable userTable = taskController.getItemFromUserTable();
        // Reads the logged-in user's display settings and uses the first entry, so an empty list
        // throws here. Its cluster flag is applied to both the vehicle and the station renderer.
        List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
        DisplaySetting.DisplayUserSetting item = list.get(0);

        if (item.getCluster()) {
            setupVehicleMarker(true);
            setUpStationMarker(true);
        } else {
            setupVehicleMarker(false);
            setUpStationMarker(false);
        }


        // Each camera change starts a background task that refills the vehicle clusters with only
        // the vehicles inside the visible bounds. actionFabStation may later replace this listener
        // with one that also refreshes stations.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                new DynamicallyAddMarkerTask().execute(map.getProjection()
                        .getVisibleRegion().latLngBounds);
            }
        });
    }

    /**
     * CountDownTimer form of the refresh counter. Each tick shows the remaining count in the
     * toolbar title and decrements it; on finish the count goes back to 30 and an update request
     * is sent. The count always starts at 30, whatever millisInFuture is.
     */
    public class TimeCounter extends CountDownTimer {
        int countUpTimer;
        private MainActivity mainActivity;


        public TimeCounter(long millisInFuture, long countDownInterval, MainActivity mainActivity) {
            super(millisInFuture, countDownInterval);
            this.mainActivity = mainActivity;
            countUpTimer = 30;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            mainActivity.setupTitleToolbar(String.format("%s %s%s%s", mainActivity.getString(R.string.monitor), "(", countUpTimer, ")"));
            countUpTimer--;
        }

        @Override
        public void onFinish() {
            countUpTimer = 30;

            callService("update");

        }


    }

    /**
     * Runs once per second through ViewRefreshHandler. Trace: the first run shows "(30)" and
     * leaves 29, and the 30th run shows "(1)" and reaches 0. The count then goes back to 30 and an
     * update request is sent, giving one request about every 30 seconds. The title is set on the
     * activity; the TextView passed in is not changed.
     */
    private class CountUpRunnable extends ViewRefreshHandler.ViewRunnable<TextView> {

        private int count = 30;
        private MainActivity mainActivity;

        CountUpRunnable(TextView view, Bundle data, MainActivity mainActivity) {
            super(view, data);
            this.mainActivity = mainActivity;
        }

        @Override
        protected void run(@NonNull TextView view, Bundle data) {

            mainActivity.setupTitleToolbar(String.format("%s %s%s%s", mainActivity.getString(R.string.monitor), "(", count, ")"));
            count--;
            if (count == 0) {
                count += 30;
                callService("update");
            }
        }
    }

    @Override
    public void onClick(View view, int position) {

        Collection<MonitorMapCluster> collection = getMonitorMapClusterCollection();
        List<MonitorMapCluster> list = collection.stream().collect(Collectors.toList());
        MonitorMapCluster cluster = list.get(position);
        String id = cluster.getClusterItem().getRealtimeEventTable().getBlackBoxId();
        setupBottomSheetForVehicleClick(id);

    }

    /**
     * Redraws everything tied to the current selection: the dummy marker, the vehicle sheet, the
     * camera (moved only while focus is on) and a fresh tile overlay. It runs after every
     * selection change and from clearMap.
     */
    public void setupMap() {

        setupDummyMarker();
        setupBottomSheetForVehicle();
        checkCameraVehicleMarker();

        SetupTileMap();

    }


    @Override
    public void onCameraMove() {

        // The zoom is stored on every camera move, so moveCamera later keeps the user's zoom level
        // instead of a fixed one.
        updateCameraZoomToMapOptionItem(map.getCameraPosition().zoom);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        String markerSnippet = marker.getSnippet();


        // A marker that the vehicle renderer maps to a cluster opens the list dialog. The snippet
        // check below still runs afterwards.
        Cluster<MonitorMapCluster> cluster = monitorMapClusterRenderer.getCluster(marker);
        if (cluster != null) {
            setUpWindowInfo(marker);
        }

        if (markerSnippet != null) {
            // "station" snippets do nothing here. Other snippets are split on "/": "v/ABC" shows
            // vehicle ABC in the sheet, stores it and redraws, while any other prefix, e.g.
            // "s/12", opens the station sheet for 12. A snippet without "/" has one part and is
            // ignored.
            switch (markerSnippet) {

                case "vehicle":
                case "focus":
                    updateBlackBoxIdToMapOptionItem(marker.getSnippet());
                    setupMap();
                    break;
                case "station":
                    break;
                default:
                    String[] dataArray = marker.getSnippet().split("/");


                    Log.e("V_CLICK", marker.getSnippet() + "  " + dataArray[0]);
                    if (dataArray.length > 1) {
                        if (dataArray[0].equals("v")) {
                            setupBottomSheetForVehicleClick(dataArray[1]);
                            updateBlackBoxIdToMapOptionItem(dataArray[1]);
                            setupMap();

                        } else {
                            setupBottomSheetForStation(dataArray[1]);
                        }
                    }


                    break;
            }
        }

        // Returning true consumes the click, so Google Maps neither opens its default info window
        // nor centers on the marker.
        return true;
    }


    /**
     * Shows the tapped cluster's items in a dialog list. The caller must pass a marker the vehicle
     * renderer knows as a cluster, which onMarkerClick checks first. The collection is saved
     * before the adapter is built, because setUpAdapterWindow and onClick read it back through the
     * getter.
     */
    public void setUpWindowInfo(Marker marker) {

        Cluster<MonitorMapCluster> cluster = monitorMapClusterRenderer.getCluster(marker);
        Collection<MonitorMapCluster> clusterItems = cluster.getItems();
        List<MonitorMapCluster> clusterItemList = clusterItems.stream().collect(Collectors.toList());


        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(R.layout.window_info_adapter);

        final EditText search = dialog.findViewById(R.id.editText);
        RecyclerView rvData2 = dialog.findViewById(R.id.recyclerView);
        ImageView clear = dialog.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, so the filter runs again with "" and
                // the list is reset.
                search.setText("");
            }
        });

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        rvData2.setHasFixedSize(true);
        rvData2.setLayoutManager(layoutManager3);

        setMonitorMapClusterCollection(clusterItems);

        setUpAdapterWindow(rvData2);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit filters the dialog's adapter; the adapter field always points to the
                // adapter built for the dialog that is showing.
                adapter.getFilter().filter(s.toString());

            }
        });

        dialog.show();

    }

    public void setMonitorMapClusterCollection(Collection<MonitorMapCluster> monitorMapClusterCollection) {
        this.monitorMapClusterCollection = monitorMapClusterCollection;
    }

    public Collection<MonitorMapCluster> getMonitorMapClusterCollection() {
        return monitorMapClusterCollection;
    }

    /**
     * Items of the cluster tapped last; set by setUpWindowInfo and read by the adapter and by
     * onClick.
     */
    private Collection<MonitorMapCluster> monitorMapClusterCollection;

    /**
     * Builds a new adapter over the saved cluster collection and registers this fragment as its
     * click listener, replacing the adapter field.
     */
    public void setUpAdapterWindow(RecyclerView rv) {
        adapter = new MonitorMapAdapter(activity, this, getMonitorMapClusterCollection());
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    public void SetupTileMap() {
        UrlTileProvider mTileProvider = new UrlTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {

                // TMS rows are counted from the bottom, so the y index is flipped
                String url = String.format(Locale.US, DEE_MAPV2_URL_900913, z, x, (1 << z) - y - 1);

                URL u = null;
                try {
                    u = new URL(url);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return u;
            }
        };

        // The old overlay is removed before the new one is added, so only one overlay is on the
        // map.
        if (mDeeMapTile != null) {
            mDeeMapTile.remove();
        }
        mDeeMapTile = map.addTileOverlay(new TileOverlayOptions().tileProvider(mTileProvider));
        // The new overlay takes the bar's current value, e.g. progress 50 gives transparency 0.5,
        // or 1.0 after hybrid mode set the bar to 100.
        mDeeMapTile.setTransparency(mTransparencyBar.getProgress() / 100f);
    }

    public void removeStationMarker() {
        // Clears the station items and the drawn marker collections of both managers, and tells
        // the station renderer to drop its markers. It then calls startMap so onMapReady rebuilds
        // everything from scratch. The shortcut row is also shown again.
        clayout_ShotcutReport.setVisibility(View.VISIBLE);
        ClusterManagerStation.clearItems();
        ClusterManagerStation.getMarkerCollection().clear();
        ClusterManagerStation.getClusterMarkerCollection().clear();
        monitorMapClusterRenderStation.setRemove();
        ClusterManagerVehicle.getMarkerCollection().clear();
        ClusterManagerVehicle.getClusterMarkerCollection().clear();
        startMap();

    }

    public void UpdateStationMarker() {
        // Rebuilds the station clusters from the whole station table rather than the visible area,
        // then clusters again. Before onMapReady the manager is still null; the exception is only
        // logged.
        try {

            ClusterManagerStation.clearItems();
            ClusterManagerStation.getMarkerCollection().clear();
            ClusterManagerStation.getClusterMarkerCollection().clear();

            List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();

            for (Station.StationTable item : stationTableList) {
                ClusterManagerStation.addItem(new MonitorMapCluster(item, "station"));
            }

            ClusterManagerStation.cluster();


        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
        }
    }

    private ClusterManager<MonitorMapCluster> ClusterItemsStation;

    /**
     * Creates the station manager on the shared MarkerManager with a station renderer and clusters
     * it while it is still empty. Items only arrive later from DynamicallyAddMarkerTaskStation or
     * UpdateStationMarker. The flag chooses whether the renderer groups markers.
     */
    public void setUpStationMarker(boolean cluster) {

        try {
            ClusterManagerStation = new ClusterManager<MonitorMapCluster>(getContext(), map, markerManager);
            monitorMapClusterRenderStation = new MonitorMapClusterRenderStation(getContext(), map, ClusterManagerStation, "station");
            ClusterManagerStation.setRenderer(monitorMapClusterRenderStation);
            ClusterManagerStation.cluster();
            monitorMapClusterRenderStation.setMarkersToCluster(cluster);

        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
        }

    }

    private ClusterManager<MonitorMapCluster> addItemsStation() {
        ClusterManagerStation.clearItems();
        List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();
        for (Station.StationTable item : stationTableList) {
            ClusterManagerStation.addItem(new MonitorMapCluster(item, "station"));
        }
        return ClusterManagerStation;
    }

    /**
     * Shared by the vehicle and station cluster managers; created anew in each onMapReady.
     */
    private MarkerManager markerManager;
    /**
     * Vehicle renderer; onMarkerClick and setUpWindowInfo ask it which cluster a marker stands
     * for.
     */
    MonitorMapClusterRenderer monitorMapClusterRenderer;
    /**
     * Station renderer; its setRemove drops the drawn station markers when stations are hidden or
     * refreshed.
     */
    MonitorMapClusterRenderStation monitorMapClusterRenderStation;
    private ClusterManager<MonitorMapCluster> ClusterManagerVehicle;
    private ClusterManager<MonitorMapCluster> ClusterManagerStation;

    /**
     * ClusterManagerVehicle must be assigned before the renderer is built, because addItems(),
     * evaluated as a constructor argument, fills that manager. The manager then clusters, and the
     * flag picks grouped or single markers.
     */
    public void setupVehicleMarker(boolean cluster) {
        setDisplayMetrics();

        ClusterManagerVehicle = new ClusterManager<MonitorMapCluster>(getContext(), map, markerManager);
        monitorMapClusterRenderer = new MonitorMapClusterRenderer(activity, getContext(), map, addItems());
        ClusterManagerVehicle.setRenderer(monitorMapClusterRenderer);
        ClusterManagerVehicle.cluster();
        monitorMapClusterRenderer.setMarkersToCluster(cluster);

    }


    /**
     * Clears the manager, then adds one item per getItem() row at its event coordinates, carrying
     * the vehicle name, black box id and row. Unlike DynamicallyAddMarkerTask, it ignores the
     * visible bounds and the delete flag.
     */
    private ClusterManager<MonitorMapCluster> addItems() {
        ClusterManagerVehicle.clearItems();
        List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = getItem();

        for (RealtimeEvent.RealtimeEventTable item : realtimeEventTableList) {
            ClusterManagerVehicle.addItem(new MonitorMapCluster(new RealtimeEvent.ClusterItem(new LatLng(item.getEventLatitude(), item.getEventLongitude()), item.getVehicleName(), item.getBlackBoxId(), item)));

        }
        return ClusterManagerVehicle;
    }


    private void setDisplayMetrics() {
        try {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Exception e) {

        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (mDeeMapTile != null) {
            mDeeMapTile.setTransparency(progress / (float) TRANSPARENCY_MAX);

        }
    }


    /**
     * Removes the previous dummy marker first, so at most one is shown, then draws a new one for
     * the selected vehicle when its row is found.
     */
    private void setupDummyMarker() {
        checkDummyMarker();
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        if (item != null) {
            dummyMarker = MarkerController.getDummyRealtimeEventMarker(map, item, projectCode);
        }
    }

    private void checkDummyMarker() {
        if (dummyMarker != null) {
            dummyMarker.remove();
        }
    }

    private void setupSelectMarker() {

        checkSelectMarker();
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        selectMarker = MarkerController.getSelectRealtimeEventMarker(map, item);
    }

    private void checkSelectMarker() {
        if (selectMarker != null) {
            selectMarker.remove();
        }
    }

    /**
     * Animates to the point at the stored zoom, which onCameraMove keeps in step with the user's
     * zoom.
     */
    private void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    /**
     * A stored zoom below 4 is replaced with 14, e.g. 3.0 becomes 14 while 10.5 stays. The camera
     * moves only while focus is on, and nothing happens when the selected row is missing.
     */
    private void checkCameraVehicleMarker() {
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        Log.e("BIDDD", item != null ? item.getBlackBoxId() : "");
        if (item != null) {
            LatLng latLng = new LatLng(item.getEventLatitude(), item.getEventLongitude());
            if (getCameraZoomFromMapOptionItem() < 4) {
                updateCameraZoomToMapOptionItem(14.0);
            }
            if (getFocusFromMapOptionItem()) {
                moveCamera(latLng);
            }
        }
    }

    private void checkCameraStationMarker(Marker marker) {
        Station.StationTable item = taskController.getItemFromStationTableByStationId(marker.getTitle());
        LatLng latLng = new LatLng(item.getStationLatitude(), item.getStationLongitude());
        moveCamera(latLng);
    }

    /**
     * Toggles the stored expand flag, swaps the head icon and sets the sheet state to match.
     */
    private void setupStateBottomSheet() {
        if (monitorMapOptionItem.isBottomSheetExpand()) {
            updateBottomSheetExpandToMapOptionItem(false);
            ivBehavior.setImageResource(R.drawable.ic_expand_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            updateBottomSheetExpandToMapOptionItem(true);
            ivBehavior.setImageResource(R.drawable.ic_collapse_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Action items are added in a fixed order: focus first, station second, then live camera when
     * allowed, then traffic last. The replace methods rely on these positions (0, 1 and the last
     * index), so changing the order breaks them. Everything runs in one try, so an exception skips
     * the remaining items and the selection listener.
     */
    private void setupSpeedDial() {

        try {
            Log.d("ffff", "in77");
            setupFabFocus("add");
            setupFabStation("add");
            if (activity.getRealtimeEventTable() != null) {
                RealtimeEvent.RealtimeEventTable realtimeEvent = activity.getRealtimeEventTable();
                // The live item needs canRead "1" for priority "P21004" and a non-empty camera
                // user on the activity's current realtime row.
                if (taskController.getPriorityCanReadWithId("P21004").equals("1") && !realtimeEvent.getCameraUser().isEmpty()) {
                    setupLiveCamera("add");
                }
            }
            if (taskController.getItemFromUserTable().getDisplayTrafficOnMonitorMap()) {
                setupFabTraffic("add");
            }
            setupSpeedDialInstance();
            Log.d("ffff", "in");


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ffff", "in99");
        }

    }

    /**
     * "add" appends the red live item and collapses the sheet. "replace" inserts a default-tinted
     * live item at position 3, closes the dial, expands the sheet and opens the streams through
     * getData.
     */
    private void setupLiveCamera(String action) {
        if ("add".equals(action)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_live_camera, R.drawable.ic_live)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorCarRed, getContext().getTheme()))
                    .setLabel(R.string.live)
                    .setLabelColor(getResources().getColor(R.color.colorCarRed))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        } else if ("replace".equals(action)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_live_camera, R.drawable.ic_live)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.live)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create(), 3);
            speedDialView.close();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            getData();
        }
    }

    /**
     * "replace" puts the fab_focus item back at index 0 and toggles focus. Together with
     * setupFabNonFocus, index 0 alternates between two ids, and each tap toggles the stored focus
     * flag.
     */
    private void setupFabFocus(String action) {
        if ("add".equals(action)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_focus, R.drawable.ic_focus_primary_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                    .setLabel(R.string.non_focus)
                    .setLabelColor(getResources().getColor(R.color.colorPrimary))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
        } else if ("replace".equals(action)) {
            speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_focus, R.drawable.ic_focus_primary_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                    .setLabel(R.string.non_focus)
                    .setLabelColor(getResources().getColor(R.color.colorPrimary))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create(), 0);
            speedDialView.close();
            actionFabFocus();
        }
    }

    /**
     * Puts the fab_non_focus item at index 0, labeled focus, and toggles focus.
     */
    private void setupFabNonFocus() {
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_non_focus, R.drawable.ic_focus_default_24dp)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                .setLabel(R.string.focus)
                .setLabelColor(getResources().getColor(R.color.colorDefault))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), 0);
        actionFabFocus();
    }

    /**
     * Index 1 holds the station item: "replace" restores the hidden-station item
     * (fab_hide_station) and toggles station display.
     */
    private void setupFabStation(String action) {
        if ("add".equals(action)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_hide_station, R.drawable.ic_home_default_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_station)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
        } else if ("replace".equals(action)) {
            speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_hide_station, R.drawable.ic_home_default_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_station)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create(), 1);
            Log.d("ffff", "in1");
            actionFabStation();
        }
    }

    /**
     * Puts the fab_display_station item at index 1 and toggles station display.
     */
    private void setupFabDisplayStation() {
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_display_station, R.drawable.ic_home_primary_24dp)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                .setLabel(R.string.hide_station)
                .setLabelColor(getResources().getColor(R.color.colorPrimary))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), 1);
        Log.d("ffff", "in2");
        actionFabStation();
    }

    /**
     * Traffic always occupies the last index, because setupSpeedDial adds it last; "replace" swaps
     * it back to fab_hide_traffic and toggles traffic.
     */
    private void setupFabTraffic(String action) {
        if ("add".equals(action)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_hide_traffic, R.drawable.ic_traffic_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_traffic)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
        } else if ("replace".equals(action)) {
            speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_hide_traffic, R.drawable.ic_traffic_24dp)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_traffic)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create(), speedDialView.getActionItems().size() - 1);
            actionFabTraffic();
        }
    }

    /**
     * Puts the fab_display_traffic item at the last index and toggles traffic.
     */
    private void setupFabDisplayTraffic() {
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_display_traffic, R.drawable.ic_traffic_24dp)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                .setLabel(R.string.hide_traffic)
                .setLabelColor(getResources().getColor(R.color.colorPrimary))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), speedDialView.getActionItems().size() - 1);
        actionFabTraffic();
    }

    private void setupSpeedDialInstance() {
        // Each id swaps its item for the opposite one, and the swap method runs the matching
        // action, so an item's id shows which way the next tap goes.
        speedDialView.setOnActionSelectedListener(actionItem -> {
            switch (actionItem.getId()) {
                case R.id.fab_non_focus:
                    setupFabFocus("replace");
                    break;
                case R.id.fab_focus:
                    setupFabNonFocus();
                    break;
                case R.id.fab_live_camera:
                    setupLiveCamera("replace");
                    break;
                case R.id.fab_hide_station:
                    setupFabDisplayStation();
                    break;
                case R.id.fab_display_station:
                    setupFabStation("replace");
                    break;
                case R.id.fab_hide_traffic:
                    setupFabDisplayTraffic();
                    break;
                case R.id.fab_display_traffic:
                    setupFabTraffic("replace");
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * When the flag is true, the map goes to normal type and the flag is cleared. When it is
     * false, the map goes to hybrid, the flag is set, the button is tinted, and the seek bar moves
     * to 100, so the tile overlay becomes fully transparent.
     */
    private void actionFabMapType() {

        if (monitorMapOptionItem.isMapTypeNormal()) {
            updateMapTypeNormalToMapOptionItem(false);
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            updateMapTypeNormalToMapOptionItem(true);
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mTransparencyBar.setProgress(100);
        }
    }

    private void actionFabFocus() {
        // Turning focus on also recenters on the selected vehicle and refreshes the sheet. Turning
        // it off only stores the flag and leaves the camera where it is.
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        LatLng latLng = new LatLng(item.getEventLatitude(), item.getEventLongitude());

        if (getFocusFromMapOptionItem()) {
            updateFocusToMapOptionItem(false);
        } else {
            updateFocusToMapOptionItem(true);
            moveCamera(latLng);
            setupBottomSheetForVehicle();
        }
    }

    private void actionFabStation() {
        // If stations are shown, false is stored and the map is rebuilt without them through
        // removeStationMarker. If they are hidden, true is stored and the camera listener is
        // replaced with one that refreshes vehicles and stations. Stations then appear only after
        // the next camera change, since no task starts here.
        boolean displayStation = monitorMapOptionItem.isDisplayStation();

        try {
            speedDialView.close();

            if (displayStation) {
                updateDisplayStationToMapOptionItem(false);
                removeStationMarker();

                ClusterManagerStation.addItems(null);

            } else {
                updateDisplayStationToMapOptionItem(true);

                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                        new DynamicallyAddMarkerTask().execute(map.getProjection()
                                .getVisibleRegion().latLngBounds);
                        new DynamicallyAddMarkerTaskStation().execute(map.getProjection()
                                .getVisibleRegion().latLngBounds);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowFabStation() {

        boolean displayStation = monitorMapOptionItem.isDisplayStation();
        try {
            if (displayStation) {
                setUpStationMarker(false);
            } else {
                removeStationMarker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the stations off the main thread and keeps only those inside the visible bounds. The
     * renderer's setRemove is posted to the UI thread because it changes map markers. Without an
     * activity, no items are added.
     */
    private class DynamicallyAddMarkerTaskStation extends AsyncTask<LatLngBounds, Void, Void> {

        @Override
        protected Void doInBackground(LatLngBounds... params) {

            ClusterManagerStation.clearItems();

            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        monitorMapClusterRenderStation.setRemove();
                    }
                });

                List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();

                for (Station.StationTable item : stationTableList) {
                    if (params[0].contains(new LatLng(item.getStationLatitude(), item.getStationLongitude()))) {
                        ClusterManagerStation.addItem(new MonitorMapCluster(item, "station"));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // onPostExecute runs on the main thread, where clustering draws the collected
            // stations.
            ClusterManagerStation.cluster();
        }
    }

    /**
     * Rebuilds the vehicle items for the visible bounds, skipping rows whose delete flag is not
     * "0", and clusters again in onPostExecute on the main thread. Tasks from quick camera changes
     * run one after another on AsyncTask's default serial executor.
     */
    private class DynamicallyAddMarkerTask extends AsyncTask<LatLngBounds, Void, Void> {

        @Override
        protected Void doInBackground(LatLngBounds... params) {
            ClusterManagerVehicle.clearItems();
            for (RealtimeEvent.RealtimeEventTable item : getItem()) {
                if (params != null
                        && params[0].contains(new LatLng(item.getEventLatitude(), item.getEventLongitude()))
                        && item.getFlag_delete().equals("0")) {
                    ClusterManagerVehicle.addItem(new MonitorMapCluster(new RealtimeEvent.ClusterItem(new LatLng(item.getEventLatitude(), item.getEventLongitude()), item.getVehicleName(), item.getBlackBoxId(), item)));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            ClusterManagerVehicle.cluster();
        }
    }

    private void actionFabTraffic() {
        // Toggles the stored traffic flag and the map's traffic layer together, so they always
        // match.
        if (monitorMapOptionItem.isDisplayTraffic()) {
            updateDisplayTrafficToMapOptionItem(false);
            map.setTrafficEnabled(false);
        } else {
            updateDisplayTrafficToMapOptionItem(true);
            map.setTrafficEnabled(true);
        }
    }

    private void addStationMarker() {

        List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();

        if (taskController.systemSettingTable.getSetting().getDisplayStationNameOnMonitorMap()) {
            for (Station.StationTable item : stationTableList) {


                stationMarkerList.add(new MarkerController().getStationMarkerUrlWithStationNameForMonitorMap(map, item, taskController.systemSettingTable.getDisplayFontSizeLabelMap()));

            }
        } else {
            for (Station.StationTable item : stationTableList) {
                stationMarkerList.add(new MarkerController().getStationMarkerUrlWithoutStationName(map, item));

            }
        }

    }

    public void showLoading() {
        // Shows the loading overlay.
        loading.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        // Hides the loading overlay.
        loading.setVisibility(View.GONE);
    }

    public void clearMap() {

        setupMap();
    }

    private Marker dummyMarker;
    private Marker selectMarker;

    private void defaultFabStation() {
        updateDisplayStationToMapOptionItem(false);
        updateFabEnableStation();
    }

    private void updateFabEnableStation() {
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(R.id.fab_hide_station, R.drawable.ic_home_default_24dp)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                .setLabel(R.string.display_station)
                .setLabelColor(getResources().getColor(R.color.colorDefault))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), 1);
    }

    private void setupBottomSheetForVehicle() {

        Log.e("BID", getBlackBoxIdFromMapOptionItem());
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        Log.e("BID", item != null ? item.getBlackBoxId() : "");
        if (item != null) {
            layoutFirst.setVisibility(View.VISIBLE);
            layoutSecond.setVisibility(View.VISIBLE);
            layoutThird.setVisibility(View.GONE);
            if (item.getStatusId() != null) {
                int image = MarkerController.getStatusImageForRealtimeEvent(item.getStatusId(), item.getRotation(), projectCode);
                ivStatusOrStation.setImageResource(image);
            }
            tvVehicleOrStation.setText(item.getVehicleName());
            tvRealtimeOrEnabledArea.setText(getTimeAgo(item));
            tvBlackBoxId.setText(item.getBlackBoxId());
            tvStatus.setText(getStatusNameByLanguageId(item));
            int colorStatus = MarkerController.getColorForStatus(item.getStatusId(), projectCode);
            tvStatus.setTextColor(getResources().getColor(colorStatus));
            tvLabelSpeedOrStation.setText(getLabelSpeedOrStationName(item));
            tvSpeedOrStation.setText(getSpeedOrStationName(item));

            // The login "restricted_user" hides the speed block and disables all four shortcut
            // labels.
            if (taskController.getUserLogInFromUserTable().equals("restricted_user")) {
                speed_detail.setVisibility(View.GONE);
                tv_history.setEnabled(false);
                tv_fuelGraph.setEnabled(false);
                tv_DailyReport.setEnabled(false);
                tv_TripReport.setEnabled(false);

            }


            String mileage1 = String.valueOf(item.getMileage());
            // Formats with two decimals in the default locale, e.g. 1234.5 becomes "1234.50", with
            // a comma separator in some locales.
            String mileage = String.format("%.2f", item.getMileage());
            tvmileage.setText(mileage);
            tvFuel.setText(item.getOil());

            String battery;
            User.UserTable userTable = taskController.getItemFromUserTable();
            List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());

            // When the user's first display setting has battery off, the battery block is hidden;
            // the battery text is set either way.
            if (list.size() > 0) {
                if (!list.get(0).getBattery()) {
                    con_battery.setVisibility(View.GONE);
                }
                battery = item.getBatt_percent();
            } else {
                battery = item.getBatt_percent();
            }
            tv_battery.setText(battery);

            // A null analog value shows as blank; otherwise the value is followed by the
            // degree-Celsius string.
            if (item.getAnalog1() == null) {
                tvTemperature1.setText("");
            } else {
                tvTemperature1.setText(String.format("%s %s", item.getAnalog1(), getString(R.string.degree_celsius)));
            }
            if (item.getAnalog2() == null) {
                tvTemperature2.setText("");
            } else {
                tvTemperature2.setText(String.format("%s %s", item.getAnalog2(), getString(R.string.degree_celsius)));
            }
            tvLocation.setText(getLocationByLanguageId(item));
            // Only status ids "31" and "33" keep the second row with the stop count and stop time;
            // any other status hides that row.
            if (item.getStatusId().equals("31") || item.getStatusId().equals("33")) {
                tvCountTimeStop.setText(item.getCountTimeStop());
                tvTimeStop.setText(getTimeStopByLanguageId(item));
            } else {
                layoutSecond.setVisibility(View.GONE);
            }


            String language = Locale.getDefault().getLanguage();
            tv_driverName.setText(item.getMticdriver_full_name());
            tv_driverNo.setText(item.getMticDriverId());

            im_delete.setVisibility(View.GONE);
        }
    }

    private void setupBottomSheetForVehicleClick(String blackboxId) {

        Log.e("BIDD", blackboxId);
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(blackboxId);

        layoutFirst.setVisibility(View.VISIBLE);
        layoutSecond.setVisibility(View.VISIBLE);
        clayout_ShotcutReport.setVisibility(View.VISIBLE);
        layoutThird.setVisibility(View.GONE);

        if (item.getStatusId() != null) {
            int image = MarkerController.getStatusImageForRealtimeEvent(item.getStatusId(), item.getRotation(), projectCode);
            ivStatusOrStation.setImageResource(image);
        }
        tvVehicleOrStation.setText(item.getVehicleName());
        tvRealtimeOrEnabledArea.setText(getTimeAgo(item));
        tvBlackBoxId.setText(item.getBlackBoxId());
        tvStatus.setText(getStatusNameByLanguageId(item));
        int colorStatus = MarkerController.getColorForStatus(item.getStatusId(), projectCode);
        tvStatus.setTextColor(getResources().getColor(colorStatus));
        tvLabelSpeedOrStation.setText(getLabelSpeedOrStationName(item));
        tvSpeedOrStation.setText(getSpeedOrStationName(item));


        if (taskController.getUserLogInFromUserTable().equals("restricted_user")) {
            speed_detail.setVisibility(View.GONE);
            tv_history.setEnabled(false);
            tv_fuelGraph.setEnabled(false);
            tv_DailyReport.setEnabled(false);
            tv_TripReport.setEnabled(false);

        }


        String mileage1 = String.valueOf(item.getMileage());
        String mileage = String.format("%.2f", item.getMileage());
        tvmileage.setText(mileage);
        tvFuel.setText(item.getOil());

        String battery;
        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());

        if (list.size() > 0) {
            if (!list.get(0).getBattery()) {
                con_battery.setVisibility(View.GONE);
            }
            battery = item.getBatt_percent();
        } else {
            battery = item.getBatt_percent();
        }
        tv_battery.setText(battery);
        if (item.getAnalog1() == null) {
            tvTemperature1.setText("");
        } else {
            tvTemperature1.setText(String.format("%s %s", item.getAnalog1(), getString(R.string.degree_celsius)));
        }
        if (item.getAnalog2() == null) {
            tvTemperature2.setText("");
        } else {
            tvTemperature2.setText(String.format("%s %s", item.getAnalog2(), getString(R.string.degree_celsius)));
        }
        tvLocation.setText(getLocationByLanguageId(item));
        if (item.getStatusId().equals("31") || item.getStatusId().equals("33")) {
            tvCountTimeStop.setText(item.getCountTimeStop());
            tvTimeStop.setText(getTimeStopByLanguageId(item));
        } else {
            layoutSecond.setVisibility(View.GONE);
        }

        String language = Locale.getDefault().getLanguage();
        tv_driverName.setText(item.getMticdriver_full_name());
        tv_driverNo.setText(item.getMticDriverId());

        im_delete.setVisibility(View.GONE);

    }

    private String getRealtimeByLanguageId(RealtimeEvent.RealtimeEventTable item) {
        String result;
        switch (languageId) {
            case "th":
                result = item.getRealtimeFormatThai();
                break;
            case "en":
            default:
                result = item.getRealtimeFormatEnglish();
                break;
        }
        return result;
    }

    /**
     * "th" gives the Thai status name; any other language id, including "en", gives the English
     * name.
     */
    private String getStatusNameByLanguageId(RealtimeEvent.RealtimeEventTable item) {
        String result;
        switch (languageId) {
            case "th":
                result = item.getStatusNameThai();
                break;
            case "en":
            default:
                result = item.getStatusNameEnglish();
                break;
        }
        return result;
    }

    private String getLabelSpeedOrStationName(RealtimeEvent.RealtimeEventTable item) {
        // A non-empty station name switches the caption from speed to station name, matching
        // getSpeedOrStationName.
        int stringId = R.string.speed;
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            stringId = R.string.station_name;
        }
        return getString(stringId);
    }

    private String getSpeedOrStationName(RealtimeEvent.RealtimeEventTable item) {
        // By default the value is the speed plus the km/h string, e.g. 60 gives "60 " followed by
        // that string. A non-empty station name such as "Depot" replaces it completely.
        String result = String.format("%s %s", item.getSpeed(), getString(R.string.km_h));
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            result = item.getStationName();
        }
        return result;
    }

    private String getLocationByLanguageId(RealtimeEvent.RealtimeEventTable item) {
        // Joins sub-district, district and province with spaces, using the Thai fields for "th"
        // and the English fields otherwise.
        String result;
        switch (languageId) {
            case "th":
                result = String.format("%s %s %s", item.getSubDistrictNameThai(), item.getDistrictNameThai(), item.getProvinceNameThai());
                break;
            case "en":
            default:
                result = String.format("%s %s %s", item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
                break;
        }
        return result;
    }

    private String getTimeStopByLanguageId(RealtimeEvent.RealtimeEventTable item) {
        // Thai stop-time text for "th", English for every other language id.
        String result;
        switch (languageId) {
            case "th":
                result = item.getTimeStopFormatThai();
                break;
            case "en":
            default:
                result = item.getTimeStopFormatEnglish();
                break;
        }
        return result;
    }

    private void setupBottomSheetForStation(String stationId) {
        // Switches the sheet to the station layout and loads the type icon with Glide, falling
        // back to a MarkerController drawable on error. It then jumps the camera to zoom 20
        // without animation. The delete icon appears only when the first "P02001" entry has
        // canRead "1". An empty priority list or a missing station throws, is logged, and leaves
        // the steps already done in place.
        try {
            Log.e("aaaa", stationId);
            Station.StationTable item = taskController.getItemFromStationTableByStationId(stationId);

            clayout_ShotcutReport.setVisibility(View.GONE);
            layoutFirst.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.GONE);
            layoutThird.setVisibility(View.VISIBLE);

            Glide.with(this).load(item.getStationTypeIcon()).error(MarkerController.getStationImageForStationMarker(item.getStationId())).into(ivStatusOrStation);
            tvVehicleOrStation.setText(item.getStationName());
            tvRealtimeOrEnabledArea.setText("");
            tvTel.setText(getTel(item));
            tvStationType.setText(getStationTypeNameByLanguageId(item));
            tvLocation2.setText(getAddress(item));

            LatLng latLng = new LatLng(item.getStationLatitude(), item.getStationLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 20f);
            map.moveCamera(cameraUpdate);

            if (priorityTableList.get(0).getCanRead().equals("1")) {
                im_delete.setVisibility(View.VISIBLE);
                im_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog(item.getStationId());
                    }
                });
            } else {
                im_delete.setVisibility(View.GONE);
            }
        }catch (Exception e){
                e.printStackTrace();
                Log.e("ERROR r", String.valueOf(e.getMessage()));
        }


    }

    private void setupBottomSheetForStationSearch(String stationName) {
        try {
            Station.StationTable item = taskController.getItemFromStationTableByStationName(stationName);
            Log.d("aaaa", stationName);

            layoutFirst.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.GONE);
            layoutThird.setVisibility(View.VISIBLE);

            Glide.with(this).load(item.getStationTypeIcon()).error(MarkerController.getStationImageForStationMarker(item.getStationId())).into(ivStatusOrStation);
            tvVehicleOrStation.setText(item.getStationName());
            tvRealtimeOrEnabledArea.setText("");
            tvTel.setText(getTel(item));
            tvStationType.setText(getStationTypeNameByLanguageId(item));
            tvLocation2.setText(getAddress(item));
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERROR r", String.valueOf(e.getMessage()));
        }
    }
    private String getTel(Station.StationTable item) {
        // A null or empty phone number shows as "-".
        return item.getStationTel() != null && !item.getStationTel().equals("") ? item.getStationTel() : "-";
    }

    private String getStationTypeNameByLanguageId(Station.StationTable item) {
        // Thai type name for "th", English otherwise; both fall back to "-".
        String result;
        switch (languageId) {
            case "th":
                result = getStationTypeNameThai(item);
                break;
            case "en":
            default:
                result = getStationTypeNameEnglish(item);
                break;
        }
        return result;
    }

    private String getStationTypeNameThai(Station.StationTable item) {
        return item.getStationTypeNameThai() != null && !item.getStationTypeNameThai().equals("") ? item.getStationTypeNameThai() : "-";
    }

    private String getStationTypeNameEnglish(Station.StationTable item) {
        return item.getStationTypeNameEnglish() != null && !item.getStationTypeNameEnglish().equals("") ? item.getStationTypeNameEnglish() : "-";
    }

    private String getAddress(Station.StationTable item) {
        // A null or empty address shows as "-".
        return item.getStationAddress() != null && !item.getStationAddress().equals("") ? item.getStationAddress() : "-";
    }

    private String getEnableArea(Station.StationTable item) {
        return getString(item.getEnableArea() ? R.string.close_area : R.string.display_area);
    }

    private void toGoogleMaps() {
        // Opens driving directions to the selected vehicle, limited to the Google Maps app. When
        // no activity can handle the intent, nothing happens.
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        Uri googleMapsUri = Uri.parse("http://maps.google.com/maps?daddr=" + item.getEventLatitude() + "," + item.getEventLongitude() + "&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, googleMapsUri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    private void snapShot() {
        // The snapshot arrives asynchronously. The callback writes it as snapshot.png in the
        // external cache, replacing the previous file, makes it readable and shares it through
        // FileProvider. The authority packageName + ".fileprovider" must match the provider
        // declared for the app. Any failure is only printed.
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            Bitmap bitmap;

            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                bitmap = snapshot;
                try {
                    File file = new File(DtcMobileApplication.getAppContext().getExternalCacheDir(), "snapshot.png");
                    FileOutputStream fout = new FileOutputStream(file);
                    // Compress image to 100% quality
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    // The stream is flushed and closed before the URI is built, so the shared file
                    // is complete.
                    fout.flush();
                    fout.close();
                    file.setReadable(true, false);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri fileUri = FileProvider.getUriForFile(
                            DtcMobileApplication.getAppContext(),
                            activity.getPackageName() + ".fileprovider",
                            file
                    );
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.setType("image/png");

                    startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        map.snapshot(callback);

    }

    public void updateBlackBoxIdToMapOptionItem(String blackBoxId) {

        monitorMapOptionItem.setBlackBoxId(blackBoxId);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateCameraZoomToMapOptionItem(double cameraZoom) {
        // Called on every camera move, so the activity always holds the latest zoom.
        monitorMapOptionItem.setCameraZoom(cameraZoom);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateFocusToMapOptionItem(boolean focus) {
        // Read by checkCameraVehicleMarker and actionFabFocus to decide whether the camera follows
        // the vehicle.
        monitorMapOptionItem.setFocus(focus);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateMapTypeNormalToMapOptionItem(boolean mapTypeNormal) {
        // The stored value is flipped by actionFabMapType and set to false by onMapReady.
        monitorMapOptionItem.setMapTypeNormal(mapTypeNormal);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateDisplayStationToMapOptionItem(boolean displayStation) {
        // Read by actionFabStation to decide whether the next tap shows or hides stations.
        monitorMapOptionItem.setDisplayStation(displayStation);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateDisplayTrafficToMapOptionItem(boolean displayTraffic) {
        // Read by actionFabTraffic to decide which way to toggle the traffic layer.
        monitorMapOptionItem.setDisplayTraffic(displayTraffic);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateBottomSheetExpandToMapOptionItem(boolean bottomSheetExpand) {
        // Read by setupStateBottomSheet to decide whether the next head tap expands or collapses
        // the sheet.
        monitorMapOptionItem.setBottomSheetExpand(bottomSheetExpand);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private String getBlackBoxIdFromMapOptionItem() {
        // With no selection yet, the first row of getItem() becomes the selection and is stored in
        // the activity. With no rows at all, the result is "" and nothing is stored.
        String result;
        if (monitorMapOptionItem.getBlackBoxId() == null) {
            List<RealtimeEvent.RealtimeEventTable> item = getItem();
            if (item.size() > 0) {
                monitorMapOptionItem.setBlackBoxId(item.get(0).getBlackBoxId());
                activity.setMonitorMapOptionItem(monitorMapOptionItem);
                result = item.get(0).getBlackBoxId();
            } else {
                result = "";
            }

        } else {
            result = monitorMapOptionItem.getBlackBoxId();
        }
        return result;
    }

    private float getCameraZoomFromMapOptionItem() {
        return (float) monitorMapOptionItem.getCameraZoom();
    }

    private boolean getFocusFromMapOptionItem() {
        return monitorMapOptionItem.isFocus();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_monitor_map, menu);


        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) this.getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    getFilter().filter(newText);
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
        // The list action follows the system setting, and street view is always visible.
        if (taskController.systemSettingTable.getSetting().getDisplayMapFirstPage()) {
            menu.findItem(R.id.action_list).setVisible(true);
        } else {
            menu.findItem(R.id.action_list).setVisible(false);

        }


        String user = taskController.getUserLogInFromUserTable();
        menu.findItem(R.id.action_to_google_streetview).setVisible(true);

        // The polygon and point shortcuts are hidden for "restricted_user". For other users they
        // are shown when the first "P02001" entry has canRead "1" and hidden when that list is
        // empty. Otherwise they keep their visibility from the menu resource.
        if (user.equals("restricted_user")) {
            menu.findItem(R.id.action_to_point_to_polygon).setVisible(false);
            menu.findItem(R.id.action_to_poly_to_point).setVisible(false);

        } else {
            if (priorityTableList.size() > 0) {
                if (priorityTableList.get(0).getCanRead().equals("1")) {
                    menu.findItem(R.id.action_to_point_to_polygon).setVisible(true);
                    menu.findItem(R.id.action_to_poly_to_point).setVisible(true);
                }

            } else {

                menu.findItem(R.id.action_to_point_to_polygon).setVisible(false);
                menu.findItem(R.id.action_to_poly_to_point).setVisible(false);
            }

        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread, so station matches post their UI work to the
        // main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<RealtimeEvent.RealtimeEventTable> realtimeEventTableList = getItem();
                List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();

                String filterString = constraint.toString();
                List<RealtimeEvent.RealtimeEventTable> resultList;

                // An empty query returns every row from getItem() unchanged. A non-empty query
                // matches case-insensitively on vehicle name, status, station name, location or
                // driver name, and keeps only rows whose delete flag is "0".
                if (filterString.isEmpty()) {
                    resultList = realtimeEventTableList;
                } else {
                    List<RealtimeEvent.RealtimeEventTable> filteredList = new ArrayList<>();

                    for (RealtimeEvent.RealtimeEventTable realtimeEventTable : realtimeEventTableList) {
                        if (realtimeEventTable.getVehicleName().toLowerCase().contains(filterString.toLowerCase())
                                || getStatusNameByLanguageId(realtimeEventTable).toLowerCase().contains(filterString.toLowerCase())
                                || realtimeEventTable.getStationName().toLowerCase().contains(filterString.toLowerCase())
                                || getLocationByLanguageId(realtimeEventTable).toLowerCase().contains(filterString.toLowerCase())
                                || realtimeEventTable.getMticdriver_full_name().toLowerCase().contains(filterString.toLowerCase())
                        ) {
                            if (realtimeEventTable.getFlag_delete().equals("0")) {
                                filteredList.add(realtimeEventTable);
                            }


                        }
                    }

                    resultList = filteredList;
                }
                // Each station whose name or id contains the query opens its sheet and moves the
                // camera to zoom 18. With several matches the posts run in order, so the last
                // match is what stays on screen.
                for (Station.StationTable item : stationTableList) {
                    if (!filterString.isEmpty() && (item.getStationName().toLowerCase().contains(filterString.toLowerCase())
                            || item.getStationId().toLowerCase().contains(filterString.toLowerCase()))) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                setupBottomSheetForStation(item.getStationId());
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(item.getStationLatitude(), item.getStationLongitude()), 18f);
                                map.moveCamera(cameraUpdate);
                            }
                        });

                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                realtimeEventFromFilterList = (ArrayList<RealtimeEvent.RealtimeEventTable>) results.values;
                activity.setRealtimeEventFromFilterList(realtimeEventFromFilterList);
                if (realtimeEventFromFilterList != null && realtimeEventFromFilterList.size() > 0) {
                    updateBlackBoxIdToMapOptionItem(realtimeEventFromFilterList.get(0).getBlackBoxId());
                    setupMap();
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_list:
                activity.toMonitorActivity();
                return true;
            case R.id.action_share_picture:
                snapShot();
                return true;
            case R.id.action_to_google_maps:
                toGoogleMaps();
                return true;
            case R.id.action_to_google_streetview:
                toGoogleStreetView();
                return true;
            case R.id.action_to_point_to_polygon:
                activity.setBackBox(getBlackBoxIdFromMapOptionItem());
                activity.setChecked(false);
                activity.setPoly_or_point("P");
                activity.setShotcut(true);
                activity.toAddStationFragment();
                return true;
            case R.id.action_to_poly_to_point:
                activity.setBackBox(getBlackBoxIdFromMapOptionItem());
                activity.setChecked(true);
                activity.setPoly_or_point("C");
                activity.setShotcut(true);
                activity.toAddStationFragment();
                return true;
            case R.id.action_to_share_location:
                toShareLocation();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toShareLocation() {

        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());

        Log.d("rrrrr", item.getEventLatitude() + "  " + item.getEventLongitude());

        Double lat = item.getEventLatitude();
        Double lng = item.getEventLongitude();
        String message = "http://maps.google.com/maps?daddr=" + lat + "," + lng;

        Intent sharelocation = new Intent(Intent.ACTION_SEND);
        sharelocation.setType("text/plain");
        sharelocation.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        sharelocation.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sharelocation, "Share via"));
    }

    private void toGoogleStreetView() {
        // Opens Street View at the selected vehicle's coordinates, limited to the Google Maps app;
        // nothing happens when no activity can handle the intent.
        RealtimeEvent.RealtimeEventTable item = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        String UrlStreetview = "google.streetview:cbll=" + item.getEventLatitude() + "," + item.getEventLongitude();
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=" + item.getEventLatitude() + "," + item.getEventLongitude());
        Intent StreetIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        StreetIntent.setPackage("com.google.android.apps.maps");
        if (StreetIntent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(StreetIntent);
            Log.e("streetview", UrlStreetview);
        }
    }


    public KeepLog.OperationLog setLog() {
        // Reads screen_code, so callers must set it first. It also fills in the device id and the
        // device IP.
        KeepLog.OperationLog operationLog = new KeepLog.OperationLog();
        GetIp ip = new GetIp();


        operationLog.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        operationLog.setScreen_code(screen_code);
        operationLog.setClient_ip(ip.getIPdevice());


        return operationLog;

    }

    public void historyLog() {
        // Each shortcut logger sets its own screen code, builds the log and sends it through a new
        // presenter that replaces the presenter field; this one sends code "103".
        screen_code = "103";
        presenter = new MonitorMapPresenter(this, setLog());
        presenter.sendLog();
        Log.d("aaa", "103");
    }

    public void dailtLog() {
        // Sends screen code "104" for the daily-report shortcut.
        screen_code = "104";
        presenter = new MonitorMapPresenter(this, setLog());
        presenter.sendLog();
        Log.d("aaa", "104");

    }

    public void tripLog() {
        // Sends screen code "105" for the trip-report shortcut.
        screen_code = "105";
        presenter = new MonitorMapPresenter(this, setLog());
        presenter.sendLog();
        Log.d("aaa", "105");

    }

    public void fuelLog() {
        // Sends screen code "116" for the fuel-graph shortcut.
        screen_code = "116";
        presenter = new MonitorMapPresenter(this, setLog());
        presenter.sendLog();
        Log.d("aaa", "116");

    }


    /**
     * Set by each log method just before setLog reads it.
     */
    private String screen_code;
    String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * True while the camera mode opened by getData is showing; the close button resets it.
     */
    private boolean hide = false;

    public void callTruckMb() {
        // Builds the truck request and loads it through a new presenter; exceptions are only
        // printed.
        try {
            Vehicle.GetTruckMb getTruckMb = getTruckMb();
            presenter = new MonitorMapPresenter(this, getTruckMb);
            presenter.loadTruckMb();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Vehicle.GetTruckMb getTruckMb() {
        // Only the device id and the group id go into the truck request.
        Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();

        getTruckMb.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMb.setGroup(groupItem.getGroupId());


        return getTruckMb;
    }


    public void getData() {

        hide = true;
        linearLayout.setVisibility(View.GONE);
        clayout_ShotcutReport.setVisibility(View.GONE);
        layoutHead.setVisibility(View.GONE);
        load_button_close.setVisibility(View.VISIBLE);
        load_wv.setVisibility(View.VISIBLE);
        close_camera.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // the camera area takes 30% of the screen height
        int height_1 = (size.y * 70) / 100;
        // Example: size.y 2000 gives height_1 1400 and a scroll view 600 pixels high.
        scrollView.getLayoutParams().height = (size.y - height_1);


        table = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromMapOptionItem());
        // Channel labels "1" to "n" for the vehicle's camera channel count, e.g. 4 channels give
        // {"1","2","3","4"}; index i shows label i + 1.
        String[] video = new String[Integer.parseInt(table.getCamera_channel())];

        for (int i = 0; i < (Integer.parseInt(table.getCamera_channel())); i++) {


            video[i] = String.valueOf(i + 1);

        }

        String dvrData = table.getDvrData();
        String camera_server = table.getCameraServer();
        int camera_port = Integer.parseInt(table.getCameraPort());
        String camera_user = table.getCameraUser();
        String decode_pwd = table.getDecodePwd();

        User.UserTable userTable = taskController.getItemFromUserTable();
        Log.e("USER", userTable.getUserLogIn());
        List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
        Log.e("USER", list.get(0).getUser());
        // A stored slot choice larger than the channel count is reset and saved: slot 1 to "0",
        // slot 2 to "1", slot 3 to "2" and slot 4 to "3". Only values strictly greater are reset
        // here; a value equal to the count is clamped again when the stream loads.
        if (list.get(0).getCh1() != null) {
            if (Integer.parseInt(list.get(0).getCh1()) > Integer.parseInt(table.getCamera_channel())) {
                list.get(0).setCh1("0");
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
            }
        }
        if (list.get(0).getCh2() != null) {
            if (Integer.parseInt(list.get(0).getCh2()) > Integer.parseInt(table.getCamera_channel())) {
                list.get(0).setCh2("1");
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
            }
        }
        if (list.get(0).getCh3() != null) {
            if (Integer.parseInt(list.get(0).getCh3()) > Integer.parseInt(table.getCamera_channel())) {
                list.get(0).setCh3("2");
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
            }
        }
        if (list.get(0).getCh4() != null) {
            if (Integer.parseInt(list.get(0).getCh4()) > Integer.parseInt(table.getCamera_channel())) {
                list.get(0).setCh4("3");
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
            }
        }


        // Stream selector per channel index: index i uses 2 to the power i, e.g. index 2 gives 4.
        // The default URLs for empty slots use the first four values 1, 2, 4 and 8.
        int[] sub_stream = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024};

        // A WebViewClient keeps page loads inside the WebView instead of handing them to a
        // browser. JavaScript and DOM storage are turned on for the stream page.
        camera1.setWebViewClient(new Browser_Home());

        camera1.setWebChromeClient(new ChromeClient());
        camera1.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND); // support
        // flash
        camera1.getSettings().setJavaScriptEnabled(true); // enable javascript
        camera1.getSettings().setDomStorageEnabled(true); // enable domStorageEnabled

        // Returning true consumes every touch, so the stream view cannot be scrolled or tapped.
        camera1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // With no stored choice, slot 1 uses selector 1 and label "1"; a stored index at or beyond
        // the label count falls back to index 0.
        if (list.get(0).getCh1() == null) {
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + '1' + "/" + camera_user + "/" + decode_pwd;
            camera1.loadUrl(vdoUrl);
            channel1.setText("1");
        } else {
            int ch1 = Integer.parseInt(list.get(0).getCh1());
            if (ch1 >= video.length) ch1 = 0;
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + sub_stream[ch1] + "/" + camera_user + "/" + decode_pwd;
            camera1.loadUrl(vdoUrl);
            channel1.setText(video[ch1]);
        }

        camera2.setWebViewClient(new Browser_Home());

        camera2.setWebChromeClient(new ChromeClient());
        camera2.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND); // support
        // flash
        camera2.getSettings().setJavaScriptEnabled(true); // enable javascript
        camera2.getSettings().setDomStorageEnabled(true); // enable domStorageEnabled

        camera2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (list.get(0).getCh2() == null) {
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + '2' + "/" + camera_user + "/" + decode_pwd;
            camera2.loadUrl(vdoUrl);
            channel2.setText("2");
        } else {
            int ch2 = Integer.parseInt(list.get(0).getCh2());
            // Trace with 2 channels and a stored "2": it is not reset above because 2 > 2 is
            // false. Here 2 >= 2 gives min(1, 1) = 1, so selector 2 and label "2" are used.
            if (ch2 >= video.length) ch2 = Math.min(1, video.length - 1);
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + sub_stream[ch2] + "/" + camera_user + "/" + decode_pwd;
            camera2.loadUrl(vdoUrl);
            channel2.setText(video[ch2]);
        }

        camera3.setWebViewClient(new Browser_Home());

        camera3.setWebChromeClient(new ChromeClient());
        camera3.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND); // support
        // flash
        camera3.getSettings().setJavaScriptEnabled(true); // enable javascript
        camera3.getSettings().setDomStorageEnabled(true); // enable domStorageEnabled

        camera3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (list.get(0).getCh3() == null) {
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + '4' + "/" + camera_user + "/" + decode_pwd;
            camera3.loadUrl(vdoUrl);
            channel3.setText("3");
        } else {
            int ch3 = Integer.parseInt(list.get(0).getCh3());
            // An index out of range falls back to 2, or to the last channel when there are fewer,
            // e.g. 2 channels give index 1.
            if (ch3 >= video.length) ch3 = Math.min(2, video.length - 1);
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + sub_stream[ch3] + "/" + camera_user + "/" + decode_pwd;
            camera3.loadUrl(vdoUrl);
            channel3.setText(video[ch3]);
        }

        camera4.setWebViewClient(new Browser_Home());

        camera4.setWebChromeClient(new ChromeClient());
        camera4.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND); // support
        // flash
        camera4.getSettings().setJavaScriptEnabled(true); // enable javascript
        camera4.getSettings().setDomStorageEnabled(true); // enable domStorageEnabled

        camera4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (list.get(0).getCh4() == null) {
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + '8' + "/" + camera_user + "/" + decode_pwd;
            camera4.loadUrl(vdoUrl);
            channel4.setText("4");
        } else {
            int ch4 = Integer.parseInt(list.get(0).getCh4());
            // Trace with 2 channels and a stored "3": the reset above writes "3" again because 3 >
            // 2. Then 3 >= 2 gives min(3, 1) = 1, so selector 2 and label "2" are used.
            if (ch4 >= video.length) ch4 = Math.min(3, video.length - 1);
            String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + sub_stream[ch4] + "/" + camera_user + "/" + decode_pwd;
            camera4.loadUrl(vdoUrl);
            channel4.setText(video[ch4]);
        }

        // Tapping a label opens the channel picker for that slot; the lambdas read the table field
        // at tap time.
        channel1.setOnClickListener(v ->
                popUpLive(channel1, camera1, table, "1")
        );
        channel2.setOnClickListener(v -> popUpLive(channel2, camera2, table, "2")
        );
        channel3.setOnClickListener(v ->
                popUpLive(channel3, camera3, table, "3")
        );
        channel4.setOnClickListener(v ->
                popUpLive(channel4, camera4, table, "4")
        );
        // In camera mode a drag now snaps the sheet back to expanded, replacing the collapse-only
        // callback from setupInstance.
        if (hide) {

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }


    }


    /**
     * Shows one menu item per camera channel, with the item id equal to the channel index. Picking
     * an item stores that index in the slot's setting, saves it and reloads the WebView with the
     * matching selector. Example: choosing "3" gives id 2, selector 4 and label "3".
     */
    public void popUpLive(TextView anchor, WebView wv, RealtimeEvent.RealtimeEventTable item, String cameraSlot) {
        Point size = new Point();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);

        String[] video = new String[Integer.parseInt(item.getCamera_channel())];
        for (int i = 0; i < (Integer.parseInt(item.getCamera_channel())); i++) {
            video[i] = String.valueOf(i + 1);
        }

        for (int i = 0; i < (Integer.parseInt(item.getCamera_channel())); i++) {
            popupMenu.getMenu().add(0, i, 0, video[i]);
        }
        int[] sub_stream = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024};
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // The picked label, e.g. "3", stays in the channel field.
                channel = video[menuItem.getItemId()];
                User.UserTable userTable = taskController.getItemFromUserTable();
                List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());
                String sub_item = String.valueOf(Integer.parseInt(channel) - 1);
                if (cameraSlot.equals("1")) {
                    list.get(0).setCh1(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));

                } else if (cameraSlot.equals("2")) {
                    list.get(0).setCh2(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
                } else if (cameraSlot.equals("3")) {
                    list.get(0).setCh3(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
                } else {
                    list.get(0).setCh4(String.valueOf(menuItem.getItemId()));
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));
                }


                String dvrData = item.getDvrData();
                String camera_server = item.getCameraServer();
                int camera_port = Integer.parseInt(item.getCameraPort());
                String camera_user = item.getCameraUser();
                String decode_pwd = item.getDecodePwd();

                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), list.get(0));

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The URL uses the same server, DVR data, user and decode password as
                        // getData; only the selector changes.
                        String vdoUrl = "http://" + camera_server + "/live/" + dvrData + "@" + sub_stream[menuItem.getItemId()] + "/" + camera_user + "/" + decode_pwd;
                        wv.loadUrl(vdoUrl);
                        anchor.setText(video[menuItem.getItemId()]);


                    }
                });

                return true;
            }

        });
        popupMenu.show();

    }


    private ClusterManager<MonitorMapCluster> removeItemsStation() {
        ClusterManagerStation.clearItems();
        List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();
        for (Station.StationTable item : stationTableList) {
            item.setStationTypeIcon(null);
            item.setStationTypeId(null);
            ClusterManagerStation.addItem(new MonitorMapCluster(item, null));
        }
        return ClusterManagerStation;
    }

    /**
     * Setting any WebViewClient keeps navigation inside the WebView; both overrides only keep the
     * base behavior.
     */
    private class Browser_Home extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Handles fullscreen video: the page's custom view is placed over the activity's decor view
     * with immersive flags, and the previous state is restored on hide.
     */
    private class ChromeClient extends WebChromeClient {

        protected FrameLayout mFullscreenContainer;
        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private CustomViewCallback mCustomViewCallback;

        ChromeClient() {

        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(MonitorMapFragment.this.getContext().getResources(), R.drawable.dash_video_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) MonitorMapFragment.this.getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            MonitorMapFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            MonitorMapFragment.this.getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while a view is already up hides the current view instead of
            // stacking a new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current UI flags and orientation are saved before they are changed, so
            // onHideCustomView can restore them.
            this.mOriginalSystemUiVisibility = MonitorMapFragment.this.getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = MonitorMapFragment.this.getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) MonitorMapFragment.this.getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            MonitorMapFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    public void setupForPolice() {
        // Removes the four report shortcuts from the layout with GONE, whereas the restricted-user
        // path only disables them.
        tv_history.setVisibility(View.GONE);

        tv_fuelGraph.setVisibility(View.GONE);

        tv_TripReport.setVisibility(View.GONE);

        tv_DailyReport.setVisibility(View.GONE);

    }

    private void callServicePolice(String type) {
        try {
            RealtimeEvent.RealtimeEventRequestPolice realtimeEventRequest = getRealtimeEventRequestModeAllToServicePolice(type);
            MonitorMapPresenter presenter = new MonitorMapPresenter(this, realtimeEventRequest, map);
            presenter.loadRealtimeEventModeUpdatePolice();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RealtimeEvent.RealtimeEventRequestPolice getRealtimeEventRequestModeAllToServicePolice(String mode) {
        String ssid = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String groupId = groupItem.getGroupId();
        if (groupId == null) {
            groupItem.setGroupId("all");
            groupItem.setGroupName("All Vehicles");
            activity.setGroupItem(groupItem);
            groupId = "all";

        }
        String terminal = "";
        if (mode.equals("update")) {
            terminal = getMaxRealtimeTerminal();
        }

        return new RealtimeEvent.RealtimeEventRequestPolice(ssid, groupId, mode, terminal, "<police-user>", "<police-password>", "th");
    }

    public void callTruckMbPolice() {
        // Variant of callTruckMb that sends a GetTruckMbPolice request through a new presenter;
        // exceptions are only printed.
        try {
            Vehicle.GetTruckMbPolice getTruckMbPolice = getTruckMbPolice();
            presenter = new MonitorMapPresenter(this, getTruckMbPolice);
            presenter.loadTruckMbPolice();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Vehicle.GetTruckMbPolice getTruckMbPolice() {
        // Fills the device id, the group id (used as is, without the "all" repair done for
        // realtime requests), and the user and password fields.
        Vehicle.GetTruckMbPolice getTruckMbPolice = new Vehicle.GetTruckMbPolice();

        getTruckMbPolice.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMbPolice.setGroup(groupItem.getGroupId());
        getTruckMbPolice.setUser("<police-user>");
        getTruckMbPolice.setPassword("<police-password>");
        return getTruckMbPolice;
    }


    public void dialog(String id) {
        // Asks for confirmation. Only the positive button acts: it deletes the station, requests a
        // realtime update and hides the delete icon. The negative button shares the listener and
        // only closes the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        new DeleteStation().deleteStation(id, getContext());

                        callService("update");
                        im_delete.setVisibility(View.GONE);

                        break;
                }
            }
        };
        new AlertDialog.Builder(getContext()).setMessage("Are you sure?").setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener).show();
    }

    private String getTimeAgo(RealtimeEvent.RealtimeEventTable item) {
        // Computes the age in whole minutes between now and the event's default-format time. When
        // the user's first display setting has time_format on, the formatted time is shown: Thai
        // for "th", English for "en", the default format otherwise. When it is off, the formatted
        // time is shown for ages over 59 minutes, "now" for 0 minutes, and otherwise the number of
        // minutes plus the minutes-ago string.
        long timeStamp = System.currentTimeMillis() / 1000;
        long realtimeEventDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", item.getRealtimeFormatDefault());
        long result = timeStamp - realtimeEventDateTime;
        Log.e("TIME", timeStamp + " - " + TimeController.dateTimeToUnixEpochByLanguageId("default", item.getRealtimeFormatDefault()) + " = " + result);

        long durationMinute;
        // Trace: an age of 150 s gives 2 minutes ("2" plus the minutes-ago string), 30 s gives 0
        // ("now"), and 3600 s gives 60, so the formatted time is shown.
        durationMinute = TimeUnit.SECONDS.toMinutes(result);

        User.UserTable userTable = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserLogIn());

        if (list.get(0).getTime_format()) {

            switch (languageId) {
                case "th":
                    return item.getRealtimeFormatThai();
                case "en":
                    return item.getRealtimeFormatEnglish();
                default:
                    return item.getRealtimeFormatDefault();
            }

        } else if (list.get(0).getTime_format()) {
            switch (languageId) {
                case "th":
                    return item.getRealtimeFormatThai();
                case "en":
                    return item.getRealtimeFormatEnglish();
                default:
                    return item.getRealtimeFormatDefault();
            }
        } else {
            if (durationMinute > 59) {
                switch (languageId) {
                    case "th":
                        return item.getRealtimeFormatThai();
                    case "en":
                        return item.getRealtimeFormatEnglish();
                    default:
                        return item.getRealtimeFormatDefault();
                }


            } else {
                if (durationMinute == 0) {
                    return getContext().getResources().getString(R.string.now);
                } else {
                    return durationMinute + " " + getContext().getResources().getString(R.string.m_ago);
                }

            }
        }

    }

    public List<RealtimeEvent.RealtimeEventTable> getItem() {

        List<RealtimeEvent.RealtimeEventTable> item;
        if (activity.getVehicle_mode() != null) {
            switch (activity.getVehicle_mode()) {
                case "all":
                    item = taskController.getAllItemFromRealtimeEventTable();
                    break;
                case "update":

                    // "update" takes rows from 86400 s before now up to today's end plus 59 s.
                    long dateTimeStart = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_NOW, 0)) - 86400;
                    long dateTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0)) + 59;
                    item = taskController.getAllItemFromRealtimeEventTableByUpdate(dateTimeStart, dateTimeEnd);
                    break;
                case "not_update":
                    // "not_update" takes rows from 0 up to 86401 s before now, ending one second
                    // before the "update" range starts.
                    long dateTimeNotUpdate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_NOW, 0)) - 86400 - 1;
                    item = taskController.getAllItemFromRealtimeEventTableByUpdate(0, dateTimeNotUpdate);
                    break;
                case "30":
                    item = taskController.getAllItemFromRealtimeEventTableByRunning();
                    break;
                case "3334":
                    item = taskController.getAllItemFromRealtimeEventTableByStop();
                    break;
                case "41":
                    item = taskController.getAllItemFromRealtimeEventTableByOverspeed();
                    break;
                case "3132":
                    item = taskController.getAllItemFromRealtimeEventTableByIdle();
                    break;
                case "10":
                    item = taskController.getAllItemFromRealtimeEventTableByPTO();
                    break;
                case "00":
                    item = taskController.getAllItemFromRealtimeEventTableByOther();
                    break;
                case "8081828384":
                    item = taskController.getAllItemFromRealtimeEventTableByGpsLost();
                    break;
                default:
                    item = taskController.getAllItemFromRealtimeEventTable();
                    break;
            }
        } else {
            item = taskController.getAllItemFromRealtimeEventTable();
        }
        return item;
    }


}
