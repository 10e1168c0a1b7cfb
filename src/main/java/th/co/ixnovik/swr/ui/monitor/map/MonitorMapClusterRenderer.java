/*
 * Draws vehicle items for a clustered Google Map, picking each marker image from the item's
 * status, heading and the project code read through TaskController. A system setting chooses
 * between a large icon with the vehicle name written under it and a plain 100 x 100 px icon. Both
 * carry a "v/" snippet with the black box id. Grouping follows the same rule as the station
 * renderer: more than MIN_CLUSTER_SIZE items while shouldCluster is on, toggled by
 * setMarkersToCluster.
 */
package th.co.ixnovik.swr.ui.monitor.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.model.monitormap.MonitorMapCluster;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class MonitorMapClusterRenderer extends DefaultClusterRenderer<MonitorMapCluster> {
    private static final int MIN_CLUSTER_SIZE = 1;
    private Context context;
    private MainActivity activity;
    private TaskController taskController;
    private GoogleMap map;

    private boolean shouldCluster = true;


    public MonitorMapClusterRenderer(MainActivity activity, Context context, GoogleMap map, ClusterManager<MonitorMapCluster> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        this.map = map;
        this.activity = activity;

        taskController = new TaskController();
    }

    @Override
    protected void onBeforeClusterItemRendered(MonitorMapCluster item, MarkerOptions markerOptions) {

        try {
            String project = taskController.getProjectCodeFromUserTable();
            String vehicle = item.getVehicle();
            String status = item.getStatusId();
            long headDirection = item.getRotation();

            // The setting is read on every item render, so a change shows the next time an item is
            // drawn.
            if (taskController.systemSettingTable.getSetting().getDisplayVehicleNameOnMonitorMap()) {
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), MarkerController.getStatusImageForRealtimeEvent(status, headDirection, project));
                b = MarkerController.getSmallBitmap(b);

                // The canvas is four icon widths by two icon heights: the icon takes the top-left
                // cell, leaving room to the right and below for the name.
                Bitmap bg = Bitmap.createBitmap((b.getWidth() * 4), (b.getHeight() * 2), Bitmap.Config.ARGB_8888); // creating bitmap with desired pixels

                Paint paint = new Paint();
                paint.setTextSize(taskController.systemSettingTable.getDisplayFontSizeLabelMap());
                paint.setTypeface(Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf"));
                paint.setColor(Color.BLACK);

                Canvas canvas = new Canvas(bg);
                canvas.drawBitmap(b, 0, 0, paint);
                // The text baseline sits 24 px below the icon's bottom edge; text past the canvas
                // edges is cut off, so font size and name length decide how much shows.
                canvas.drawText(vehicle, 0, b.getHeight() + 24, paint);

                // The 500 x 250 scale keeps the canvas's 2:1 ratio. Anchor (0.125, 0.25) puts the
                // map point at the icon's centre: half of one width out of four is 0.125, and half
                // of one height out of two is 0.25. Statuses "30" and "41" get markers that face
                // the screen; all others lie flat against the map.
                markerOptions
                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bg, 500, 250, false)))
                        .anchor(0.125f, 0.25f)
                        .flat(status.equals("30") || status.equals("41") ? false : true)
                        .snippet("v/" + item.blackBoxId);

            } else {
                BitmapDrawable bitmapDraw = (BitmapDrawable)context.getResources().getDrawable(MarkerController.getStatusImageForRealtimeEvent(status, headDirection, project));
                // This icon has no label, so it is anchored at its centre.
                Bitmap b = Bitmap.createScaledBitmap(bitmapDraw.getBitmap(),100, 100, false);
                markerOptions
                        .icon(BitmapDescriptorFactory.fromBitmap(b))
                        .anchor(0.5f, 0.5f)
                        .snippet("v/" + item.blackBoxId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any exception the snippet is still set, so the marker keeps its "v/" id, but
            // without an icon it falls back to the default marker image.
            markerOptions.snippet("v/" + item.blackBoxId);
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MonitorMapCluster> cluster) {
        // Same rule as the station renderer: two or more items cluster while shouldCluster is
        // true.
        return shouldCluster && cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    @Override
    public Cluster<MonitorMapCluster> getCluster(Marker marker) {
        return super.getCluster(marker);
    }

    public void setMarkersToCluster(boolean set) {
        shouldCluster = set;
    }
}
