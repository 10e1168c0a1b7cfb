/*
 * Renders station items for a clustered Google map. A single item gets a scaled station icon,
 * taken from a saved image folder or a bundled drawable, plus an area shape drawn straight on the
 * map. Groups of two or more get a shared circle icon. onBeforeClusterItemRendered does the
 * per-item work: it reads the item into shared fields and replaces that station's earlier shape.
 * setRemove clears all shapes. The shouldCluster flag, set through setMarkersToCluster, is read by
 * shouldRenderAsCluster and by both item callbacks.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.monitormap.MonitorMapCluster;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Renderer for station markers. Each rendered item also draws its area, a polygon or a circle,
 * straight onto the map. These shapes are not cluster markers, so they are tracked in the two
 * lists, tagged with their station id, and cleared by setRemove or when their station is drawn again.
 */
public class HistoryMapCluster extends DefaultClusterRenderer<MonitorMapCluster> {
    /**
     * A group must be larger than this, so two or more items, to render as one cluster marker.
     */
    private static final int MIN_CLUSTER_SIZE = 1;
    private MonitorMapFragment fragment;
    private IconGenerator iconGenerator;
    private TaskController taskController;
    private GoogleMap map;
    private Context context;
    private ClusterManager<MonitorMapCluster> monitorMapClusterClusterManager;
    /**
     * When false, nothing renders as a cluster and the item callbacks take their no-cluster
     * branch.
     */
    private boolean shouldCluster = true;
    private int display;
    private Station.StationTable stationTable;
    private MonitorMapCluster monitorMapCluster;
    private String stationId;
    private String stationType;
    private List<Circle> circle_form_fab = new ArrayList<>();
    private List<Polygon> polygon_form_fab = new ArrayList<>();
    /**
     * Taken from the latest item rendered and overwritten on each render, like the station fields
     * above.
     */
    private String remove;
    /**
     * Only checked for null: a null key hides every cluster marker.
     */
    private String key;

    public HistoryMapCluster(Context context, GoogleMap map, ClusterManager<MonitorMapCluster> monitorMapClusterClusterManager, String key) {
        super(context, map, monitorMapClusterClusterManager);
        this.context = context;
        this.map = map;
        this.monitorMapClusterClusterManager = monitorMapClusterClusterManager;
        taskController = new TaskController();
        iconGenerator = new IconGenerator(context);
        fragment = new MonitorMapFragment();
        this.key = key;
    }

    @Override
    protected void onBeforeClusterItemRendered(MonitorMapCluster item, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
        // Any failure here is printed and swallowed, including a polygon string that does not
        // parse. By then the icon and snippet may already be set and the station's old shape
        // already removed.
        try {
            // The item is copied into instance fields, so they hold the last rendered item between
            // calls.
            monitorMapCluster = item;
            stationId = monitorMapCluster.getStationId();
            stationType = monitorMapCluster.getStationType();
            remove = monitorMapCluster.getKey();
            if (shouldCluster) {
                // An item without a station type gets a hidden marker and no area shape.
                if (stationType != null) {
                    Log.d("test", stationType + "  " + stationId);

                    //get saved
                    SharedPreferences prefs = context.getSharedPreferences("path_img",Context.MODE_PRIVATE);
                    // Empty when no image folder has been saved, which selects the bundled image.
                    String path = prefs.getString("path", "");
                    int width = 30;
                    // Converts 30 dp to pixels, rounded down after adding 0.5: density 2.0 gives
                    // 30 * 2 + 0.5 = 60.5, cast to 60; density 1.5 gives 45.5, cast to 45.
                    int pixelMarker = (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);

                    Bitmap text = null;
                    // An empty station type always uses the bundled drawable for the type id, even
                    // when a folder path is saved.
                    if(monitorMapCluster.getStationType().equals("")) {
                        //save default(app)
                        text = BitmapFactory.decodeResource(context
                                .getResources(), MarkerController.getStationImageForStationMarker(monitorMapCluster.getStationTypeId()));

                    }else {
                        if(!path.equals("")) {
                            // The type id is appended straight to the saved path with no separator
                            // added, so the path must already end where the file name begins.
                            File imgFile = new File(path + monitorMapCluster.getStationTypeId());
                            String pathImg = imgFile.getPath();
                            text = BitmapFactory.decodeFile(pathImg);
                        }else {
                            //save default(app)
                            text = BitmapFactory.decodeResource(context
                                    .getResources(), MarkerController.getStationImageForStationMarker(monitorMapCluster.getStationTypeId()));
                        }
                    }

                    // A missing or unreadable file falls back to the bundled image.
                    if (text == null) {
                        text = BitmapFactory.decodeResource(context
                                .getResources(), MarkerController.getStationImageForStationMarker(monitorMapCluster.getStationTypeId()));
                    }
                    // Scaled to a square with pixelMarker pixels on each side, whichever source
                    // the bitmap came from.
                    text = Bitmap.createScaledBitmap(text,pixelMarker,pixelMarker,true);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(text)).snippet("s/" + stationId);

                    // "P" means the area is a WKT polygon. Any other value draws a circle of
                    // stationArea metres around the item position. An area an earlier render drew
                    // for this station is taken off first, so each station keeps one.
                    MarkerController.removeShapesTagged(polygon_form_fab, circle_form_fab, stationId);
                    if (monitorMapCluster.getPolygonType().equals("P")) {
                        String Polygon = monitorMapCluster.getStationPolygon();
                        List<LatLng> pos = getLatLng(Polygon);
                        Polygon polygonCircle = map.addPolygon(new PolygonOptions()
                                .addAll(pos)
                                .strokeColor(Color.argb(100, 255, 0, 0))
                                .fillColor(Color.argb(50, 0, 60, 255))
                                .strokeWidth(3));
                        // Each shape is tagged with its station id and kept here for setRemove.
                        polygonCircle.setTag(stationId);
                        polygon_form_fab.add(polygonCircle);
                    } else {
                        Circle circle = map.addCircle(new CircleOptions()
                                .center(monitorMapCluster.getPosition())
                                .radius(monitorMapCluster.getStationArea())
                                .strokeColor(Color.argb(100, 255, 223, 0))
                                .fillColor(Color.argb(50, 255, 241, 0))
                        );
                        circle.setTag(stationId);
                        circle_form_fab.add(circle);
                    }

                } else {
                    markerOptions.visible(false);
                }
            } else {
                // With clustering off, the options are added as a marker and that marker is
                // removed at once. No area shape is drawn for the item in this case.
                map.addMarker(markerOptions).remove();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MonitorMapCluster> cluster, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
        // The cluster icon is rebuilt on every call from the ic_circle background and the
        // cluster_view layout.
        Drawable shape = context.getResources().getDrawable(R.drawable.ic_circle);
        iconGenerator.setBackground(shape);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.cluster_view, null, false);
        iconGenerator.setContentView(v);
        iconGenerator.makeIcon(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        // Cluster markers show only when a key was passed to the constructor.
        if (key == null) {
            markerOptions.visible(false);
        } else {
            markerOptions.visible(true);
        }

    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<MonitorMapCluster> listener) {
        super.setOnClusterClickListener(listener);
    }

    @Override
    public void onRemove() {
        // After the base removal, the click and info-window listeners are cleared on both the item
        // and the cluster marker collections.
        super.onRemove();
        monitorMapClusterClusterManager.getMarkerCollection().setOnMarkerClickListener(null);
        monitorMapClusterClusterManager.getMarkerCollection().setOnInfoWindowClickListener(null);
        monitorMapClusterClusterManager.getClusterMarkerCollection().setOnMarkerClickListener(null);
        monitorMapClusterClusterManager.getClusterMarkerCollection().setOnInfoWindowClickListener(null);
    }

    @Override
    protected void onClusterItemRendered(MonitorMapCluster clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        // Shows the marker again once the base class has rendered it, in the same cases where
        // onBeforeClusterItemRendered built an icon. Items with no station type stay hidden.
        if (shouldCluster && clusterItem.getStationType() != null) {
            marker.setVisible(true);
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MonitorMapCluster> cluster) {
        // For example, one item renders as an item and two render as a cluster. With shouldCluster
        // false, every item renders on its own.
        return shouldCluster && cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    @Override
    public Marker getMarker(Cluster<MonitorMapCluster> cluster) {
        return super.getMarker(cluster);
    }

    public void setMarkersToCluster(boolean shouldCluster) {
        // Only affects renders that happen after the call.
        this.shouldCluster = shouldCluster;
    }

    // Parses a WKT "POLYGON((x y,x y,...))" string; the second value of each point is the latitude.
    public List<LatLng> getLatLng(String pos) {
        List<Double> lon, lat;
        List<LatLng> arr;
        lon = new ArrayList<>();
        lat = new ArrayList<>();
        arr = new ArrayList<>();

        // Example: "POLYGON((100.5 13.7,100.6 13.8))" becomes "100.5 13.7,100.6 13.8". That gives
        // two points, with latitudes 13.7 and 13.8 and longitudes 100.5 and 100.6.
        pos = pos.replace("POLYGON((", "");
        pos = pos.replace("))", "");
        String[] per = pos.split(",");
        String[] a = new String[per.length * 2];
        for (int i = 0; i < per.length; i++) {
            String[] b = per[i].split(" ");
            // For a two-token point this runs once. The loop adds the same pair once for each
            // token after the first.
            for (int j = 0; j < b.length - 1; j++) {
                lat.add(Double.parseDouble(b[1]));
                lon.add(Double.parseDouble(b[0]));
            }
        }
        // lat and lon are always filled together, so index i pairs them.
        for (int i = 0; i < lat.size(); i++) {
            // lat holds the second value of each point.
            LatLng l = new LatLng(lat.get(i), lon.get(i));
            arr.add(l);
        }
        Log.d("ggggggg", arr + " ");
        return arr;
    }

    /**
     * Removes every drawn area from the map and empties both lists.
     */
    public void setRemove() {
        // Each shape is taken off the map before its list is cleared, so later renders start with
        // empty lists.
        if (circle_form_fab != null) {
            for (Circle p : circle_form_fab) {
                p.remove();
            }
            circle_form_fab.clear();
        }
        if (polygon_form_fab != null) {
            for (Polygon p : polygon_form_fab) {
                p.remove();
            }
            polygon_form_fab.clear();
        }
    }
}
