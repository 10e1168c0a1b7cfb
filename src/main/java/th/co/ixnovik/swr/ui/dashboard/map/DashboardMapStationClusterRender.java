/*
 * Renders dashboard map items as station markers and clusters as count badges, and draws each
 * station's zone on the map as a side effect of rendering. For each item it takes an icon from a
 * stored image folder or from a bundled resource, scales it to 30 dp, and adds a polygon or circle
 * tagged with the station id to one of two lists this renderer owns. Clusters get their icon from
 * one shared IconGenerator and are shown only when a key was given. setRemove takes every zone
 * drawn so far off the map.
 */
package th.co.ixnovik.swr.ui.dashboard.map;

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
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapCluster;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class DashboardMapStationClusterRender extends DefaultClusterRenderer<DashboardMapCluster> {
    private Context context;
    private GoogleMap map;
    private Station.StationTable stationTable;
    private MonitorMapFragment fragment ;
    private IconGenerator iconGenerator;
    private ClusterManager<DashboardMapCluster> monitorMapClusterClusterManager;
    /**
     * These three are overwritten for each item rendered, so they hold the last item's values, not
     * per-marker state.
     */
    private String stationId;
    private TaskController taskController;
    private String stationType;
    private String remove;
    private int display;
    /**
     * Every zone this renderer has drawn; removeShapesTagged and setRemove work on these lists.
     */
    private List<Polygon> polygon_form_fab = new ArrayList<>();
    private List<Circle> circle_form_fab = new ArrayList<>();
    /**
     * Only whether this is null is used: a null key hides every cluster marker.
     */
    private String key;


    public DashboardMapStationClusterRender(Context context, GoogleMap map, ClusterManager<DashboardMapCluster> clusterManager, String key) {
        super(context, map, clusterManager);
        this.context = context;
        this.map = map;
        this.monitorMapClusterClusterManager = clusterManager;
        taskController = new TaskController();
        iconGenerator = new IconGenerator(context);
        fragment = new MonitorMapFragment();
        this.key = key;

    }

    /**
     * Items with a null station type get a hidden marker and no zone; the rest get an icon, the
     * station id as snippet, and a zone shape.
     */
    @Override
    protected void onBeforeClusterItemRendered(DashboardMapCluster item, MarkerOptions markerOptions) {
        try {
            stationId = item.getStationId();
            stationType = item.getStationType();
            remove = item.getKey();

            if (stationType != null) {
                Log.d("test",stationType + "  " + stationId);
                // The image folder is read from the "path_img" preferences on every call, with an
                // empty string when nothing is stored.
                SharedPreferences store_path = context.getSharedPreferences("path_img",Context.MODE_PRIVATE);
                String Path = store_path.getString("path","");
                // An empty station type or an empty folder path uses the bundled image for the
                // type id; otherwise the file named folder path plus type id is decoded, e.g.
                // folder "/x/" and type id "3" read "/x/3".
                Bitmap b = item.getStationType().equals("") ?
                        BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId())):
                        Path.equals("")?BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId())):
                                BitmapFactory.decodeFile(new File(Path + item.getStationTypeId()).getPath());
                // decodeFile returns null when the file is missing or cannot be decoded, so the
                // bundled image is used instead.
                if (b == null) {
                    b = BitmapFactory.decodeResource(context.getResources(), MarkerController.getStationImageForStationMarker(item.getStationTypeId()));
                }
                        final float scale = context.getResources().getDisplayMetrics().density;
                        // This is 30 dp rounded to pixels: density 2.0 gives 60.5, truncated to
                        // 60, and density 1.5 gives 45.5, truncated to 45.
                        int pixels = (int) (30 * scale + 0.5f);

                        Bitmap bitmap = Bitmap.createScaledBitmap(b, pixels, pixels, true);

                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).snippet(stationId);

                // Called with both zone lists and this station's id before a new zone is drawn for
                // it, because the same item can be rendered again.
                MarkerController.removeShapesTagged(polygon_form_fab, circle_form_fab, item.getStationId());
                // Polygon type "P" draws the stored polygon text; any other value draws a circle
                // of the station area around the item position. Either shape is tagged with the
                // station id so it can be found again.
                if (item.getPolygonType().equals("P")) {
                    List<LatLng> station_polygon = getLatLng(item.getStationPolygon());
                    Polygon polygon = map.addPolygon(new PolygonOptions()
                            .addAll(station_polygon)
                            .strokeColor(Color.argb(100, 255, 0, 0))
                            .fillColor(Color.argb(50, 0, 60, 255))
                            .strokeWidth(3f));
                    polygon.setTag(item.getStationId());
                    polygon_form_fab.add(polygon);
                } else {
                    // Circle radius is in metres, as the Maps API defines it.
                    Circle circle = map.addCircle(new CircleOptions()
                            .center(item.getPosition())
                            .radius(item.getStationArea())
                            .strokeColor(Color.argb(100, 255, 223, 0))
                            .fillColor(Color.argb(50, 255, 241, 0)));
                    circle.setTag(item.getStationId());
                    circle_form_fab.add(circle);

                }
            }else{
                markerOptions.visible(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<DashboardMapCluster> cluster, MarkerOptions markerOptions) {
        // Every cluster icon is built on the single shared IconGenerator: a circle background and
        // a freshly inflated cluster_view are set, and the cluster size is passed as text before
        // the bitmap is made.
        Drawable mDefaultClusterIcon = context.getResources().getDrawable(R.drawable.ic_circle);
        iconGenerator.setBackground(mDefaultClusterIcon);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cluster_view, null, false);
        iconGenerator.setContentView(view);
        String content = String.valueOf(cluster.getSize());
        iconGenerator.makeIcon(content);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));

        // Cluster markers are visible only when the renderer was built with a non-null key.
        if (key == null) {
            markerOptions.visible(false);
        }else{
            markerOptions.visible(true);
        }
    }

    /**
     * Parses text of the form POLYGON((lng lat,lng lat,...)). It strips the wrapper, splits points
     * on commas and each point on a space, and swaps the order into LatLng(lat, lng). For example,
     * "POLYGON((100.5 13.7,100.6 13.8))" gives LatLng(13.7,100.5) and LatLng(13.8,100.6). A
     * non-numeric token throws NumberFormatException.
     */
    public List<LatLng> getLatLng(String s){
        List<Double> lat = new ArrayList<>();
        List<Double> lng = new ArrayList<>();
        List<LatLng> latlng_polygon = new ArrayList<>();
        String[] station_polygon;
        String station = s.replace("POLYGON((","");
        station = station.replace("))","");
        station_polygon = station.split(",");
        String[] polygon = new String[station_polygon.length*2];
        for (int i = 0;i< station_polygon.length;i++){
            // each point is "lng lat"
            String[] latlng = station_polygon[i].split(" ");
            // Runs latlng.length-1 times and always reads tokens 1 and 0, so a two-token point
            // adds exactly one pair.
            for (int l = 0; l < latlng.length-1;l++){
                lat.add(Double.parseDouble(latlng[1]));
                lng.add(Double.parseDouble(latlng[0]));
            }

        }
        for (int j = 0;j < lat.size();j++){
            latlng_polygon.add(new LatLng(lat.get(j),lng.get(j)));
        }

        Log.d("ggggggg", latlng_polygon+" ");


        return latlng_polygon;
    }

    /**
     * Removes from the map every circle and polygon this renderer has drawn.
     */
    public void setRemove(){
        if (circle_form_fab != null){
            for (Circle c : circle_form_fab){
                c.remove();
            }
        }
        if (polygon_form_fab != null){
            for (Polygon p : polygon_form_fab){
                p.remove();
            }
        }

    }
}
