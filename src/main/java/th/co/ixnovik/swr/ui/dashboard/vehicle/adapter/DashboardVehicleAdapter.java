/*
 * Binds realtime vehicle events to dashboard rows and narrows them with a text search. The
 * constructor reads the user's language id and project code once, and the bind step and the filter
 * both use them to pick Thai or English texts and the status colour and icon. Two lists are kept:
 * the full list passed in, and the shown list, which starts as the same list and is replaced each
 * time a filter result is published. Row count, binding and click positions all refer to the shown
 * list, and each published result is also handed to the activity.
 */
package th.co.ixnovik.swr.ui.dashboard.vehicle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable;
import th.co.ixnovik.swr.ui.dashboard.vehicle.DashboardVehicleFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class DashboardVehicleAdapter extends RecyclerView.Adapter<DashboardVehicleAdapter.ViewHolder> implements Filterable {

    /**
     * Fragment whose resources, strings and Glide lifecycle are used while binding rows.
     */
    private DashboardVehicleFragment context;
    private MainActivity activity;
    /**
     * Full, unfiltered list; the filter always searches this one and never the shown list, so an
     * empty query brings every row back.
     */
    private List<RealtimeEventTable> realtimeEventList;
    /**
     * Rows currently on screen; getItemCount and onBindViewHolder read it and publishResults
     * replaces it.
     */
    private List<RealtimeEventTable> realtimeEventFromFilterList;
    private ItemClickListener itemClickListener;

    /**
     * Read only in the constructor, so a language or project change made later is not seen by this
     * adapter instance.
     */
    private String languageId, projectCode;

    public DashboardVehicleAdapter(MainActivity activity, DashboardVehicleFragment context, List<RealtimeEventTable> realtimeEventList) {
        this.activity = activity;
        this.context = context;
        this.realtimeEventList = realtimeEventList;
        this.realtimeEventFromFilterList = realtimeEventList;

        // Both values come from the user table; in the helpers below "th" picks Thai texts and any
        // other id falls back to English.
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.holder_dashboard_vehicle, parent, false);
        return new ViewHolder(v);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes the filtered list, matching getItemCount, not the full list.
        RealtimeEventTable realtimeEvent = realtimeEventFromFilterList.get(position);

        // Set the appropriate data to your TextViews
        holder.tvVehicle.setText(realtimeEvent.getVehicleName());
        // The realtime text is green when the last terminal update is after the start of today and
        // red otherwise.
        holder.tvRealtime.setText(getRealtimeByLanguageId(realtimeEvent));
        holder.tvRealtime.setTextColor(getTextColorByUpdateRealtime(realtimeEvent));
        holder.tvStatus.setText(getStatusNameByLanguageId(realtimeEvent));
        // MarkerController maps the status id and project code to a colour resource, which is then
        // resolved through the fragment's resources.
        holder.tvStatus.setTextColor(context.getResources().getColor(MarkerController.getColorForStatus(realtimeEvent.getStatusId(), projectCode)));
        holder.tvSpeedOrStation.setText(getSpeedOrStationName(realtimeEvent));
        holder.tvLocation.setText(getLocationByLanguageId(realtimeEvent));

        // Any flag_delete value other than "0" marks the vehicle as suspended. The Glide request
        // on the icon is cleared first so that a load still pending for a recycled row cannot
        // replace the suspend drawable. The realtime text is then swapped for the suspend string,
        // and the status, speed and location lines are hidden.
        if (!realtimeEvent.getFlag_delete().equals("0")) {
            Glide.with(context).clear(holder.ivStatus);
            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.suspend));
            holder.tvRealtime.setText(context.getString(R.string.suspend));
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvSpeedOrStation.setVisibility(View.GONE);
            holder.tvLocation.setVisibility(View.GONE);
        } else {
            // Load image using Glide library
            Glide.with(context)
                    .asBitmap()
                    .load(Integer.valueOf(MarkerController.getStatusImageForRealtimeListView(realtimeEvent.getStatusId(), realtimeEvent.getRotation(), projectCode)))
                    .into(holder.ivStatus);

            // Holders are recycled, so lines hidden for a suspended row must be made visible again
            // here or they would stay hidden for the next vehicle bound to this holder.
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvSpeedOrStation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<RealtimeEventTable> resultList;
                // An empty query returns the full list object itself; any other query builds a new
                // list.
                if (charString.isEmpty()) {
                    resultList = realtimeEventList;
                } else {
                    List<RealtimeEventTable> filteredList = new ArrayList<>();
                    // Both sides are lower-cased, so query "AB" keeps a vehicle named "ab-12".
                    // Status name and location are compared in the user's language, and the
                    // station name is tested only when it is not null.
                    for (RealtimeEventTable realTime : realtimeEventList) {
                        // match on vehicle name, status name, station name or location
                        if (realTime.getVehicleName().toLowerCase().contains(charString.toLowerCase()) ||
                                getStatusNameByLanguageId(realTime).toLowerCase().contains(charString.toLowerCase()) ||
                                (realTime.getStationName() != null && realTime.getStationName().toLowerCase().contains(charString.toLowerCase())) ||
                                getLocationByLanguageId(realTime).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(realTime);
                        }
                    }

                    resultList = filteredList;
                }

                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so the list fields are only reassigned on the UI thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The field is set from the results first, so the activity
                // receives the same rows the adapter shows.
                realtimeEventFromFilterList = (ArrayList<RealtimeEventTable>) filterResults.values;
                activity.setRealtimeEventFromFilterList(realtimeEventFromFilterList);
                // The shown list is replaced wholesale, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // With an active query this can be smaller than the full list.
        return realtimeEventFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single row layout is used, so the default view type is kept.
        return super.getItemViewType(position);
    }

    /**
     * Inner, non-static class so onClick can reach the adapter's itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvVehicle, tvRealtime, tvStatus, tvSpeedOrStation, tvLocation;
        private ImageView ivStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // find the id by view
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvVehicle = itemView.findViewById(R.id.tv_vehicle);
            tvRealtime = itemView.findViewById(R.id.tv_realtime);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSpeedOrStation = itemView.findViewById(R.id.tv_speed_or_station);
            tvLocation = itemView.findViewById(R.id.tv_location);

            //event click
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is a position in the shown list and can be -1 (NO_POSITION) while
            // an update is pending; the value is passed on as is.
            itemClickListener.onClick(v, this.getAdapterPosition());
        }
    }

    /**
     * Formatted update time: "th" gives the Thai text, "en" and any other id give the English
     * text.
     */
    private String getRealtimeByLanguageId(RealtimeEventTable item) {
        switch (languageId) {
            case "th":
                return item.getRealtimeFormatThai();
            case "en":
                return item.getRealtimeFormatEnglish();
            default:
                return item.getRealtimeFormatEnglish();
        }
    }

    /**
     * Compares the terminal's Unix epoch with the epoch TimeController gives for the start of
     * today. The test is strictly greater, so an update stamped exactly at the start of today is
     * shown in red.
     */
    private int getTextColorByUpdateRealtime(RealtimeEventTable item) {
        int color;
        // check EventTimeUnix
        boolean statusRealtimeIsActive = item.getRealtimeTerminalUnixEpoch() > TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
        if (statusRealtimeIsActive) {
            color = context.getResources().getColor(R.color.colorCarGreen);
        } else {
            color = context.getResources().getColor(R.color.colorCarRed);
        }
        return color;
    }

    /**
     * Status name picked by the same language rule as the realtime text; the filter also matches
     * against this value.
     */
    private String getStatusNameByLanguageId(RealtimeEventTable item) {
        switch (languageId) {
            case "th":
                return item.getStatusNameThai();
            case "en":
                return item.getStatusNameEnglish();
            default:
                return item.getStatusNameEnglish();
        }
    }

    /**
     * A non-empty station name wins over speed. Both forms begin with a comma: station "Depot"
     * gives ", Depot", and speed 60 gives ", 60 " followed by the km_h string.
     */
    private String getSpeedOrStationName(RealtimeEventTable item) {
        if (item.getStationName() != (null) && !item.getStationName().equals("")) {
            return String.format("%s %s", ",", item.getStationName());
        }
        return String.format("%s %s %s", ",", item.getSpeed(), context.getString(R.string.km_h));
    }

    /**
     * Joins sub-district, district and province with single spaces; the filter searches this text
     * as well. String.format writes a null part as "null".
     */
    private String getLocationByLanguageId(RealtimeEventTable item) {
        switch (languageId) {
            case "th":
                return String.format("%s %s %s", item.getSubDistrictNameThai(), item.getDistrictNameThai(), item.getProvinceNameThai());
            case "en":
                return String.format("%s %s %s", item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
            default:
                return String.format("%s %s %s", item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
        }
    }
}
