/*
 * Shows a Google map of vehicles taken from the realtime event list in the activity's shared
 * DashboardMapOptionItem, with optional station markers and a bottom sheet that describes the
 * chosen vehicle or station. onCreateView binds views, wires listeners and asks for the map;
 * onMapReady then builds the vehicle and station cluster managers, draws the selected and dummy
 * markers for the stored black box id, fills the sheet and moves the camera. Each camera change
 * starts AsyncTasks that refill cluster items on a worker thread with only what lies inside the
 * visible bounds, then re-cluster on the UI thread. Black box id, zoom, map type, station display
 * and sheet state live in the option item, and each update method hands it back to MainActivity.
 */
package th.co.ixnovik.swr.ui.dashboard.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.dashboard.DashboardStation;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapCluster;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.station.Station.StationTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Acts as its own listener for map readiness, camera moves, marker clicks and cluster item clicks,
 * so all map events land in the methods below.
 */
public class DashboardMapFragment extends Fragment
        implements ClusterManager.OnClusterItemClickListener<DashboardMapCluster>,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener {

    /**
     * Set in onAttach and kept so background tasks can still post to the UI thread after
     * getActivity() would return null.
     */
    private MainActivity activity;
    private SupportMapFragment supportMapFragment;
    private FloatingActionButton fabMapType;
    private FloatingActionButton fabStation;
    /**
     * Raw-typed behavior of the sheet view; its state is driven by setupStateBottomSheet and
     * forced back to collapsed on any drag.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ImageView ivBehavior;
    /**
     * This and the other views named "XOrY" are shared by both sheet modes and show vehicle or
     * station data, depending on which setupBottomSheetFor method ran last.
     */
    private ImageView ivStatusOrStation;
    private TextView tvVehicleOrStation;
    private TextView tvRealtimeOrEnabledArea;
    private TextView tvBlackBoxId;
    private TextView tvStatus;
    private TextView tvLabelSpeedOrStation;
    private TextView tvSpeedOrStation;
    private TextView tvFuel;
    private TextView tvTemperature1;
    private TextView tvTemperature2;
    private TextView tvLocation;
    private TextView tvCountTimeStop;
    private TextView tvTimeStop;
    private TextView tvTel;
    private TextView tvStationType;
    private TextView tvLocation2;
    private LinearLayout layoutHead;
    /**
     * layoutFirst and layoutSecond hold vehicle rows, layoutThird holds station rows; the sheet
     * setup methods switch their visibility.
     */
    private LinearLayout layoutFirst;
    private LinearLayout layoutSecond;
    private LinearLayout layoutThird;

    /**
     * Source of the user's language and project code and of realtime event and station lookups by
     * id.
     */
    private TaskController taskController;
    /**
     * The same object the activity holds; each update writes a field here and then passes the
     * object back to the activity.
     */
    private DashboardMapOptionItem dashboardMapOptionItem;

    /**
     * Filled only by addStationMarker with one plain, unclustered marker per station.
     */
    private List<Marker> stationMarkerList;

    /**
     * Highlight marker for the vehicle whose black box id is stored; replaced each time setupMap
     * runs and hidden at low zoom in onCameraMove.
     */
    private Marker selectMarker;
    private Marker dummyMarker;

    private String languageId;
    private String projectCode;

    /**
     * Created in onMapReady before setUpStationMarker, which builds the station cluster manager on
     * top of it.
     */
    private MarkerManager markerManager;
    private GoogleMap map;

    /**
     * Cluster manager for items tagged "station"; its items are rebuilt from the station table and
     * filtered by visible bounds while stations are shown.
     */
    private ClusterManager<DashboardMapCluster> ClusterManagerStation;
    private DashboardMapStationClusterRender dashboardMapStationClusterRender;
    /**
     * Cluster manager for items tagged "vehicle", filled from the realtime event list in the
     * option item.
     */
    private ClusterManager<DashboardMapCluster> dashboardMapClusterClusterManager;

    private DashboardStation dashboardStation;

    public static DashboardMapFragment newInstance() {

        return new DashboardMapFragment();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast makes MainActivity a required host; any other activity throws
        // ClassCastException here.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called, which exposes the
        // navigate-to-vehicle action.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_dashboard_map, viewGroup, false);

        // bindView must come first because setupInstance attaches listeners to the buttons and
        // sheet it finds; startMap comes last so onMapReady finds the controller, language and
        // option item already set.
        bindView(view);
        setupInstance();
        setupView();
        startMap();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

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
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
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

        // A fresh map fragment is placed in the R.id.map container through the child fragment
        // manager each time the view is created; commit() runs the transaction later, which
        // getMapAsync tolerates.
        supportMapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();

        // BottomSheetBehavior.from needs the sheet view to be a child of a CoordinatorLayout with
        // a bottom sheet behavior, or it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_dashboard_map));
        fabMapType = view.findViewById(R.id.fab_map_type);
        fabStation = view.findViewById(R.id.fab_station);

        ivBehavior = view.findViewById(R.id.iv_behavior);

        ivStatusOrStation = view.findViewById(R.id.iv_status_or_station);
        layoutHead = view.findViewById(R.id.layout_head);
        layoutFirst = view.findViewById(R.id.layout_first);
        layoutSecond = view.findViewById(R.id.layout_second);
        layoutThird = view.findViewById(R.id.layout_third);
        tvRealtimeOrEnabledArea = view.findViewById(R.id.tv_realtime_or_enabled_area);
        tvVehicleOrStation = view.findViewById(R.id.tv_vehicle_or_station);
        tvBlackBoxId = view.findViewById(R.id.tv_black_box_id);
        tvStatus = view.findViewById(R.id.tv_status);
        tvLabelSpeedOrStation = view.findViewById(R.id.tv_label_speed_or_station);
        tvSpeedOrStation = view.findViewById(R.id.tv_speed_or_station);
        tvFuel = view.findViewById(R.id.tv_fuel);
        tvTemperature1 = view.findViewById(R.id.tv_temperature1);
        tvTemperature2 = view.findViewById(R.id.tv_temperature2);
        tvLocation = view.findViewById(R.id.tv_location);
        tvCountTimeStop = view.findViewById(R.id.tv_count_time_stop);
        tvTimeStop = view.findViewById(R.id.tv_time_stop);
        tvTel = view.findViewById(R.id.tv_tel);
        tvStationType = view.findViewById(R.id.tv_station_type);
        tvLocation2 = view.findViewById(R.id.tv_location_2);
    }

    private void setupInstance() {

        taskController = new TaskController();

        stationMarkerList = new ArrayList<>();

        // Read once per view creation; the language switches below throw NullPointerException on a
        // null string, so this must not be null.
        languageId = taskController.getLanguageIdFromUserTable();
        projectCode = taskController.getProjectCodeFromUserTable();
        // Option item is taken from the activity, so values such as the black box id set before
        // this fragment opened carry over.
        dashboardMapOptionItem = activity.getDashboardMapOptionItem();

        fabMapType.setOnClickListener(v -> actionFabMapType());
        fabStation.setOnClickListener(v -> actionFabStation());

        // Tapping the sheet header is the only way shown here to open or close the sheet.
        layoutHead.setOnClickListener(v -> setupStateBottomSheet());

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Any drag is turned back into the collapsed state, so the user cannot drag the
                // sheet open.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private void setupView() {

        updateToolbar();
    }

    private void updateToolbar() {

        // Sets the toolbar title each time the view is created.
        activity.setupTitleToolbar(getString(R.string.maps));
    }

    private void startMap() {

        // onMapReady is called back on the main thread once the map is ready.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // The map opens in normal type while the stored flag is set to false; actionFabMapType
        // treats true as satellite. Trace: tap with flag false sets it true and shows satellite,
        // tap again sets it false and shows normal.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        updateMapTypeNormalToDashboardMapOptionItem(false);
        // A new map has no station markers, so the stored flag starts off with them.
        updateDisplayStationToDashboardMapOptionItem(false);
        // Hides the map toolbar that would otherwise appear when a marker is tapped.
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(this);

        // Must exist before setUpStationMarker, which passes it to the station cluster manager.
        markerManager = new MarkerManager(map);

        // Order matters: the vehicle cluster manager and station cluster manager are built first,
        // then setupMap draws the markers, sheet and camera for the stored black box id.
        setupVehicleMarker();
        setUpStationMarker();
        setupMap();

        // Only one camera-change listener is held by the map, so the one set in actionFabStation
        // replaces this one. While stations are shown, camera changes reload stations as well as
        // vehicles; hiding them sets a vehicle listener again.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
                // A new task is created per camera change because an AsyncTask can run only once;
                // the bounds are read on the UI thread and passed in.
                DynamicallyAddMarkerTask dynamicallyAddMarkerTask = new DynamicallyAddMarkerTask();

                dynamicallyAddMarkerTask.execute(map.getProjection().getVisibleRegion().latLngBounds);
            }
        });
    }

    @Override
    public void onCameraMove() {

        // Read on every camera move, so the stored zoom follows the user's pinches and moveCamera
        // later reuses it.
        double zoom = map.getCameraPosition().zoom;

        if (selectMarker != null) {
            // If zoom over 1, set visible Selected marker
            selectMarker.setVisible(zoom > 1);
        }
        // Storing the zoom here means checkCameraVehicleMarker only overrides it when it is below
        // 3.
        updateCameraZoomToDashboardMapOptionItem(zoom);
    }

    private void setupMap() {

        // Each step reads the stored black box id, so after a marker click changes it, rerunning
        // this method moves both markers, the sheet and the camera to the new vehicle.
        setupDummyMarker();
        setupSelectMarker();
        setupBottomSheetForVehicle();

        checkCameraVehicleMarker();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // The snippet is used as a type tag, and the title carries the black box id for vehicles
        // or the station id for stations.
        String markerType = marker.getSnippet();

        if (markerType != null) {

            switch (markerType) {

                // Tapping a vehicle or the focus marker makes that vehicle the selected one and
                // rebuilds everything for it.
                case "vehicle":
                case "focus":

                    updateBlackBoxIdToDashboardMapOptionItem(marker.getTitle());
                    setupMap();
                    break;

                // Station taps only show the station in the sheet and center on it; the stored
                // black box id is left unchanged.
                case "station":

                    setupBottomSheetForStation(marker);
                    checkCameraStationMarker(marker);
                    break;
            }
        }

        // Returning true consumes the click, so the map skips its default centering and info
        // window; camera moves come only from checkCamera methods.
        return true;
    }

    //==============================================================================================
    // Vehicle Marker
    //==============================================================================================

    private void setupVehicleMarker() {

        setDisplayMetrics();
        // Built without the shared MarkerManager, so vehicle markers use this manager's own
        // collections.
        dashboardMapClusterClusterManager = new ClusterManager<>(getActivity(), map);

        dashboardMapClusterClusterManager.setOnClusterItemClickListener(this);
        // addItems() runs before the renderer is built, so the renderer gets a manager already
        // filled with every realtime event, not just those in view.
        DashboardMapCustomClusterRenderer dashboardMapCustomClusterRenderer = new DashboardMapCustomClusterRenderer(getContext(), map, addItems());
        dashboardMapClusterClusterManager.setRenderer(dashboardMapCustomClusterRenderer);
        // Draws the initial clusters; later refills come from DynamicallyAddMarkerTask.
        dashboardMapClusterClusterManager.cluster();
    }

    private void setDisplayMetrics() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public boolean onClusterItemClick(DashboardMapCluster item) {

        // Returning true consumes the click, and nothing else is done.
        return true;
    }

    private ClusterManager<DashboardMapCluster> addItems() {

        // Clearing first keeps repeated calls from adding the same events twice.
        dashboardMapClusterClusterManager.clearItems();

        // With no option item the manager is returned empty rather than null.
        if (dashboardMapOptionItem != null) {
            for (RealtimeEventTable realtime : dashboardMapOptionItem.getRealtimeEventList()) {
                dashboardMapClusterClusterManager.addItem(new DashboardMapCluster(realtime, "vehicle"));
            }
        }
        return dashboardMapClusterClusterManager;
    }

    private void setupDummyMarker() {

        // Skips when the fragment is not attached or the map is not ready yet.
        if (activity == null || map == null) {
            return;
        }
        // Removes the previous dummy marker so only one stays on the map.
        checkDummyMarker();

        // Looks up by the id in the activity's option item, which is the same object as the field
        // unless the activity replaced it.
        RealtimeEventTable realtimeEvent = taskController.getItemFromRealtimeEventTableByBlackBoxId(activity.getDashboardMapOptionItem().getBlackBoxId());
        dummyMarker = MarkerController.getDummyRealtimeEventMarker(map, realtimeEvent, projectCode);
    }

    private void checkDummyMarker() {

        if (dummyMarker != null) {
            dummyMarker.remove();
        }
    }

    private void setupSelectMarker() {

        // Removes the previous highlight before making the new one, so only one selected marker
        // exists.
        checkSelectMarker();

        RealtimeEventTable realtimeEvent = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromDashboardMapOptionItem());
        selectMarker = MarkerController.getSelectRealtimeEventMarker(map, realtimeEvent);
    }

    private void checkSelectMarker() {

        if (selectMarker != null) {
            selectMarker.remove();
        }
    }

    private void moveCamera(LatLng latLng) {

        // Reuses the stored zoom, narrowed to float, and animates to it instead of jumping.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromDashboardMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    private void checkCameraVehicleMarker() {

        // The stored black box id must match a row; a null result throws on the next line.
        RealtimeEventTable realtimeEvent = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromDashboardMapOptionItem());
        LatLng latLng = new LatLng(realtimeEvent.getEventLatitude(), realtimeEvent.getEventLongitude());

        // A stored zoom below 3 is raised to 14 before moving, e.g. 2 becomes 14 while 10 stays
        // 10, so a selected vehicle is never shown from near world view.
        if (getCameraZoomFromDashboardMapOptionItem() < 3) {

            updateCameraZoomToDashboardMapOptionItem(14);
        }
        moveCamera(latLng);
    }

    private void checkCameraStationMarker(Marker marker) {

        // Marker title is used as the station id; the station must exist in the table or the next
        // line throws.
        StationTable station = taskController.getItemFromStationTableByStationId(marker.getTitle());
        LatLng latLng = new LatLng(station.getStationLatitude(), station.getStationLongitude());
        moveCamera(latLng);
    }

    //==============================================================================================
    // Bottom Sheet
    //==============================================================================================

    private void setupStateBottomSheet() {

        // Flag, header icon and sheet state change together so they stay in step: expanded goes to
        // collapsed with the expand icon, and the reverse.
        if (dashboardMapOptionItem.isBottomSheetExpand()) {

            updateBottomSheetExpandToDashboardMapOptionItem(false);
            ivBehavior.setImageResource(R.drawable.ic_expand_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {

            updateBottomSheetExpandToDashboardMapOptionItem(true);
            ivBehavior.setImageResource(R.drawable.ic_collapse_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void actionFabMapType() {

        // Flag true means satellite is showing: true switches to normal with the default tint,
        // false switches to satellite with the primary tint.
        if (dashboardMapOptionItem.isMapTypeNormal()) {

            updateMapTypeNormalToDashboardMapOptionItem(false);
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other users of the same drawable.
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {

            updateMapTypeNormalToDashboardMapOptionItem(true);
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));

            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    private void actionFabStation() {

        if (dashboardMapOptionItem.isDisplayStation()) {

            // hide
            updateDisplayStationToDashboardMapOptionItem(false);
            // Default tint marks stations as hidden; primary tint below marks them as shown.
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));

            // Hiding clears the station items and markers at once, and camera changes reload
            // vehicles only.
            removeStationMarker();
            map.setOnCameraChangeListener(position -> new DynamicallyAddMarkerTask().execute(map.getProjection().getVisibleRegion().latLngBounds));
        } else {

            // show
            updateDisplayStationToDashboardMapOptionItem(true);
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));

            // Showing adds no markers right away. Stations appear on the next camera change,
            // limited to the visible bounds, and vehicles go on being reloaded with them.
            map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition arg0) {
                    // Both tasks start on each camera change; execute() queues them on AsyncTask's
                    // default serial executor, so their background parts run one after the other.
                    DynamicallyAddMarkerTaskStation dynamicallyAddMarkerTaskStation = new DynamicallyAddMarkerTaskStation();

                    dynamicallyAddMarkerTaskStation.execute(map.getProjection().getVisibleRegion().latLngBounds);
                    new DynamicallyAddMarkerTask().execute(map.getProjection().getVisibleRegion().latLngBounds);
                }
            });
        }
    }

    /**
     * Adds one plain marker per station in the whole table, without bounds filtering or
     * clustering, and keeps them in stationMarkerList.
     */
    private void addStationMarker() {

        for (StationTable table : taskController.getAllItemFromStationTable()) {
            stationMarkerList.add(MarkerController.getStationMarkerUrlWithoutStationName(map, table));
        }
    }

    public void setUpStationMarker() {

        try {
            // Station cluster manager shares the MarkerManager built in onMapReady, and its
            // renderer is given the "station" tag.
            ClusterManagerStation = new ClusterManager<>(getContext(), map, markerManager);
            ClusterManagerStation.setOnClusterItemClickListener(this);
            dashboardMapStationClusterRender = new DashboardMapStationClusterRender(getContext(), map, ClusterManagerStation, "station");
            ClusterManagerStation.setRenderer(dashboardMapStationClusterRender);
            ClusterManagerStation.cluster();
        } catch (Exception e) {
            // Any exception is logged under the tag "Error" and swallowed, leaving whichever
            // fields were set before it.
            Log.e("Error", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Rebuilds station items from the whole table, not just the visible bounds, after clearing
     * items and both marker collections; failures are logged and ignored.
     */
    public void UpdateStationMarker() {

        try {
            ClusterManagerStation.clearItems();
            ClusterManagerStation.getMarkerCollection().clear();
            ClusterManagerStation.getClusterMarkerCollection().clear();
            for (Station.StationTable table : taskController.getAllItemFromStationTable()) {
                ClusterManagerStation.addItem(new DashboardMapCluster(table, "station"));
            }
            ClusterManagerStation.cluster();

        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
        }
    }

    private void removeStationMarker() {

        // Clears items and both marker collections, then lets the renderer drop what it still
        // holds through setRemove.
        ClusterManagerStation.clearItems();
        ClusterManagerStation.getMarkerCollection().clear();
        ClusterManagerStation.getClusterMarkerCollection().clear();

        dashboardMapStationClusterRender.setRemove();
    }

    //==============================================================================================
    // Setup BottomSheet
    //==============================================================================================

    private void setupBottomSheetForVehicle() {

        // The stored black box id must match a row, as every field read below assumes a non-null
        // event.
        RealtimeEventTable realtimeEvent = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromDashboardMapOptionItem());

        // Vehicle mode shows the first two row groups and hides the station group; the second
        // group is hidden again below unless the status qualifies.
        layoutFirst.setVisibility(View.VISIBLE);
        layoutSecond.setVisibility(View.VISIBLE);
        layoutThird.setVisibility(View.GONE);

        // Status icon depends on status id, rotation and project code together.
        ivStatusOrStation.setImageResource(MarkerController.getStatusImageForRealtimeEvent(realtimeEvent.getStatusId(), realtimeEvent.getRotation(), projectCode));

        tvVehicleOrStation.setText(realtimeEvent.getVehicleName());
        tvRealtimeOrEnabledArea.setText(getRealtimeByLanguageId(realtimeEvent));
        tvBlackBoxId.setText(realtimeEvent.getBlackBoxId());
        tvStatus.setText(getStatusNameByLanguageId(realtimeEvent));
        tvStatus.setTextColor(getResources().getColor(MarkerController.getColorForStatus(realtimeEvent.getStatusId(), projectCode)));
        tvLabelSpeedOrStation.setText(getLabelSpeedOrStationName(realtimeEvent));
        tvSpeedOrStation.setText(getSpeedOrStationName(realtimeEvent));
        tvFuel.setText(realtimeEvent.getOil());
        // A null reading shows blank; otherwise the value is followed by the degree_celsius
        // string, e.g. "4.5" plus a space and that string.
        if (realtimeEvent.getAnalog1() == null) {
            tvTemperature1.setText("");
        } else {
            tvTemperature1.setText(String.format("%s %s", realtimeEvent.getAnalog1(), getString(R.string.degree_celsius)));
        }
        if (realtimeEvent.getAnalog2() == null) {
            tvTemperature2.setText("");
        } else {
            tvTemperature2.setText(String.format("%s %s", realtimeEvent.getAnalog2(), getString(R.string.degree_celsius)));
        }
        tvLocation.setText(getLocationByLanguageId(realtimeEvent));

        // Only status ids "31" and "33" show the stop count and stop time; any other status hides
        // that row group. A null status id throws here.
        if (realtimeEvent.getStatusId().equals("31") || realtimeEvent.getStatusId().equals("33")) {

            tvCountTimeStop.setText(realtimeEvent.getCountTimeStop());
            tvTimeStop.setText(getTimeStopByLanguageId(realtimeEvent));
        } else {

            layoutSecond.setVisibility(View.GONE);
        }
    }

    /**
     * "th" picks Thai text; "en" and any other language fall back to English.
     */
    private String getRealtimeByLanguageId(RealtimeEventTable realtimeEvent) {

        switch (languageId) {

            case "th":
                return realtimeEvent.getRealtimeFormatThai();

            case "en":
                return realtimeEvent.getRealtimeFormatEnglish();

            default:
                return realtimeEvent.getRealtimeFormatEnglish();
        }
    }

    private String getStatusNameByLanguageId(RealtimeEventTable realtimeEvent) {

        switch (languageId) {

            case "th":
                return realtimeEvent.getStatusNameThai();

            case "en":
                return realtimeEvent.getStatusNameEnglish();

            default:
                return realtimeEvent.getStatusNameEnglish();
        }
    }

    /**
     * A non-empty station name switches the label to station name; null or "" shows the speed
     * label instead.
     */
    private String getLabelSpeedOrStationName(RealtimeEventTable realtimeEvent) {

        return (realtimeEvent.getStationName() != null && !realtimeEvent.getStationName().equals("")) ?
                getString(R.string.station_name) :
                getString(R.string.speed);
    }

    /**
     * Same test as the label: a station name wins, otherwise speed plus the km_h string, e.g.
     * speed "60" gives "60" followed by a space and that string.
     */
    private String getSpeedOrStationName(RealtimeEventTable realtimeEvent) {

        return (realtimeEvent.getStationName() != null && !realtimeEvent.getStationName().equals("")) ?
                realtimeEvent.getStationName() :
                String.format("%s %s", realtimeEvent.getSpeed(), getString(R.string.km_h));
    }

    /**
     * Joins sub-district, district and province with spaces; String.format prints a null part as
     * "null".
     */
    private String getLocationByLanguageId(RealtimeEventTable realtimeEvent) {

        switch (languageId) {

            case "th":
                return String.format("%s %s %s",
                        realtimeEvent.getSubDistrictNameThai(),
                        realtimeEvent.getDistrictNameThai(),
                        realtimeEvent.getProvinceNameThai());

            case "en":
                return String.format("%s %s %s",
                        realtimeEvent.getSubDistrictNameEnglish(),
                        realtimeEvent.getDistrictNameEnglish(),
                        realtimeEvent.getProvinceNameEnglish());

            default:
                return String.format("%s %s %s",
                        realtimeEvent.getSubDistrictNameEnglish(),
                        realtimeEvent.getDistrictNameEnglish(),
                        realtimeEvent.getProvinceNameEnglish());
        }
    }

    /**
     * Stop time follows the same language rule as the other lookups, with English as default.
     */
    private String getTimeStopByLanguageId(RealtimeEventTable realtimeEvent) {

        switch (languageId) {

            case "th":
                return realtimeEvent.getTimeStopFormatThai();

            case "en":
                return realtimeEvent.getTimeStopFormatEnglish();

            default:
                return realtimeEvent.getTimeStopFormatEnglish();
        }
    }

    /**
     * Station mode hides both vehicle row groups, shows the station group and blanks the realtime
     * text; the station must exist for the given title.
     */
    private void setupBottomSheetForStation(Marker marker) {

        StationTable station = taskController.getItemFromStationTableByStationId(marker.getTitle());

        layoutFirst.setVisibility(View.GONE);
        layoutSecond.setVisibility(View.GONE);
        layoutThird.setVisibility(View.VISIBLE);

        // Glide loads the station type icon into the shared status view and falls back to a local
        // image picked by station id if loading fails.
        Glide
                .with(this)
                .load(station.getStationTypeIcon())
                .error(MarkerController.getStationImageForStationMarker(station.getStationId()))
                .into(ivStatusOrStation);
        tvVehicleOrStation.setText(station.getStationName());
        tvRealtimeOrEnabledArea.setText("");

        tvTel.setText(getTel(station));
        tvStationType.setText(getStationTypeNameByLanguageId(station));
        tvLocation2.setText(getAddress(station));
    }

    /**
     * Null or empty phone shows "-"; the address and type name helpers use the same rule.
     */
    private String getTel(StationTable station) {

        return (station.getStationTel() != null && !station.getStationTel().equals("")) ?
                station.getStationTel() :
                "-";
    }

    /**
     * "th" uses the Thai type name, "en" and any other language the English one.
     */
    private String getStationTypeNameByLanguageId(StationTable station) {

        switch (languageId) {

            case "th":
                return getStationTypeNameThai(station);

            case "en":
                return getStationTypeNameEnglish(station);

            default:
                return getStationTypeNameEnglish(station);
        }
    }

    private String getStationTypeNameThai(StationTable station) {

        return (station.getStationTypeNameThai() != null && !station.getStationTypeNameThai().equals("")) ?
                station.getStationTypeNameThai() :
                "-";
    }

    private String getStationTypeNameEnglish(StationTable station) {

        return (station.getStationTypeNameEnglish() != null && !station.getStationTypeNameEnglish().equals("")) ?
                station.getStationTypeNameEnglish() :
                "-";
    }

    private String getAddress(StationTable station) {

        return (station.getStationAddress() != null && !station.getStationAddress().equals("")) ?
                station.getStationAddress() :
                "-";
    }

    //==============================================================================================
    // Action Bar
    //==============================================================================================

    private void toGoogleMaps() {

        // Uses the stored vehicle; the lookup must find it or building the URI throws.
        RealtimeEventTable realtimeEvent = taskController.getItemFromRealtimeEventTableByBlackBoxId(getBlackBoxIdFromDashboardMapOptionItem());

        // Builds a driving-directions URI to the vehicle, e.g. latitude 13.7 and longitude 100.5
        // give "daddr=13.7,100.5&mode=driving".
        String uriString = "http://maps.google.com/maps?daddr="
                + realtimeEvent.getEventLatitude()
                + ","
                + realtimeEvent.getEventLongitude()
                + "&mode=driving";
        Uri uri = Uri.parse(uriString);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limits the intent to the Google Maps app; if it is not installed resolveActivity returns
        // null and nothing happens.
        intent.setPackage("com.google.android.apps.maps");

        if (intent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    //==============================================================================================
    // Update or Get DashboardMapOptionItem
    //==============================================================================================

    private void updateBlackBoxIdToDashboardMapOptionItem(String blackBoxId) {

        // Each update method writes one field and then hands the whole object back so the activity
        // holds the latest values.
        dashboardMapOptionItem.setBlackBoxId(blackBoxId);
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }

    private void updateCameraZoomToDashboardMapOptionItem(double cameraZoom) {

        dashboardMapOptionItem.setCameraZoom(cameraZoom);
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }

    private void updateMapTypeNormalToDashboardMapOptionItem(boolean mapTypeNormal) {

        dashboardMapOptionItem.setMapTypeNormal(mapTypeNormal);
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }

    private void updateDisplayStationToDashboardMapOptionItem(boolean displayStation) {

        dashboardMapOptionItem.setDisplayStation(displayStation);
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }

    private void updateBottomSheetExpandToDashboardMapOptionItem(boolean bottomSheetExpand) {

        dashboardMapOptionItem.setBottomSheetExpand(bottomSheetExpand);
        activity.setDashboardMapOptionItem(dashboardMapOptionItem);
    }

    private String getBlackBoxIdFromDashboardMapOptionItem() {

        return dashboardMapOptionItem.getBlackBoxId();
    }

    private float getCameraZoomFromDashboardMapOptionItem() {

        // Narrowed to float because CameraUpdateFactory.newLatLngZoom takes a float zoom.
        return ((float) dashboardMapOptionItem.getCameraZoom());
    }

    //==============================================================================================
    // Action Bar
    //==============================================================================================

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflates the map menu that holds the navigate-to-vehicle action.
        inflater.inflate(R.menu.menu_dashboard_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The navigate action is consumed here; any other item goes to the default handling.
            case R.id.action_to_google_maps:

                toGoogleMaps();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Refills the station cluster with stations inside the visible bounds; onPostExecute redraws
     * on the UI thread.
     */
    private class DynamicallyAddMarkerTaskStation extends AsyncTask<LatLngBounds, Void, Void> {

        @Override
        protected Void doInBackground(LatLngBounds... latLngBounds) {
            // Items are cleared on the worker thread, while the renderer's removal is posted to
            // the UI thread through the activity kept since attach, as getActivity() gives null
            // once the screen has been left.
            ClusterManagerStation.clearItems();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dashboardMapStationClusterRender.setRemove();
                }
            });

            // Only stations whose coordinates fall inside the bounds passed from the camera
            // listener are added; ones outside disappear until panned into view.
            for (StationTable stationTable : taskController.getAllItemFromStationTable()) {
                if (latLngBounds[0].contains(new LatLng(stationTable.getStationLatitude(), stationTable.getStationLongitude()))) {
                    ClusterManagerStation.addItem(new DashboardMapCluster(stationTable, "station"));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the items are refilled, so clustering and drawing happen
            // there.
            ClusterManagerStation.cluster();
        }
    }

    /**
     * Refills the vehicle cluster with realtime events inside the visible bounds, reading the list
     * from the option item, which must not be null here.
     */
    private class DynamicallyAddMarkerTask extends AsyncTask<LatLngBounds, Void, Void> {

        @Override
        protected Void doInBackground(LatLngBounds... latLngBounds) {
            dashboardMapClusterClusterManager.clearItems();
            for (RealtimeEventTable realtimeEventTable : dashboardMapOptionItem.getRealtimeEventList()) {
                // An event outside the current bounds is skipped, so panning away drops its marker
                // until it comes back into view.
                if (latLngBounds[0].contains(new LatLng(realtimeEventTable.getEventLatitude(), realtimeEventTable.getEventLongitude()))) {
                    dashboardMapClusterClusterManager.addItem(new DashboardMapCluster(realtimeEventTable, "vehicle"));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Redraws vehicle clusters on the UI thread once the background refill is done.
            dashboardMapClusterClusterManager.cluster();
        }
    }
}
