/*
 * Shows one notification event on a Google map, with every event drawn as a clustered marker and a
 * bottom sheet of details. The view is built in a fixed order in onCreateView: bindView finds the
 * views, setupInstance reads the user's language and the option item, setupView sets the toolbar
 * title, and startMap asks for the map. Map work starts only in onMapReady. Current state lives in
 * the option item shared with MainActivity: event id, camera zoom, map type, station display and
 * sheet state. Each change is written back to the activity through the update helpers.
 */
package th.co.ixnovik.swr.ui.notification.event.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationEvent.NotificationEventTable;
import th.co.ixnovik.swr.model.notificationmap.NotificationMapCluster;
import th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem;
import th.co.ixnovik.swr.model.station.Station.StationTable;
import th.co.ixnovik.swr.ui.dashboard.map.DashboardMapFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * The map, the cluster manager and both event markers stay null until onMapReady runs, so any
 * map-dependent method must only be reached from map callbacks or from clicks that happen after
 * the map is ready.
 */
public class NotificationMapFragment extends Fragment implements ClusterManager.OnClusterItemClickListener<NotificationMapCluster>, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener {
    /**
     * Set from getActivity in onAttach; a host that is not a MainActivity fails the cast with
     * ClassCastException.
     */
    private MainActivity activity;
    /**
     * Drives every language switch below: "en" and "th" select their own text, and any other value
     * falls back to English. It must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String languageId;
    private String projectCode;
    private TaskController taskController;
    private BottomSheetBehavior bottomSheetBehavior;
    private ClusterManager<NotificationMapCluster> notificationMapClusterClusterManager;
    private SupportMapFragment supportMapFragment;
    private GoogleMap map;
    private FloatingActionButton fabMapType;
    private FloatingActionButton fabStation;
    private ImageView ivBehavior;
    private ImageView ivStatusOrStation;
    private LinearLayout layoutHead;
    private LinearLayout layoutFirst;
    private LinearLayout layoutSecond;
    /**
     * Taken from MainActivity in setupInstance; its event id picks which event the markers, bottom
     * sheet and camera follow.
     */
    private NotificationMapOptionItem notificationMapOptionItem;
    private TextView tvRealtimeOrEnabledArea;
    private TextView tvVehicleOrStatusOrStation;
    private TextView tvBlackBoxId;
    private TextView tvSpeed;
    private TextView tvLocation;
    private TextView tvTel;
    private TextView tvStationType;
    private TextView tvLocation2;
    /**
     * Both markers are rebuilt for the current event id on each setupMap call; the old one is
     * removed first so only one of each stays on the map.
     */
    private Marker dummyMarker;
    private Marker selectMarker;
    /**
     * Holds the markers added by the station button so removeStationMarker can take exactly those
     * off the map again.
     */
    private List<Marker> stationMarkerList;

    public NotificationMapFragment() {
        //Required empty public constructor
    }

    public static NotificationMapFragment newInstance() {
        return new NotificationMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the Google Maps menu action would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_map, container, false);
        // bindView must run first because setupInstance attaches listeners to the views it finds.
        // setupInstance must come before setupView because updateToolbar needs languageId and the
        // option item.
        bindView(view);
        setupInstance();
        setupView();
        startMap();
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

    private void bindView(@NonNull View view) {
        supportMapFragment = SupportMapFragment.newInstance();
        // The map is not drawn here; startMap asks this same instance for the map, and the result
        // arrives through onMapReady.
        getChildFragmentManager().beginTransaction().replace(R.id.map, supportMapFragment).commit();
        // The sheet view must have a bottom sheet behavior inside a CoordinatorLayout, or
        // BottomSheetBehavior.from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet_notification_map));
        fabMapType = view.findViewById(R.id.fab_map_type);
        fabStation = view.findViewById(R.id.fab_station);
        ivBehavior = view.findViewById(R.id.iv_behavior);
        ivStatusOrStation = view.findViewById(R.id.iv_status_or_station);
        layoutHead = view.findViewById(R.id.layout_head);
        layoutFirst = view.findViewById(R.id.layout_first);
        layoutSecond = view.findViewById(R.id.layout_second);
        tvRealtimeOrEnabledArea = view.findViewById(R.id.tv_realtime_or_enabled_area);
        tvVehicleOrStatusOrStation = view.findViewById(R.id.tv_vehicle_or_status_or_station);
        tvBlackBoxId = view.findViewById(R.id.tv_black_box_id);
        tvSpeed = view.findViewById(R.id.tv_speed);
        tvLocation = view.findViewById(R.id.tv_location);
        tvTel = view.findViewById(R.id.tv_tel);
        tvStationType = view.findViewById(R.id.tv_station_type);
        tvLocation2 = view.findViewById(R.id.tv_location_2);
    }


    private void setupInstance() {
        taskController = new TaskController();
        stationMarkerList = new ArrayList<>();
        languageId = taskController.getLanguageIdFromUserTable();
        projectCode = taskController.getProjectCodeFromUserTable();
        // The option item comes from the activity, so whatever state a previous screen stored
        // there (event id, zoom, condition, event list) is what this screen starts from.
        notificationMapOptionItem = this.activity.getNotificationMapOptionItem();
        fabMapType.setOnClickListener(v -> {
            actionFabMapType();
        });
        fabStation.setOnClickListener(v -> {
            actionFabStation();
        });
        layoutHead.setOnClickListener(v -> {
            setupStateBottomSheet();
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Any drag is snapped back to collapsed, so the user cannot drag the sheet open;
                // the head tap in setupStateBottomSheet is the only way to expand or collapse it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
    }


    // #################################################################
    // XML
    // #################################################################
    private void setupView() {
        updateToolbar();
    }

    private void updateToolbar() {
        // The toolbar title follows the same language rule as the sheet text: Thai name for "th",
        // English otherwise.
        switch (languageId) {
            case "en":
                activity.setupTitleToolbar(notificationMapOptionItem.getNameEnglish());
                break;
            case "th":
                activity.setupTitleToolbar(notificationMapOptionItem.getNameThai());
                break;
            default:
                activity.setupTitleToolbar(notificationMapOptionItem.getNameEnglish());
                break;
        }
    }


    // #################################################################
    // Map
    // #################################################################
    private void startMap() {
        // onMapReady is called on this fragment once the map exists.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The stored flag is false while the normal type shows; actionFabMapType keeps that
        // pairing and sets it true when it switches to satellite.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        updateMapTypeNormalToNotificationMapOptionItem(false);
        // A new map has no station markers, so the stored flag starts off with them.
        updateDisplayStationToNotificationMapOptionItem(false);
        map.getUiSettings().setMapToolbarEnabled(false); // Remove "navigation" and "Open in Google Maps"
        // This fragment takes marker clicks itself, so onMarkerClick decides what every marker tap
        // does by reading the marker's snippet.
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(this);
        // The cluster manager is built before setupMap so the event markers are present when the
        // camera first moves to the selected event.
        setupVehicleMarker();
        setupMap();
    }

    @Override
    public void onCameraMove() {
        // Zoom is saved on every camera move, so the next moveCamera and any later visit reuse it.
        // The select marker is hidden at zoom 1 or below, for example 0.8, and shown above it, for
        // example 14.
        double cameraZoom = map.getCameraPosition().zoom;
        if (selectMarker != null) {
            selectMarker.setVisible(cameraZoom > 1);
        }
        updateCameraZoomToNotificationMapOptionItem(cameraZoom);
    }


    private void setupMap() {
        // Runs on map ready and again on each vehicle or focus click. Each run swaps both event
        // markers for the current event id, refills the event sheet and animates the camera to
        // that event.
        setupDummyMarker();
        setupSelectMarker();

        setupBottomSheetForVehicleOrStatusOrStation();
        checkCameraVehicleOrStatusMarker();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String markerID;
        // The snippet works as the marker kind: "vehicle" and "focus" carry an event id in the
        // title, and "station" carries a station id. A null or unknown snippet does nothing.
        markerID = marker.getSnippet();
        if (markerID != null) {
            switch (markerID) {
                case "vehicle":
                case "focus":
                    // The tapped event becomes the selected one, so setupMap redraws the markers,
                    // sheet and camera for it.
                    updateEventIdToNotificationMapOptionItem(marker.getTitle());
                    setupMap();
                    break;
                case "station":
                    setupBottomSheetForStation(marker);
                    checkCameraStationMarker(marker);
                    break;
            }
        }
        // Returning true consumes the tap, so the map's default response to a marker tap does not
        // run, even for an unknown snippet.
        return true;
    }


    private void setupVehicleMarker() {
        setDisplayMetrics();
        notificationMapClusterClusterManager = new ClusterManager<>(getActivity(), map);
        // The cluster manager re-clusters the items whenever the camera stops moving.
        map.setOnCameraIdleListener(notificationMapClusterClusterManager);
        notificationMapClusterClusterManager.setOnClusterItemClickListener(this);
        // addItems fills the manager before the renderer is attached, and cluster() then draws the
        // groups.
        NotificationMapCustomClusterRenderer notificationMapClusterRenderer = new NotificationMapCustomClusterRenderer(getContext(), map, addItems());
        notificationMapClusterClusterManager.setRenderer(notificationMapClusterRenderer);
        notificationMapClusterClusterManager.cluster();
    }

    private void setDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    private ClusterManager<NotificationMapCluster> addItems() {
        // Items are cleared first so a rebuild does not add each event twice.
        notificationMapClusterClusterManager.clearItems();
        for (NotificationEventTable notificationEventTable : notificationMapOptionItem.getNotificationEvenList()) {
            // One cluster item per event in the option item's list, each tagged with the "vehicle"
            // string.
            notificationMapClusterClusterManager.addItem(new NotificationMapCluster(notificationEventTable, "vehicle"));
        }
        return notificationMapClusterClusterManager;
    }

    @Override
    public boolean onClusterItemClick(NotificationMapCluster item) {
        // Consumes the item tap and does nothing else; event selection happens in onMarkerClick.
        return true;
    }


    private void setupDummyMarker() {
        checkDummyMarker();
        // The event is looked up again by the stored id, so a changed id from a marker click takes
        // effect here.
        NotificationEventTable notificationEventTable = taskController.getItemFromNotificationEventTableByEventId(getEventIdFromNotificationMapOptionItem());
        // Unlike the select marker, this marker also gets projectCode.
        dummyMarker = MarkerController.getDummyNotificationEventMarker(this.map, notificationEventTable, projectCode);
    }

    private void checkDummyMarker() {
        if (dummyMarker != null) {
            dummyMarker.remove();
        }
    }


    private void setupSelectMarker() {
        checkSelectMarker();
        NotificationEventTable notificationEventTable = taskController.getItemFromNotificationEventTableByEventId(getEventIdFromNotificationMapOptionItem());
        selectMarker = MarkerController.getSelectNotificationEventMarker(this.map, notificationEventTable);
    }

    private void checkSelectMarker() {
        if (selectMarker != null) {
            selectMarker.remove();
        }
    }


    private void moveCamera(LatLng latLng) {
        // Uses the stored zoom rather than the current one, so returning to an event keeps the
        // zoom the user last had.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, getCameraZoomFromNotificationMapOptionItem());
        map.animateCamera(cameraUpdate);
    }

    private void checkCameraVehicleOrStatusMarker() {
        NotificationEventTable notificationEventTable = taskController.getItemFromNotificationEventTableByEventId(getEventIdFromNotificationMapOptionItem());
        LatLng latLng = new LatLng(notificationEventTable.getEventLatitude(), notificationEventTable.getEventLongitude());
        // A stored zoom below 3 is treated as too far out and replaced by 14. For example, 2.0
        // becomes 14.0, while 10.0 stays 10.0 and the camera animates at that zoom.
        if (getCameraZoomFromNotificationMapOptionItem() < 3) updateCameraZoomToNotificationMapOptionItem(14.0);
        moveCamera(latLng);
    }

    private void checkCameraStationMarker(Marker marker) {
        // Station markers carry the station id in their title, which is used to fetch the
        // station's coordinates.
        StationTable stationTable = taskController.getItemFromStationTableByStationId(marker.getTitle());
        LatLng latLng = new LatLng(stationTable.getStationLatitude(), stationTable.getStationLongitude());
        moveCamera(latLng);
    }


    private void setupStateBottomSheet() {
        // The flag, the head icon and the sheet state change together, so the icon always shows
        // the action the next tap will do.
        if (notificationMapOptionItem.isBottomSheetExpand()) {
            updateBottomSheetExpandToNotificationMapOptionItem(false);
            ivBehavior.setImageResource(R.drawable.ic_expand_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            updateBottomSheetExpandToNotificationMapOptionItem(true);
            ivBehavior.setImageResource(R.drawable.ic_collapse_default_24dp);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void actionFabMapType() {
        if (notificationMapOptionItem.isMapTypeNormal()) {
            updateMapTypeNormalToNotificationMapOptionItem(false);
            // mutate keeps the tint on this button's drawable only, not on other uses of the same
            // drawable resource.
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            updateMapTypeNormalToNotificationMapOptionItem(true);
            fabMapType.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    private void actionFabStation() {
        // A stored true means station markers are on the map now, so the tap removes them;
        // otherwise it adds one marker per station.
        if (notificationMapOptionItem.isDisplayStation()) {
            updateDisplayStationToNotificationMapOptionItem(false);
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorDefault));
            removeStationMarker();
        } else {
            updateDisplayStationToNotificationMapOptionItem(true);
            fabStation.getDrawable().mutate().setTint(getResources().getColor(R.color.colorPrimary));
            addStationMarker();
        }
    }


    private void addStationMarker() {
        // Appends to the list. removeStationMarker clears it, so alternating taps keep the list
        // equal to the markers shown.
        for (StationTable stationTable : taskController.getAllItemFromStationTable()) {
            stationMarkerList.add(MarkerController.getStationMarkerUrlWithoutStationName(this.map, stationTable));
        }
    }

    private void removeStationMarker() {
        for (Marker stationMarker : stationMarkerList) {
            stationMarker.remove();
        }
        // Emptied after removal so the next add does not try to remove markers that are already
        // gone.
        stationMarkerList.clear();
    }


    private void setupBottomSheetForVehicleOrStatusOrStation() {
        NotificationEventTable notificationEventTable = taskController.getItemFromNotificationEventTableByEventId(getEventIdFromNotificationMapOptionItem());
        // The event layout and the station layout share one sheet; only one of them is visible at
        // a time.
        layoutFirst.setVisibility(View.VISIBLE);
        layoutSecond.setVisibility(View.GONE);
        // The status icon depends on the event's status, rotation and projectCode.
        ivStatusOrStation.setImageResource(MarkerController.getStatusImageForRealtimeEvent(notificationEventTable.getStatusId(), notificationEventTable.getRotation(), projectCode));
        tvVehicleOrStatusOrStation.setText(getVehicleNameOrStatus(notificationEventTable));
        tvRealtimeOrEnabledArea.setText(getRealtimeByLanguageId(notificationEventTable));
        tvBlackBoxId.setText(notificationEventTable.getBlackBoxId());
        tvSpeed.setText(getSpeed(notificationEventTable));
        tvLocation.setText(getLocationByLanguageId(notificationEventTable));
    }

    // Grouped by vehicle shows the status; grouped by status shows the vehicle name
    private String getVehicleNameOrStatus(NotificationEventTable notificationEventTable) {
        // Any condition other than "vehicle" or "status" returns null. A null condition throws
        // NullPointerException in the switch.
        switch (notificationMapOptionItem.getCondition()) {
            case "vehicle":
                return getStatusByLanguageId(notificationEventTable);
            case "status":
                return notificationEventTable.getVehicleName();
        }
        return null;
    }

    private String getStatusByLanguageId(NotificationEventTable notificationEventTable) {
        switch (languageId) {
            case "en":
                return notificationEventTable.getStatusNameEnglish();
            case "th":
                return notificationEventTable.getStatusNameThai();
            default:
                return notificationEventTable.getStatusNameEnglish();
        }
    }

    private String getRealtimeByLanguageId(NotificationEventTable notificationEventTable) {
        switch (languageId) {
            case "en":
                return notificationEventTable.getRealtimeFormatEnglish();
            case "th":
                return notificationEventTable.getRealtimeFormatThai();
            default:
                return notificationEventTable.getRealtimeFormatEnglish();
        }
    }

    private String getSpeed(NotificationEventTable notificationEventTable) {
        // The speed value and the km_h string are joined by one space; for a speed of 60 the text
        // is "60" followed by that unit string.
        return String.format("%s %s", notificationEventTable.getSpeed(), getString(R.string.km_h));
    }

    private String getLocationByLanguageId(NotificationEventTable notificationEventTable) {
        switch (languageId) {
            case "en":
                // Sub-district, district and province are joined by spaces in that order; %s
                // prints a null part as "null".
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameEnglish(), notificationEventTable.getDistrictNameEnglish(), notificationEventTable.getProvinceNameEnglish());
            case "th":
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameThai(), notificationEventTable.getDistrictNameThai(), notificationEventTable.getProvinceNameThai());
            default:
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameEnglish(), notificationEventTable.getDistrictNameEnglish(), notificationEventTable.getProvinceNameEnglish());
        }
    }


    private void setupBottomSheetForStation(Marker marker) {
        StationTable stationTable = taskController.getItemFromStationTableByStationId(marker.getTitle());
        layoutFirst.setVisibility(View.GONE);
        layoutSecond.setVisibility(View.VISIBLE);
        // Glide loads the station type icon; if loading fails, the local image chosen by station
        // id is shown instead.
        Glide.with(this).load(stationTable.getStationTypeIcon()).error(MarkerController.getStationImageForStationMarker(stationTable.getStationId())).into(ivStatusOrStation);
        tvVehicleOrStatusOrStation.setText(stationTable.getStationName());
        // Cleared because this text view is shared with the event layout and would still show the
        // last event's time.
        tvRealtimeOrEnabledArea.setText("");
        tvTel.setText(getTel(stationTable));
        tvStationType.setText(getStationTypeNameByLanguageId(stationTable));
        tvLocation2.setText(getAddress(stationTable));
    }

    private String getTel(@NonNull StationTable stationTable) {
        // A null or empty phone number shows "-" so the field never looks blank.
        if (stationTable.getStationTel() != null && !stationTable.getStationTel().equals("")) {
            return stationTable.getStationTel();
        } else {
            return "-";
        }
    }

    /**
     * Same language rule as elsewhere; each branch also substitutes "-" for a missing name.
     */
    private String getStationTypeNameByLanguageId(StationTable stationTable) {
        switch (languageId) {
            case "en":
                return getStationTypeNameEnglish(stationTable);
            case "th":
                return getStationTypeNameThai(stationTable);
            default:
                return getStationTypeNameEnglish(stationTable);
        }
    }

    private String getStationTypeNameThai(@NonNull StationTable stationTable) {
        if (stationTable.getStationTypeNameThai() != null && !stationTable.getStationTypeNameThai().equals("")) {
            return stationTable.getStationTypeNameThai();
        } else {
            return "-";
        }
    }

    private String getStationTypeNameEnglish(@NonNull StationTable stationTable) {
        if (stationTable.getStationTypeNameEnglish() != null && !stationTable.getStationTypeNameEnglish().equals("")) {
            return stationTable.getStationTypeNameEnglish();
        } else {
            return "-";
        }
    }

    private String getAddress(@NonNull StationTable stationTable) {
        // A null or empty address shows "-".
        if (stationTable.getStationAddress() != null && !stationTable.getStationAddress().equals("")) {
            return stationTable.getStationAddress();
        } else {
            return "-";
        }
    }


    private void toGoogleMaps() {
        NotificationEventTable notificationEventTable = taskController.getItemFromNotificationEventTableByEventId(getEventIdFromNotificationMapOptionItem());
        // The URI asks for driving directions to the selected event's latitude and longitude, for
        // example "daddr=13.7,100.5".
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + notificationEventTable.getEventLatitude() + "," + notificationEventTable.getEventLongitude() + "&mode=driving");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pinning the package sends the intent only to the Google Maps app.
        mapIntent.setPackage("com.google.android.apps.maps");
        // If no activity can handle the intent, nothing happens; the check avoids
        // ActivityNotFoundException when the app is not installed.
        if (mapIntent.resolveActivity(DtcMobileApplication.getAppContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }


    // #################################################################
    // Common
    // #################################################################
    private void updateEventIdToNotificationMapOptionItem(String id) {
        // Each update changes the shared item and hands it back to the activity, so the activity's
        // stored state follows every change made here.
        notificationMapOptionItem.setId(id);
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }

    private void updateCameraZoomToNotificationMapOptionItem(double zoom) {
        notificationMapOptionItem.setCameraZoom(zoom);
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }

    private void updateMapTypeNormalToNotificationMapOptionItem(boolean isMapTypeNormal) {
        notificationMapOptionItem.setMapTypeNormal(isMapTypeNormal);
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }

    private void updateDisplayStationToNotificationMapOptionItem(boolean isDisplayStation) {
        notificationMapOptionItem.setDisplayStation(isDisplayStation);
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }

    private void updateBottomSheetExpandToNotificationMapOptionItem(boolean isBottomSheetExpand) {
        notificationMapOptionItem.setBottomSheetExpand(isBottomSheetExpand);
        activity.setNotificationMapOptionItem(notificationMapOptionItem);
    }

    private String getEventIdFromNotificationMapOptionItem() {
        return notificationMapOptionItem.getId();
    }

    private float getCameraZoomFromNotificationMapOptionItem() {
        // Zoom is stored as a double but the camera factory takes a float.
        return (float) notificationMapOptionItem.getCameraZoom();
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu offers the action that opens the selected event in Google Maps.
        inflater.inflate(R.menu.menu_notification_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Opens directions to the current event; other items go to the default handling.
            case R.id.action_to_google_maps:
                toGoogleMaps();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
