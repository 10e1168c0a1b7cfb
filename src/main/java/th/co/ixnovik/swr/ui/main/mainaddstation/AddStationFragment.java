/*
 * Drives a map screen where the user adds, edits, swaps or deletes stations, each stored either as
 * a polygon drawn vertex by vertex or as a point with a radius. Vertices collect in ListPolygon
 * from the centre-following selection marker when FabAdd is pressed. drawPolygon redraws the
 * outline, or the point marker and circle, and hands an AddStationArea to MainActivity; bt_next
 * then passes the list on to the detail screen. popupCheck picks point mode (true) or polygon mode
 * (false), while swap and swap_to steer drawPolygon during a type change. onMapReady must run
 * before any handler touches map, because it also builds the cluster manager that
 * DynamicallyAddMarkerTask fills with the stations inside the visible bounds.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.addstation.AddStation.AddStationArea;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent.HistoryEventTable;
import th.co.ixnovik.swr.model.landmark.LandMark.LandMarkResult;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.CustomTextView;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Listens to marker clicks, camera moves and cluster item clicks on the map it gets from
 * getMapAsync. As a Filterable, it lets the search box move the camera to a matching station.
 */
public class AddStationFragment extends Fragment implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback, GoogleMap.OnCameraMoveListener, Filterable, ClusterManager.OnClusterItemClickListener<AddStationCluster> {

    private SupportMapFragment supportMapFragment;
    private GoogleMap map;
    private MainActivity activity;
    private EditText et_detail;
    private FloatingActionButton FabAdd, fab_remove, fab_station;
    /**
     * Place marker shown while a polygon has exactly one vertex. drawPolygon removes it and sets
     * it back to null once a second vertex is added.
     */
    private Marker PlacePoint;
    /**
     * The outline currently on the map for ListPolygon. Each redraw removes it and adds a new one,
     * so only one outline shows at a time.
     */
    private Polygon polygon;
    private SearchView searchView;
    private LinearLayout layout_head;
    private ImageView iv_behavior, iv_status_or_station, im_edit, im_delete;
    private ConstraintLayout con_Header;

    private ProgressDialog progressDialog;
    private CustomTextView tv_vehicle_or_station, tv_swap;
    private FloatingActionButton fabMapType;
    /**
     * Ordered vertices of the area being drawn. In point mode only the last entry is used, as the
     * marker and circle centre. bt_next hands the list to the activity, and cancel, swap, edit, a
     * marker click and a popup choice all clear it.
     */
    private ArrayList<LatLng> ListPolygon;
    /**
     * Result of the last search filter run; its first entry is where the camera is moved.
     */
    private List<Station.StationTable> stationTableList;
    /**
     * Station shown in the header, as set by setUpBottomSheet. Swap, delete and the two edit-data
     * builders read only its first entry.
     */
    private List<Station.StationTable> stationTables;
    /**
     * Marker kept at the camera target while showMarker is true. FabAdd reads its position as the
     * next vertex.
     */
    private Marker selectMarker;
    /**
     * Landmark icon markers and their text label markers, added in pairs by addMarkerLandMark and
     * removed together by deleteMarkerLandMark.
     */
    private List<Marker> landmark = new ArrayList<>();
    private List<Marker> stationMarkerList = new ArrayList<>();
    /**
     * Point-mode markers. Each point-mode redraw removes all of them from the map before it adds a
     * marker for the newest vertex.
     */
    private List<Marker> MarkerList = new ArrayList<>();
    /**
     * True while an existing station is being swapped to the other area type. drawPolygon then
     * follows swap_to and writes mode "edit" instead of "add".
     */
    private boolean swap;
    /**
     * True in point mode and false in polygon mode. It picks the branch in drawPolygon and in the
     * bt_next handler.
     */
    private boolean popupCheck;
    private Button bt_next, bt_cancel;
    private TaskController taskController;
    private AddStationPresenter addStationPresenter;
    private DialogController dialogController;
    /**
     * Whether station clusters are shown. fab_station toggles it, and setStation and the
     * camera-change listener read it.
     */
    private boolean check = true;
    private List<Polygon> polygon_form_fab = new ArrayList<>();
    private List<Circle> circle_form_fab = new ArrayList<>();
    /**
     * Radius circles drawn in point mode. Every point redraw, swap, edit, cancel and popup choice
     * removes them from the map.
     */
    private List<Circle> circle_form_ed = new ArrayList<>();
    /**
     * When true, onCameraMove creates selectMarker or keeps it on the camera target. Cancel turns
     * it off.
     */
    private boolean showMarker = false;
    /**
     * Set to 1 when a polygon station is swapped to a point and to 2 when a point station is
     * swapped to a polygon. With swap set, drawPolygon draws an outline only for 2.
     */
    private int swap_to = 0;
    private int disable = 0;
    /**
     * Event location read in onMapReady when the screen was opened as a shortcut.
     */
    private double lat, lon;
    private int zoomLevel = 0;
    /**
     * Zoom level from the last camera move, cut down to a whole number.
     */
    private float currentZoom = 18.0f;
    private MarkerManager markerManager;
    private MenuItem menuAdd, menuStationList;
    /**
     * Built anew in each onMapReady by setUpStationMarker. Remove, setStation and
     * DynamicallyAddMarkerTask use it, so they need onMapReady to have run first.
     */
    private ClusterManager<AddStationCluster> ClusterManagerStation;
    private AddStationClusterRenderStation addStationClusterRenderStation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be a MainActivity; any other host throws ClassCastException.
        // Most of this class calls back into that activity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu would not run and menuAdd would stay null, while
        // cancel and edit both call menuAdd.setEnabled.
        setHasOptionsMenu(true);


        showMarker = false;
        // Each new instance starts out of edit mode, with the app bar shown and station clusters
        // switched on.
        activity.setCheckEdit(false);
        check = true;
        activity.hideBar(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup

            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addstation, container, false);
        // A new view brings a new map, so the pin of the old one is dropped before the map is
        // asked for (onMapReady turns it on for a shortcut).
        selectMarker = null;
        showMarker = false;
        // bindView must come before setupView, because setupView hides views that bindView looks
        // up.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is requested on every start, so onMapReady re-adds the landmark markers that
        // onStop removed.
        startMap();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A station already set on the activity, for example one picked from the station list, is
        // shown in the header again each time the screen resumes.
        if (activity.getAddStationInstance().getStationTable() != null) {
            setUpBottomSheet(activity.getAddStationInstance().getStationTable().getStationName());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The landmark icon and label markers kept in landmark are removed.
        deleteMarkerLandMark();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the station and landmark list held on the activity, so the next instance of this
        // fragment does not reuse them.
        activity.getAddStationInstance().setStationTable(null);
        activity.getAddStationInstance().setLandMarkResultList(null);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void setupInstance() {

        ListPolygon = new ArrayList<>();
        taskController = new TaskController();

    }

    private void setupView() {

        // Drawing controls stay hidden until add, edit, swap or a shortcut turns on a mode.
        bt_next.setVisibility(View.GONE);
        FabAdd.setVisibility(View.GONE);
        fab_remove.setVisibility(View.GONE);
        con_Header.setVisibility(View.GONE);

    }

    private void bindView(View view) {

        // Sets the toolbar title on the activity before the view's widgets are looked up.
        updateToolbar();

        // A new map fragment is put into the frame on every view creation. startMap, called from
        // onStart, asks it for its GoogleMap.
        supportMapFragment = SupportMapFragment.newInstance();

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.framelayout_map, supportMapFragment)
                .commit();

        FabAdd = view.findViewById(R.id.fab_add);
        fabMapType = view.findViewById(R.id.fab_map_type);
        et_detail = view.findViewById(R.id.et_detail);
        con_Header = view.findViewById(R.id.con_Header);
        fab_station = view.findViewById(R.id.fab_station);
        layout_head = view.findViewById(R.id.layout_head);
        iv_status_or_station = view.findViewById(R.id.iv_status_or_station);
        tv_vehicle_or_station = view.findViewById(R.id.tv_vehicle_or_station);
        iv_behavior = view.findViewById(R.id.iv_behavior);
        bt_next = view.findViewById(R.id.bt_next_f);
        im_delete = view.findViewById(R.id.im_delete);
        tv_swap = view.findViewById(R.id.tv_swap);
        im_edit = view.findViewById(R.id.im_edit);
        im_delete = view.findViewById(R.id.im_delete);

        bt_cancel = view.findViewById(R.id.bt_cancel);
        // Cancel tears down every drawn shape, marker and vertex list and resets the activity's
        // add and edit state. It then hides the drawing controls and shows or hides station
        // clusters again via setStation.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (polygon != null) {
                    polygon.remove();
                }

                if (PlacePoint != null) {
                    PlacePoint.remove();
                    PlacePoint = null;
                }

                if (stationTables != null) {
                    stationTables.clear();
                }

                if (ListPolygon != null) {
                    ListPolygon.clear();
                }

                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }
                if (circle_form_ed != null) {
                    for (Iterator<Circle> iteratore = circle_form_ed.iterator(); iteratore.hasNext(); ) {
                        Circle circle = iteratore.next();
                        circle.remove();
                    }
                }

                for (Iterator<Polygon> iterator = polygon_form_fab.iterator(); iterator.hasNext(); ) {
                    Polygon polygon = iterator.next();
                    polygon.remove();
                }

                for (Iterator<Marker> iterator = stationMarkerList.iterator(); iterator.hasNext(); ) {
                    Marker marker = iterator.next();
                    marker.remove();
                }

                for (Iterator<Circle> iterator = circle_form_fab.iterator(); iterator.hasNext(); ) {
                    Circle circle = iterator.next();
                    circle.remove();
                }

                if (stationMarkerList != null) {
                    stationMarkerList.clear();
                }

                if (polygon_form_fab != null) {
                    polygon_form_fab.clear();
                }

                if (circle_form_fab != null) {
                    circle_form_fab.clear();
                }


                // Move the selection marker far out of view
                LatLng latLng = new LatLng(-84.732670, -53.825819);
                // selectMarker has to exist here. Cancel is shown by the add, edit, swap and
                // shortcut paths, and each of them turns showMarker on and calls onCameraMove,
                // which creates it.
                selectMarker.setPosition(latLng);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.dot);
                // A dot marker is added at the moved position and removed in the same statement,
                // so no extra marker stays on the map.
                map.addMarker(new MarkerOptions().position(selectMarker.getPosition()).icon(icon)).remove();
                // Turning showMarker off stops onCameraMove from dragging the selection marker
                // back into view.
                showMarker = false;
                activity.setAddStationArea(null);
                activity.setCheckEdit(false);
                swap = false;
                // Re-enables the add menu item that the edit handler disabled.
                menuAdd.setEnabled(true);
                activity.setPoly_or_point("");
                layout_head.setVisibility(View.GONE);
                bt_next.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                con_Header.setVisibility(View.GONE);
                fab_remove.setVisibility(View.GONE);
                FabAdd.setVisibility(View.GONE);
                // Uses the current check flag to decide whether station clusters are redrawn for
                // the visible area or removed.
                setStation();

            }
        });

        // Swap starts a type change for the station in the header: a polygon station ("P") becomes
        // a point with a radius, and a point station ("C") becomes a polygon seeded as a square.
        tv_swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calling onCameraMove at once puts the selection marker at the camera centre
                // without waiting for the user to pan.
                showMarker = true;
                onCameraMove();

                if (ListPolygon != null) {
                    ListPolygon.clear();
                }

                if (polygon != null) {
                    polygon.remove();
                }

                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }

                if (circle_form_ed != null) {
                    for (Iterator<Circle> iteratore = circle_form_ed.iterator(); iteratore.hasNext(); ) {
                        Circle circle = iteratore.next();
                        circle.remove();
                    }
                }

                // stationTables comes from setUpBottomSheet, so the header must have been filled
                // before swap is tapped. Only its first entry is used.
                if (stationTables.size() > 0) {
                    if (stationTables.get(0).getPolygonType().equals("P")) {

                        // Polygon to point: point mode is turned on, the radius header is shown
                        // and swap_to 1 makes drawPolygon draw markers and circles.
                        popupCheck = true;
                        fab_remove.setVisibility(View.GONE);
                        FabAdd.setVisibility(View.VISIBLE);
                        con_Header.setVisibility(View.VISIBLE);
                        activity.setChecked(true);
                        swap_to = 1;

                        // The station is matched by name against the polygon-type stations. A
                        // radius circle is drawn only when a match is found.
                        List<Station.StationTable> fromStationByPolygon = taskController.getFromStationByPolygon();
                        for (int i = 0; i < fromStationByPolygon.size(); i++) {

                            if (stationTables.get(0).getStationName().equals(fromStationByPolygon.get(i).getStationName())) {

                                for (Iterator<Polygon> iterator = polygon_form_fab.iterator(); iterator.hasNext(); ) {
                                    Polygon polygon = iterator.next();
                                    polygon_form_fab.remove(polygon);
                                }

                                // The circle is centred on the station and its radius is read from
                                // et_detail. An empty field gives radius 0.
                                circle_form_ed.add(map.addCircle(new CircleOptions().center(new LatLng(stationTables.get(0).getStationLatitude(), stationTables.get(0).getStationLongitude())).radius(et_detail.getText().toString().equals("") ? 0 : Double.parseDouble(et_detail.getText().toString())).strokeColor(Color.argb(100, 0xFF, 0xDF, 0)).fillColor(Color.argb(50, 0xFF, 0xF1, 0))));
                            }

                        }

                    } else if (stationTables.get(0).getPolygonType().equals("C")) {

                        // Point to polygon: polygon mode with add and remove buttons, and swap_to
                        // 2 makes drawPolygon redraw an outline.
                        popupCheck = false;
                        fab_remove.setVisibility(View.VISIBLE);
                        FabAdd.setVisibility(View.VISIBLE);
                        activity.setChecked(false);
                        swap_to = 2;
                        con_Header.setVisibility(View.GONE);

                        // The station is matched by name against the point-type stations. Only a
                        // match seeds the square below.
                        List<Station.StationTable> fromStationByPoint = taskController.getFromStationByPoint();

                        for (int i = 0; i < fromStationByPoint.size(); i++) {

                            if (stationTables.get(0).getStationName().equals(fromStationByPoint.get(i).getStationName())) {

                                // The old circles are taken off the map before the polygon
                                // replaces them.
                                for (Iterator<Circle> iterator = circle_form_fab.iterator(); iterator.hasNext(); ) {
                                    Circle circle = iterator.next();
                                    circle.remove();
                                }


                                // Derive a square half-size in degrees from the station's radius
                                // in metres, at 0.000011 degrees a metre: a radius of 100 gives
                                // 0.0011 and a radius of 1000 gives 0.011.
                                double stationArea = stationTables.get(0).getStationArea() * 0.000011;

                                // Times 1.5, a radius of 100 gives a half-size of 0.00165 degrees.
                                stationArea = stationArea * 1.5;

                                List<LatLng> latLngList = new ArrayList<>();
                                // The corners run (+,+), (+,-), (-,-), (-,+) around the station
                                // centre, so the outline goes round the square without crossing
                                // itself. With a half-size of 0.00165, each side spans 0.0033
                                // degrees.
                                latLngList.add(new LatLng(stationTables.get(0).getStationLatitude() + stationArea, stationTables.get(0).getStationLongitude() + stationArea));
                                latLngList.add(new LatLng(stationTables.get(0).getStationLatitude() + stationArea, stationTables.get(0).getStationLongitude() - stationArea));
                                latLngList.add(new LatLng(stationTables.get(0).getStationLatitude() - stationArea, stationTables.get(0).getStationLongitude() - stationArea));
                                latLngList.add(new LatLng(stationTables.get(0).getStationLatitude() - stationArea, stationTables.get(0).getStationLongitude() + stationArea));

                                // The four corners become the starting vertices, so FabAdd and
                                // fab_remove then extend or shorten this square.
                                ListPolygon.addAll(latLngList);

                                polygon = map.addPolygon(new PolygonOptions().addAll(ListPolygon).strokeColor(Color.argb(100, 255, 0, 0)).fillColor(Color.argb(50, 0, 60, 255)).strokeWidth(3));


                            }

                        }
                    }
                }

                // Setting swap only after the seeding means the first drawPolygon call during this
                // swap already writes mode "edit".
                swap = true;
                bt_cancel.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                activity.setCheckEdit(true);
            }
        });

        im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskController.getFromStation(tv_vehicle_or_station.getText().toString());


                // Asks for confirmation; only the Yes button goes on to delete the station.
                dialog();


            }
        });

        // Edit loads the header station's stored shape into ListPolygon, draws it and turns on the
        // matching mode, and it disables the add menu until cancel.
        im_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up by the name shown in the header. get(0) below needs at least one match,
                // and an empty list throws IndexOutOfBoundsException.
                List<Station.StationTable> fromStation = taskController.getFromStation(tv_vehicle_or_station.getText().toString());


                // The activity keeps the station being edited.
                activity.setStationTable(fromStation.get(0));

                activity.setCheckEdit(true);

                // While editing, the add popup cannot start a second drawing. Cancel enables it
                // again.
                menuAdd.setEnabled(false);
                // swap is false here, so drawPolygon writes mode "add" during the edit. On next,
                // editStation or editPolygonStation replaces that data with mode "edit".
                swap = false;

                if (ListPolygon != null) {
                    ListPolygon.clear();
                }

                if (polygon != null) {
                    polygon.remove();
                }

                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }

                if (circle_form_ed != null) {
                    for (Iterator<Circle> iteratore = circle_form_ed.iterator(); iteratore.hasNext(); ) {
                        Circle circle = iteratore.next();
                        circle.remove();
                    }
                }

                if (fromStation != null) {
                    // A polygon station is edited in polygon mode. Its vertices are parsed from
                    // the stored WKT and drawn.
                    if (fromStation.get(0).getPolygonType().equals("P")) {

                        popupCheck = false;
                        fab_remove.setVisibility(View.VISIBLE);
                        FabAdd.setVisibility(View.VISIBLE);
                        activity.setChecked(false);
                        List<Station.StationTable> fromStationByPolygon = taskController.getFromStationByPolygon();

                        for (int i = 0; i < fromStationByPolygon.size(); i++) {

                            if (fromStation.get(0).getStationName().equals(fromStationByPolygon.get(i).getStationName())) {
                                // The match found by name supplies the polygon string, which is
                                // parsed in longitude-latitude order.
                                List<LatLng> latLng = getLatLng(fromStationByPolygon.get(i).getStationPolygon());

                                ListPolygon.addAll(latLng);

                                if (polygon_form_fab.size() > 0) {
                                    Polygon polygon = polygon_form_fab.get(i);
                                    polygon_form_fab.remove(polygon);
                                }

                                polygon = map.addPolygon(new PolygonOptions().addAll(ListPolygon).strokeColor(Color.argb(100, 255, 0, 0)).fillColor(Color.argb(50, 0, 60, 255)).strokeWidth(3));
                            }

                        }

                    } else {

                        // A point station is edited in point mode. The stored coordinates go onto
                        // the activity because editStation reads lat and lon back from there when
                        // next is pressed.
                        popupCheck = true;
                        fab_remove.setVisibility(View.GONE);
                        FabAdd.setVisibility(View.VISIBLE);
                        activity.setChecked(true);
                        et_detail.setVisibility(View.VISIBLE);
                        con_Header.setVisibility(View.VISIBLE);

                        AddStationArea addStationArea = new AddStationArea();
                        addStationArea.setLat(String.valueOf(fromStation.get(0).getStationLatitude()));
                        addStationArea.setLon(String.valueOf(fromStation.get(0).getStationLongitude()));

                        activity.setAddStationArea(addStationArea);

                        // The stored shape is loaded even for a point, so bt_next sees a non-empty
                        // list.
                        List<LatLng> latLng = getLatLng(fromStation.get(0).getStationPolygon());

                        ListPolygon.addAll(latLng);

                    }
                }

                // The selection marker and the cancel and next buttons appear only after the shape
                // is loaded.
                showMarker = true;
                bt_cancel.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE);
                onCameraMove();

            }
        });

        // Next checks the vertex count for the current mode, stores the area on the activity and
        // opens the detail screen. When editing outside a shortcut, it first rebuilds the edit
        // data from the header station.
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no vertex at all, a toast asks for at least one point and nothing else
                // happens.
                if (ListPolygon.size() > 0) {
                    if (!popupCheck) {
                        // The same list object is handed to the activity, so later clears of
                        // ListPolygon also affect what the activity holds.
                        activity.setLatLngList(ListPolygon);
                        // A shortcut adds a new station from an event, so only a plain edit copies
                        // the existing station's fields.
                        if (!activity.isShotcut() && activity.isCheckEdit()) {
                            if (stationTables != null) {
                                editPolygonStation();
                            }
                        }
                        // A polygon needs at least three vertices. With two, the toast is shown
                        // and the list is kept so more can be added.
                        if (ListPolygon.size() > 2) {
                            bt_next.setVisibility(View.GONE);
                            activity.toAddStationDetailFragment();

                        } else {

                            Toast toast = Toast.makeText(getActivity(), getContext().getResources().getString(R.string.less_points), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                    } else {
                        // In point mode the screen moves on at once, with no vertex list. The edit
                        // data is then rebuilt only when editing outside a shortcut.
                        activity.setLatLngList(null);
                        bt_next.setVisibility(View.GONE);
                        activity.toAddStationDetailFragment();
                        // The edit data is built after the detail screen has been requested.
                        // Before the screen is opened a second time, the vertex list is cleared.
                        if (!activity.isShotcut() && activity.isCheckEdit()) {
                            if (stationTables != null) {
                                // editStation reads lat and lon from the activity's current
                                // AddStationArea, which drawPolygon or the edit handler set.
                                editStation();


                                if (ListPolygon != null) {
                                    ListPolygon.clear();
                                }

                                bt_next.setVisibility(View.GONE);
                                activity.toAddStationDetailFragment();
                            }
                        }

                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), getContext().getResources().getString(R.string.less_one_points), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                List<Station.StationTable> stationTables = AddStationFragment.this.stationTables;


            }
        });

        // Tapping the behavior icon hides the header row and slides the tapped view down by its
        // own height over 500 ms. setFillAfter keeps it there once the animation ends.
        iv_behavior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout_head.setVisibility(View.INVISIBLE);

                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, v.getHeight());
                animation.setDuration(500);
                animation.setFillAfter(true);
                v.startAnimation(animation);

            }
        });

        // Toggles whether station clusters are shown, then applies the new state at once through
        // setStation.
        fab_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check) {
                    check = false;
                } else {
                    check = true;
                }
                setStation();
            }
        });

        // Adds the camera-centre position held by selectMarker as the newest vertex and redraws.
        // Before any mode has created the marker, a tap does nothing.
        FabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (selectMarker != null) {
                    LatLng latLng = selectMarker.getPosition();

                    ListPolygon.add(latLng);
                    drawPolygon();

                }


            }
        });

        fab_remove = view.findViewById(R.id.fab_remove);
        fab_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops the newest vertex; on an empty list nothing is removed. The polygon
                // branches of drawPolygon check for an empty list, but the point branches read the
                // last entry and need at least one.
                if (ListPolygon.size() > 0) {
                    ListPolygon.remove(ListPolygon.size() - 1);
                }

                drawPolygon();
            }
        });

        // Switches between hybrid and normal map types; any other current type also goes to
        // hybrid. The button's icon turns blue while hybrid is on.
        fabMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (map.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    fabMapType.setForeground(activity.getDrawable(R.drawable.ic_layer_default_24dp));

                } else {
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    fabMapType.setForeground(activity.getDrawable(R.drawable.ic_layer_default_blue_24dp));

                }

            }
        });

        // Tapping the radius field empties it, which drawPolygon then reads as radius 0.
        et_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_detail.setText("");
            }
        });

    }

    /**
     * Redraws the shape for ListPolygon and stores an AddStationArea on the activity. The area
     * uses the newest vertex as lat and lon and the et_detail text as area. swap picks "edit" over
     * "add". Inside it, swap_to 2 or a false popupCheck draws a polygon outline, and the other
     * cases draw a marker and radius circle at the newest vertex.
     */
    private void drawPolygon() {

        if (swap) {

            if (swap_to == 2) {

                // With exactly one vertex a place marker stands in for the outline. From the
                // second vertex on, it is removed.
                if (ListPolygon.size() == 1) {
                    PlacePoint = MarkerController.getPlaceMarker(getContext(), map, ListPolygon.get(0));
                } else {
                    if (PlacePoint != null) {
                        PlacePoint.remove();
                        PlacePoint = null;
                    }
                }

                // The old outline is removed before the new one is added, so a redraw never leaves
                // two outlines.
                if (polygon != null) {
                    polygon.remove();
                    polygon = null;
                }

                if (ListPolygon.size() > 0) {

                    polygon = map.addPolygon(new PolygonOptions().addAll(ListPolygon).strokeColor(Color.argb(100, 255, 0, 0)).fillColor(Color.argb(50, 0, 60, 255)).strokeWidth(3));
                    AddStationArea addStationArea = new AddStationArea();
                    // The newest vertex, not the first, is stored as the area's coordinate.
                    addStationArea.setLat(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).latitude));
                    addStationArea.setLon(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).longitude));
                    addStationArea.setArea(et_detail.getText().toString());
                    addStationArea.setMode("edit");
                    activity.setAddStationArea(addStationArea);
                }

            } else {

                // Point branch: old markers and circles leave the map, then one marker and one
                // circle go to the newest vertex.
                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }

                if (circle_form_ed != null) {
                    for (Iterator<Circle> iterator = circle_form_ed.iterator(); iterator.hasNext(); ) {
                        Circle circle = iterator.next();
                        circle.remove();
                    }
                }

                // Reads the last entry, so this branch needs at least one vertex in ListPolygon.
                LatLng latLng_marker = new LatLng(ListPolygon.get(ListPolygon.size() - 1).latitude, ListPolygon.get(ListPolygon.size() - 1).longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng_marker);
                MarkerList.add(map.addMarker(markerOptions));

                // An empty field gives radius 0; otherwise the text is parsed as metres, so "150"
                // gives a 150 m circle. Text that is not a number throws NumberFormatException.
                double radius = (!et_detail.getText().toString().equals("")) ? (et_detail.getText().toString() == null) ? 0 : Double.parseDouble(et_detail.getText().toString()) : 0;

                circle_form_ed.add(map.addCircle(new CircleOptions().center(new LatLng(ListPolygon.get(ListPolygon.size() - 1).latitude, ListPolygon.get(ListPolygon.size() - 1).longitude)).radius(radius).strokeColor(Color.argb(100, 0xFF, 0xDF, 0)).fillColor(Color.argb(50, 0xFF, 0xF1, 0))));

                AddStationArea addStationArea = new AddStationArea();
                addStationArea.setArea(et_detail.getText().toString());
                addStationArea.setLat(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).latitude));
                addStationArea.setLon(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).longitude));
                addStationArea.setMode("edit");
                activity.setAddStationArea(addStationArea);
            }


        } else {

            if (!popupCheck) {


                // Polygon branch for a new station: same steps as the swap outline, but stored
                // with mode "add".
                if (ListPolygon.size() == 1) {
                    PlacePoint = MarkerController.getPlaceMarker(getContext(), map, ListPolygon.get(0));
                } else {
                    if (PlacePoint != null) {
                        PlacePoint.remove();
                        PlacePoint = null;
                    }
                }

                if (polygon != null) {
                    polygon.remove();
                    polygon = null;
                }

                if (ListPolygon.size() > 0) {

                    polygon = map.addPolygon(new PolygonOptions().addAll(ListPolygon).strokeColor(Color.argb(100, 255, 0, 0)).fillColor(Color.argb(50, 0, 60, 255)).strokeWidth(3));
                    AddStationArea addStationArea = new AddStationArea();
                    addStationArea.setLat(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).latitude));
                    addStationArea.setLon(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).longitude));
                    // String.valueOf on the Editable gives the same text as toString in the swap
                    // branch.
                    addStationArea.setArea(String.valueOf(et_detail.getText()));
                    addStationArea.setMode("add");
                    activity.setAddStationArea(addStationArea);
                }
            } else {


                // Point branch for a new station: same drawing as the swap point branch, stored
                // with mode "add".
                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }

                if (circle_form_ed != null) {
                    for (Iterator<Circle> iterator = circle_form_ed.iterator(); iterator.hasNext(); ) {
                        Circle circle = iterator.next();
                        circle.remove();
                    }
                }

                LatLng latLng_marker = new LatLng(ListPolygon.get(ListPolygon.size() - 1).latitude, ListPolygon.get(ListPolygon.size() - 1).longitude);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng_marker);
                MarkerList.add(map.addMarker(markerOptions));

                double radius = (!et_detail.getText().toString().equals("")) ? (et_detail.getText().toString() == null) ? 0 : Double.parseDouble(et_detail.getText().toString()) : 0;

                circle_form_ed.add(map.addCircle(new CircleOptions().center(new LatLng(ListPolygon.get(ListPolygon.size() - 1).latitude, ListPolygon.get(ListPolygon.size() - 1).longitude)).radius(radius).strokeColor(Color.argb(100, 0xFF, 0xDF, 0)).fillColor(Color.argb(50, 0xFF, 0xF1, 0))));

                AddStationArea addStationArea = new AddStationArea();
                addStationArea.setArea(et_detail.getText().toString());
                addStationArea.setLat(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).latitude));
                addStationArea.setLon(String.valueOf(ListPolygon.get(ListPolygon.size() - 1).longitude));
                addStationArea.setMode("add");
                activity.setAddStationArea(addStationArea);
            }
        }
    }

    /**
     * Runs on each camera move and is also called directly by the handlers, so map must already be
     * set.
     */
    @Override
    public void onCameraMove() {


        if (showMarker) {
            if (selectMarker == null) {
                // The first call creates the selection marker at the camera target. Later calls
                // only move it there, so it keeps following the centre.
                selectMarker = MarkerController.getSelectPlaceMarker(map, map.getCameraPosition(), 12);
                Log.d("adas", "null");
            } else {
                LatLng latLng = new LatLng(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                selectMarker.setPosition(latLng);
                Log.d("adas", "!!null");
            }
        }
        // The int cast drops the fraction, so a zoom of 17.6 is stored as 17.0.
        currentZoom = (int) map.getCameraPosition().zoom;

    }

    /**
     * Any marker click clears the vertex list and the header station. If the marker has a snippet,
     * that snippet is used to fill the header.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        String snippet = marker.getSnippet();

        ListPolygon.clear();

        if (stationTables != null) {
            stationTables.clear();
        }

        if (snippet != null) {
            // The snippet is the lookup key that setUpBottomSheet tries first as an id and then as
            // a name.
            setUpBottomSheet(snippet);
        }


        // Returning true consumes the click, so the map skips its default centring and info
        // window.
        return true;
    }

    /**
     * Looks the station up by id first and by name second (a station picked from the list comes
     * by name and is then the one edited). If neither matches, the header is hidden again and
     * the default icon is used.
     */
    public void setUpBottomSheet(String StationId) {

        // Looks the key up as a station id first. The name lookup below is done every time, but it
        // is used only when the id lookup finds nothing.
        stationTables = taskController.getFromStationById(StationId);
        layout_head.setVisibility(View.VISIBLE);

        // Downloaded type icons live under a saved path prefix, and each file is named by that
        // prefix plus the station type id.
        String path = getContext().getSharedPreferences("path_img", Context.MODE_PRIVATE).getString("path", "");

        Station.StationTable stationName = taskController.getItemFromStationTableByStationName(StationId);

        Bitmap image_path = null;

        // For an id match, the downloaded icon is used when its file exists. Otherwise the bundled
        // icon for the type is used.
        if (stationTables.size() > 0) {

            if (!path.equals("")) {
                File file = new File(path + stationTables.get(0).getStationTypeId());
                if (file.exists()) {
                    image_path = BitmapFactory.decodeFile(file.getPath());
                } else {
                    image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(stationTables.get(0).getStationTypeId()));
                }

            } else {
                image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(stationTables.get(0).getStationTypeId()));
            }

        } else {
            if (stationName != null) {
                // For a name match, an empty type icon name goes straight to the bundled icon;
                // otherwise the same file check as above applies.
                if (stationName.getStationTypeIcon().equals("")) {
                    image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(stationName.getStationTypeId()));
                } else {
                    if (!path.equals("")) {
                        File file = new File(path + stationName.getStationTypeId());
                        if (file.exists()) {
                            image_path = BitmapFactory.decodeFile(file.getPath());
                        } else {
                            image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(stationName.getStationTypeId()));
                        }

                    } else {
                        image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(stationName.getStationTypeId()));
                    }
                }

            } else {
                // With no match at all, the general icon is set and the header hidden again.
                image_path = BitmapFactory.decodeResource(getResources(), getStationImageForStationMarker(""));
                layout_head.setVisibility(View.GONE);
            }
        }

        iv_status_or_station.setImageBitmap(image_path);

        // A "P" station offers a change to point and a "C" station a change to polygon. Any other
        // type leaves tv_swap as it was.
        if (stationTables.size() > 0) {
            tv_vehicle_or_station.setText(stationTables.get(0).getStationName());
            if (stationTables.get(0).getPolygonType().equals("P")) {
                tv_swap.setText(getContext().getResources().getText(R.string.chang_to_point));
                tv_swap.setVisibility(View.VISIBLE);
            } else if (stationTables.get(0).getPolygonType().equals("C")) {
                tv_swap.setText(getContext().getResources().getText(R.string.chang_to_polygon));
                tv_swap.setVisibility(View.VISIBLE);
            }
        } else {
            if (stationName != null) {
                tv_vehicle_or_station.setText(stationName.getStationName());
                if (stationName.getPolygonType().equals("P")) {
                    tv_swap.setText(getContext().getResources().getText(R.string.chang_to_point));
                    tv_swap.setVisibility(View.VISIBLE);
                } else if (stationName.getPolygonType().equals("C")) {
                    tv_swap.setText(getContext().getResources().getText(R.string.chang_to_polygon));
                    tv_swap.setVisibility(View.VISIBLE);
                }

                // Two seconds later the camera jumps to the station at zoom 22.
                new CountDownTimer(2000, 2000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(stationName.getStationLatitude(), stationName.getStationLongitude()), 22);
                        map.moveCamera(zoom);
                    }
                }.start();

                // stationTables was empty on this path, so the name match becomes its only entry
                // and swap, edit and delete then use it.
                stationTables.add(stationName);
            }

        }
    }

    /**
     * Draws each landmark held on the activity as an icon marker plus a text label marker. If the
     * activity also holds a preset station, the camera is moved to it two seconds later.
     */
    public void addMarkerLandMark() {

        List<LandMarkResult> landMarkResultList = activity.getAddStationInstance().getLandMarkResultList();

        if (landMarkResultList != null) {
            int height = 100;
            int width = 100;
            // The landmark icon is decoded and scaled to 100 by 100 pixels once, and every
            // landmark marker shares it.
            Bitmap smallMarker = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.landmark), width, height, false);

            for (LandMarkResult landMarkResult : landMarkResultList) {
                MarkerOptions options = new MarkerOptions();

                if (map != null) {
                    // LAT and LON come as strings and are parsed here. A value that is not a
                    // number throws NumberFormatException.
                    Marker marker = map.addMarker(options.icon(BitmapDescriptorFactory.fromBitmap(smallMarker)).position(new LatLng(Double.parseDouble(landMarkResult.getLAT()), Double.parseDouble(landMarkResult.getLON()))).title(landMarkResult.getLM_TNAME()));
                    // The icon marker carries its LandMarkResult as a tag. The icon and its text
                    // label marker both go into landmark.
                    marker.setTag(landMarkResult);
                    landmark.add(marker);

                    // The label is drawn with 100 px padding and text size 20, anchored at the
                    // same point as the icon.
                    landmark.add(showTextOnMarker(getContext(), map, new LatLng(Double.parseDouble(landMarkResult.getLAT()), Double.parseDouble(landMarkResult.getLON())), landMarkResult.getLM_TNAME(), 100, 20));

                    Log.e("LAND MARK", landMarkResult.getLM_TNAME() + "   " + landMarkResult.getLAT() + "  ,  " + landMarkResult.getLON());

                }

            }

            if (activity.getAddStationInstance().getStationTable() != null) {

                new CountDownTimer(2000, 2000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The station may have been cleared during the two-second wait, since
                        // onDestroy sets it to null; in that case the camera stays put.
                        if (activity.getAddStationInstance().getStationTable() == null) {
                            return;
                        }
                        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(activity.getAddStationInstance().getStationTable().getStationLatitude(), activity.getAddStationInstance().getStationTable().getStationLongitude()), 22);
                        map.moveCamera(zoom);
                    }

                }.start();


            }
        }
    }

    /**
     * Draws text onto a transparent bitmap sized to the text plus padding and adds it as a marker.
     * Null input or a font size of zero or less returns null and adds nothing.
     */
    public Marker showTextOnMarker(Context context, GoogleMap map, LatLng position, String text, int padding, int fontSize) {
        if (context == null || map == null || position == null || text == null || fontSize <= 0) {
            return null;
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(fontSize);

        Paint paintText = textView.getPaint();
        Rect boundsText = new Rect();
        // Measures the text with the view's own paint, so the bitmap fits the text at the chosen
        // size.
        paintText.getTextBounds(text, 0, textView.length(), boundsText);
        paintText.setTextAlign(Paint.Align.CENTER);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        // Each side gets padding on both ends: text bounds of 80 by 20 px with padding 100 give a
        // 280 by 220 bitmap.
        Bitmap bmpText = Bitmap.createBitmap(boundsText.width() + 2 * padding, boundsText.height() + 2 * padding, conf);

        Canvas canvasText = new Canvas(bmpText);
        paintText.setColor(Color.BLACK);

        // With centre alignment, x is the bitmap's middle. The baseline sits padding plus
        // bounds.bottom above the bottom edge: height 220, padding 100 and bottom 5 give baseline
        // 115.
        canvasText.drawText(text, canvasText.getWidth() / 2, canvasText.getHeight() - padding - boundsText.bottom, paintText);

        // Anchor (0.5, 1) puts the bitmap's bottom centre on the position, so the text shows above
        // the point, lifted by the bottom padding.
        return map.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bmpText))
                .anchor(0.5f, 1));
    }

    public void deleteMarkerLandMark() {
        // Removes every landmark marker from the map, then empties the list so the next onMapReady
        // starts fresh.
        if (landmark.size() > 0) {
            for (Marker marker : landmark) {
                marker.remove();
            }
            landmark.clear();
        }
    }

    /**
     * getMapAsync calls onMapReady on the main thread once the map is ready. It runs on every
     * onStart.
     */
    public void startMap() {
        supportMapFragment.getMapAsync(this);
    }

    /**
     * The known type ids each map to their own icon; any other id, null included, gets the general
     * station icon.
     */
    public static int getStationImageForStationMarker(@Nullable String stationTypeId) {

        switch (stationTypeId == null ? "" : stationTypeId) {
            case "SY-00001":
                return R.mipmap.ic_general_station;

            case "SY-00002":
                return R.mipmap.ic_main_station;

            case "SY-00003":
                return R.mipmap.ic_sub_station;

            case "SY-00004":
                return R.mipmap.ic_no_park_zone;

            case "SY-00007":
                return R.mipmap.ic_plant;


        }
        return R.mipmap.ic_general_station;
    }

    /**
     * The lint warning is suppressed because setMyLocationEnabled is reached only after both
     * location permissions have been checked.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {


        // On the same map, the markers of the earlier cluster manager are cleared first.
        if (googleMap == map && ClusterManagerStation != null) {
            Remove();
            addStationClusterRenderStation.setRemove();
        }

        // map is assigned before anything below uses it. Every handler in bindView reaches the map
        // through this field.
        map = googleMap;


        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Camera moves drive the selection marker, and marker clicks fill the header.
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(this);
        // The MarkerManager is shared with the cluster manager that setUpStationMarker builds
        // next.
        markerManager = new MarkerManager(map);


        // A shortcut sets the drawing mode from the activity and shows the selection marker at
        // once, before the permission check.
        if (activity.isShotcut()) {
            shotCut();
            showMarker = true;
            onCameraMove();
        }
        // Both fine and coarse permissions are needed. Otherwise only fine location is requested,
        // with request code 1, and this load skips all camera positioning.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);

            if (activity.isShotcut()) {

                boolean hasEvent = true;
                // A back box value of "E" means a history event found by event id. Any other value
                // is used as a black box id for a realtime event.
                if (activity.getBackBox().equals("E")) {
                    HistoryEventTable historyEventTable = taskController.getItemFromHistoryEventTableByEventId(activity.getEvent_id());
                    lat = historyEventTable.getEventLatitude();
                    lon = historyEventTable.getEventLongitude();

                } else {
                    RealtimeEventTable realtimeEventTable = taskController.getItemFromRealtimeEventTableByBlackBoxId(activity.getBackBox());

                    // If no realtime event matches, no point is seeded below.
                    if (realtimeEventTable != null) {
                        lat = realtimeEventTable.getEventLatitude();
                        lon = realtimeEventTable.getEventLongitude();
                    } else {
                        hasEvent = false;
                    }

                }

                if (hasEvent) {
                    LatLng latLng = new LatLng(lat, lon);
                    // The event location becomes the first vertex. The camera moves to it at zoom
                    // 16, and a new "add" area is stored with the current radius text.
                    ListPolygon.add(latLng);
                    CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(ListPolygon.get(0).latitude, ListPolygon.get(0).longitude), 16);
                    map.animateCamera(zoom);

                    AddStationArea addStationArea = new AddStationArea();
                    addStationArea.setMode("add");
                    addStationArea.setLat(String.valueOf(lat));
                    addStationArea.setLon(String.valueOf(lon));
                    addStationArea.setArea(et_detail.getText().toString());
                    activity.setAddStationArea(addStationArea);
                }

            } else {


                // Vertices already in ListPolygon are redrawn, with the camera at the first of
                // them.
                if (ListPolygon.size() > 0) {

                    CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(ListPolygon.get(0).latitude, ListPolygon.get(0).longitude), 16);
                    map.animateCamera(zoom);

                    drawPolygon();
                } else {
                    // Without vertices, the camera goes to the device location at zoom 10 if
                    // known. A saved last position (latitude at index 0, longitude at index 1)
                    // then overrides it at zoom 16 and is cleared, so it is used only once.
                    if (MainActivity.Mylocation != null) {
                        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(MainActivity.Mylocation.getLatitude(), MainActivity.Mylocation.getLongitude()), 10);
                        map.animateCamera(zoom);
                    }

                    if (activity.getToLast() != null) {
                        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(activity.getToLast().get(0), activity.getToLast().get(1)), 16);
                        map.animateCamera(zoom);
                        activity.setToLast(null);
                    }


                }

            }
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        // The shortcut applies to this map load only, so a later visit adds or edits as chosen.
        activity.setShotcut(false);


        // Station clusters are set up before landmarks are added, so each map load gets a fresh
        // cluster manager.
        setUpStationMarker();
        addMarkerLandMark();


        // While clusters are on, each camera change reloads the stations inside the visible bounds
        // in the background and marks the station button as active.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (check) {
                    fab_station.setForeground(activity.getDrawable(R.drawable.ic_home_primary_24dp));
                    new DynamicallyAddMarkerTask().execute(map.getProjection().getVisibleRegion().latLngBounds);
                }
            }
        });

    }

    /**
     * Wraps a label so ArrayAdapter shows it through toString.
     */
    public static class Item {
        public final String text;

        public Item(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Shows a two-item dialog to start a new station. The first item enters point mode with the
     * radius header, and the second enters polygon mode with add and remove buttons.
     */
    public void setPopUp() {
        final Item[] items = {
                new Item(getContext().getResources().getText(R.string.polygon_to_point).toString()),
                new Item(getContext().getResources().getText(R.string.point_to_polygon).toString())
        };

        ListAdapter adapter = new ArrayAdapter<Item>(
                getActivity(),
                android.R.layout.select_dialog_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View v = super.getView(position, convertView, parent);

                int textViewId = android.R.id.text1;
                TextView textView = (TextView) v.findViewById(textViewId);
                // Padding is 20 dp plus 2 px; at density 2.0 that gives (int)(40 + 2) = 42 px.
                textView.setCompoundDrawablePadding(
                        (int) (20 * getResources().getDisplayMetrics().density + 2.0f)
                );
                return v;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Whatever the choice, earlier shapes and vertices are cleared so the new drawing
                // starts empty.
                if (polygon != null) {
                    polygon.remove();
                }

                if (MarkerList != null) {
                    for (Iterator<Marker> iterator = MarkerList.iterator(); iterator.hasNext(); ) {
                        iterator.next().remove();
                    }
                }

                if (ListPolygon != null) {
                    ListPolygon.clear();
                }
                if (circle_form_ed != null) {
                    for (Iterator<Circle> iteratore = circle_form_ed.iterator(); iteratore.hasNext(); ) {
                        Circle circle = iteratore.next();
                        circle.remove();
                    }
                }


                // Item does not override equals, so this is an identity test, and only which 0
                // matches items[0].
                if (items[which].equals(items[0])) {
                    popupCheck = true;
                    fab_remove.setVisibility(View.GONE);
                    FabAdd.setVisibility(View.VISIBLE);
                    con_Header.setVisibility(View.VISIBLE);
                    activity.setChecked(true);
                    bt_next.setVisibility(View.VISIBLE);

                    // Both choices turn on the selection marker and place it at the camera centre
                    // straight away.
                    showMarker = true;
                    onCameraMove();


                } else if (items[which].equals(items[1])) {
                    popupCheck = false;

                    FabAdd.setVisibility(View.VISIBLE);
                    fab_remove.setVisibility(View.VISIBLE);
                    con_Header.setVisibility(View.GONE);
                    activity.setChecked(false);
                    bt_next.setVisibility(View.VISIBLE);

                    showMarker = true;
                    onCameraMove();


                }

                bt_cancel.setVisibility(View.VISIBLE);
                Log.d("aaaa", showMarker + "");
            }
        });
        builder.show();

    }


    // Parses a WKT "POLYGON((lon lat,lon lat,...))" string into map points
    public List<LatLng> getLatLng(String stationPolygon) {

        // Coordinates are gathered into two parallel lists and paired by index at the end, so both
        // lists always grow together.
        List<Double> lat = new ArrayList<>();
        List<Double> lon = new ArrayList<>();

        List<LatLng> latLngList = new ArrayList<>();

        stationPolygon = stationPolygon.replace("POLYGON((", "");
        stationPolygon = stationPolygon.replace("))", "");

        // After the wrapper is stripped, "POLYGON((100.5 13.7,100.6 13.8))" splits into "100.5
        // 13.7" and "100.6 13.8", and each pair splits on a space into longitude then latitude.
        String[] RawData = stationPolygon.split(",");
        String[] replace = new String[RawData.length * 2];

        for (int i = 0; i < RawData.length; i++) {
            String[] split1 = RawData[i].split(" ");
            // The loop runs split1.length - 1 times, so a two-token pair adds one point. For
            // "100.5 13.7" it adds latitude 13.7 and longitude 100.5.
            for (int j = 0; j < split1.length - 1; j++) {

                lat.add(Double.parseDouble(split1[1]));
                lon.add(Double.parseDouble(split1[0]));
            }

        }

        // A closing vertex that repeats the first one in the string is kept as its own point.
        for (int i = 0; i < lat.size(); i++) {
            latLngList.add(new LatLng(lat.get(i), lon.get(i)));
        }


        Log.d("ggggggg", latLngList + " ");

        return latLngList;

    }

    /**
     * With check on, stations inside the visible bounds are clustered again. With it off, all
     * cluster markers and rendered markers are removed. Both need onMapReady to have set map and
     * the cluster manager.
     */
    public void setStation() {

        if (check) {
            new DynamicallyAddMarkerTask().execute(map.getProjection().getVisibleRegion().latLngBounds);
            fab_station.setForeground(activity.getDrawable(R.drawable.ic_home_primary_24dp));
        } else {
            Remove();
            addStationClusterRenderStation.setRemove();
            fab_station.setForeground(activity.getDrawable(R.drawable.ic_home_default_24dp));
        }

    }


    private void updateToolbar() {
        activity.setupTitleToolbar(getString(R.string.add_station));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clears existing items before inflating, so only this screen's menu items show.
        menu.clear();

        inflater.inflate(R.menu.menu_addstation, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        menuAdd = menu.findItem(R.id.action_add);
        // The add item opens the polygon-or-point popup. Returning false lets the click go on to
        // other handlers.
        menuAdd.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                setPopUp();
                return false;
            }
        });

        menuStationList = menu.findItem(R.id.action_station);
        menuStationList.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                activity.toSelectStationOrLandMarkFragment();
                return false;
            }
        });

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }

        // Each change of the search text runs the filter, which then moves the camera to the first
        // match.
        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    getFilter().filter(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each call returns a new Filter that searches every station by name, code or id. The result
     * is published into stationTableList and moves the camera.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // All stations are loaded again on every keystroke. An empty query keeps the full
                // list.
                List<Station.StationTable> allItemFromStationTable = taskController.getAllItemFromStationTable();
                String Key = charSequence.toString();
                if (Key.isEmpty()) {
                    stationTableList = allItemFromStationTable;
                } else {
                    List<Station.StationTable> filteredList = new ArrayList<>();
                    for (Station.StationTable stationTable : allItemFromStationTable) {
                        // The match is case-insensitive and on substrings, so "ab" matches a
                        // station named "Cab".
                        if (
                                stationTable.getStationName().toLowerCase().contains(Key.toLowerCase()) ||
                                        stationTable.getStationCode().toLowerCase().contains(Key.toLowerCase()) ||
                                        stationTable.getStationId().toLowerCase().contains(Key.toLowerCase())
                        ) {
                            filteredList.add(stationTable);
                        }
                    }
                    stationTableList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = stationTableList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                stationTableList = (ArrayList<Station.StationTable>) filterResults.values;

                // An empty result leaves the camera where it is. Otherwise the first match is
                // shown at zoom 18.
                if (stationTableList.size() > 0) {
                    CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(stationTableList.get(0).getStationLatitude(), stationTableList.get(0).getStationLongitude()), 18);
                    map.moveCamera(zoom);
                }

            }

        };
    }

    /**
     * Builds edit data for a point station from the first header station. Lat and lon come from
     * the activity's current area, and the radius from the field. The activity's area must not be
     * null here.
     */
    public void editStation() {
        AddStationArea station = activity.getAddStationArea();

        AddStationArea addStationArea = new AddStationArea();
        addStationArea.setId(stationTables.get(0).getStationId());
        addStationArea.setMode("edit");
        addStationArea.setName(stationTables.get(0).getStationName());

        addStationArea.setLat(station.getLat());
        addStationArea.setLon(station.getLon());

        addStationArea.setType(stationTables.get(0).getStationTypeNameEnglish());
        addStationArea.setCode(stationTables.get(0).getStationTypeId());
        addStationArea.setArea(et_detail.getText().toString());

        addStationArea.setPostcode(stationTables.get(0).getStationPostcode());
        addStationArea.setTel(stationTables.get(0).getStationTel());
        addStationArea.setAddress(stationTables.get(0).getStationAddress());
        addStationArea.setRemark(stationTables.get(0).getStationRemark());

        activity.setAddStationArea(addStationArea);
        Log.d("fffff", addStationArea.getType());

    }

    /**
     * Builds edit data for a polygon station with the same station fields but no lat, lon or area.
     * The vertices reach the activity separately through setLatLngList.
     */
    public void editPolygonStation() {

        AddStationArea addStationArea = new AddStationArea();
        addStationArea.setId(stationTables.get(0).getStationId());
        addStationArea.setMode("edit");
        addStationArea.setName(stationTables.get(0).getStationName());

        addStationArea.setType(stationTables.get(0).getStationTypeNameEnglish());
        addStationArea.setCode(stationTables.get(0).getStationTypeId());


        addStationArea.setPostcode(stationTables.get(0).getStationPostcode());
        addStationArea.setTel(stationTables.get(0).getStationTel());
        addStationArea.setAddress(stationTables.get(0).getStationAddress());
        addStationArea.setRemark(stationTables.get(0).getStationRemark());

        activity.setAddStationArea(addStationArea);

    }

    /**
     * The bound is read before each pass, and popBackStack only queues the pop, so the count does
     * not drop during the loop. With 4 entries, 3 pops are queued and the bottom entry stays.
     */
    public void popBackStack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount() - 1; i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Applies the mode chosen before the shortcut: "P" gives polygon mode and "C" point mode with
     * the radius field. Any other value leaves popupCheck unchanged.
     */
    public void shotCut() {

        if (activity.getPoly_or_point().equals("P")) {
            popupCheck = false;
            fab_remove.setVisibility(View.VISIBLE);
            FabAdd.setVisibility(View.VISIBLE);

        } else if (activity.getPoly_or_point().equals("C")) {
            popupCheck = true;
            fab_remove.setVisibility(View.GONE);
            FabAdd.setVisibility(View.VISIBLE);
            et_detail.setVisibility(View.VISIBLE);

        }

        Log.d("0000", activity.getPoly_or_point());


        if (activity.getAddStationArea() != null) {
            Log.d("hhhhh", activity.getAddStationArea().getLat() + "  " + activity.getAddStationArea().getLon());
        }


        bt_cancel.setVisibility(View.VISIBLE);
        bt_next.setVisibility(View.VISIBLE);
        // The chosen mode is cleared so it applies to this shortcut only.
        activity.setPoly_or_point("");


    }

    /**
     * The shared listener acts only on the positive button, so No just closes the dialog.
     */
    public void dialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:


                        layout_head.setVisibility(View.GONE);
                        // The header station is deleted if one is loaded. Otherwise the station
                        // held on the activity is used, which then must not be null.
                        if (stationTables.size() > 0) {

                            addStationPresenter = new AddStationPresenter(AddStationFragment.this, stationTables.get(0).getStationId());
                            addStationPresenter.deleteStation();


                        } else {
                            addStationPresenter = new AddStationPresenter(AddStationFragment.this, activity.getAddStationInstance().getStationTable().getStationId());
                            addStationPresenter.deleteStation();
                        }

                        break;
                }
            }
        };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getResources().getText(R.string.delete_station)).setPositiveButton(getContext().getResources().getText(R.string.yes), dialogClickListener)
                .setNegativeButton(getContext().getResources().getText(R.string.no), dialogClickListener).show();
    }

    /**
     * Reloads the cluster items for one visible region: it clears the items, removes rendered
     * markers on the UI thread, adds each station whose position lies inside the bounds and then
     * reclusters.
     */
    private class DynamicallyAddMarkerTask extends AsyncTask<LatLngBounds, Void, Void> {
        @Override
        protected Void doInBackground(LatLngBounds... latLngBounds) {
            // Cluster items are changed on the worker thread. Marker removal goes to the UI thread
            // through runOnUiThread, and the reclustering also runs there.
            ClusterManagerStation.clearItems();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStationClusterRenderStation.setRemove();
                }
            });

            List<Station.StationTable> allItemFromStationTable = taskController.getAllItemFromStationTable();

            for (Station.StationTable stationTable : allItemFromStationTable) {
                // Only stations inside the bounds passed to execute are added; with the camera
                // zoomed in on one town, stations elsewhere are left out.
                if (latLngBounds[0].contains(new LatLng(stationTable.getStationLatitude(), stationTable.getStationLongitude()))) {
                    ClusterManagerStation.addItem(new AddStationCluster(stationTable, "station"));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the UI thread, which is where cluster() redraws the markers.
            ClusterManagerStation.cluster();
        }

    }

    /**
     * Clears all cluster markers, turns stations back on and reloads them for the visible area.
     */
    public void clearMap() {
        Remove();

        check = true;
        setStation();
    }

    /**
     * Builds a new cluster manager on the shared MarkerManager with its own renderer. Any error is
     * only logged, and the fields then keep their earlier values.
     */
    public void setUpStationMarker() {
        try {
            ClusterManagerStation = new ClusterManager<>(getContext(), map, markerManager);
            ClusterManagerStation.setOnClusterItemClickListener(this);

            addStationClusterRenderStation = new AddStationClusterRenderStation(getContext(), map, ClusterManagerStation, "station");
            ClusterManagerStation.setRenderer(addStationClusterRenderStation);

            ClusterManagerStation.cluster();

        } catch (Exception e) {
            Log.e("Error", e.getMessage() + "   /setUp");
        }
    }

    /**
     * Loads every station into the cluster manager regardless of bounds. The new items show once
     * cluster() runs, as it does in the task's onPostExecute.
     */
    public void UpdateStationMarker() {
        try {
            ClusterManagerStation.clearItems();
            ClusterManagerStation.getMarkerCollection().clear();
            ClusterManagerStation.getClusterMarkerCollection().clear();

            List<Station.StationTable> allItemFromStationTable = taskController.getAllItemFromStationTable();

            for (Station.StationTable stationTable : allItemFromStationTable) {
                ClusterManagerStation.addItem(new AddStationCluster(stationTable, "station"));

            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage() + "  /Update");
        }
    }

    /**
     * Removes all items and both the single and cluster marker collections from the map.
     */
    public void Remove() {
        ClusterManagerStation.clearItems();
        ClusterManagerStation.getMarkerCollection().clear();
        ClusterManagerStation.getClusterMarkerCollection().clear();
    }

    @Override
    public boolean onClusterItemClick(AddStationCluster addStationCluster) {


        // Returning true consumes the cluster item click, so no default action follows.
        return true;
    }


}
