/*
 * Shows one report entry on a Google map: a vehicle event marker, or one or two station markers,
 * with a bottom sheet naming the vehicle or the stations. newInstance packs the page type and the
 * selected report row into the arguments. onCreateView binds the views, unpacks the arguments and
 * builds the speed dial. The map is added as a child fragment, and its onMapReady callback draws
 * the markers, fills the bottom sheet and places the camera. Map type, station visibility, focus
 * and zoom live in a MonitorMapOptionItem taken from the host MainActivity, and each update method
 * writes the item back to the activity.
 */
package th.co.ixnovik.swr.ui.report.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.report.ReportMap;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Acts as its own map-ready, camera-move and marker-click listener; onMapReady registers the last
 * two on the map.
 */
public class ReportMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener {
    /**
     * Argument keys shared by newInstance and setupInstance, so both must use the same strings.
     */
    private static final String KEY_page_type = " ReportMap_page_type";
    private static final String KEY_reportMapSelect = " ReportMapSelect";

    /**
     * Both values go through Parceler. The int page type is autoboxed to Integer before wrapping,
     * which is why setupInstance casts back to Integer. The page type picks the layout: 10 is a
     * two-station report, 11 a single station, and 1 and 3 to 9 a vehicle event.
     */
    public static ReportMapFragment newInstance(int pageType, ReportMap.ReportMapSelect reportMapSelectEvent) {
        ReportMapFragment reportMapFragment = new ReportMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_page_type, Parcels.wrap(pageType));
        args.putParcelable(KEY_reportMapSelect, Parcels.wrap(reportMapSelectEvent));
        reportMapFragment.setArguments(args);
        return reportMapFragment;
    }
    private TaskController taskController;
    private MainActivity activity;
    /**
     * Report kind read from the arguments; it decides the markers, the bottom sheet content and
     * whether the station toggle is added.
     */
    private int page_type;
    private SupportMapFragment supportMapFragment;
    private GoogleMap map;
    private BottomSheetBehavior bottomSheetBehavior;
    private SpeedDialView speedDialView;
    private FloatingActionButton fabMapType;
    private TextView tvVehicleOrStation;
    private ImageView ivStatusOrStation;
    private ReportMap.ReportMapSelect reportMapSelect;
    /**
     * Main report marker: the vehicle event, or the start station on pages 10 and 11. The old one
     * is removed before each redraw.
     */
    private Marker EventMarker1;
    /**
     * End station marker, set only on page 10.
     */
    private Marker EventMarker2;
    /**
     * Station markers placed by the station toggle; removeStationMarker empties it so the next add
     * starts fresh.
     */
    private List<Marker> stationMarkerList;
    /**
     * View options owned by the activity; read at setup and pushed back after each change.
     */
    private MonitorMapOptionItem monitorMapOptionItem;
    private String projectCode = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is MainActivity, since any other activity fails this cast;
        // setupInstance later reads the option item through this reference.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_map, container, false);
        // Order matters: bindView must fill the view fields before setupInstance attaches the
        // map-type listener, and setupInstance must set page_type before setupView decides which
        // speed-dial items to add.
        bindView(view);
        setupInstance();
        setupView();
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
        // The map is created in code and placed into the R.id.map container. getMapAsync registers
        // this fragment, so drawing waits for onMapReady.
        supportMapFragment = SupportMapFragment.newInstance();
        supportMapFragment.getMapAsync(this);
        getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_report));
        fabMapType = view.findViewById(R.id.fab_map_type);
        speedDialView = view.findViewById(R.id.speed_dial);
        ivStatusOrStation = view.findViewById(R.id.iv_status_or_station);
        tvVehicleOrStation = view.findViewById(R.id.tv_vehicle_or_station);
    }

    private void setupInstance() {
        // The Integer cast matches the autoboxed value from newInstance; a fragment built without
        // newInstance has no arguments and fails here.
        page_type = (Integer) Parcels.unwrap(getArguments().getParcelable(KEY_page_type));
        reportMapSelect = Parcels.unwrap(getArguments().getParcelable(KEY_reportMapSelect));
        taskController = new TaskController();
        stationMarkerList = new ArrayList<>();
        fabMapType.setOnClickListener(v -> ReportMapFragment.this.actionFabMapType());
        // The project code is passed on to the event marker and status image lookups.
        projectCode = taskController.getProjectCodeFromUserTable();
        monitorMapOptionItem = activity.getMonitorMapOptionItem();
    }

    /**
     * Switches between normal and satellite from the stored flag, which is true while satellite is
     * shown. onMapReady starts the map in normal mode with the flag false, so the first press sets
     * the flag true, tints the button primary and shows satellite. The next press reverses all
     * three.
     */
    private void actionFabMapType() {
        if (monitorMapOptionItem.isMapTypeNormal()) {
            updateMapTypeNormalToMapOptionItem(false);
            // mutate keeps the tint on this button's drawable instead of the shared cached copy.
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            updateMapTypeNormalToMapOptionItem(true);
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    private void actionFabFocus() {
    }

    /**
     * Chooses add or remove from the stored display flag, not from the icon currently shown, so
     * the flag and the marker list must stay in step.
     */
    private void actionFabStation() {
        if (monitorMapOptionItem.isDisplayStation()) {
            updateDisplayStationToMapOptionItem(false);
            removeStationMarker();
        } else {
            updateDisplayStationToMapOptionItem(true);
            addStationMarker();
        }
    }

    private void setupView() {
        setupSpeedDial();
    }

    private void setupSpeedDial() {
        // Focus is added first so it sits at index 0, and the station item, when present, sits at
        // index 1; the replace calls below rely on those positions.
        setupFabFocus("add");
        // Station report pages (10, 11) get no station toggle
        if (page_type != 11 && page_type != 10)
            setupFabStation("add");
        setupSpeedDialInstance();
    }

    /**
     * performer is either "add", for setup, or "replace", which swaps index 0; any other value
     * does nothing.
     */
    private void setupFabFocus(String performer) {
        if ("add".equals(performer)) {
            int itemId = R.id.fab_focus;
            int iconResId = R.drawable.ic_focus_primary_24dp;
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                    .setLabel(R.string.non_focus)
                    .setLabelColor(getResources().getColor(R.color.colorPrimary))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
        } else if ("replace".equals(performer)) {
            int itemId = R.id.fab_focus;
            int iconResId = R.drawable.ic_focus_primary_24dp;
            speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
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
     * Swaps index 0 for the default-colored item that carries the focus label.
     */
    private void setupFabNonFocus() {
        int itemId = R.id.fab_non_focus;
        int iconResId = R.drawable.ic_focus_default_24dp;
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                .setLabel(R.string.focus)
                .setLabelColor(getResources().getColor(R.color.colorDefault))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), 0);
        actionFabFocus();
    }

    /**
     * Builds the hide-station item with the default color and the display label. In replace mode
     * it puts the item back at index 1 and then toggles the stations.
     */
    private void setupFabStation(String performer) {
        int itemId = R.id.fab_hide_station;
        int iconResId = R.drawable.ic_home_default_24dp;
        if ("add".equals(performer)) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_station)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create());
        } else if ("replace".equals(performer)) {
            speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
                    .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorDefault, getContext().getTheme()))
                    .setLabel(R.string.display_station)
                    .setLabelColor(getResources().getColor(R.color.colorDefault))
                    .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                    .create(), 1);
            actionFabStation();
        }
    }

    /**
     * Swaps index 1 for the primary-colored display-station item with the hide label, then toggles
     * the stations. Each tap on the station item therefore alternates between this method and
     * setupFabStation("replace").
     */
    private void setupFabDisplayStation() {
        int itemId = R.id.fab_display_station;
        int iconResId = R.drawable.ic_home_primary_24dp;
        speedDialView.replaceActionItem(new SpeedDialActionItem.Builder(itemId, iconResId)
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getContext().getTheme()))
                .setLabel(R.string.hide_station)
                .setLabelColor(getResources().getColor(R.color.colorPrimary))
                .setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, getContext().getTheme()))
                .create(), 1);
        actionFabStation();
    }

    private void setupSpeedDialInstance() {
        // Matches the selection by item id, so the id given to each builder decides the action:
        // focus recenters the camera, and the two station ids swap into each other.
        speedDialView.setOnActionSelectedListener(speedDialActionItem -> {
            switch (speedDialActionItem.getId()) {
                case R.id.fab_focus:
                    checkCameraVehicleMarker();
                    return true;
                case R.id.fab_hide_station:
                    setupFabDisplayStation();
                    return true;
                case R.id.fab_display_station:
                    setupFabStation("replace");
                    return true;
            }
            return true;
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map stays null until this callback, so the methods that draw or move the camera depend
        // on it having run.
        this.map = googleMap;
        // The map always opens in normal mode, and the stored map type flag is put back to match.
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        updateMapTypeNormalToMapOptionItem(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.setOnCameraMoveListener(this);
        this.map.setOnMarkerClickListener(this);
        setupMap();
    }

    /**
     * Markers are drawn first, then the bottom sheet text, then the camera. The last two read
     * reportMapSelect without a null check, so a report row is required.
     */
    private void setupMap() {
        setupEventMarker();
        setupBottomSheetForVehicle();
        checkCameraVehicleMarker();
    }

    @Override
    public void onCameraMove() {
        // Every camera move stores the current zoom, so later moveCamera calls reuse the zoom the
        // user last chose.
        updateCameraZoomToMapOptionItem((map.getCameraPosition().zoom));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The snippet tags markers by kind, and every tag falls through to break. Returning true
        // consumes the tap, so the map neither recenters nor opens an info window.
        String markerSnippet = marker.getSnippet();
        if (markerSnippet != null) {
            switch (markerSnippet) {
                case "station":
                case "vehicle":
                case "focus":
                    break;
            }
        }
        return true;
    }

    /**
     * Each update changes the item and hands it back to the activity, so the activity holds the
     * latest value.
     */
    private void updateMapTypeNormalToMapOptionItem(boolean mapTypeNormal) {
        monitorMapOptionItem.setMapTypeNormal(mapTypeNormal);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateDisplayStationToMapOptionItem(boolean displayStation) {
        monitorMapOptionItem.setDisplayStation(displayStation);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    private void updateCameraZoomToMapOptionItem(double cameraZoom) {
        monitorMapOptionItem.setCameraZoom(cameraZoom);
        activity.setMonitorMapOptionItem(monitorMapOptionItem);
    }

    /**
     * Stored as a double and narrowed to float for the Maps camera API.
     */
    private float getCameraZoomFromMapOptionItem() {
        return (float) monitorMapOptionItem.getCameraZoom();
    }

    /**
     * Adds one new marker per station row to stationMarkerList. The system setting decides whether
     * station names are drawn, using the configured label font size.
     */
    private void addStationMarker() {
        final List<Station.StationTable> stationList = taskController.getAllItemFromStationTable();
        if (taskController.systemSettingTable.getSetting().getDisplayStationNameOnMonitorMap()) {
            for (Station.StationTable station : stationList) {
                stationMarkerList.add(new MarkerController().getStationMarkerUrlWithStationNameForMonitorMap(map, station, taskController.systemSettingTable.getDisplayFontSizeLabelMap()));
            }
        } else {
            for (Station.StationTable station : stationList) {
                stationMarkerList.add(new MarkerController().getStationMarkerUrlWithoutStationName(map, station));
            }
        }
    }

    /**
     * Removes each marker from the map and then empties the list, so a later add does not keep
     * stale handles.
     */
    private void removeStationMarker() {
        for (Marker marker : stationMarkerList) {
            marker.remove();
        }
        stationMarkerList.clear();
    }

    /**
     * Clears the previous event marker before drawing a new one from the report row; with no row,
     * the old marker is still removed.
     */
    private void ShowVehicleMarker() {
        checkEventMarker();
        if (reportMapSelect != null) {
            EventMarker1 = MarkerController.getReportEventMarker(map, reportMapSelect, projectCode);
        }
    }

    /**
     * Draws the start station from the row with its name label.
     */
    private void ShowStationMarker1() {
        checkEventMarker();
        if (reportMapSelect != null) {
            EventMarker1 = MarkerController.getStationMarkerWithStationNameForReportMap(map, reportMapSelect, taskController.systemSettingTable.getDisplayFontSizeLabelMap());
        }

    }

    private void ShowStationMarker2() {
        checkEventMarker2();
        if (reportMapSelect != null) {
            // The marker helper draws the start station, so the end station is passed in its place.
            ReportMap.ReportMapSelect endStation = new ReportMap.ReportMapSelect();
            endStation.setStartStationTypeId(reportMapSelect.getEndStationTypeId());
            endStation.setStartStationName(reportMapSelect.getEndStationName());
            endStation.setStartLatitude(reportMapSelect.getEndLatitude());
            endStation.setStartLongitude(reportMapSelect.getEndLongitude());
            EventMarker2 = MarkerController.getStationMarkerWithStationNameForReportMap(map, endStation, taskController.systemSettingTable.getDisplayFontSizeLabelMap());
        }
    }

    /**
     * Pages 1 and 3 to 9 draw the vehicle event marker. Page 2 and any other unlisted value draw
     * none, though the bottom sheet and camera steps still run.
     */
    private void setupEventMarker() {
        switch (page_type) {
            case 1:
                ShowVehicleMarker();
                break;
            case 3:
                ShowVehicleMarker();
                break;
            case 4:
                ShowVehicleMarker();
                break;
            case 5:
                ShowVehicleMarker();
                break;
            case 6:
                ShowVehicleMarker();
                break;
            case 7:
                ShowVehicleMarker();
                break;
            case 8:
                ShowVehicleMarker();
                break;
            case 9:
                ShowVehicleMarker();
                break;
            case 10:
                // Report between two stations
                ShowStationMarker1();
                ShowStationMarker2();
                break;
            case 11:
                // Report for a single station
                ShowStationMarker1();
                break;
        }
    }

    /**
     * Pages 10 and 11 show the start station's type icon. Page 10 labels both ends, so a start
     * Alpha and an end Beta give "Alpha - Beta", while page 11 shows only the start name. Other
     * pages show the vehicle's status icon and name.
     */
    private void setupBottomSheetForVehicle() {
        if (page_type == 11 || page_type == 10) {
            int stationImageResId = MarkerController.getStationImageForStationMarker(reportMapSelect.getStartStationTypeId());
            ivStatusOrStation.setImageResource(stationImageResId);

            switch (page_type) {
                case 11:
                    tvVehicleOrStation.setText(reportMapSelect.getStartStationName());
                    break;
                case 10:
                    String stationName = reportMapSelect.getStartStationName() + " - " + reportMapSelect.getEndStationName();
                    tvVehicleOrStation.setText(stationName);
                    break;
            }
        } else {
            int statusImageResId = MarkerController.getStatusImageForRealtimeEvent(reportMapSelect.getStatusId(), -2L, projectCode);
            ivStatusOrStation.setImageResource(statusImageResId);
            tvVehicleOrStation.setText(reportMapSelect.getVehicleName());
        }
    }

    /**
     * Animates to the point at the stored zoom, not the current one.
     */
    private void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    /**
     * Centers on the report's start coordinates. A stored zoom below 3 is first raised to 14, so 0
     * becomes 14 while 10 is kept. The zoom fix is saved even when the focus option is off, but
     * the camera moves only when it is on.
     */
    private void checkCameraVehicleMarker() {
        LatLng latLng = new LatLng(reportMapSelect.getStartLatitude(), reportMapSelect.getStartLongitude());
        // Fall back to a default zoom when the stored zoom is too far out
        if (getCameraZoomFromMapOptionItem() < 3.0F) {
            updateCameraZoomToMapOptionItem(14.0);
        }
        if (monitorMapOptionItem.isFocus()) moveCamera(latLng);
    }

    /**
     * Removing the marker from the map leaves the field set; it keeps the old reference until the
     * next assignment.
     */
    private void checkEventMarker() {
        if (EventMarker1 != null) {
            EventMarker1.remove();
        }
    }

    private void checkEventMarker2() {
        if (EventMarker2 != null) {
            EventMarker2.remove();
        }
    }


}
