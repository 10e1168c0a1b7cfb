/*
 * Shows one vehicle's recorded trip on a Google map and lets the user replay it event by event,
 * with a bottom sheet that lists events, sums time per status, opens graph reports and a
 * multi-channel camera playback dialog. onCreateView binds views, loads settings and the event
 * list through TaskController and wires the replay seek bar, while the map arrives later in
 * onMapReady, which draws the route and car marker and then runs setupMap. During replay
 * RunHistoryEventMarker moves the seek bar on a timer, and the seek bar listener updates the card,
 * the shared HistoryMapOptionItem and the animated car marker through addMarker.
 * allHistoryEventList, historyMapOptionItem (written back to the activity on each change),
 * speedPlay and the marker fields markerCount, mLastLocation and oldLocation are the state these
 * paths share. Methods that touch map must wait for onMapReady, and playerMarker must run after
 * setupInstance has loaded the list.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arsy.maps_library.MapRipple;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;
import com.brilatro.hrmovecarmarkeranimation.CallBacks.UpdateLocationCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.helper.ViewRefreshHandler;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.monitormap.MonitorMapCluster;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryPresenter;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterPresenter;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.filter.ReportSpeedGraphFilterPresenter;
import th.co.ixnovik.swr.utils.DeleteStation;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.MyLocation;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Besides the map callbacks, the class is the location listener used by navigateFromMylocation,
 * the change listener of the transparency bar only (the replay seek bar gets its own listener in
 * playerMarker), and the click listener handed to each adapterEvent.
 */
public class HistoryMapFragment extends Fragment
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener,
        LocationListener, SeekBar.OnSeekBarChangeListener, ItemClickListener {

    /**
     * Tile overlay added by SetupTileMap; it is removed and replaced on each call, and its
     * transparency follows mTransparencyBar.
     */
    private TileOverlay mDeeMapTile;
    /**
     * Maximum of the transparency bar; onProgressChanged and SetupTileMap divide progress by 100f,
     * so this value and that divisor must stay equal for the full 0..1 range to be reachable.
     */
    private static final int TRANSPARENCY_MAX = 100;
    /**
     * Format string whose three %d slots are filled in the order zoom, column, row by the tile
     * provider in SetupTileMap.
     */
    private static final String DEE_MAPV2_URL_900913 = "https://map-tiles.example/gwc/service/tms/1.0.0/base_map@EPSG:900913@png8/%d/%d/%d.PNG8";
    /**
     * Overlays drawn by setupMarkerStation: polygons for stations of type "P", circles for the
     * rest.
     */
    private List<Polygon> polygon = new ArrayList<>();
    private List<Circle> circle = new ArrayList<>();
    private String id_marker = "0";
    /**
     * Flag toggled by showStatus50; true means the list was last loaded with the "50" argument.
     */
    private boolean status50 = false;
    private MarkerManager markerManager;
    /**
     * These three fields are filled by showCamera and read by video1 to video8 and the camera
     * dialog buttons, so those methods can only run after showCamera has set them.
     */
    List<HistoryEvent.HistoryEventTable> HistoryEventTable;
    List<Vehicle.TruckTable> truckTable;
    HistoryEvent.HistoryEventTable historyEventByEventId;
    /**
     * Created by setUpStationMarker and null until stations have been shown once;
     * removeStationMarker checks it for null, while the background station task assumes it is set.
     */
    private ClusterManager<MonitorMapCluster> ClusterManagerStation;
    private RecyclerView recyclerViewCar;
    private ImageView fab_map_type;
    private FloatingActionButton fabStation;
    private TextView tvDateTime;
    private TextView tv_speed, tv_car_name, tv_count;
    private ImageView bt_play;
    public ConstraintLayout list_bt;
    private ConstraintLayout list_search;
    private ConstraintLayout fuel, speed, camera;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    /**
     * Event list that feeds the seek bar, the event adapter, the time totals and replay;
     * getItemWithDistance sets it to null when the source table is empty, a case playerMarker
     * handles.
     */
    private List<HistoryEvent.HistoryEventTable> allHistoryEventList;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Replay state obtained from the activity; the update* helpers change it and hand it back to
     * the activity, and the event id and play index stored here decide which event the camera,
     * share and navigation actions use.
     */
    private HistoryMapOptionItem historyMapOptionItem;
    /**
     * Filter obtained from the activity; its group, vehicle and time range are copied into the
     * fuel and speed report filters in bottomSheet.
     */
    private HistoryEvent.HistoryEventFilter historyEventFilter;
    /**
     * Replay seek bar whose progress is an index into allHistoryEventList, from 0 to size - 1.
     */
    private SeekBar player;
    private MainActivity activity;
    private String languageId;
    private String projectCode;
    private TaskController taskController;
    private ViewRefreshHandler viewRefreshHandler;
    private GoogleMap map;
    private SupportMapFragment supportMapFragment;
    protected LocationManager locationManager;
    private List<Marker> historyEventMarkerPointList;
    private List<Marker> stationMarkerList;
    private List<Marker> playMarkerList;
    private List<Marker> duo;
    /**
     * Priority rows looked up with a fixed code; only the first row's read flag is used, to show
     * or hide station deletion.
     */
    private List<User.PriorityTable> priorityTableList;
    private ImageView close;
    private TextView delete_station;
    private ImageView mini;
    private ImageView open_drawer;
    private ImageView fab_mylocation;
    private ConstraintLayout station_box;
    private ConstraintLayout bottom_box;
    /**
     * Cluster renderer paired with ClusterManagerStation; both are replaced together in
     * setUpStationMarker.
     */
    HistoryMapCluster historyMapCluster;
    /**
     * Stations kept for viewport filtering; each DynamicallyAddMarkerTaskStation copies this list
     * when it is created.
     */
    List<Station.StationTable> stationTables = new ArrayList<>();
    private ConstraintLayout fab_add_station;
    private ConstraintLayout fab_street_view;
    private ConstraintLayout fab_navigate;
    private ConstraintLayout fab_share_location;
    private ConstraintLayout fab_share_image;
    private ImageView fab_other;
    private ImageView fab_setting;
    private Marker selectMarker;
    /**
     * The single car marker moved during replay; addMarker removes and re-adds it whenever
     * markerCount is 0.
     */
    private Marker carMarker;
    private MainHistoryPresenter mainHistoryPresenter;
    private String screen_code;
    private EditText et_search;
    private adapterEvent adapterEvent;
    private TextView status_value1, status_value2, status_value3, status_value4, status_value5, status_value6;
    ImageView status1, status2, status3;
    private ConstraintLayout listStatus;
    private TextView station_name, station_tel, station_type, station_location;
    private ImageView station_icon;
    ConstraintLayout bottom_card_event;
    private TextView timeSelect;
    TextView tv_vehicle, tv_status, tv_location;
    private FloatingActionButton fab_show_status_50;
    /**
     * Milliseconds between replay steps, also passed to MarkerAnimation as its duration; the skip
     * buttons keep it between 800 and 2000 in steps of 300.
     */
    private int speedPlay = 2000;
    /**
     * Marker phase for addMarker: 0 means the next call recreates carMarker at the given point, 1
     * means later calls animate it.
     */
    private int markerCount = 0;
    private ImageView im_skip_black, im_skip_front;
    private Dialog dialog;
    private LatLng startedLatLng;
    /**
     * WebViews and their channel labels for up to eight camera channels in the dialog built by
     * showCamera.
     */
    WebView w1, w2, w3, w4, w5, w6, w7, w8;
    TextView ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8;
    ConstraintLayout back;
    TextView bt_default, bt_preferences;
    TextView tv_ch;
    String id;
    /**
     * mLastLocation is the point of the event most recently selected on the seek bar; oldLocation
     * is the position the car marker is animated from and is updated by the animation callback.
     */
    private Location mLastLocation;
    private Location oldLocation;
    private SeekBar mTransparencyBar;
    private TextView title_demap;
    public User.UserTable userTable;
    public List<DisplaySetting.DisplayUserSetting> displayUserSettings;
    private ConstraintLayout show_station;
    private ConstraintLayout show_register;
    private ConstraintLayout show_distance;
    private RadioButton r_show_station;
    private RadioButton r_register;
    private RadioButton r_distance;
    private MapRipple mapRipple;
    /**
     * Set by getData; nothing shown here reads it.
     */
    private boolean hide = false;


    public static HistoryMapFragment newInstance() {
        return new HistoryMapFragment();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must be a MainActivity, since this cast throws otherwise and most of the
        // fragment calls MainActivity methods through this field.
        this.activity = (MainActivity) getActivity();
        // A page restored with the screen is attached before the activity sets its toolbar.
        if (activity.getSupportActionBar() != null) activity.getSupportActionBar().hide();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: bindView fills the view fields the next steps use, setupInstance
        // loads the event list that setupView's playerMarker reads, and startMap only requests the
        // map, which arrives later in onMapReady.
        View view = inflater.inflate(R.layout.drawer_layout_hitory, container, false);
        bindView(view);
        setupInstance();
        setupView();
        startMap();
        // locationManager is set last because it is only used later, by navigateFromMylocation and
        // onDestroyView.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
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

        // Resets the stored index so the next replay starts at the first event, cancels the
        // periodic runner, and if replay was still marked as playing, toggles it off so the play
        // icon and seek bar return to the stopped state.
        updatePlayIndexToHistoryMapOptionItem(0);
        viewRefreshHandler.cancelAll();
        if (historyMapOptionItem.isActionPlay()) playAndStopHistoryEventMarker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the network and GPS updates that navigateFromMylocation registers with this
        // fragment as listener.
        locationManager.removeUpdates(this);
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

        mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        //Navigation View
        mNavigationView = (NavigationView) view.findViewById(R.id.navigation_view);
        // Header index 0 holds the setting rows for stations, register filtering and distance
        // totals.
        View headerLayout = mNavigationView.getHeaderView(0); // 0-index header

        show_station = (ConstraintLayout) headerLayout.findViewById(R.id.show_station);
        show_register = (ConstraintLayout) headerLayout.findViewById(R.id.show_register);
        show_distance = (ConstraintLayout) headerLayout.findViewById(R.id.show_distance);
        r_show_station = (RadioButton) headerLayout.findViewById(R.id.r_show_station);
        r_register = (RadioButton) headerLayout.findViewById(R.id.r_register);
        r_distance = (RadioButton) headerLayout.findViewById(R.id.r_distance);

        // A fresh map fragment is placed into the map container as a child; the commit runs
        // asynchronously, which is why the GoogleMap is only obtained later through getMapAsync.
        supportMapFragment = SupportMapFragment.newInstance();
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet_history_map_new));

        getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
        list_search = (ConstraintLayout) view.findViewById(R.id.list_search);
        recyclerViewCar = (RecyclerView) view.findViewById(R.id.recycler_view);
        player = (SeekBar) view.findViewById(R.id.seekBar);
        bt_play = (ImageView) view.findViewById(R.id.imageView9);
        im_skip_black = (ImageView) view.findViewById(R.id.im_skip_black);
        im_skip_front = (ImageView) view.findViewById(R.id.im_skip_front);
        tv_speed = view.findViewById(R.id.tv_speed);
        tv_count = view.findViewById(R.id.tv_count);
        timeSelect = view.findViewById(R.id.customTextView13);
        tv_car_name = view.findViewById(R.id.tv_car_name);
        fab_other = view.findViewById(R.id.fab_other);
        fab_add_station = view.findViewById(R.id.fab_add_station);
        fab_street_view = view.findViewById(R.id.fab_street_view);
        fab_navigate = view.findViewById(R.id.fab_navigate);
        fab_share_location = view.findViewById(R.id.fab_share_location);
        fab_share_image = view.findViewById(R.id.fab_share_image);
        fab_setting = view.findViewById(R.id.fab_setting);
        fab_map_type = view.findViewById(R.id.fab_map_type);
        fab_mylocation = view.findViewById(R.id.fab_mylocation);
        et_search = view.findViewById(R.id.et_search);
        status_value1 = view.findViewById(R.id.status_value1);
        status_value2 = view.findViewById(R.id.status_value2);
        status_value3 = view.findViewById(R.id.status_value3);
        status_value4 = view.findViewById(R.id.status_value4);
        status_value5 = view.findViewById(R.id.status_value5);
        status_value6 = view.findViewById(R.id.status_value6);
        listStatus = view.findViewById(R.id.constraintLayout7);
        speed = view.findViewById(R.id.constraintLayout0);
        camera = view.findViewById(R.id.constraintLayout15);
        fuel = view.findViewById(R.id.constraintLayout14);
        mini = view.findViewById(R.id.imageView5);
        close = view.findViewById(R.id.close);
        open_drawer = view.findViewById(R.id.open_drawer);
        list_bt = view.findViewById(R.id.constraintLayout13);
        station_icon = view.findViewById(R.id.station_icon);
        station_name = view.findViewById(R.id.station_name);
        delete_station = view.findViewById(R.id.delete_station);
        station_tel = view.findViewById(R.id.station_tel);
        station_type = view.findViewById(R.id.station_type);
        station_location = view.findViewById(R.id.station_location);
        station_box = view.findViewById(R.id.constraintLayout18);
        bottom_box = view.findViewById(R.id.bottom_sheet_history_map_new);
        bottom_card_event = view.findViewById(R.id.bottom_card_event);
        tv_vehicle = view.findViewById(R.id.tv_vehicle);
        tv_status = view.findViewById(R.id.tv_status);
        tv_location = view.findViewById(R.id.tv_location);
        status1 = view.findViewById(R.id.status1);
        status2 = view.findViewById(R.id.status2);
        status3 = view.findViewById(R.id.status3);
        fabStation = view.findViewById(R.id.fab_station);
        tvDateTime = view.findViewById(R.id.tv_date_time);
        // The bar starts at 50, which SetupTileMap turns into a tile transparency of 0.5; progress
        // is set before the listener is attached, so this initial value does not trigger
        // onProgressChanged.
        mTransparencyBar = (SeekBar) view.findViewById(R.id.transparencySeekBar);
        mTransparencyBar.setMax(TRANSPARENCY_MAX);
        mTransparencyBar.setProgress(50);
        mTransparencyBar.setOnSeekBarChangeListener(this);

        title_demap = view.findViewById(R.id.title_demap);
    }

    /**
     * Loads user, display settings and events, pulls the shared filter and option item from the
     * activity, and wires the click handlers; showSetting may replace the event list first loaded
     * here.
     */
    private void setupInstance() {
        activity.hideBar(true);

        taskController = new TaskController();
        viewRefreshHandler = new ViewRefreshHandler();
        historyEventMarkerPointList = new ArrayList<>();
        stationMarkerList = new ArrayList<>();
        playMarkerList = new ArrayList<>();
        languageId = taskController.getLanguageIdFromUserTable();
        projectCode = taskController.getProjectCodeFromUserTable();
        this.userTable = taskController.getItemFromUserTable();
        displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
        // Starts with the "50" list; showSetting right after decides the final list from the saved
        // display settings.
        setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable("50"));
        showSetting();
        historyEventFilter = activity.getHistoryEventFilter();
        historyMapOptionItem = activity.getHistoryMapOptionItem();
        fab_map_type.setOnClickListener(v -> actionFabMapType());
        fab_mylocation.setOnClickListener(v -> navigateFromMylocation());
        // setupBottomSheetForStation reads index 0 of this list, so it must hold at least one row
        // when a station marker is tapped.
        priorityTableList = taskController.getPriorityidFromPriorityTable("P02001");
        bt_play.setOnClickListener(v -> playAndStopHistoryEventMarker());
        // Closing pops this fragment off the back stack; onStop then stops any running replay.
        close.setOnClickListener(v -> getFragmentManager().popBackStack());
        mini.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
        fab_share_location.setOnClickListener(v -> toShareLocation());
        fab_street_view.setOnClickListener(v -> toGoogleStreetView());
        fab_share_image.setOnClickListener(v -> snapShot());
        fab_navigate.setOnClickListener(v -> toGoogleMaps());
        fab_add_station.setOnClickListener(v -> activity.toAddStationFragment());
        fab_setting.setOnClickListener(view1 -> {
            mDrawerLayout.openDrawer(GravityCompat.START);
        });
        open_drawer.setOnClickListener(view1 -> {
            mDrawerLayout.openDrawer(GravityCompat.START);
        });
        show_register.setOnClickListener(view1 -> {
            setShowRegister();
        });
        show_station.setOnClickListener(view1 -> {
            setShowStation();
        });
        show_distance.setOnClickListener(view1 -> {
            setShowDistance();
        });
        // Replay, the camera button and the seek bar all read the play index, so it starts at the
        // first event.
        historyMapOptionItem.setPlayIndex(0);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is applied to whatever adapter setUpAdapterEvent created last, since
                // that method replaces adapterEvent each time.
                adapterEvent.getFilter().filter(s.toString());
            }
        });
        im_skip_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Faster button: the interval drops by 300 ms and is clamped at 800, so from 2000
                // the steps are 1700 (1x), 1400 (2x), 1100 (3x), 800 (4x), and further taps stay
                // at 800.
                speedPlay = speedPlay - 300;
                if (speedPlay < 800) {
                    speedPlay = 800;
                }
                switch (speedPlay) {
                    case 800:
                        tv_speed.setText(getResources().getString(R.string.speed) + " : 4x");
                        break;
                    case 1100:
                        tv_speed.setText(getResources().getString(R.string.speed) + " : 3x");
                        break;
                    case 1400:
                        tv_speed.setText(getResources().getString(R.string.speed) + " : 2x");
                        break;
                    case 1700:
                        tv_speed.setText(getResources().getString(R.string.speed) + " : 1x");
                        break;
                    default:
                        break;
                }

                // The running task keeps the old interval, so it is cancelled and a new one is
                // started at the new speedPlay; the new RunHistoryEventMarker reads the stored
                // play index, so replay continues from the current event.
                viewRefreshHandler.cancelAll();
                if (historyMapOptionItem.isActionPlay())
                    viewRefreshHandler.executePeriodically(new RunHistoryEventMarker(tvDateTime, null), speedPlay);
            }
        });

        im_skip_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slower button: the interval grows by 300 ms and is clamped at 2000; reaching
                // 2000 matches no case, so the label keeps its previous text.
                speedPlay = speedPlay + 300;
                if (speedPlay > 2000) {
                    speedPlay = 2000;
                }

                switch (speedPlay) {
                    case 800:
                        tv_speed.setText(getResources().getString(R.string.speed) + " : 4x");
                        break;
                    case 1100:

                        tv_speed.setText(getResources().getString(R.string.speed) + " : 3x");
                        break;
                    case 1400:

                        tv_speed.setText(getResources().getString(R.string.speed) + " : 2x");
                        break;
                    case 1700:

                        tv_speed.setText(getResources().getString(R.string.speed) + " : 1x");
                        break;
                    default:
                        break;
                }

                viewRefreshHandler.cancelAll();
                if (historyMapOptionItem.isActionPlay())
                    viewRefreshHandler.executePeriodically(new RunHistoryEventMarker(tvDateTime, null), speedPlay);
            }
        });
        // Runs the lookup in hide() for the current event id as the last setup step.
        hide();
    }

    /**
     * Applies the first saved display-settings row: it sets the three radio buttons, shows the
     * distance panel when enabled, and loads either all events or the "50" list. If the "50" list
     * is empty, register display is forced on, saved, and the full list loaded instead, so the
     * screen does not start with no events. With no settings row at all, one is created only in
     * that empty case. The adapter is rebuilt at the end in every branch.
     */
    public void showSetting() {
        if (displayUserSettings.size() > 0) {
            r_show_station.setChecked(displayUserSettings.get(0).getShow_station());
            r_register.setChecked(displayUserSettings.get(0).getShow_register());
            r_distance.setChecked(displayUserSettings.get(0).getShow_distance());
            if (displayUserSettings.get(0).getShow_distance()) {
                listStatus.setVisibility(View.VISIBLE);
            } else {
                listStatus.setVisibility(View.GONE);
            }
            if (displayUserSettings.get(0).getShow_register()) {
                setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable());
            } else {
                setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable("50"));
                if (getAllHistoryEventList().size() <= 0) {
                    // Settings are read again before the change is saved, so the row written back
                    // is the stored one with only the register flag altered.
                    displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
                    displayUserSettings.get(0).setShow_register(true);
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                    setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable());
                    r_register.setChecked(true);
                }
            }
        } else {
            listStatus.setVisibility(View.GONE);
            setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable("50"));
            if (getAllHistoryEventList().size() <= 0) {
                DisplaySetting.DisplayUserSetting displayUserSetting = new DisplaySetting.DisplayUserSetting();
                displayUserSetting.setShow_register(true);
                displayUserSetting.setUser(userTable.getUserId());
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSetting);
                setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable());
                r_register.setChecked(true);
            }
        }
        setUpAdapterEvent();
    }

    /**
     * Toggles station display and saves the choice. Turning it off clears the cached stations and
     * the cluster markers; turning it on builds a new cluster manager, reloads stations and
     * installs a camera listener that starts a background filter for the visible region on each
     * camera change. setUpStationMarker must run before that listener fires, because the task's
     * onPostExecute uses ClusterManagerStation.
     */
    public void setShowStation() {
        displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
        if (displayUserSettings.size() > 0) {
            if (displayUserSettings.get(0).getShow_station()) {

                r_show_station.setChecked(false);
                displayUserSettings.get(0).setShow_station(false);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                if (stationTables != null) {
                    // Clearing this list means any station task created afterwards copies an empty
                    // list.
                    stationTables.clear();
                }
                removeStationMarker();
            } else {

                r_show_station.setChecked(true);
                displayUserSettings.get(0).setShow_station(true);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                setUpStationMarker(true);
                stationTables = taskController.getAllItemFromStationTable();
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        new DynamicallyAddMarkerTaskStation().execute(map.getProjection().getVisibleRegion().latLngBounds);
                    }
                });
            }
        } else {
            r_show_station.setChecked(true);
            DisplaySetting.DisplayUserSetting displayUserSetting = new DisplaySetting.DisplayUserSetting();
            displayUserSetting.setUser(userTable.getUserId());
            displayUserSetting.setShow_station(true);
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSetting);
            setUpStationMarker(true);
            stationTables = taskController.getAllItemFromStationTable();
            map.setOnCameraChangeListener(cameraPosition -> new DynamicallyAddMarkerTaskStation().execute(map.getProjection().getVisibleRegion().latLngBounds));
        }
        setUpAdapterEvent();
    }

    /**
     * Empties the station clusters and their marker collections and reclusters so the map drops
     * the rendered station markers; nothing happens before stations were first shown, since
     * ClusterManagerStation is then null.
     */
    public void removeStationMarker() {
        if (ClusterManagerStation != null) {
            historyMapCluster.setMarkersToCluster(false);
            historyMapCluster.setRemove();
            historyMapCluster.onRemove();
            ClusterManagerStation.clearItems();
            ClusterManagerStation.getClusterMarkerCollection().clear();
            ClusterManagerStation.getMarkerCollection().clear();
            ClusterManagerStation.clearItems();
            ClusterManagerStation.getMarkerCollection().clear();
            ClusterManagerStation.getClusterMarkerCollection().clear();
            ClusterManagerStation.cluster();
        }
    }

    /**
     * Toggles whether the full event list or the "50" list is used, saves the choice and rebuilds
     * list, seek bar and adapter through getItemWithDistance.
     */
    public void setShowRegister() {
        displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
        if (displayUserSettings.size() > 0) {
            if (displayUserSettings.get(0).getShow_register()) {
                r_register.setChecked(false);
                displayUserSettings.get(0).setShow_register(false);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                getItemWithDistance(false);
            } else {
                r_register.setChecked(true);

                displayUserSettings.get(0).setShow_register(true);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                getItemWithDistance(true);
            }
        } else {
            r_register.setChecked(true);

            DisplaySetting.DisplayUserSetting displayUserSetting = new DisplaySetting.DisplayUserSetting();
            displayUserSetting.setUser(userTable.getUserId());
            displayUserSetting.setShow_register(true);
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSetting);
            getItemWithDistance(true);
        }
    }

    /**
     * Toggles the distance and time totals panel and saves the choice; the totals themselves are
     * only filled in bottomSheet.
     */
    public void setShowDistance() {
        displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
        if (displayUserSettings.size() > 0) {
            if (displayUserSettings.get(0).getShow_distance()) {
                r_distance.setChecked(false);
                displayUserSettings.get(0).setShow_distance(false);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                listStatus.setVisibility(View.GONE);
            } else {
                r_distance.setChecked(true);
                displayUserSettings.get(0).setShow_distance(true);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                listStatus.setVisibility(View.VISIBLE);
            }
        } else {
            r_distance.setChecked(true);


            DisplaySetting.DisplayUserSetting displayUserSetting = new DisplaySetting.DisplayUserSetting();
            displayUserSetting.setUser(userTable.getUserId());
            displayUserSetting.setShow_distance(true);
            taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSetting);
            listStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the event list with thinning: an event is dropped only when the following event
     * falls in the same status group and its distance from the previous point is 5 or less. Groups
     * are {12,30}, {31,32}, {33,34}, {53,54,51}, {41,47} and {60}; any other status is always
     * kept. Example with statuses 30, 30, 31 and distances "3", "8", "2": event 0 is followed by
     * 30 with distance 3 and is dropped, event 1 is followed by 31 and kept, and event 2 is the
     * last, differs from its predecessor and is kept.
     */
    public void getItemWithDistance(boolean isRegister) {
        List<HistoryEvent.HistoryEventTable> historyEventTable = new ArrayList<>();
        if (isRegister) {
            historyEventTable.addAll(taskController.getAllItemFromHistoryEventTable());
        } else {
            historyEventTable.addAll(taskController.getAllItemFromHistoryEventTable("50"));
        }
        List<HistoryEvent.HistoryEventTable> eventList = new ArrayList<>();
        if (historyEventTable.size() > 0) {
            for (int i = 0; i < historyEventTable.size(); i++) {

                // Logs the distance and status of each event considered.
                Log.e("DISTANCE", historyEventTable.get(i).getDistance_between_old() + "  " + historyEventTable.get(i).getStatusId());

                // An event without a distance value cannot be compared and is always kept.
                if (historyEventTable.get(i).getDistance_between_old() == null) {
                    eventList.add(historyEventTable.get(i));
                    continue;
                }
                // Every event but the last is checked against its successor; the last one, having
                // none, is checked against its predecessor below.
                if (i < historyEventTable.size() - 1) {
                    if (!historyEventTable.get(i).getStatusId().equals("12") && !historyEventTable.get(i).getStatusId().equals("30")) {
                        if (!historyEventTable.get(i).getStatusId().equals("31") && !historyEventTable.get(i).getStatusId().equals("32")) {
                            if (!historyEventTable.get(i).getStatusId().equals("33") && !historyEventTable.get(i).getStatusId().equals("34")) {
                                if (!historyEventTable.get(i).getStatusId().equals("53") && !historyEventTable.get(i).getStatusId().equals("54") && !historyEventTable.get(i).getStatusId().equals("51")) {
                                    if (!historyEventTable.get(i).getStatusId().equals("41") && !historyEventTable.get(i).getStatusId().equals("47")) {
                                        // Status 60 forms a group of its own; the distance text
                                        // must parse as an int wherever a comparison is reached,
                                        // or parseInt throws.
                                        if (historyEventTable.get(i).getStatusId().equals("60")) {
                                            if (historyEventTable.get(i + 1).getStatusId().equals("60")) {
                                                if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                                    eventList.add(historyEventTable.get(i));
                                                }
                                            } else {
                                                eventList.add(historyEventTable.get(i));
                                            }
                                        } else {
                                            eventList.add(historyEventTable.get(i));
                                        }
                                    } else {
                                        // Status is 41 or 47: dropped only if the next event is
                                        // also 41 or 47 and the distance is 5 or less.
                                        if (historyEventTable.get(i + 1).getStatusId().equals("41") || historyEventTable.get(i + 1).getStatusId().equals("47")) {
                                            if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                                eventList.add(historyEventTable.get(i));
                                            }
                                        } else {
                                            eventList.add(historyEventTable.get(i));
                                        }
                                    }
                                } else {
                                    // Status is 53, 54 or 51, handled the same way within that
                                    // group.
                                    if (historyEventTable.get(i + 1).getStatusId().equals("53") || historyEventTable.get(i + 1).getStatusId().equals("54") || historyEventTable.get(i + 1).getStatusId().equals("51")) {
                                        if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                            eventList.add(historyEventTable.get(i));
                                        }
                                    } else {
                                        eventList.add(historyEventTable.get(i));
                                    }
                                }
                            } else {
                                // Status is 33 or 34, handled the same way within that group.
                                if (historyEventTable.get(i + 1).getStatusId().equals("33") || historyEventTable.get(i + 1).getStatusId().equals("34")) {
                                    if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                        eventList.add(historyEventTable.get(i));
                                    }
                                } else {
                                    eventList.add(historyEventTable.get(i));
                                }
                            }
                        } else {
                            // Status is 31 or 32, handled the same way within that group.
                            if (historyEventTable.get(i + 1).getStatusId().equals("31") || historyEventTable.get(i + 1).getStatusId().equals("32")) {
                                if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                    eventList.add(historyEventTable.get(i));
                                }
                            } else {
                                eventList.add(historyEventTable.get(i));
                            }
                        }
                    } else {
                        // Status is 12 or 30, handled the same way within that group.
                        if (historyEventTable.get(i + 1).getStatusId().equals("12") || historyEventTable.get(i + 1).getStatusId().equals("30")) {
                            if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                                eventList.add(historyEventTable.get(i));
                            }
                        } else {
                            eventList.add(historyEventTable.get(i));
                        }
                    }
                } else {
                    // For the last event the rule is an exact status match with the previous event
                    // rather than a group match; a single-event list keeps its only event.
                    if (i > 0 && historyEventTable.get(i).getStatusId().equals(historyEventTable.get(i - 1).getStatusId())) {
                        if (Integer.parseInt(historyEventTable.get(i).getDistance_between_old()) > 5) {
                            eventList.add(historyEventTable.get(i));
                        }
                    } else {
                        eventList.add(historyEventTable.get(i));
                    }
                }


            }
            setAllHistoryEventList(eventList);
        } else {
            // An empty source leaves the list null, which playerMarker turns into an empty seek
            // bar.
            setAllHistoryEventList(null);
        }
        // The seek bar range and the adapter both depend on the new list, so both are rebuilt
        // after it is replaced.
        playerMarker();
        setUpAdapterEvent();
    }


    public List<HistoryEvent.HistoryEventTable> getAllHistoryEventList() {
        return allHistoryEventList;
    }

    /**
     * Stores the given reference as is; getItemWithDistance can pass null here.
     */
    public void setAllHistoryEventList(List<HistoryEvent.HistoryEventTable> allHistoryEventList) {
        this.allHistoryEventList = allHistoryEventList;
    }


    /**
     * Toggles between the full and "50" lists and the filter's duty flag; the seek bar and adapter
     * are not rebuilt here.
     */
    public void showStatus50() {
        if (status50) {
            setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable());

            historyEventFilter.setEnableStatusDuty(false);
            status50 = false;
        } else {
            setAllHistoryEventList(taskController.getAllItemFromHistoryEventTable("50"));
            historyEventFilter.setEnableStatusDuty(true);
            status50 = true;
        }
    }

    /**
     * Runs only when the list has events. It fills the totals panel, decides whether the camera
     * button appears, wires the fuel, speed and other-actions buttons, and installs the sheet
     * callbacks. The screen size read first is captured by onSlide to decide when the expanded
     * controls appear.
     */
    public void bottomSheet() {
        if (getAllHistoryEventList().size() > 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The total distance is taken from the last event's running count rather than summed
            // here.
            status_value1.setText(getAllHistoryEventList().get(getAllHistoryEventList().size() - 1).getCountDistance());
            status_value3.setText(getRunningAll());
            status_value4.setText(getIdle());
            status_value5.setText(getStop());
            status_value6.setText(getOverSpeed());
            // The vehicle row is looked up by the first event's black box id; the camera button
            // needs non-empty camera user and server on that row.
            List<Vehicle.TruckTable> truckTableS = taskController.getAllItemFromHistory(getAllHistoryEventList().get(0).getBlackBoxId());
            if (truckTableS.size() > 0) {
                if (!truckTableS.get(0).getCameraUser().equals("") && !truckTableS.get(0).getCameraServer().equals("")) {
                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The camera opens for the event at the current play index, except for
                            // statuses 33 and 34, which only show a message.
                            if (getAllHistoryEventList().get(historyMapOptionItem.getPlayIndex()).getStatusId().equals("33") || getAllHistoryEventList().get(historyMapOptionItem.getPlayIndex()).getStatusId().equals("34")) {

                                Toast.makeText(getContext(), getContext().getString(R.string.there_is_no_information_during_this_period), Toast.LENGTH_SHORT).show();
                            } else {

                                showCamera(historyMapOptionItem.getPlayIndex());

                            }
                        }
                    });

                    camera.setVisibility(View.VISIBLE);
                } else {

                    camera.setVisibility(View.GONE);
                }
            } else {
                camera.setVisibility(View.GONE);
            }
            fuel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report filter is copied from the history filter so the fuel report
                    // covers the same group, vehicle and time range; it is stored on the activity
                    // before the request is sent.
                    ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter = activity.getReportFuelGraphEventFilter();
                    reportFuelGraphEventFilter.setGroupId(historyEventFilter.getGroupId());
                    reportFuelGraphEventFilter.setGroupName(historyEventFilter.getGroupName());
                    reportFuelGraphEventFilter.setBlackBoxId(historyEventFilter.getBlackBoxId());
                    reportFuelGraphEventFilter.setVehicleName(historyEventFilter.getVehicleName());
                    reportFuelGraphEventFilter.setStartDateTimeUnixEpoch(historyEventFilter.getStartDateTimeUnixEpoch());
                    reportFuelGraphEventFilter.setEndDateTimeUnixEpoch(historyEventFilter.getEndDateTimeUnixEpoch());
                    activity.setReportFuelGraphEventFilter(reportFuelGraphEventFilter);

                    callServiceReportFuelGraph(reportFuelGraphEventFilter);

                    // Sends an operation log after the report request.
                    fuelLog();

                }
            });
            speed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same copy as for fuel, for the speed report.
                    ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter = activity.getReportSpeedGraphEventFilter();
                    reportSpeedGraphEventFilter.setGroupId(historyEventFilter.getGroupId());
                    reportSpeedGraphEventFilter.setGroupName(historyEventFilter.getGroupName());
                    reportSpeedGraphEventFilter.setBlackBoxId(historyEventFilter.getBlackBoxId());
                    reportSpeedGraphEventFilter.setVehicleName(historyEventFilter.getVehicleName());
                    reportSpeedGraphEventFilter.setStartDateTimeUnixEpoch(historyEventFilter.getStartDateTimeUnixEpoch());
                    reportSpeedGraphEventFilter.setEndDateTimeUnixEpoch(historyEventFilter.getEndDateTimeUnixEpoch());
                    activity.setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);

                    callServiceReportSpeedGraph(reportSpeedGraphEventFilter);
                    speedLog();
                }
            });
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A drag always snaps the sheet to fully expanded, so it moves between
                    // collapsed and expanded with no half states from dragging.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottom_card_event.setVisibility(View.GONE);
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottom_card_event.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // The list controls appear once the visible part of the sheet exceeds 30% of
                    // the screen height. With a 2000 px screen the threshold is 2000 - 1400 = 600,
                    // so a 1800 px sheet at offset 0.5 shows 900 px and switches to list mode.
                    if ((bottomSheet.getHeight() * slideOffset) > size.y - (size.y * 70 / 100)) {
                        list_search.setVisibility(View.VISIBLE);
                        // The totals panel reappears only when the saved distance setting is on,
                        // but it is hidden below that threshold regardless of the setting.
                        if (displayUserSettings.size() > 0) {
                            if (displayUserSettings.get(0).getShow_distance()) {
                                listStatus.setVisibility(View.VISIBLE);
                            }
                        }


                        list_bt.setVisibility(View.VISIBLE);
                        fab_other.setVisibility(View.GONE);
                        fab_setting.setVisibility(View.GONE);
                        fab_map_type.setVisibility(View.GONE);
                        fab_mylocation.setVisibility(View.GONE);
                    } else {
                        list_search.setVisibility(View.GONE);
                        listStatus.setVisibility(View.GONE);
                        list_bt.setVisibility(View.GONE);
                        fab_other.setVisibility(View.VISIBLE);
                        fab_setting.setVisibility(View.VISIBLE);
                        fab_map_type.setVisibility(View.VISIBLE);
                        fab_mylocation.setVisibility(View.VISIBLE);
                    }
                }
            });
            fab_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add-station button's visibility is the toggle state for all five extra
                    // action buttons.
                    if (fab_add_station.getVisibility() == View.GONE) {
                        fab_add_station.setVisibility(View.VISIBLE);
                        fab_street_view.setVisibility(View.VISIBLE);
                        fab_navigate.setVisibility(View.VISIBLE);
                        fab_share_location.setVisibility(View.VISIBLE);
                        fab_share_image.setVisibility(View.VISIBLE);
                    } else if (fab_add_station.getVisibility() == View.VISIBLE) {
                        fab_add_station.setVisibility(View.GONE);
                        fab_street_view.setVisibility(View.GONE);
                        fab_navigate.setVisibility(View.GONE);
                        fab_share_location.setVisibility(View.GONE);
                        fab_share_image.setVisibility(View.GONE);
                    }
                }
            });

            // The layout manager is set here, so the list only lays out items once bottomSheet has
            // run with a non-empty list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerViewCar.setHasFixedSize(true);
            recyclerViewCar.setLayoutManager(linearLayoutManager);
            setUpAdapterEvent();
            timeSelect.setText(activity.getTimeSelect());
            // The vehicle name is taken from the first event, on the assumption that the list
            // covers one vehicle.
            tv_car_name.setText(getAllHistoryEventList().get(0).getVehicleName());
        }
    }

    /**
     * A new adapter is built on each call, so any search filter in effect is dropped and the list
     * shows the current allHistoryEventList again.
     */
    public void setUpAdapterEvent() {
        adapterEvent = new adapterEvent(this, getAllHistoryEventList());
        adapterEvent.notifyDataSetChanged();
        recyclerViewCar.setAdapter(adapterEvent);
        adapterEvent.setItemClickListener(this);

    }

    /**
     * Sums the time from each event with status 30 or 41 to the event that follows it, whatever
     * that event's status is. The last event adds nothing. The sum is split as seconds: 9000
     * becomes 2 hours and 30 minutes, formatted "2:30". Status 41 also counts toward getOverSpeed.
     */
    public String getRunningAll() {
        long totalDifference = 0;

        for (int i = 0; i < allHistoryEventList.size(); i++) {
            if (allHistoryEventList.get(i).getStatusId().equals("30") || allHistoryEventList.get(i).getStatusId().equals("41")) {
                long unixTimeStart = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i).getDateTimeFormatDefault());
                // Guards the look-ahead so the last event, which has no successor, adds no time.
                if (i + 1 <= allHistoryEventList.size() - 1) {
                    long unixTimeEnd = 0;
                    if (allHistoryEventList.get(i + 1).getStatusId().equals("30") || allHistoryEventList.get(i + 1).getStatusId().equals("41")) {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    } else {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    }
                    long difference = (unixTimeEnd - unixTimeStart);
                    totalDifference += difference;
                }
            }
        }


        long hours = totalDifference / 3600;
        long minutes = (totalDifference % 3600) / 60;
        // Minutes are zero-padded to two digits and hours are not, so 3720 seconds give "1:02".
        return String.format("%d:%02d", hours, minutes);
    }

    /**
     * Same summing as getRunningAll, counting only status 33.
     */
    public String getIdle() {
        long totalDifference = 0;

        for (int i = 0; i < allHistoryEventList.size(); i++) {
            if (allHistoryEventList.get(i).getStatusId().equals("33")) {
                long unixTimeStart = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i).getDateTimeFormatDefault());
                if (i + 1 <= allHistoryEventList.size() - 1) {
                    long unixTimeEnd = 0;
                    if (allHistoryEventList.get(i + 1).getStatusId().equals("33")) {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    } else {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    }
                    long difference = (unixTimeEnd - unixTimeStart);
                    totalDifference += difference;
                }
            }
        }


        long hours = totalDifference / 3600;
        long minutes = (totalDifference % 3600) / 60;
        return String.format("%d:%02d", hours, minutes);
    }

    /**
     * Same summing as getRunningAll, counting only status 31.
     */
    public String getStop() {
        long totalDifference = 0;

        for (int i = 0; i < allHistoryEventList.size(); i++) {
            if (allHistoryEventList.get(i).getStatusId().equals("31")) {
                long unixTimeStart = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i).getDateTimeFormatDefault());
                if (i + 1 <= allHistoryEventList.size() - 1) {
                    long unixTimeEnd = 0;
                    if (allHistoryEventList.get(i + 1).getStatusId().equals("31")) {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    } else {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    }
                    long difference = (unixTimeEnd - unixTimeStart);
                    totalDifference += difference;
                }
            }
        }


        long hours = totalDifference / 3600;
        long minutes = (totalDifference % 3600) / 60;
        return String.format("%d:%02d", hours, minutes);
    }

    /**
     * Same summing as getRunningAll, counting only status 41.
     */
    public String getOverSpeed() {
        long totalDifference = 0;

        for (int i = 0; i < allHistoryEventList.size(); i++) {
            if (allHistoryEventList.get(i).getStatusId().equals("41")) {
                long unixTimeStart = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i).getDateTimeFormatDefault());
                if (i + 1 <= allHistoryEventList.size() - 1) {
                    long unixTimeEnd = 0;
                    if (allHistoryEventList.get(i + 1).getStatusId().equals("41")) {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    } else {
                        unixTimeEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", allHistoryEventList.get(i + 1).getDateTimeFormatDefault());
                    }
                    long difference = (unixTimeEnd - unixTimeStart);
                    totalDifference += difference;
                }
            }
        }


        long hours = totalDifference / 3600;
        long minutes = (totalDifference % 3600) / 60;
        return String.format("%d:%02d", hours, minutes);
    }

    /**
     * A tap on an event card moves the seek bar to it, which runs the seek bar listener when the
     * position changes. The event id and play index are also set directly, so a tap on the card
     * already selected still refreshes them before the camera animates there.
     */
    @Override
    public void onClick(View view, int position) {
        if (view.getId() == R.id.card_event) {
            player.setProgress(position);
            historyMapOptionItem.setEventId(allHistoryEventList.get(position).getEventId());

            historyMapOptionItem.setPlayIndex(position);
            moveAnimateCamera();
        }
    }


    /**
     * The presenter loads the speed graph for the history map; any exception while building or
     * starting it is printed and the tap has no further effect.
     */
    private void callServiceReportSpeedGraph(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter) {

        try {
            new ReportSpeedGraphFilterPresenter(activity, this, getReportSpeedGraphEventRequestToService(reportSpeedGraphEventFilter)).loadReportSpeedGraphEventFromHistoryMap();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Both ends of the range are converted from epoch values to default-format date text and cut
     * to their first 16 characters before being sent with the device id and black box id.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventRequest getReportSpeedGraphEventRequestToService(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter) {

        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportSpeedGraphEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportSpeedGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportSpeedGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportSpeedGraphEvent.ReportSpeedGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Same pattern as the speed report, for the fuel graph.
     */
    private void callServiceReportFuelGraph(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {

        try {

            new ReportFuelGraphFilterPresenter(activity, this, getReportFuelGraphEventRequestToService(reportFuelGraphEventFilter)).loadReportFuelGraphEventFromHistoryMap();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the fuel request the same way as the speed request, trimming both date strings to 16
     * characters.
     */
    private ReportFuelGraphEvent.ReportFuelGraphEventRequest getReportFuelGraphEventRequestToService(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {

        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        String blackBoxId = reportFuelGraphEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16);
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", reportFuelGraphEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16);

        return new ReportFuelGraphEvent.ReportFuelGraphEventRequest(deviceId, blackBoxId, startDateTime, endDateTime);
    }


    private void setupView() {
        playerMarker();
    }


    private void startMap() {
        // The callback comes back later through onMapReady; map stays null until then.
        supportMapFragment.getMapAsync(this);
    }


    /**
     * Stores the map and applies normal type, listeners and UI settings. markerManager has to
     * exist before setUpStationMarker builds a cluster manager on it. Stations are shown right
     * away when the saved setting asks for them; then the route and car marker are drawn and
     * setupMap finishes the screen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Stored false while the normal map is shown; actionFabMapType treats true as satellite
        // being shown.
        updateMapTypeNormalToHistoryMapOptionItem(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(this);
        markerManager = new MarkerManager(map);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (displayUserSettings.size() > 0) {

            if (displayUserSettings.get(0).getShow_station()) {
                setUpStationMarker(true);
                stationTables = taskController.getAllItemFromStationTable();
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        new DynamicallyAddMarkerTaskStation().execute(map.getProjection().getVisibleRegion().latLngBounds);
                    }
                });
            }
        }
        setupHistoryEventMarkerPoint();

        setupMap();
    }


    @Override
    public void onCameraMove() {
        // Keeps the user's zoom in the option item so later camera moves to events and stations
        // reuse it.
        updateCameraZoomToHistoryMapOptionItem(map.getCameraPosition().zoom);
    }


    /**
     * Snippets have the form type/id; only "s/<stationId>" opens the station box, any other
     * snippet or none hides it. Returning true consumes the tap, so the map's default marker
     * behavior does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getSnippet() != null) {
            String[] s = marker.getSnippet().split("/");

            Log.e("V_CLICK", marker.getSnippet() + "  " + s[0]);
            if (s.length > 1) {
                if (s[0].equals("s")) {
                    station_box.setVisibility(View.VISIBLE);
                    setupBottomSheetForStation(s[1]);
                }
            } else {
                station_box.setVisibility(View.GONE);

            }
        } else {
            station_box.setVisibility(View.GONE);

        }


        return true;
    }


    /**
     * Draws the whole route as one polyline in list order and places the car marker at the first
     * event. The marker's zIndex 2 keeps it above the line at 1, and its icon is the status image
     * scaled to 100 by 100 px.
     */
    private void setupHistoryEventMarkerPoint() {
        if (getAllHistoryEventList().size() > 0) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(Color.rgb(42, 171, 91)).width(5);
            polylineOptions.zIndex(1);
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(getAllHistoryEventList().get(0).getStatusId()));
            carMarker = map.addMarker(new MarkerOptions().position(new LatLng(getAllHistoryEventList().get(0).getEventLatitude(), getAllHistoryEventList().get(0).getEventLongitude())).zIndex(2).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, false))));

            for (HistoryEvent.HistoryEventTable historyEventTable : getAllHistoryEventList()) {

                polylineOptions.add(new LatLng(historyEventTable.getEventLatitude(), historyEventTable.getEventLongitude()));
            }
            map.addPolyline(polylineOptions);
        }
    }


    /**
     * The bottom sheet is filled first, then the camera moves to the stored event and the tile
     * overlay is laid on top; RunHistoryEventMarker runs this again when replay ends.
     */
    private void setupMap() {
        bottomSheet();
        moveCamera();
        SetupTileMap();
    }

    private void setupSelectMarker() {
        checkSelectMarker();
        // Looks up the stored event and places a selection marker for it with a fixed value of 12.
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        selectMarker = MarkerController.getSelectHistoryEventMarker(map, item, 12);
    }

    private void moveCamera() {
        // The stored event id must match a row, since its coordinates are read without a null
        // check.
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        LatLng latLng = new LatLng(item.getEventLatitude(), item.getEventLongitude());
        float zoom = getCameraZoomFromMapOptionItem();
        // A stored zoom below 3 is raised to 20 before building the update, so a missing zoom does
        // not show the event from far out.
        if (zoom < 3) {
            updateCameraZoomToHistoryMapOptionItem(20);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    /**
     * Fills the station box from the stored station row. Glide loads the type icon and falls back
     * to the station's default image on error, empty phone, type or address show "-", and delete
     * is offered only when the first priority row's read flag is "1".
     */
    private void setupBottomSheetForStation(String stationId) {

        Station.StationTable item = taskController.getItemFromStationTableByStationId(stationId);
        Glide.with(this).load(item.getStationTypeIcon()).error(MarkerController.getStationImageForStationMarker(item.getStationId())).into(station_icon);
        station_name.setText(item.getStationName());
        station_tel.setText(getTel(item));
        station_type.setText(getStationTypeNameByLanguageId(item));
        station_location.setText(getAddress(item));
        delete_station.setOnClickListener(v -> dialog(item.getStationId()));

        if (priorityTableList.get(0).getCanRead().equals("1")) {
            delete_station.setVisibility(View.VISIBLE);
        } else {
            delete_station.setVisibility(View.GONE);
        }
    }

    /**
     * Centers on a station with the stored zoom, without the minimum-zoom rule of moveCamera.
     */
    private void moveCameraStationMarker(String stationId) {
        Station.StationTable item = taskController.getItemFromStationTableByStationId(stationId);
        LatLng latLng = new LatLng(item.getStationLatitude(), item.getStationLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromMapOptionItem());
        map.animateCamera(cameraUpdate);
    }


    /**
     * Each update helper changes one field of the shared option item and hands the item back to
     * the activity, so both keep the same values.
     */
    private void updateEventIdToHistoryMapOptionItem(String eventId) {
        historyMapOptionItem.setEventId(eventId);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updatePlayIndexToHistoryMapOptionItem(int playIndex) {
        historyMapOptionItem.setPlayIndex(playIndex);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateCameraZoomToHistoryMapOptionItem(double cameraZoom) {
        historyMapOptionItem.setCameraZoom(cameraZoom);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateMapTypeNormalToHistoryMapOptionItem(boolean mapTypeNormal) {
        historyMapOptionItem.setMapTypeNormal(mapTypeNormal);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateDisplayStationToHistoryMapOptionItem(boolean displayStation) {
        historyMapOptionItem.setDisplayStation(displayStation);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateNavigateFromMylocationToHistoryMapOptionItem(boolean navigateFromMylocation) {
        historyMapOptionItem.setNavigateFromMylocation(navigateFromMylocation);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateActionPlayToHistoryMapOptionItem(boolean actionPlay) {
        historyMapOptionItem.setActionPlay(actionPlay);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private void updateBottomSheetExpandToMapOptionItem(boolean bottomSheetExpand) {
        historyMapOptionItem.setBottomSheetExpand(bottomSheetExpand);
        activity.setHistoryMapOptionItem(historyMapOptionItem);
    }

    private String getEventIdFromHistoryMapOptionItem() {
        return historyMapOptionItem.getEventId();
    }

    private int getPlayIndexFromHistoryMapOptionItem() {
        return historyMapOptionItem.getPlayIndex();
    }

    /**
     * The item stores zoom as double; the map API takes float.
     */
    private float getCameraZoomFromMapOptionItem() {
        return (float) historyMapOptionItem.getCameraZoom();
    }

    /**
     * "th" selects Thai names; "en" and any other language fall back to English.
     */
    private String getStatusNameByLanguageId(HistoryEvent.HistoryEventTable item) {
        switch (languageId) {
            case "th": {
                return item.getStatusNameThai();
            }
            case "en": {
                return item.getStatusNameEnglish();
            }
            default: {
                return item.getStatusNameEnglish();
            }
        }
    }

    private String getDateTimeByLanguageId(HistoryEvent.HistoryEventTable item) {
        switch (languageId) {
            case "th": {
                return item.getDateTimeFormatThai();
            }
            case "en": {
                return item.getDateTimeFormatEnglish();
            }
            default: {
                return item.getDateTimeFormatEnglish();
            }
        }
    }

    /**
     * Returns the label matching getSpeedOrStationName: the station-name label when the event has
     * a station, otherwise the speed label.
     */
    private String getLabelSpeedOrStationName(HistoryEvent.HistoryEventTable item) {
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            return getString(R.string.station_name);
        } else {
            return getString(R.string.speed);
        }
    }

    /**
     * Falls back to "-" when the Thai driver name is null or empty; getNameE does the same for the
     * English name.
     */
    private String getNameT(HistoryEvent.HistoryEventTable item) {
        if (item.getDriver_in_tname() != null && !item.getDriver_in_tname().equals("")) {
            return item.getDriver_in_tname();
        } else {
            return "-";
        }
    }

    private String getNameE(HistoryEvent.HistoryEventTable item) {
        if (item.getDriver_in_ename() != null && !item.getDriver_in_ename().equals("")) {
            return item.getDriver_in_ename();
        } else {
            return "-";
        }
    }

    /**
     * Shows the station name when there is one, otherwise the speed followed by the km_h string.
     */
    private String getSpeedOrStationName(HistoryEvent.HistoryEventTable item) {
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            return item.getStationName();
        } else {

            return String.format("%s %s", item.getSpeed(), getString(R.string.km_h));
        }
    }

    /**
     * Joins sub-district, district and province with single spaces in the chosen language;
     * String.format writes a null part as the text "null".
     */
    private String getLocationByLanguageId(HistoryEvent.HistoryEventTable item) {
        switch (languageId) {
            case "th": {
                return String.format("%s %s %s", item.getSubDistrictNameThai(), item.getDistrictNameThai(), item.getProvinceNameThai());
            }
            case "en": {
                return String.format("%s %s %s", item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
            }
            default: {
                return String.format("%s %s %s", item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
            }
        }
    }

    /**
     * Falls back to "-" for a null or empty phone number.
     */
    private String getTel(Station.StationTable item) {
        if (item.getStationTel() != null && !item.getStationTel().equals("")) {
            return item.getStationTel();
        } else {
            return "-";
        }
    }

    /**
     * Chooses the Thai or English station type name by language, with English for any other
     * language.
     */
    private String getStationTypeNameByLanguageId(Station.StationTable item) {
        switch (languageId) {
            case "th": {
                return getStationTypeNameThai(item);
            }
            case "en": {
                return getStationTypeNameEnglish(item);
            }
            default: {
                return getStationTypeNameEnglish(item);
            }
        }
    }

    private String getStationTypeNameThai(Station.StationTable item) {
        if (item.getStationTypeNameThai() != null && !item.getStationTypeNameThai().equals("")) {
            return item.getStationTypeNameThai();
        } else {
            return "-";
        }
    }

    private String getStationTypeNameEnglish(Station.StationTable item) {
        if (item.getStationTypeNameEnglish() != null && !item.getStationTypeNameEnglish().equals("")) {
            return item.getStationTypeNameEnglish();
        } else {
            return "-";
        }
    }

    /**
     * Falls back to "-" for a null or empty address.
     */
    private String getAddress(Station.StationTable item) {
        if (item.getStationAddress() != null && !item.getStationAddress().equals("")) {
            return item.getStationAddress();
        } else {
            return "-";
        }
    }


    /**
     * Flips between normal and satellite and swaps the button background to match; the stored flag
     * is true while satellite is shown.
     */
    private void actionFabMapType() {
        if (historyMapOptionItem.isMapTypeNormal()) {
            updateMapTypeNormalToHistoryMapOptionItem(false);
            fab_map_type.setBackground(getResources().getDrawable(R.drawable.fab_map_type));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            updateMapTypeNormalToHistoryMapOptionItem(true);
            fab_map_type.setBackground(getResources().getDrawable(R.drawable.fab_map_type_on));
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    /**
     * Toggles station display with the station button's tint; mutate gives the button its own
     * drawable so the tint does not change other users of the same resource. Hiding also removes
     * the markers in stationMarkerList.
     */
    private void actionFabStation() {
        if (historyMapOptionItem.isDisplayStation()) {
            updateDisplayStationToHistoryMapOptionItem(false);
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));
            removeMarkerStation();
        } else {
            updateDisplayStationToHistoryMapOptionItem(true);
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));
        }
    }

    private void navigateFromMylocation() {

        // Both fine and coarse permission must be granted; if either is missing, only fine
        // location is requested, with request code 1.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            // Updates come from both network and GPS with no minimum time or distance, and go to
            // onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            MyLocation myLocation = new MyLocation();
            LatLng myLatLng = myLocation.getMyLocation(getContext());
            // Without a current position the camera does not move, although the updates requested
            // above stay active until onDestroyView.
            if (myLatLng == null) return;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLatLng, getCameraZoomFromMapOptionItem());
            map.animateCamera(cameraUpdate);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Follows the device only while the option item's navigate-from-my-location flag is true;
     * otherwise location updates change nothing.
     */
    @Override
    public void onLocationChanged(Location location) {
        boolean navigateFromMylocation = historyMapOptionItem.isNavigateFromMylocation();

        if (location != null && navigateFromMylocation) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), getCameraZoomFromMapOptionItem());
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Toggles replay. Starting schedules RunHistoryEventMarker every speedPlay ms from the stored
     * play index and disables the seek bar so dragging cannot fight the timer; stopping cancels
     * the timer and enables the seek bar again.
     */
    private void playAndStopHistoryEventMarker() {
        if (historyMapOptionItem.isActionPlay()) {
            updateActionPlayToHistoryMapOptionItem(false);
            bt_play.setImageDrawable(getResources().getDrawable(R.drawable.bt_play));


            viewRefreshHandler.cancelAll();
            player.setEnabled(true);
        } else {
            updateActionPlayToHistoryMapOptionItem(true);
            bt_play.setImageDrawable(getResources().getDrawable(R.drawable.bt_pause));
            viewRefreshHandler.executePeriodically(new RunHistoryEventMarker(tvDateTime, null), speedPlay);

            player.setEnabled(false);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        System.out.println("onStatusChanged");
    }

    @Override
    public void onProviderEnabled(String provider) {
        System.out.println("onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        System.out.println("onProviderDisabled");
    }

    /**
     * Maps bar progress 0..100 to overlay transparency 0..1, so 50 gives 0.5; the null check
     * covers moves made before SetupTileMap has created the overlay.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (mDeeMapTile != null) {
            mDeeMapTile.setTransparency(i / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sets the seek bar range to the list and shows the first event on the card. With 25 events
     * the maximum is 24 and the counter reads "0/24". markerCount is reset to 0 so the next seek
     * bar change recreates the car marker. A new listener is installed only for a non-empty list;
     * a null or empty list just sets the maximum to 0.
     */
    public void playerMarker() {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        if (getAllHistoryEventList() != null) {
            if (getAllHistoryEventList().size() > 0) {
                player.setMax(getAllHistoryEventList().size() - 1);
                tv_count.setText("0" + "/" + player.getMax());
                // The provider name is not used; this Location only carries the first event's
                // coordinates as mLastLocation.
                Location location = new Location("");
                location.setLatitude(getAllHistoryEventList().get(0).getEventLatitude());
                location.setLongitude(getAllHistoryEventList().get(0).getEventLongitude());
                mLastLocation = location;

                markerCount = 0;
                tv_vehicle.setText(getDateTimeByLanguageId(allHistoryEventList.get(0)));
                tv_status.setText(getStatusNameByLanguageId(allHistoryEventList.get(0)));
                tv_status.setBackgroundTintList(getResources().getColorStateList(MarkerController.getColorForStatus(allHistoryEventList.get(0).getStatusId(), projectCode)));
                tv_location.setText(getLocationByLanguageId(allHistoryEventList.get(0)));

                status3.setImageResource(MarkerController.getStatusImageForListView(allHistoryEventList.get(0), projectCode));
                // Statuses 53 and 41 show the status_hd image in the second slot; other statuses
                // show the empty image.
                if (allHistoryEventList.get(0).getStatusId().equals("53") || allHistoryEventList.get(0).getStatusId().equals("41")) {
                    status2.setImageDrawable(getResources().getDrawable(R.mipmap.status_hd));
                } else {
                    status2.setImageDrawable(getResources().getDrawable(R.drawable.non_status));
                }
                player.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
                        if (getAllHistoryEventList() != null) {
                            if (getAllHistoryEventList().size() > 0) {
                                // The stored event id and play index follow the seek bar, which is
                                // how camera, share and navigation actions know the selected
                                // event.
                                String eventId = getAllHistoryEventList().get(value).getEventId();
                                updateEventIdToHistoryMapOptionItem(eventId);
                                updatePlayIndexToHistoryMapOptionItem(value);
                                Location location = new Location("");
                                location.setLatitude(allHistoryEventList.get(value).getEventLatitude());
                                location.setLongitude(allHistoryEventList.get(value).getEventLongitude());
                                mLastLocation = location;
                                recyclerViewCar.scrollToPosition(value);

                                tv_vehicle.setText(getDateTimeByLanguageId(allHistoryEventList.get(value)));
                                tv_status.setText(getStatusNameByLanguageId(allHistoryEventList.get(value)));
                                tv_status.setBackgroundTintList(getResources().getColorStateList(MarkerController.getColorForStatus(allHistoryEventList.get(value).getStatusId(), projectCode)));
                                tv_location.setText(getLocationByLanguageId(allHistoryEventList.get(value)));

                                status3.setImageResource(MarkerController.getStatusImageForListView(allHistoryEventList.get(value), projectCode));

                                if (allHistoryEventList.get(value).getStatusId().equals("53") || allHistoryEventList.get(value).getStatusId().equals("41")) {
                                    status2.setImageDrawable(getResources().getDrawable(R.mipmap.status_hd));
                                } else {
                                    status2.setImageDrawable(getResources().getDrawable(R.drawable.non_status));
                                }

                                // Passing the previous event's status lets addMarker tell whether
                                // the icon group changed; at index 0 the event's own status is
                                // passed twice.
                                if (value > 0) {
                                    addMarker(map, mLastLocation.getLatitude(), mLastLocation.getLongitude(), allHistoryEventList.get(value - 1).getStatusId(), allHistoryEventList.get(value).getStatusId(), getAllHistoryEventList().get(value));
                                } else {
                                    addMarker(map, mLastLocation.getLatitude(), mLastLocation.getLongitude(), allHistoryEventList.get(value).getStatusId(), allHistoryEventList.get(value).getStatusId(), getAllHistoryEventList().get(value));
                                }
                                tv_count.setText(value + "/" + player.getMax());
                            }
                        } else {
                            player.setMax(0);
                            tv_count.setText("0" + "/" + player.getMax());
                            if (carMarker != null) {
                                carMarker.remove();
                            }
                            tv_vehicle.setText("N/A");
                            tv_status.setText("N/A");
                            tv_status.setBackgroundTintList(getResources().getColorStateList(colorBlack()));
                            tv_location.setText("N/A");

                            status3.setImageDrawable(getResources().getDrawable(R.drawable.non_status));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


            } else {
                player.setMax(0);
                tv_count.setText("0" + "/" + player.getMax());
            }
        } else {
            player.setMax(0);
            tv_count.setText("0" + "/" + player.getMax());
        }
    }

    /**
     * Scales to 60% with integer math, so a 100 by 85 px bitmap becomes 60 by 51 px.
     */
    public static Bitmap getSmallBitmap(Bitmap bmp) {
        Bitmap small = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 60 / 100, bmp.getHeight() * 60 / 100, false);
        return small;
    }

    /**
     * Moves the single car marker for one replay step. With markerCount 0 it recreates the marker
     * at the given coordinates using oldStatusId's icon and switches to phase 1. In phase 1 the
     * first call only records mLastLocation as oldLocation; later calls animate from oldLocation
     * to mLastLocation over speedPlay ms, and the given coordinates are not used. Any exception is
     * printed and swallowed, so a failed step leaves the marker where it was.
     */
    public void addMarker(GoogleMap map, double Latitude, double Longitude, String oldStatusId, String statusId, HistoryEvent.HistoryEventTable historyEventData) {
        try {

            // Phase 1 animates the marker that phase 0 created; the two-phase split keeps a new
            // marker from being animated before it has a start point.
            if (markerCount == 1) {
                // oldLocation is null on the first step after the marker was created, so the start
                // point is recorded instead of animating.
                if (oldLocation != null) {
                    // the car icon is kept while the status stays in the same group and swapped otherwise
                    if (oldStatusId.equals("12") || oldStatusId.equals("30")) {
                        if (statusId.equals("12") || statusId.equals("30")) {
                            // The callback writes each reported position into oldLocation, so the
                            // next step starts from where the marker actually is even if this
                            // animation had not finished.
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            // Same-group steps use the overload without a bitmap; the other
                            // branches pass the new status's icon.
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    } else if (oldStatusId.equals("31") || oldStatusId.equals("32")) {
                        if (statusId.equals("31") || statusId.equals("32")) {
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    } else if (oldStatusId.equals("33") || oldStatusId.equals("34")) {
                        if (statusId.equals("33") || statusId.equals("34")) {
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    } else if (oldStatusId.equals("53") || oldStatusId.equals("54") || oldStatusId.equals("51")) {
                        if (statusId.equals("53") || statusId.equals("54") || statusId.equals("51")) {
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    } else if (oldStatusId.equals("41") || oldStatusId.equals("47")) {
                        if (statusId.equals("41") || statusId.equals("47")) {
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    } else {
                        // Statuses outside the named groups keep the icon only on an exact status
                        // match; "60" followed by "60" keeps it, "60" followed by "12" swaps it.
                        if (oldStatusId.equals(statusId)) {
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, statusId);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(statusId));
                            MarkerAnimation markerAnimation = new MarkerAnimation(map, speedPlay, new UpdateLocationCallBack() {

                                @Override
                                public void onUpdatedLocation(Location location) {
                                    oldLocation = location;
                                }
                            });
                            markerAnimation.animateMarker(mLastLocation, oldLocation, carMarker, bitmap, statusId);
                        }
                    }
                } else {
                    Log.e("markerCount", "null");
                    // Seeds the animation start with the current event's point; with the first
                    // event the marker already sits there.
                    oldLocation = mLastLocation;
                }

            } else if (markerCount == 0) {
                if (carMarker != null) {
                    carMarker.remove();
                }
                // The map passed in becomes the fragment's map, and the new marker is created on
                // it.
                this.map = map;
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), MarkerController.getCarMarkerByStatus(oldStatusId));
                carMarker = this.map.addMarker(new MarkerOptions().position(new LatLng(Latitude, Longitude)).zIndex(2).icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, false))));
                // Sets the map's padding to 2000 px horizontally and 4000 px vertically while the
                // marker is recreated.
                this.map.setPadding(2000, 4000, 2000, 4000);


                markerCount = 1;

                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call builds a new cluster manager and renderer on the shared markerManager and marks
     * whether markers should be clustered; a failure, such as map still being null, is logged and
     * leaves the previous cluster manager in place.
     */
    public void setUpStationMarker(boolean checkAction) {
        try {
            ClusterManagerStation = new ClusterManager<>(getContext(), map, markerManager);
            historyMapCluster = new HistoryMapCluster(getContext(), map, ClusterManagerStation, "station");
            ClusterManagerStation.setRenderer(historyMapCluster);
            ClusterManagerStation.cluster();
            historyMapCluster.setMarkersToCluster(checkAction);
        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
        }
    }


    /**
     * Draws bmp2 over bmp1 at the top-left corner into a new bitmap of bmp1's size and config;
     * whatever of bmp2 falls outside that size is clipped.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, new Matrix(), null);
        return bmOverlay;
    }

    /**
     * SRC_IN keeps the source's alpha and replaces its color, so every visible pixel takes the
     * given color and transparent pixels stay transparent; the result is always ARGB_8888.
     */
    public static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }


    private void updateHistoryEventMarkerPointList(boolean visible) {
        for (Marker marker : historyEventMarkerPointList) {
            marker.setVisible(visible);
        }
    }

    /**
     * Removes the replay markers from the map and shows the event point markers again.
     */
    private void removePlayMarkerList() {
        for (Marker marker : playMarkerList) {
            marker.remove();
        }

        updateHistoryEventMarkerPointList(true);
    }

    /**
     * Draws each station's area: stations of type "P" become polygons parsed from their polygon
     * text, all others become circles around the station point with the station area as radius.
     * Shapes are collected in polygon and circle.
     */
    private void setupMarkerStation() {
        List<Station.StationTable> stationTableList = taskController.getAllItemFromStationTable();
        getContext().getSharedPreferences("path_img", Context.MODE_PRIVATE).getString("path", "");
        for (Station.StationTable item : stationTableList) {
            if (item.getPolygonType().equals("P")) {
                List<LatLng> latLngs = getLatLng(item.getStationPolygon());
                polygon.add(map.addPolygon(new PolygonOptions().addAll(latLngs).strokeColor(Color.argb(100, 255, 0, 0)).fillColor(Color.argb(50, 0, 60, 255)).strokeWidth(3)));

            } else {
                circle.add(map.addCircle(new CircleOptions().center(new LatLng(item.getStationLatitude(), item.getStationLongitude())).radius(item.getStationArea()).strokeColor(Color.argb(100, 255, 223, 0)).fillColor(Color.argb(50, 255, 241, 0))));
            }
        }
    }

    /**
     * Parses polygon text of the form "POLYGON((lon lat,lon lat,...))" into map points. Each pair
     * is split on a space, with the second token as latitude and the first as longitude, so
     * "POLYGON((100.5 13.7,100.6 13.8))" gives points (13.7, 100.5) and (13.8, 100.6). With two
     * tokens per pair the inner loop runs once per pair; a non-numeric token throws
     * NumberFormatException.
     */
    public List<LatLng> getLatLng(String latLngStr) {
        List<Double> doubleLats = new ArrayList<>();
        List<Double> doubleLons = new ArrayList<>();
        List<LatLng> latLngs = new ArrayList<>();

        String latLngStrSub = latLngStr.replace("POLYGON((", "").replace("))", "");

        String[] list1 = latLngStrSub.split(",");
        String[] list2 = new String[list1.length * 2];
        for (int i = 0; i < list1.length; i++) {
            String[] temp = list1[i].split(" ");

            for (int j = 0; j < temp.length - 1; j++) {
                doubleLats.add(Double.parseDouble(temp[1]));
                doubleLons.add(Double.parseDouble(temp[0]));
            }
        }
        for (int i = 0; i < doubleLats.size(); i++) {
            LatLng latLng = new LatLng(doubleLats.get(i), doubleLons.get(i));
            latLngs.add(latLng);
        }
        Log.d("ggggggg", "" + latLngs + " ");
        return latLngs;
    }

    /**
     * The list is cleared after removal so later calls do not try to remove the same markers
     * again.
     */
    private void removeMarkerStation() {

        for (Marker marker : stationMarkerList) {
            marker.remove();
        }

        stationMarkerList.clear();
    }

    /**
     * Animates to the stored event with the stored zoom, without moveCamera's minimum-zoom rule.
     */
    private void moveAnimateCamera() {
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(item.getEventLatitude(), item.getEventLongitude()), getCameraZoomFromMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    private void speedLog() {
        // screen_code must be set before setLog, which copies the field into the log entry.
        screen_code = "115";
        mainHistoryPresenter = new MainHistoryPresenter(this, setLog());
        mainHistoryPresenter.sendLog();
        Log.d("aaa", screen_code);
    }

    private void fuelLog() {
        // Same logging as speedLog with the fuel screen code.
        screen_code = "116";
        mainHistoryPresenter = new MainHistoryPresenter(this, setLog());
        mainHistoryPresenter.sendLog();
        Log.d("aaa", screen_code);
    }

    /**
     * Builds the log entry from the device id, the current screen_code and the device IP.
     */
    public KeepLog.OperationLog setLog() {
        KeepLog.OperationLog operationLog = new KeepLog.OperationLog();
        GetIp getIp = new GetIp();
        operationLog.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        operationLog.setScreen_code(screen_code);
        operationLog.setClient_ip(getIp.getIPdevice());
        Log.d("testMain", "in");
        return operationLog;
    }


    /**
     * One replay step per timer tick. The start index is read from the option item when the
     * runnable is built. Each run sets the seek bar progress, which lets the seek bar listener do
     * the actual update; once the index passes the end, replay stops, the stored index returns to
     * 0, setupMap runs again and the runnable terminates. With 3 events from index 0, runs set 0,
     * 1, 2 and the fourth run stops.
     */
    private class RunHistoryEventMarker extends ViewRefreshHandler.ViewRunnable<TextView> {
        int index;
        long interval;

        RunHistoryEventMarker(@NonNull TextView view, Bundle bundle) {
            super(view, bundle);
            index = getPlayIndexFromHistoryMapOptionItem();
        }

        @Override
        protected void run(@NonNull TextView view, Bundle bundle) {
            // Reading the list size on every tick means a list replaced during replay ends the run
            // at the new size.
            if (index >= getAllHistoryEventList().size()) {
                updateActionPlayToHistoryMapOptionItem(false);
                updatePlayIndexToHistoryMapOptionItem(0);
                bt_play.setImageDrawable(getResources().getDrawable(R.drawable.bt_play));
                player.setEnabled(true);
                setupMap();
                terminate();
            } else {
                String eventId = getAllHistoryEventList().get(index).getEventId();
                updateEventIdToHistoryMapOptionItem(eventId);
                updatePlayIndexToHistoryMapOptionItem(index);
                player.setProgress(index);
            }

            index++;
        }
    }


    /**
     * Sets the hide flag, looks up the current event and the first vehicle row for the first
     * stored event, and writes a playback log line built from them.
     */
    public void getData() {
        hide = true;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        Random rd = new Random();
        int id = rd.nextInt(Integer.MAX_VALUE) + 1;
        int start = rd.nextInt(Integer.MAX_VALUE);
        int end = rd.nextInt(Integer.MAX_VALUE);
        int channel = rd.nextInt(Integer.MAX_VALUE);
        List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();
        List<Vehicle.TruckTable> truckTable = taskController.getAllItemFromHistory(historyEventTable.get(0).getBlackBoxId());
        HistoryEvent.HistoryEventTable historyEventByEventId = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());

        // Characters 11 to 15 of the Thai date text are taken as the hour and minute part.
        String hour = historyEventByEventId.getDateTimeFormatThai().substring(11, 16);
        Log.d("gggggg", "http://dvr.example/playback/" + truckTable.get(0).getDvrData() + "@" + "1" + "/" + id + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + "***");
    }


    /**
     * Looks up the current event and the vehicle and result rows, and turns the event's "HH:mm"
     * part into minutes of the day, so "08:30" gives 8 * 60 + 30 = 510. That minute count indexes
     * gmsResults, so a non-empty list must hold more than 510 rows in that example or get throws.
     */
    public void hide() {

        HistoryEvent.HistoryEventTable historyEventByEventId = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        List<Vehicle.TruckTable> truckTable = new TaskController().getAllItemFromHistory(historyEventByEventId.getBlackBoxId());
        List<gms.gmsResult> gmsResults = new TaskController().getAllItem();
        Log.d("size", gmsResults.size() + "");
        String[] hour = historyEventByEventId.getDateTimeFormatThai().substring(11, 16).split(":");
        int min = (Integer.parseInt(hour[0]) * 60) + Integer.parseInt(hour[1]);

        if (gmsResults.size() > 0) {
            if (gmsResults.get(min).getTimeFormat() == 1) {
                truckTable.get(0).getCameraPwd().equals("");
            }
        }

    }


    /**
     * Shares a text link with the current event's coordinates through the system chooser.
     */
    private void toShareLocation() {
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        Double lat = item.getEventLatitude();
        Double lng = item.getEventLongitude();
        String uri = "http://maps.google.com/maps?daddr=" + lat + "," + lng;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        sendIntent.putExtra(Intent.EXTRA_TEXT, uri);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Opens street view at the current event only if the maps app is installed to handle it;
     * otherwise the tap does nothing.
     */
    private void toGoogleStreetView() {
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        Uri gmmIntentUri = Uri.parse("google.streetview:cbll=" + item.getEventLatitude() + "," + item.getEventLongitude());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Opens driving directions to the current event in the maps app, again only when that app
     * resolves the intent.
     */
    private void toGoogleMaps() {
        HistoryEvent.HistoryEventTable item = taskController.getItemFromHistoryEventTableByEventId(getEventIdFromHistoryMapOptionItem());
        String uri = "http://maps.google.com/maps?daddr=" + item.getEventLatitude() + "," + item.getEventLongitude() + "&mode=driving";
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * The snapshot arrives asynchronously. It is written as PNG to snapshot.png in the external
     * cache, replacing the previous one, and shared through the FileProvider whose authority is
     * the package name plus ".fileprovider", which has to match the provider declared in the
     * manifest. Any failure, such as a missing external cache directory, is only printed.
     */
    private void snapShot() {
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            Bitmap bitmap;

            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                bitmap = snapshot;
                try {
                    File mFile = new File(DtcMobileApplication.getAppContext().getExternalCacheDir(), "snapshot.png");
                    FileOutputStream fout = new FileOutputStream(mFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.flush();
                    fout.close();
                    mFile.setReadable(true, false);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(DtcMobileApplication.getAppContext(), activity.getPackageName() + ".fileprovider", mFile));
                    intent.setType("image/png");
                    startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        map.snapshot(callback);
    }

    public void setupForPolice() {
        fabStation.setVisibility(View.GONE);

    }

    /**
     * Both buttons share one listener, but only Yes acts: it deletes the station and reopens the
     * history map fragment so the map is built again without it.
     */
    public void dialog(String id) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    new DeleteStation().deleteStation(id, getContext());
                    activity.toHistoryMapFragment();
                }
            }
        };
        new AlertDialog.Builder(getContext()).setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Serves 256 px tiles from the tile template. A malformed URL is turned into an
     * AssertionError. The previous overlay is removed first, so repeated setupMap calls do not
     * stack overlays, and the new one takes the bar's current transparency.
     */
    public void SetupTileMap() {
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int zoom) {
                // TMS numbers tile rows from the bottom, so the y index is flipped
                String url = String.format(Locale.US, DEE_MAPV2_URL_900913, zoom, x, (1 << zoom) - y - 1);
                try {
                    return new URL(url);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
            }
        };
        if (mDeeMapTile != null) {
            mDeeMapTile.remove();
        }
        mDeeMapTile = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
        mDeeMapTile.setTransparency(mTransparencyBar.getProgress() / 100f);
    }

    private void checkSelectMarker() {
    }


    /**
     * Returns a color resource id rather than a color value; callers pass it to getColorStateList.
     */
    public int colorBlack() {
        return R.color.colorBlack;
    }

    public int colorWhite() {
        return R.color.colorWhite;
    }

    /**
     * Lets camera WebViews play video full screen by laying the player's custom view over the
     * whole window in immersive mode and putting the UI flags and orientation back when it closes.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is provided while no custom view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dash_video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse: removes the view, restores UI flags and orientation,
         * then tells the WebView the custom view is gone before dropping the callback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one view is up closes the current one instead of
            // stacking another.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            activity.getWindowManager().getDefaultDisplay().getSize(new Point());
            this.mCustomView = paramView;
            // UI flags and orientation are saved before being changed so onHideCustomView can
            // restore them.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Setting a WebViewClient keeps page loads inside the WebView rather than handing links to
     * another app; both overrides only call through.
     */
    private class Browser_Home extends WebViewClient {
        Browser_Home() {
        }

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(paramWebView, paramString, paramBitmap);
        }

        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);
        }
    }

    /**
     * Opens a full-height camera dialog for the event at index. Channel slots are loaded from the
     * saved channel setting or channels 1 to 8, and slots beyond the vehicle's channel count are
     * hidden. The default and preferences buttons save or clear the channel choice, each label
     * opens a channel picker, and back tears down all eight WebViews.
     */
    public void showCamera(int index) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        View view = getLayoutInflater().inflate(R.layout.fragment_history_camera, null);

        BottomSheetDialog dialog = new BottomSheetDialog(view.getContext());

        dialog.setContentView(view);

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        display.getSize(size);

        dialog.setCancelable(false);
        // A peek height equal to the screen height makes the sheet open at full size.
        mBehavior.setPeekHeight(size.y);

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Dragging or hiding snaps the sheet back to expanded; with cancel disabled, the
                // back control is the way to close it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        w1 = dialog.findViewById(R.id.w1);
        w2 = dialog.findViewById(R.id.w2);
        w3 = dialog.findViewById(R.id.w3);
        w4 = dialog.findViewById(R.id.w4);
        w5 = dialog.findViewById(R.id.w5);
        w6 = dialog.findViewById(R.id.w6);
        w7 = dialog.findViewById(R.id.w7);
        w8 = dialog.findViewById(R.id.w8);

        ch1 = dialog.findViewById(R.id.ch1);
        ch2 = dialog.findViewById(R.id.ch2);
        ch3 = dialog.findViewById(R.id.ch3);
        ch4 = dialog.findViewById(R.id.ch4);
        ch5 = dialog.findViewById(R.id.ch5);
        ch6 = dialog.findViewById(R.id.ch6);
        ch7 = dialog.findViewById(R.id.ch7);
        ch8 = dialog.findViewById(R.id.ch8);
        back = dialog.findViewById(R.id.back);
        bt_default = dialog.findViewById(R.id.bt_default);
        bt_preferences = dialog.findViewById(R.id.bt_preferences);
        tv_ch = dialog.findViewById(R.id.tv_ch);


        taskController = new TaskController();
        // The event and vehicle rows read here are stored in fields because video1 to video8 and
        // the button handlers build their URLs from them.
        historyEventByEventId = taskController.getItemFromHistoryEventTableByEventId(allHistoryEventList.get(index).getEventId());
        userTable = taskController.getItemFromUserTable();
        HistoryEventTable = taskController.getAllItemFromHistoryEventTable();
        // The vehicle row comes from the first event's black box id; the dialog uses its first row
        // throughout.
        truckTable = taskController.getAllItemFromHistory(HistoryEventTable.get(0).getBlackBoxId());

        bt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millis = System.currentTimeMillis() / 1000;
                // The default button reloads channels 1 to 8 as masks 1, 2, 4 up to 128, using the
                // event's default date text with the space replaced by "T".
                w1.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@1/" + millis + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch1.setText("ch1");
                long millis2 = System.currentTimeMillis() / 1000;
                w2.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@2/" + millis2 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch2.setText("ch2");
                long millis3 = System.currentTimeMillis() / 1000;
                w3.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@4/" + millis3 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch3.setText("ch3");
                long millis4 = System.currentTimeMillis() / 1000;
                w4.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@8/" + millis4 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch4.setText("ch4");
                long millis5 = System.currentTimeMillis() / 1000;
                w5.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@16/" + millis5 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch5.setText("ch5");
                long millis6 = System.currentTimeMillis() / 1000;
                w6.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@32/" + millis6 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch6.setText("ch6");
                long millis7 = System.currentTimeMillis() / 1000;
                w7.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@64/" + millis7 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch7.setText("ch7");
                long millis8 = System.currentTimeMillis() / 1000;
                w8.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@128/" + millis8 + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());
                ch8.setText("ch8");
                List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
                if (displayUserSettings.size() > 0) {
                    // Clearing the saved channel string makes the next dialog open with the
                    // default channels.
                    displayUserSettings.get(0).setHistory_camera("");
                    taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSettings.get(0));
                }
                dialogNormal(getContext(), getString(R.string.success), getString(R.string.default_settings_saved_successfully));
            }
        });

        bt_preferences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each label reads "chN" after the video methods and pickers have run; stripping
                // "ch" leaves the number, so the saved value looks like "1,3,2,4,5,6,7,8" for the
                // eight slots in order.
                String channel1 = ch1.getText().toString().replace("ch", "");
                String channel2 = ch2.getText().toString().replace("ch", "");
                String channel3 = ch3.getText().toString().replace("ch", "");
                String channel4 = ch4.getText().toString().replace("ch", "");
                String channel5 = ch5.getText().toString().replace("ch", "");
                String channel6 = ch6.getText().toString().replace("ch", "");
                String channel7 = ch7.getText().toString().replace("ch", "");
                String channel8 = ch8.getText().toString().replace("ch", "");
                String vehicle_channel = channel1 + "," + channel2 + "," + channel3 + "," + channel4 + "," + channel5 + "," + channel6 + "," + channel7 + "," + channel8;
                Log.e("CEMERA_CH", vehicle_channel);
                List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
                // Reuses the existing settings row or starts a new one, so the channel choice is
                // saved even for a user without settings.
                DisplaySetting.DisplayUserSetting displayUserSetting = displayUserSettings.size() > 0 ? displayUserSettings.get(0) : new DisplaySetting.DisplayUserSetting();
                displayUserSetting.setUser(userTable.getUserId());
                displayUserSetting.setHistory_camera(vehicle_channel);
                taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), displayUserSetting);

                dialogNormal(getContext(), getString(R.string.success), getString(R.string.custom_settings_saved_successfully));
            }
        });

        // Shows the vehicle's channel count in the dialog header.
        tv_ch.setText(truckTable.get(0).getCamera_channel());
        ch1.setOnClickListener(v -> {
            // Each label opens a picker that reloads only its own WebView with the chosen channel.
            popUp(truckTable, ch1, w1, historyEventByEventId);
        });
        ch2.setOnClickListener(v -> {
            popUp(truckTable, ch2, w2, historyEventByEventId);
        });
        ch3.setOnClickListener(v -> {
            popUp(truckTable, ch3, w3, historyEventByEventId);
        });
        ch4.setOnClickListener(v -> {
            popUp(truckTable, ch4, w4, historyEventByEventId);
        });
        ch5.setOnClickListener(v -> {
            popUp(truckTable, ch5, w5, historyEventByEventId);
        });
        ch6.setOnClickListener(v -> {
            popUp(truckTable, ch6, w6, historyEventByEventId);
        });
        ch7.setOnClickListener(v -> {
            popUp(truckTable, ch7, w7, historyEventByEventId);
        });
        ch8.setOnClickListener(v -> {
            popUp(truckTable, ch8, w8, historyEventByEventId);
        });

        List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userTable.getUserId());
        // Channel number n maps to mask ch[n - 1] = 2 to the power n - 1, so channel 3 becomes 4
        // and channel 8 becomes 128; the table covers channels 1 to 13.
        int[] ch = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};

        if (displayUserSettings.size() > 0) {
            if (displayUserSettings.get(0).getHistory_camera() == null || displayUserSettings.get(0).getHistory_camera().equals("")) {
                video1(ch[0]);
                video2(ch[1]);
                video3(ch[2]);
                video4(ch[3]);
                video5(ch[4]);
                video6(ch[5]);
                video7(ch[6]);
                video8(ch[7]);
                // The video methods set plain digits, so the labels are reset afterwards to the
                // "chN" form that bt_preferences parses.
                ch1.setText("ch1");
                ch2.setText("ch2");
                ch3.setText("ch3");
                ch4.setText("ch4");
                ch5.setText("ch5");
                ch6.setText("ch6");
                ch7.setText("ch7");
                ch8.setText("ch8");
            } else {
                // The saved string must hold at least eight comma-separated channel numbers from 1
                // to 13, or parsing or the table lookup throws.
                String[] vehicle_channels = displayUserSettings.get(0).getHistory_camera().split(",");
                video1(ch[Integer.parseInt(vehicle_channels[0]) - 1]);
                video2(ch[Integer.parseInt(vehicle_channels[1]) - 1]);
                video3(ch[Integer.parseInt(vehicle_channels[2]) - 1]);
                video4(ch[Integer.parseInt(vehicle_channels[3]) - 1]);
                video5(ch[Integer.parseInt(vehicle_channels[4]) - 1]);
                video6(ch[Integer.parseInt(vehicle_channels[5]) - 1]);
                video7(ch[Integer.parseInt(vehicle_channels[6]) - 1]);
                video8(ch[Integer.parseInt(vehicle_channels[7]) - 1]);
                ch1.setText("ch" + vehicle_channels[0]);
                ch2.setText("ch" + vehicle_channels[1]);
                ch3.setText("ch" + vehicle_channels[2]);
                ch4.setText("ch" + vehicle_channels[3]);
                ch5.setText("ch" + vehicle_channels[4]);
                ch6.setText("ch" + vehicle_channels[5]);
                ch7.setText("ch" + vehicle_channels[6]);
                ch8.setText("ch" + vehicle_channels[7]);

            }
        } else {
            video1(ch[0]);
            video2(ch[1]);
            video3(ch[2]);
            video4(ch[3]);
            video5(ch[4]);
            video6(ch[5]);
            video7(ch[6]);
            video8(ch[7]);
            ch1.setText("ch1");
            ch2.setText("ch2");
            ch3.setText("ch3");
            ch4.setText("ch4");
            ch5.setText("ch5");
            ch6.setText("ch6");
            ch7.setText("ch7");
            ch8.setText("ch8");
        }

        // Turns the vehicle's channel count into the last visible slot index: "3" gives 2, so
        // slots 4 to 8 are hidden below. A count outside "1" to "8" gives -1, which matches no
        // case and leaves all eight visible.
        int cam = 0;
        String camera_channel = truckTable.get(0).getCamera_channel();
        switch (camera_channel) {
            case "1":
                break;
            case "2":
                cam = 1;
                break;
            case "3":
                cam = 2;
                break;
            case "4":
                cam = 3;
                break;
            case "5":
                cam = 4;
                break;
            case "6":
                cam = 5;
                break;
            case "7":
                cam = 6;
                break;
            case "8":
                cam = 7;
                break;
            default:
                cam = -1;
                break;
        }
        switch (cam) {
            case 0:
                w2.setVisibility(View.GONE);
                ch2.setVisibility(View.GONE);
                w3.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 1:
                w3.setVisibility(View.GONE);
                ch3.setVisibility(View.GONE);
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 2:
                w4.setVisibility(View.GONE);
                ch4.setVisibility(View.GONE);
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 3:
                w5.setVisibility(View.GONE);
                ch5.setVisibility(View.GONE);
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 4:
                w6.setVisibility(View.GONE);
                ch6.setVisibility(View.GONE);
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 5:
                w7.setVisibility(View.GONE);
                ch7.setVisibility(View.GONE);
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 6:
                w8.setVisibility(View.GONE);
                ch8.setVisibility(View.GONE);
                break;
            case 7:
                break;
        }

        // Each WebView's cache, history and form data are cleared before it is destroyed, then the
        // dialog is dismissed and the app cache directory deleted.
        back.setOnClickListener(v -> {
            w1.clearCache(true);
            w1.clearHistory();
            w1.clearFormData();
            w1.destroy();
            w2.clearCache(true);
            w2.clearHistory();
            w2.clearFormData();
            w2.destroy();
            w3.clearCache(true);
            w3.clearHistory();
            w3.clearFormData();
            w3.destroy();
            w4.clearCache(true);
            w4.clearHistory();
            w4.clearFormData();
            w4.destroy();
            w5.clearCache(true);
            w5.clearHistory();
            w5.clearFormData();
            w5.destroy();
            w6.clearCache(true);
            w6.clearHistory();
            w6.clearFormData();
            w6.destroy();
            w7.clearCache(true);
            w7.clearHistory();
            w7.clearFormData();
            w7.destroy();
            w8.clearCache(true);
            w8.clearHistory();
            w8.clearFormData();
            w8.destroy();
            dialog.dismiss();
            deleteCache(getContext());
        });

        dialog.show();
    }

    /**
     * Deletes the whole app cache directory; errors are printed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a directory depth-first after its contents; the first child that fails
     * stops the walk and returns false, and a null or missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Prepares the first WebView with JavaScript and DOM storage and a touch listener that
     * consumes every touch, so the user cannot interact with the page. The URL is built from the
     * vehicle's camera server, DVR data, "@" plus the channel mask, the current time in seconds,
     * the event time cut to 16 characters, and the vehicle's camera credentials. The label is set
     * to "1" and later replaced by showCamera.
     */
    public void video1(int camStart) {
        this.w1.setWebViewClient(new Browser_Home());
        this.w1.setWebChromeClient(new ChromeClient());
        this.w1.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w1.getSettings().setJavaScriptEnabled(true);
        this.w1.getSettings().setDomStorageEnabled(true);
        w1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        long millis = System.currentTimeMillis() / 1000;
        Log.e("INDEX_CAMERA", historyMapOptionItem.getPlayIndex() + "   |");
        String url = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w1.loadUrl(url);
        ch1.setText("1");
    }

    public void video2(int camStart) {
        this.w2.setWebViewClient(new Browser_Home());
        this.w2.setWebChromeClient(new ChromeClient());
        this.w2.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w2.getSettings().setJavaScriptEnabled(true);
        this.w2.getSettings().setDomStorageEnabled(true);
        w2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same setup as video1 for the second slot; the time field gets 2 seconds added, so if
        // video1 sends 1000000 this one sends 1000002 and each slot's request differs in that
        // field.
        long millis = System.currentTimeMillis() / 1000 + 2;
        String url2 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w2.loadUrl(url2);
        ch2.setText("2");
    }

    public void video3(int camStart) {
        this.w3.setWebViewClient(new Browser_Home());
        this.w3.setWebChromeClient(new ChromeClient());
        this.w3.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w3.getSettings().setJavaScriptEnabled(true);
        this.w3.getSettings().setDomStorageEnabled(true);
        w3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Third slot, with 3 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 3;
        String url3 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w3.loadUrl(url3);
        ch3.setText("3");
    }

    public void video4(int camStart) {
        this.w4.setWebViewClient(new Browser_Home());
        this.w4.setWebChromeClient(new ChromeClient());
        this.w4.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w4.getSettings().setJavaScriptEnabled(true);
        this.w4.getSettings().setDomStorageEnabled(true);
        w4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Fourth slot, with 4 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 4;
        String url4 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w4.loadUrl(url4);
        ch4.setText("4");
    }

    public void video5(int camStart) {
        this.w5.setWebViewClient(new Browser_Home());
        this.w5.setWebChromeClient(new ChromeClient());
        this.w5.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w5.getSettings().setJavaScriptEnabled(true);
        this.w5.getSettings().setDomStorageEnabled(true);
        w5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Fifth slot, with 5 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 5;
        String url5 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w5.loadUrl(url5);
        ch5.setText("5");
    }

    public void video6(int camStart) {
        this.w6.setWebViewClient(new Browser_Home());
        this.w6.setWebChromeClient(new ChromeClient());
        this.w6.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w6.getSettings().setJavaScriptEnabled(true);
        this.w6.getSettings().setDomStorageEnabled(true);
        w6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Sixth slot, with 6 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 6;
        String url6 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w6.loadUrl(url6);
        ch6.setText("6");
    }

    public void video7(int camStart) {
        this.w7.setWebViewClient(new Browser_Home());
        this.w7.setWebChromeClient(new ChromeClient());
        this.w7.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w7.getSettings().setJavaScriptEnabled(true);
        this.w7.getSettings().setDomStorageEnabled(true);
        w7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Seventh slot, with 7 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 7;
        String url7 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w7.loadUrl(url7);
        ch7.setText("7");
    }

    public void video8(int camStart) {
        this.w8.setWebViewClient(new Browser_Home());
        this.w8.setWebChromeClient(new ChromeClient());
        this.w8.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.w8.getSettings().setJavaScriptEnabled(true);
        this.w8.getSettings().setDomStorageEnabled(true);
        w8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Eighth slot, with 8 seconds added to the time field.
        long millis = System.currentTimeMillis() / 1000 + 8;
        String url8 = "http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + camStart + "/" + millis + "/" + TimeController.unixEpochToRemote("default", historyEventByEventId.getDateTimeUnixEpoch()).substring(0, 16) + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd();
        this.w8.loadUrl(url8);
        ch8.setText("8");
    }

    /**
     * Shows a menu anchored on the label with one item per vehicle channel, "ch1" up to the count.
     * Item id i selects mask index[i], so "ch3" (id 2) loads mask 4 into the given WebView and the
     * label becomes "ch3". The channel count text must parse as an int.
     */
    public void popUp(List<Vehicle.TruckTable> truckTable, TextView tv_ch, WebView webView, HistoryEvent.HistoryEventTable historyEventByEventId) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        Log.e("CAMERA CH", truckTable.get(0).getCamera_channel());
        PopupMenu popup = new PopupMenu(getContext(), tv_ch);

        String[] ch = new String[Integer.parseInt(truckTable.get(0).getCamera_channel())];
        for (int i = 0; i < Integer.parseInt(truckTable.get(0).getCamera_channel()); i++) {
            ch[i] = "ch" + (i + 1);
        }
        for (int i = 0; i < Integer.parseInt(truckTable.get(0).getCamera_channel()); i++) {
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, ch[i]);
        }
        // Item ids 0 to 12 map to masks 1 to 4096, each double the one before.
        int[] index = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                long millis = System.currentTimeMillis() / 1000;
                webView.loadUrl("http://" + truckTable.get(0).getCameraServer() + "/playback/" + truckTable.get(0).getDvrData() + "@" + index[item.getItemId()] + "/" + millis + "/" + historyEventByEventId.getDateTimeFormatDefault().replace(" ", "T") + "/" + truckTable.get(0).getCameraUser() + "/" + truckTable.get(0).getCameraPwd());

                tv_ch.setText(ch[item.getItemId()]);
                return true;
            }
        });
        popup.show();
    }

    /**
     * Shows a non-cancelable message dialog with a single OK button; a failure to show it, for
     * example with a context that can no longer show windows, is only printed.
     */
    public static void dialogNormal(Context context, String title, String message) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ProgressDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog12, which) -> {
                        dialog12.dismiss();
                    })
                    .create()
                    .show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Filters stations to the visible map region off the UI thread and replaces the cluster items
     * with the result. The constructor copies stationTables on the calling thread, so a later
     * clear of that list in setShowStation does not change a task already running. When several
     * tasks overlap, the last one to finish decides the shown items, because each replaces them
     * wholesale.
     */
    private class DynamicallyAddMarkerTaskStation extends AsyncTask<LatLngBounds, Void, Void> {
        private final List<Station.StationTable> stations;
        private final List<MonitorMapCluster> items = new ArrayList<>();

        DynamicallyAddMarkerTaskStation() {
            stations = new ArrayList<>(stationTables);
        }

        @Override
        protected Void doInBackground(final LatLngBounds... bounds) {

            // With no activity nothing is collected, so onPostExecute clears the station clusters.
            if (activity != null) {
                // The renderer is touched on the UI thread, while the bounds check below stays on
                // the background thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyMapCluster.setRemove();
                    }
                });

                for (Station.StationTable mk : stations) {
                    if (bounds[0].contains(new LatLng(mk.getStationLatitude(), mk.getStationLongitude()))) {

                        items.add(new MonitorMapCluster(mk, "station"));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {

            // Runs on the UI thread; items are cleared before adding so stations that left the
            // viewport disappear, and cluster() redraws the result.
            ClusterManagerStation.clearItems();
            ClusterManagerStation.addItems(items);
            ClusterManagerStation.cluster();
        }
    }
}
