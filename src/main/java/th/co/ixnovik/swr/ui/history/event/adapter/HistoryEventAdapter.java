/*
 * Binds vehicle history events to rows of a RecyclerView list and filters them by a text query.
 * The constructor loads the user's language id, project code and per-minute result lists from
 * TaskController once. Each bind then formats the row's time, status, speed or station and
 * location in that language, and decides whether the row's camera button appears. historyEventList
 * keeps the full source and historyEventFromFilterList is what the list shows; both begin as the
 * same list, and only the filter's publish step replaces the second. Clicks on a row or on its
 * camera button go to the ItemClickListener set on the adapter.
 */
package th.co.ixnovik.swr.ui.history.event.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.history.event.HistoryEventFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryPresenter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class HistoryEventAdapter extends RecyclerView.Adapter<HistoryEventAdapter.ViewHolder> implements Filterable {
    private MainActivity activity;
    private HistoryEventFragment context;
    /**
     * Full source list: every filter pass searches this one, and an empty query restores it as the
     * shown list.
     */
    private List<HistoryEvent.HistoryEventTable> historyEventList;
    private ItemClickListener itemClickListener;
    /**
     * Rows currently shown: getItemCount and onBindViewHolder read positions from this list, not
     * from historyEventList.
     */
    private List<HistoryEvent.HistoryEventTable> historyEventFromFilterList;
    private String languageId;
    private String projectCode;
    private MainHistoryPresenter mainHistoryPresenter;
    private ViewHolder viewHolder;
    private HistoryEvent h_event;
    private TaskController taskController;
    /**
     * Per-minute results read once in the constructor. onBindViewHolder indexes them by minute of
     * day and takes its reference date from the Unix time of the last entry.
     */
    private List<gms.gmsResult> gmsResults_event;
    /**
     * Per-minute entries read once; they are consulted only for events more than two days after
     * the reference date.
     */
    private List<gms.gmsResultDay2> gmsResultDay2s;
    /**
     * onBindViewHolder declares a local list with the same name, so the camera check reads the
     * per-event list from getAllItemFromHistory and not this field.
     */
    private List<Vehicle.TruckTable> truckTables;
    long start;

    public HistoryEventAdapter(MainActivity activity, HistoryEventFragment context, List<HistoryEvent.HistoryEventTable> historyEventList) {
        this.activity = activity;
        this.context = context;
        this.historyEventList = historyEventList;
        // Starts as the same list object, so until a filter is published both fields show
        // identical contents.
        this.historyEventFromFilterList = historyEventList;
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();

        h_event = new HistoryEvent();
        this.gmsResults_event = new TaskController().getAllItem();
        this.gmsResultDay2s = new TaskController().getAllItemDay2();
        this.truckTables = new TaskController().getAllTruck();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_history_event, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position refers to the filtered list, which matches getItemCount.
        HistoryEvent.HistoryEventTable historyEventTable = historyEventFromFilterList.get(position);

        holder.ivStatus.setImageResource(MarkerController.getStatusImageForHistoryEventMarker(historyEventTable, projectCode));
        holder.tvRealtime.setText(getDateTimeByLanguageId(historyEventTable)); // format dateTime
        holder.tvStatus.setText(getStatusNameByLanguageId(historyEventTable)); // format statusName
        // The text colour comes from the status id together with the project code, the same inputs
        // the status icon above uses with the whole row.
        holder.tvStatus.setTextColor(context.getResources().getColor(MarkerController.getColorForStatus(historyEventTable.getStatusId(), projectCode)));
        holder.tvSpeedOrStation.setText(getSpeedOrStationName(historyEventTable));
        holder.tvLocation.setText(getLocationByLanguageId(historyEventTable));
        holder.tvDriverName.setText(historyEventTable.getMticdriver_full_name());
        String time_h_event = "";
        String day_H_event = "";
        String toDay = "";
        // Truck rows for this event's black box. The camera checks read only the first row, and an
        // empty list throws into the catch, which leaves the button hidden.
        List<Vehicle.TruckTable> truckTables = new TaskController().getAllItemFromHistory(historyEventTable.getBlackBoxId());
        // Everything below runs in one try. If a substring, parse or index fails, the remaining
        // steps are skipped and bt_camera stays hidden unless a branch already showed it.
        holder.bt_camera.setVisibility(View.GONE);
        try {
            // Reads characters 11 to 15 as HH:mm and the first 10 as dd/MM/yyyy, so the Thai
            // date-time string must keep that layout.
            time_h_event = historyEventTable.getDateTimeFormatThai().substring(11, 16); // ตัดเอาเวลา
            day_H_event = historyEventTable.getDateTimeFormatThai().substring(0, 10); // ตัดเอาวันที่
            // The reference date uses English formatting and is cut to its first 10 characters,
            // which the code then splits on '-' as year, month, day.
            toDay = TimeController.unixEpochToRemote("en", gmsResults_event.get(gmsResults_event.size() - 1).getUnix());
            toDay = toDay.substring(0, 10);
            String[] parts = day_H_event.split("/");
            String[] parts_toDay = toDay.split("-");
            // Whole days from the reference date to the event date, e.g. reference 31/05 and event
            // 02/06 gives 2.
            int diff_day = (int) Math.round((new GregorianCalendar(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0])).getTimeInMillis()
                    - new GregorianCalendar(Integer.parseInt(parts_toDay[0]), Integer.parseInt(parts_toDay[1]) - 1, Integer.parseInt(parts_toDay[2])).getTimeInMillis()) / 86400000.0);
            String[] part_time = time_h_event.split(":");
            int hour = Integer.parseInt(part_time[0]);
            int minute = Integer.parseInt(part_time[1]);
            // minute of the day, used as index into the per-minute result lists
            int minuteOfDay = hour * 60 + minute;

            // More than two days after the reference: the button shows only when the Day2 entry at
            // this minute has ZeroOne equal to 1 and the truck has a non-empty camera user.
            if (diff_day > 2) {

                if (gmsResultDay2s.get(minuteOfDay).getZeroOne() == 1) {

                    if (truckTables.get(0).getCameraUser() == null || truckTables.get(0).getCameraUser().equals("")) {
                        holder.bt_camera.setVisibility(View.GONE);
                    } else {
                        holder.bt_camera.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.bt_camera.setVisibility(View.GONE);
                }
            } else if (diff_day < 2) {
                if (gmsResults_event.get(minuteOfDay).getTimeFormat() == 1) {

                    if (truckTables.get(0).getCameraUser() == null || truckTables.get(0).getCameraUser().equals("")) {
                        holder.bt_camera.setVisibility(View.GONE);
                    } else {
                        holder.bt_camera.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.bt_camera.setVisibility(View.GONE);
                }

            } else {
                // Exactly two days: no per-minute flag is checked, and only a non-empty camera
                // user decides.
                if (truckTables.get(0).getCameraUser() == null || truckTables.get(0).getCameraUser().equals("")) {
                    holder.bt_camera.setVisibility(View.GONE);
                } else {
                    holder.bt_camera.setVisibility(View.VISIBLE);
                }
                Log.e("check user", truckTables.get(0).getCameraUser());
            }


            // Indexes gmsResults_event at minuteOfDay in every branch, so a list shorter than the minute
            // of day (e.g. 825 for 13:45) throws into the catch.
            Log.e("rrrrrr", hour + "* 60  + " + minute + " =" + minuteOfDay + " size=" + gmsResults_event.size() + " index=" + gmsResults_event.get(minuteOfDay).getTimeFormat());

        } catch (Exception e) {

            // Any failure in the date, time or index steps ends up here, and the row keeps
            // whatever visibility was set last.
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the main thread and only builds the result; publishResults
        // applies it to historyEventFromFilterList on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query text is lower-cased below, and so is each searched field, so matching
                // ignores case.
                String charString = charSequence.toString();
                List<HistoryEvent.HistoryEventTable> resultList;
                if (charString.isEmpty()) {
                    // An empty query hands back the full source list object itself, not a copy.
                    resultList = historyEventList;
                } else {
                    // input search string lower case
                    charString = charString.toLowerCase();
                    // temp list
                    List<HistoryEvent.HistoryEventTable> filteredList = new ArrayList<>();
                    // adding item including search string to temp list
                    for (HistoryEvent.HistoryEventTable historyEventTable : historyEventList) {
                        // search from statusName || stationName || location
                        if (getStatusNameByLanguageId(historyEventTable).toLowerCase().contains(charString) ||
                                historyEventTable.getStationName().toLowerCase().contains(charString) ||
                                getLocationByLanguageId(historyEventTable).toLowerCase().contains(charString)) {
                            // A row is kept if any one of the status name, station name or
                            // formatted location contains the query, each in the user's language
                            // where it applies.
                            filteredList.add(historyEventTable);
                        }
                    }
                    // setting temp list as the result
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList; // add to filter results
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // add list to main
                activity.setHistoryEventFromFilterList((List<HistoryEvent.HistoryEventTable>) filterResults.values);
                // The activity receives the same list that the adapter will show, then
                // notifyDataSetChanged rebinds every visible row against it.
                historyEventFromFilterList = (ArrayList<HistoryEvent.HistoryEventTable>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows that passed the last filter.
        return historyEventFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvRealtime;
        private TextView tvStatus;
        private TextView tvSpeedOrStation;
        private TextView tvLocation;
        private TextView tvDriverName;
        private ImageView ivStatus;
        private ImageView bt_camera;

        private TaskController taskController;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvRealtime = itemView.findViewById(R.id.tv_realtime);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSpeedOrStation = itemView.findViewById(R.id.tv_speed_or_station);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDriverName = itemView.findViewById(R.id.tv_driverName);
            taskController = new TaskController();
            bt_camera = itemView.findViewById(R.id.camera_button);
            // The camera button and the whole row both route to onClick below with the view that
            // was clicked, so the listener can tell them apart by that view.
            bt_camera.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setItemClickListener must have been called first. The position is the holder's
            // current adapter position, which RecyclerView reports as NO_POSITION while the item
            // is being removed.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    /* Private Method */

    private String getDateTimeByLanguageId(HistoryEvent.HistoryEventTable historyEventTable) {
        // Any language id other than "th" falls back to English, here and in the other language
        // switches.
        switch (languageId) {
            case "en":
                return historyEventTable.getDateTimeFormatEnglish();
            case "th":
                return historyEventTable.getDateTimeFormatThai();
            default:
                return historyEventTable.getDateTimeFormatEnglish();
        }
    }

    private String getStatusNameByLanguageId(HistoryEvent.HistoryEventTable historyEventTable) {
        switch (languageId) {
            case "en":
                return historyEventTable.getStatusNameEnglish();
            case "th":
                return historyEventTable.getStatusNameThai();
            default:
                return historyEventTable.getStatusNameEnglish();
        }
    }

    private String getSpeedOrStationName(HistoryEvent.HistoryEventTable historyEventTable) {
        // A missing or empty station shows the speed instead. For example, speed 60 gives ", 60 "
        // followed by the km_h string, and station "X" gives ", X".
        if (historyEventTable.getStationName() == null || historyEventTable.getStationName().equals("")) {
            String speedAndUnitFormat = "%s %s %s";
            return String.format(speedAndUnitFormat, ",", historyEventTable.getSpeed() , context.getString(R.string.km_h));
        } else {
            String sationNameFormat = "%s %s";
            return String.format(sationNameFormat, ",", historyEventTable.getStationName());
        }
    }

    private String getLocationByLanguageId(HistoryEvent.HistoryEventTable historyEventTable) {
        // Joins sub-district, district and province with single spaces; for example A, B and C
        // give "A B C". The filter searches this same string.
        String locationFormat = "%s %s %s";
        switch (languageId) {
            case "en":
                return String.format(locationFormat,
                        historyEventTable.getSubDistrictNameEnglish(),
                        historyEventTable.getDistrictNameEnglish(),
                        historyEventTable.getProvinceNameEnglish());
            case "th":
                return String.format(locationFormat,
                        historyEventTable.getSubDistrictNameThai(),
                        historyEventTable.getDistrictNameThai(),
                        historyEventTable.getProvinceNameThai());
            default:
                return String.format(locationFormat,
                        historyEventTable.getSubDistrictNameEnglish(),
                        historyEventTable.getDistrictNameEnglish(),
                        historyEventTable.getProvinceNameEnglish());
        }
    }

}
