/*
 * Draws each unclustered map item as a status icon: the constructor reads the project code once,
 * and for each item MarkerController picks a drawable from the item's status id, rotation and that
 * code, and the drawable's bitmap is shrunk by getSmallBitmap and set centred on the point.
 */
package th.co.ixnovik.swr.ui.dashboard.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import th.co.ixnovik.swr.model.dashboardmap.DashboardMapCluster;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class DashboardMapCustomClusterRenderer extends DefaultClusterRenderer<DashboardMapCluster> {

    private Context context;
    private String projectCode;

    public DashboardMapCustomClusterRenderer(Context context, GoogleMap map, ClusterManager<DashboardMapCluster> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @Override
    protected void onBeforeClusterItemRendered(DashboardMapCluster item, MarkerOptions markerOptions) {
        try {
            // The cast requires the chosen drawable to be a BitmapDrawable; any failure in this
            // block is printed, and the marker keeps the icon it already had.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(MarkerController
                    .getStatusImageForRealtimeEvent(item.getStatusId(), item.getRotation(), projectCode));
            Bitmap b = bitmapDrawable.getBitmap();
            Bitmap markerIcon = MarkerController.getSmallBitmap(b);
            // Anchor 0.5, 0.5 centres the icon on the position instead of the Maps default of
            // bottom-centre.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIcon)).anchor(0.5f, 0.5f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
