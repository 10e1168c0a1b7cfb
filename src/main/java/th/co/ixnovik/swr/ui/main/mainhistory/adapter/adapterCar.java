/*
 * Shows vehicles in a RecyclerView, one card each, with the vehicle's name, a relative or
 * formatted time, a status label and a location, and lets the fragment narrow the list with a text
 * query. The constructor reads the language and project code once, and every bind uses those
 * cached values to choose English or Thai fields and the status colour. vehicleList keeps the full
 * list and vehicleFromFilterList holds the rows on screen. A filter run replaces the second list,
 * passes it to the fragment and redraws. Taps on a row go to the ItemClickListener with the row's
 * adapter position.
 */
package th.co.ixnovik.swr.ui.main.mainhistory.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting.DisplayUserSetting;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle.VehicleTable;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class adapterCar extends RecyclerView.Adapter<adapterCar.ViewHolder> implements Filterable {

    /**
     * Both list fields start as the same list, so every vehicle passed in is shown until a filter
     * runs. languageId and projectCode are read only here, so a later change in the user table
     * appears only in a new adapter.
     */
    public adapterCar(MainHistoryFragment context, List<VehicleTable> vehicleList) {
        this.context = context;
        this.vehicleList = vehicleList;
        this.vehicleFromFilterList = vehicleList;
        taskController = new TaskController();
        languageId = new TaskController().getLanguageIdFromUserTable();
        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    private boolean check = false;

    private ItemClickListener itemClickListener;
    private MainHistoryFragment context;
    /**
     * Full, unfiltered list. The filter searches this list and never the shown one, so a shorter
     * query can widen the results again.
     */
    private List<VehicleTable> vehicleList;
    /**
     * Rows are read from this list. getItemCount and onBindViewHolder index into it, so it must be
     * replaced only together with a notify call.
     */
    private List<VehicleTable> vehicleFromFilterList;
    private String languageId, projectCode;
    private TaskController taskController;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_history_car, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the filtered list, not vehicleList, so it matches the count
        // getItemCount reported.
        VehicleTable vehicleTable = vehicleFromFilterList.get(position);
        holder.tvVehicle.setText(vehicleTable.getVehicleName());
        holder.tv_time.setText(getTimeAgo(vehicleTable));
        holder.tv_status.setText(getStatusNameByLanguageId(vehicleTable));
        holder.tv_location.setText(getLocationByLanguageId(vehicleTable));

        // The status chip is tinted with the colour resource MarkerController picks from the
        // status id and the cached project code.
        holder.tv_status.setBackgroundTintList(
                context.getResources().getColorStateList(MarkerController.getColorForStatus(vehicleTable.getStatusId(), projectCode)));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this off the main thread. It reads vehicleList and changes no
                // adapter field.
                String input = constraint.toString();
                List<VehicleTable> resultList;
                // An empty query hands back vehicleList itself, not a copy, so clearing the search
                // restores the full list.
                if (input.isEmpty()) {
                    resultList = vehicleList;
                } else {
                    List<VehicleTable> filteredList = new ArrayList<>();
                    for (VehicleTable vehicleTable : vehicleList) {
                        // A vehicle matches when the lowercased query is a substring of any of
                        // five lowercased fields: name, status id, Thai or English status name, or
                        // black box id. For example, "AB" matches the name "truck ab1".
                        if (vehicleTable.getVehicleName().toLowerCase().contains(input.toLowerCase()) ||
                                vehicleTable.getStatusId().toLowerCase().contains(input.toLowerCase()) ||
                                vehicleTable.getStatusNameThai().toLowerCase().contains(input.toLowerCase()) ||
                                vehicleTable.getStatusNameEnglish().toLowerCase().contains(input.toLowerCase()) ||
                                vehicleTable.getBlackBoxId().toLowerCase().contains(input.toLowerCase())) {
                            filteredList.add(vehicleTable);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is the list performFiltering built, so the fragment
                // gets the same list the adapter shows. The cast needs the constructor's list to
                // be an ArrayList, because an empty query returns it unchanged.
                vehicleFromFilterList = (ArrayList<VehicleTable>) results.values;
                context.setTruckList(vehicleFromFilterList);
                // All rows are redrawn, because the new list can differ from the old one in any
                // way.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return vehicleFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvVehicle, tv_time, tv_status, tv_location;
        private ConstraintLayout card_car;

        ViewHolder(View itemView) {
            super(itemView);
            tvVehicle = itemView.findViewById(R.id.tv_vehicle);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_location = itemView.findViewById(R.id.tv_location);
            card_car = itemView.findViewById(R.id.card_car);

            card_car.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The card and the whole row both forward here. The listener must be set before the
            // first click. A tap while the list is being laid out again has no position and is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // position indexes vehicleFromFilterList, so after filtering it can differ from the
            // vehicle's index in vehicleList.
            itemClickListener.onClick(view, position);
        }
    }

    private String getLocationByLanguageId(VehicleTable vehicleTable) {
        String location = "";
        // English and any unrecognised language id both give the English names, joined with single
        // spaces in the order sub-district, district, province.
        switch (languageId) {
            case "en":
                location = String.format("%s %s %s",
                        vehicleTable.getSubDistrictNameEnglish(),
                        vehicleTable.getDistrictNameEnglish(),
                        vehicleTable.getProvinceNameEnglish());
                break;
            case "th":
                location = String.format("%s %s %s",
                        vehicleTable.getSubDistrictNameThai(),
                        vehicleTable.getDistrictNameThai(),
                        vehicleTable.getProvinceNameThai());
                break;
            default:
                location = String.format("%s %s %s",
                        vehicleTable.getSubDistrictNameEnglish(),
                        vehicleTable.getDistrictNameEnglish(),
                        vehicleTable.getProvinceNameEnglish());
                break;
        }
        return location;
    }

    private String getTimeAgo(VehicleTable vehicleTable) {
        // Current time in whole seconds, to match the Unix-epoch value parsed from the vehicle's
        // default-format time.
        long currentDateTime = System.currentTimeMillis() / 1000;
        long diff = currentDateTime - TimeController.dateTimeToUnixEpochByLanguageId("default", vehicleTable.getRealtimeFormatDefault());
        Log.e("TIME", currentDateTime + " - " + TimeController.dateTimeToUnixEpochByLanguageId("default", vehicleTable.getRealtimeFormatDefault()) + " = " + diff + "       " + vehicleTable.getRealtimeFormatDefault() + "     " + vehicleTable.getBlackBoxId());
        // diff is in seconds
        long timeFromStatusTime = TimeUnit.SECONDS.toMinutes(diff);
        // The user row and display settings are read on every bind, so the time format follows the
        // current setting even though the language was cached.
        User.UserTable item = taskController.getItemFromUserTable();
        List<DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(
                context.getContext(),
                item.getUserLogIn());

        String time = "";
        // Only the first display setting is consulted, so the list must hold at least one entry.
        // When its time_format is true, the full timestamp is shown whatever its age.
        if (displayUserSettings.get(0).getTime_format()) {
            switch(languageId) {
                case "en":
                    time = vehicleTable.getRealtimeFormatEnglish();
                    break;
                case "th":
                    time = vehicleTable.getRealtimeFormatThai();
                    break;
                default:
                    time = vehicleTable.getRealtimeFormatDefault();
                    break;
            }
        } else {
            // toMinutes truncates. A diff of 125 seconds gives 2 and shows "2 " plus the m_ago
            // string, and 59 seconds gives 0 and shows the now string. 3600 seconds gives 60,
            // which is over 59, so the formatted timestamp is shown instead.
            if (timeFromStatusTime > 59) {
                switch (languageId) {
                    case "en":
                        time = vehicleTable.getRealtimeFormatEnglish();
                        break;
                    case "th":
                        time = vehicleTable.getRealtimeFormatThai();
                        break;
                    default:
                        time = vehicleTable.getRealtimeFormatDefault();
                        break;
                }
            } else if (timeFromStatusTime == 0) {
                time = context.getResources().getString(R.string.now);
            } else {
                time = timeFromStatusTime + " " + context.getResources().getString(R.string.m_ago);
            }
        }

        return time;
    }

    private String getStatusNameByLanguageId(VehicleTable vehicleTable) {
        String status = "";
        // English is also the fallback for any other language id.
        switch (languageId) {
            case "en":
                status = vehicleTable.getStatusNameEnglish();
                break;
            case "th":
                status = vehicleTable.getStatusNameThai();
                break;
            default:
                status = vehicleTable.getStatusNameEnglish();
                break;
        }
        // moving statuses show the speed instead of the status name
        if (vehicleTable.getStatusId().equals("30") || vehicleTable.getStatusId().equals("41") ||
                vehicleTable.getStatusId().equals("42") || vehicleTable.getStatusId().equals("47") ||
                vehicleTable.getStatusId().equals("48")) {
            // The speed and the localised km/h string replace the status name, so a speed of 45
            // gives "45 " followed by that string.
            status = String.format("%s %s", vehicleTable.getSpeed(), context.getString(R.string.km_h));
        }
        return status;
    }
}
