/*
 * Draws stations from the clusterer on a Google map: a single station gets a scaled type icon plus
 * an area overlay, and a group gets a generic round icon. For each item,
 * onBeforeClusterItemRendered picks a bitmap from a saved image folder or from built-in resources.
 * It then draws either a WKT polygon parsed by getLatLng or a circle, and records the overlay in
 * lists held by this renderer. Those lists live outside the cluster manager, so callers clear them
 * with setRemove. The key given at construction decides whether group markers are shown.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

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
import th.co.ixnovik.swr.utils.MarkerController;

public class AddStationClusterRenderStation extends DefaultClusterRenderer<AddStationCluster> {
    private Context context;
    private GoogleMap map;
    private IconGenerator iconGenerator;
    private ClusterManager<AddStationCluster> addStationClusterClusterManager;
    private AddStationFragment fragment;
    private String key;
    private String remove;
    private String stationId;
    private String stationType;

    /**
     * A null key makes every cluster marker invisible in onBeforeClusterRendered; single items are
     * drawn either way.
     */
    public AddStationClusterRenderStation(Context context, GoogleMap map, ClusterManager<AddStationCluster> addStationClusterClusterManager, String key) {
        super(context, map, addStationClusterClusterManager);
        this.context = context;
        this.map = map;
        this.addStationClusterClusterManager = addStationClusterClusterManager;

        iconGenerator = new IconGenerator(this.context);
        fragment = new AddStationFragment();
        this.key = key;
    }

    /**
     * Overlays go straight onto the map, outside the cluster manager, so they stay until setRemove
     * is called or their station is drawn again. Each is tagged with its station id.
     */
    private List<Polygon> polygon_form_fab = new ArrayList<>();
    private List<Circle> circle_form_fab = new ArrayList<>();

    @Override
    protected void onBeforeClusterItemRendered(AddStationCluster item, MarkerOptions markerOptions) {
        try {
            // These fields are overwritten for every item rendered, so they hold only the current
            // item's values during this call. stationId then sets the marker snippet and tags the
            // overlay.
            stationId = item.getStationId();
            stationType = item.getStationType();
            remove = item.getKey();
            SharedPreferences pref = context.getSharedPreferences("path_img", Context.MODE_PRIVATE);
            String path = pref.getString("path", "");
            Bitmap bmp;
            Bitmap stationBitmap;
            Log.e("PATH", item.getStationTypeId() + " " + item.getStationType() + " " + item.stationName);
            if (item.stationName.equals("m test")) {
                Log.e("TEST", "dsadasd");
            }
            // An empty type icon string uses the built-in icon for the type id. Otherwise the file
            // named by the saved folder path plus the type id is tried. A decode that returns
            // null, such as for a missing file, falls back to the built-in icon below.
            if (item.getStationType().equals("")) {
                bmp = BitmapFactory.decodeResource(context.getResources(), getStationImageForStationMarker(item.getStationTypeId()));
            } else {
                if (!path.equals("")) {

                    File imgFile = new File(path + item.getStationTypeId());
                    bmp = BitmapFactory.decodeFile(imgFile.getPath());
                } else {
                    bmp = BitmapFactory.decodeResource(context.getResources(), getStationImageForStationMarker(item.getStationTypeId()));
                }
            }
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(context.getResources(), getStationImageForStationMarker(item.getStationTypeId()));
            }
            // Icons are 30 dp square, rounded to pixels: at density 2.0 this is 60.5, truncated to
            // 60 px; at 1.5 it is 45.5, truncated to 45 px.
            int pixelMarker = (int) (30 * context.getResources().getDisplayMetrics().density + 0.5f);
            stationBitmap = Bitmap.createScaledBitmap(bmp, pixelMarker, pixelMarker, true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(stationBitmap)).snippet(stationId);

            // "P" means the polygon string holds WKT. Any other value draws a circle of
            // StationArea around the position. An area an earlier render drew for this station is
            // taken off first, so each station keeps one.
            MarkerController.removeShapesTagged(polygon_form_fab, circle_form_fab, stationId);
            if (item.getPolygonType().equals("P")) {
                // A malformed WKT string throws here and is caught below. The station then keeps
                // its icon but gets no area overlay.
                List<LatLng> latLngs = getLatLng(item.getStationPolygon());
                Polygon polygon = map.addPolygon(new PolygonOptions().addAll(latLngs)
                        .strokeColor(Color.argb(100, 255, 0, 0))
                        .fillColor(Color.argb(50, 0, 60, 255))
                        .strokeWidth(3));
                polygon.setTag(stationId);
                polygon_form_fab.add(polygon);
            } else {
                // The circle radius is in meters, taken straight from StationArea, so an area of 0
                // gives a circle with no size.
                Circle circle = map.addCircle(new CircleOptions().center(item.getPosition())
                        .radius(item.getStationArea())
                        .strokeColor(Color.argb(100, 255, 223, 0))
                        .fillColor(Color.argb(50, 255, 241, 0)));
                circle.setTag(stationId);
                circle_form_fab.add(circle);
            }
        } catch (Throwable e) {
            // Any failure above is only logged, for example a null polygon type. The marker keeps
            // whatever options were set before the failure.
            e.printStackTrace();
        }

    }

    @Override
    protected void onBeforeClusterRendered(Cluster<AddStationCluster> cluster, MarkerOptions markerOptions) {
        // One IconGenerator is reused for every cluster, so its background and content view are
        // set again on each call before the bitmap is made.
        Drawable clusterIcon = context.getResources().getDrawable(R.drawable.ic_circle);
        iconGenerator.setBackground(clusterIcon);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.cluster_view, null, false);

        iconGenerator.setContentView(v);
        iconGenerator.makeIcon(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        if (key == null) {
            markerOptions.visible(false);
        } else {
            markerOptions.visible(true);
        }

    }

    // Parses a WKT "POLYGON((lng lat,...))" string into map points.
    public List<LatLng> getLatLng(String stationPolygon) {
        final List<Double> latitude = new ArrayList<>();
        final List<Double> longitude = new ArrayList<>();
        final List<LatLng> latLng = new ArrayList<>();
        stationPolygon = stationPolygon.replace("POLYGON((", "");
        stationPolygon = stationPolygon.replace("))", "");
        String[] values = stationPolygon.split(",");
        String[] value1 = new String[values.length * 2];

        // Each comma-separated pair is split on single spaces, with the first token as longitude
        // and the second as latitude. The inner loop runs one time fewer than the token count, so
        // a two-token pair adds exactly one point. For example, POLYGON((100.5 13.7,100.6 13.8))
        // gives (13.7, 100.5) and then (13.8, 100.6). A token that is not a number throws
        // NumberFormatException.
        for (int i = 0; i < values.length; i++) {
            String[] spl = values[i].split(" ");
            for (int j = 0; j < spl.length - 1; j++) {
                latitude.add(Double.parseDouble(spl[1]));
                longitude.add(Double.parseDouble(spl[0]));
            }
        }
        // The two lists always grow together, so the same index pairs each latitude with its
        // longitude.
        for (int t = 0; t < latitude.size(); t++) {
            latLng.add(new LatLng(latitude.get(t), longitude.get(t)));
        }
        Log.d("ggggggg", latLng + " ");
        return latLng;
    }

    /**
     * Removes every overlay this renderer added from the map. The lists are then emptied.
     */
    public void setRemove() {
        // Removing a shape from the map does not take it out of the list, so both lists are
        // cleared afterwards to keep them from filling with shapes that are already gone.
        if (circle_form_fab!=null) {
            for (Circle circle : circle_form_fab) {
                circle.remove();
            }
            circle_form_fab.clear();
        }
        if (polygon_form_fab!=null) {
            for (Polygon polygon : polygon_form_fab) {
                polygon.remove();
            }
            polygon_form_fab.clear();
        }
    }

    /**
     * Maps a station type id to a built-in marker icon. A null id is treated as empty and, like
     * any unknown id, gives the general station icon.
     */
    public static int getStationImageForStationMarker(String imgName) {
        if (imgName == null) {
            imgName = "";
        }
        switch (imgName) {
            case "SY-00002":
                return R.mipmap.ic_main_station;
            case "SY-00003":
                return R.mipmap.ic_sub_station;
            case "SY-00004":
                return R.mipmap.ic_no_park_zone;
            case "SY-00007":
                return R.mipmap.ic_plant;
            default:
                return R.mipmap.ic_general_station;
        }
    }
}
