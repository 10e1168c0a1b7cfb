/*
 * Binds a list of notification event rows to RecyclerView items. The constructor's condition
 * ("status" or "vehicle") decides whether each row's icon and first label show the vehicle or the
 * status. Language and project code are read once from the user table at construction. They then
 * pick Thai or English fields and the status colour and marker for every bound row. Row taps go
 * from the ViewHolder to the listener given to setItemClickListener.
 */
package th.co.ixnovik.swr.ui.notification.event.detail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.ui.notification.event.detail.NotificationDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationDetailAdapter extends RecyclerView.Adapter<NotificationDetailAdapter.ViewHolder> {

    /**
     * Must be assigned through setItemClickListener before any row can be tapped, because
     * ViewHolder.onClick calls it directly.
     */
    private ItemClickListener itemClickListener;

    private NotificationDetailFragment context;
    private List<NotificationEvent.NotificationEventTable> notificationEventTableList;
    /**
     * Expected to be "status" or "vehicle"; any other value binds each row with no icon (resource
     * 0) and an empty label (null text).
     */
    private String condition;

    /**
     * "th" selects the Thai fields; "en" and every other value fall back to the English fields.
     */
    private String languageId;
    private String projectCode;

    public NotificationDetailAdapter(NotificationDetailFragment context, List<NotificationEvent.NotificationEventTable> notificationEventTableList, String condition) {
        this.context = context;
        this.notificationEventTableList = notificationEventTableList;
        this.condition = condition;

        // Both values are captured once, so a later change in the user table only takes effect
        // when a new adapter is built.
        languageId = new TaskController().getLanguageIdFromUserTable();
        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    /**
     * Caches the five views of holder_notification_detail so binding does no lookups, and forwards
     * row clicks to the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivStatusOrVehicle;
        private TextView tvStatusOrVehicle;
        private TextView tvRealtime;
        private TextView tvSpeedOrStation;
        private TextView tvLocation;

        ViewHolder(View itemView) {
            super(itemView);

            ivStatusOrVehicle = itemView.findViewById(R.id.iv_status_or_vehicle);
            tvStatusOrVehicle = itemView.findViewById(R.id.tv_status_or_vehicle);
            tvRealtime = itemView.findViewById(R.id.tv_realtime);
            tvSpeedOrStation = itemView.findViewById(R.id.tv_speed_or_station);
            tvLocation = itemView.findViewById(R.id.tv_location);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows inserts and removals; RecyclerView
            // reports NO_POSITION (-1) while the item has no adapter position.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public NotificationDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // list, while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_notification_detail, parent, false);
        return (new ViewHolder(itemView));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull NotificationDetailAdapter.ViewHolder holder, int position) {
        NotificationEvent.NotificationEventTable notificationEventTable = notificationEventTableList.get(position);

        holder.ivStatusOrVehicle.setImageResource(getImageViewByCondition(condition, notificationEventTable));
        holder.tvStatusOrVehicle.setText(getStatusNameOrVehicleNameByCondition(condition, notificationEventTable));
        // The colour depends only on status id and project code, whatever the condition, so in
        // "status" mode the vehicle name is tinted by its status.
        holder.tvStatusOrVehicle.setTextColor(context.getResources().getColor(MarkerController.getColorForStatus(notificationEventTable.getStatusId(), projectCode)));
        holder.tvRealtime.setText(getRealimeByLanguageId(notificationEventTable));
        holder.tvSpeedOrStation.setText(getSpeedOrStationName(notificationEventTable));
        holder.tvLocation.setText(getLocation(notificationEventTable));
    }

    @Override
    public int getItemCount() {
        return notificationEventTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Grouped by status: rows are vehicles; grouped by vehicle: rows show the status marker.
    private int getImageViewByCondition(String condition, NotificationEvent.NotificationEventTable notificationEventTable) {
        // Stays 0 when condition matches neither case, and setImageResource(0) leaves the view
        // without an image.
        int imageViewId = 0;
        switch (condition) {
            case "status":
                imageViewId = R.drawable.ic_vehicle_black_24dp;
                break;
            case "vehicle":
                // Unlike the fixed vehicle icon, this resource also depends on the row's rotation,
                // passed along with status id and project code.
                imageViewId  = MarkerController.getStatusImageForNotificationEvent(notificationEventTable.getStatusId(), projectCode, notificationEventTable.getRotation());
                break;
        }

        return imageViewId;
    }

    private String getStatusNameOrVehicleNameByCondition(String condition, NotificationEvent.NotificationEventTable notificationEventTable) {
        switch (condition) {
            case "status":
                return notificationEventTable.getVehicleName();
            case "vehicle":
                return getStatusNameByLanguageId(notificationEventTable);
            default:
                // A null return makes the TextView show empty text rather than fail.
                return null;
        }
    }

    private String getStatusNameByLanguageId(NotificationEvent.NotificationEventTable notificationEventTable) {
        switch (languageId) {
            case "th":
                return notificationEventTable.getStatusNameThai();
            case "en":
                return notificationEventTable.getStatusNameEnglish();
            default:
                return notificationEventTable.getStatusNameEnglish();
        }
    }

    private String getRealimeByLanguageId(NotificationEvent.NotificationEventTable notificationEventTable) {
        switch (languageId) {
            case "th":
                return notificationEventTable.getRealtimeFormatThai();
            case "en":
                return notificationEventTable.getRealtimeFormatEnglish();
            default:
                return notificationEventTable.getRealtimeFormatEnglish();
        }
    }

    @SuppressLint("DefaultLocale")
    private String getSpeedOrStationName(NotificationEvent.NotificationEventTable notificationEventTable) {
        // With no station name (null or empty), the row shows speed followed by the km_h string;
        // for example, speed 60 gives "60 " plus that string.
        if (notificationEventTable.getStationName() == null || notificationEventTable.getStationName().equals(""))
            return String.format("%s %s", notificationEventTable.getSpeed(), context.getString(R.string.km_h));

        // With a station name, speed is dropped and the text is a comma, a space and the name; for
        // example, station "Central" gives ", Central".
        return String.format("%s %s", ",", notificationEventTable.getStationName());
    }

    @SuppressLint("DefaultLocale")
    private String getLocation(NotificationEvent.NotificationEventTable notificationEventTable) {
        // Joins sub-district, district and province with single spaces in that order;
        // String.format prints any null part as "null".
        switch (languageId) {
            case "th":
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameThai(), notificationEventTable.getDistrictNameThai(), notificationEventTable.getProvinceNameThai());
            case "en":
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameEnglish(), notificationEventTable.getDistrictNameEnglish(), notificationEventTable.getProvinceNameEnglish());
            default:
                return String.format("%s %s %s", notificationEventTable.getSubDistrictNameEnglish(), notificationEventTable.getDistrictNameEnglish(), notificationEventTable.getProvinceNameEnglish());
        }
    }
}
