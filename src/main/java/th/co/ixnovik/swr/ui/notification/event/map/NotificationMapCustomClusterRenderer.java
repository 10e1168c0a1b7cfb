/*
 * Draws each single notification-map cluster item as a small status marker centred on its
 * position. The project code is read once from the user table at construction. Grouped cluster
 * bubbles keep DefaultClusterRenderer's look, because only the single-item hook is overridden.
 */
package th.co.ixnovik.swr.ui.notification.event.map;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import th.co.ixnovik.swr.model.notificationmap.NotificationMapCluster;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationMapCustomClusterRenderer extends DefaultClusterRenderer<NotificationMapCluster> {

    private Context context;
    private String projectCode;

    public NotificationMapCustomClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<NotificationMapCluster> clusterManager) {
        super(context, googleMap, clusterManager);
        this.context = context;

        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull NotificationMapCluster item, @NonNull MarkerOptions markerOptions) {
        try {
            String statusId = item.getStatusId();
            long rotation = item.getRotation();
            // The icon resource is chosen from status id, rotation and project code. It is cast to
            // BitmapDrawable and passed through getSmallBitmap. The anchor of 0.5, 0.5 puts the
            // icon's centre, not its bottom edge, on the point. Any exception is printed and the
            // marker keeps its default icon.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerController.getSmallBitmap(((BitmapDrawable) context.getResources()
                    .getDrawable(MarkerController.getStatusImageForRealtimeEvent(statusId, rotation, projectCode))).getBitmap())))
                    .anchor(0.5f, 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
