/*
 * Draws station items and their area overlays for a clustered Google Map. For each item the
 * cluster library renders, onBeforeClusterItemRendered picks a 30 dp icon and adds a polygon or
 * circle straight to the map. Groups of more than MIN_CLUSTER_SIZE items get a shared cluster icon
 * from onBeforeClusterRendered, shown only when a key was passed in. getLatLng turns the station's
 * polygon text into points. The two overlay lists are state shared by rendering,
 * MarkerController.removeShapesTagged and setRemove. setMarkersToCluster turns grouping on or off,
 * and onRemove detaches the manager's click listeners.
 */
package th.co.ixnovik.swr.ui.monitor.map;

import android.app.Activity;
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
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Renders station items. Items with a station type get a 30 dp icon plus an area overlay, either a
 * polygon or a circle. Overlays are added straight to the map and kept in the two lists, tagged
 * with their station id, so they stay until setRemove is called or their station is drawn again.
 */
public class MonitorMapClusterRenderStation extends DefaultClusterRenderer<MonitorMapCluster> {
    private Context context;
    private GoogleMap map;
    private ClusterManager<MonitorMapCluster> monitorMapClusterClusterManager;
    private static final int MIN_CLUSTER_SIZE = 1;
    private TaskController taskController;
    private IconGenerator iconGenerator;
    private MonitorMapFragment fragment;
    /**
     * stationId, stationType and remove are overwritten on each item render, so they only hold the
     * values of the item rendered last; stationId is what tags that item's overlay.
     */
    private String key,stationId,stationType,remove;
    private int display;
    private Station.StationTable stationTable;
    private List<Polygon> polygon_form_fab = new ArrayList<>();
    private List<Circle> circle_form_fab = new ArrayList<>();

    /**
     * Read by shouldRenderAsCluster and changed through setMarkersToCluster.
     */
    private boolean shouldCluster = true;

    /**
     * key decides cluster visibility: a null key hides every cluster marker this renderer draws.
     */
    public MonitorMapClusterRenderStation(Context context, GoogleMap map, ClusterManager<MonitorMapCluster> clusterManager,String key) {
        super(context, map, clusterManager);
        this.context = context;
        this.map = map;
        this.monitorMapClusterClusterManager = clusterManager;
        taskController = new TaskController();
        iconGenerator = new IconGenerator(context);
        fragment = new MonitorMapFragment();
        this.key = key;
    }

    @Override
    protected void onBeforeClusterItemRendered(MonitorMapCluster item, MarkerOptions markerOptions) {
        try {
            stationId = item.getStationId();
            stationType = item.getStationType();
            remove = item.getKey();

            // A null station type marks an item that is not to be shown: its marker is made
            // invisible and no overlay is drawn for it.
            if (stationType != null) {
                Log.d("test", stationType + "  " + stationId);
                SharedPreferences imgPreference = context.getSharedPreferences("path_img", Context.MODE_PRIVATE);
                String ImgPath = imgPreference.getString("path", "");

                // Icon source: an empty station type uses the bundled resource. Otherwise the
                // file at the stored path plus the type id is used, falling back to the
                // bundled resource when no path is stored or the file cannot be decoded.
                Bitmap stationImage = (item.getStationType().equals("") ? BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId()))
                        : (!ImgPath.equals("")) ? BitmapFactory.decodeFile(new File(ImgPath + item.getStationTypeId()).getPath()) : BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId())));
                if (stationImage == null) {
                    stationImage = BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId()));
                }

                int width = 30;
                int height = 30;
                final float DENSITY = context.getResources().getDisplayMetrics().density;
                // Converts dp to pixels with rounding: at density 2.0, 30 * 2.0 + 0.5 = 60.5, cast
                // to 60, gives a 60 x 60 px icon; at density 1.5 it is 45 x 45.
                stationImage = Bitmap.createScaledBitmap(stationImage, (int) (width * DENSITY + 0.5f), (int) (height * DENSITY + 0.5f), true);
                // The "s/" snippet carries the station id, while the vehicle renderer uses "v/",
                // so the two kinds of marker differ by snippet prefix.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(stationImage))
                        .snippet("s/" + item.getStationId());


                // Only "P" is drawn as a polygon. Every other value draws a circle whose
                // radius is the station area in meters. An overlay an earlier render drew for
                // this station is taken off first, so each station keeps one.
                MarkerController.removeShapesTagged(polygon_form_fab, circle_form_fab, stationId);
                if (item.getPolygonType().equals("P")){
                    // If getLatLng throws on malformed text, the catch below takes over; the old
                    // overlay was already removed, so the station is left without one.
                    List<LatLng> list = getLatLng(item.getStationPolygon());
                    Polygon polygon = map.addPolygon(new PolygonOptions()
                            .addAll(list)
                            .strokeColor(Color.argb(100, 255, 0, 0))
                            .fillColor(Color.argb(50, 0, 60, 255))
                            .strokeWidth(3));
                    polygon.setTag(stationId);
                    polygon_form_fab.add(polygon);
                } else {
                    Circle circle = map.addCircle(new CircleOptions()
                            .center(item.getPosition())
                            .radius(item.getStationArea()) // In meters
                            .strokeColor(Color.argb(100, 255, 223, 0))
                            .fillColor(Color.argb(50, 255, 241, 0))
                    );
                    circle.setTag(stationId);
                    circle_form_fab.add(circle);
                }

            } else {
                markerOptions.visible(false);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MonitorMapCluster> cluster, MarkerOptions markerOptions) {

        Drawable myDrawable = context.getResources().getDrawable(R.drawable.ic_circle);
        iconGenerator.setBackground(myDrawable);
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cluster_view, null, false);
        iconGenerator.setContentView(view);
        iconGenerator.makeIcon(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        // Cluster markers appear only when a key was given to the constructor; without one, only
        // single items can be seen.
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
        super.onRemove();
        // After super.onRemove, clearing the click and info-window listeners on both marker
        // collections stops them from calling back into handlers set up for this renderer.
        monitorMapClusterClusterManager.getMarkerCollection().setOnMarkerClickListener(null);
        monitorMapClusterClusterManager.getMarkerCollection().setOnInfoWindowClickListener(null);
        monitorMapClusterClusterManager.getClusterMarkerCollection().setOnMarkerClickListener(null);
        monitorMapClusterClusterManager.getClusterMarkerCollection().setOnInfoWindowClickListener(null);
    }


    // Parses "POLYGON((lng lat,lng lat,...))" into a list of LatLng points
    public List<LatLng> getLatLng(String polygon) {
        List<Double> latitude = new ArrayList<>();
        List<Double> longitude = new ArrayList<>();
        List<LatLng> latLngs = new ArrayList<>();

        // Trace: "POLYGON((100.5 13.7,100.6 13.8))" becomes "100.5 13.7,100.6 13.8", splits into
        // two points and yields LatLng(13.7, 100.5) and LatLng(13.8, 100.6); the first number of
        // each pair is longitude, the second latitude.
        String data = polygon.replace("POLYGON((","");
        data = data.replace("))","");

        String points[] = data.split(",");
        String[] inputLine = new String[points.length*2];
        for(int i = 0;i < points.length;i++){
            inputLine = points[i].split(" ");
            // For a point of exactly two tokens the inner loop runs once. A space after a comma
            // gives an empty first token and three tokens, so parseDouble("") throws
            // NumberFormatException; a null polygon throws NullPointerException at replace.
            for(int j = 0;j < inputLine.length-1;j++){
                latitude.add(Double.parseDouble(inputLine[1]));
                longitude.add(Double.parseDouble(inputLine[0]));
            }
        }

        // Both lists grow together in the loop above, so equal indexes pair a latitude with its
        // longitude.
        for(int i = 0; i < latitude.size(); i++){
            latLngs.add(
                    new LatLng(latitude.get(i),longitude.get(i)));
        }
        Log.d("ggggggg",latLngs+" ");
        return latLngs;
    }

    /**
     * Removes every overlay drawn so far and empties both lists.
     */
    public void setRemove(){
        // Only overlays are removed here; station markers stay under the cluster manager's
        // control.
        if (circle_form_fab != null) {
            for (Circle circle : circle_form_fab) {
                circle.remove();
            }
            circle_form_fab.clear();
        }
        if (polygon_form_fab != null) {
            for (Polygon polygon : polygon_form_fab) {
                polygon.remove();
            }
            polygon_form_fab.clear();
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MonitorMapCluster> cluster) {
        // With MIN_CLUSTER_SIZE at 1, two or more nearby items form a cluster and a lone item is
        // drawn by itself; when shouldCluster is false every item is drawn by itself.
        return shouldCluster && cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    /**
     * Takes effect the next time the library calls shouldRenderAsCluster.
     */
    public void setMarkersToCluster(boolean set) {
        shouldCluster = set;
    }
}
