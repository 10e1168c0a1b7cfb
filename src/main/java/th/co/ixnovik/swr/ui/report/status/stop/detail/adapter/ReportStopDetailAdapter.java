/*
 * Turns a list of stop-event rows into RecyclerView cards showing the time range, total duration,
 * location, mileage, driver and station, and reports row taps to an ItemClickListener. The
 * constructor reads the user's language id once from TaskController, and the location text is
 * chosen by that id. The driver name is chosen by the device locale instead. Station text falls
 * back to "-" when it is blank. setItemClickListener has to be called before a row is tapped,
 * because the click handler calls the listener directly.
 */
package th.co.ixnovik.swr.ui.report.status.stop.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent.ReportStopEventTable;
import th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportStopDetailAdapter extends RecyclerView.Adapter<ReportStopDetailAdapter.ViewHolder> {

    /**
     * The hosting fragment, used here only to resolve string resources such as km, day, hour and
     * min.
     */
    private ReportStopDetailFragment context;

    private List<ReportStopEventTable> reportStopEventList;

    private ItemClickListener itemClickListener;

    /**
     * Read once in the constructor. A later change to the user's language only takes effect in a
     * newly built adapter.
     */
    private String languageId;

    public ReportStopDetailAdapter(ReportStopDetailFragment context, List<ReportStopEventTable> reportStopEventList) {
        this.context = context;
        this.reportStopEventList = reportStopEventList;

        TaskController taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_stop_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ReportStopEventTable item = reportStopEventList.get(position);

        // StartTime and EndTime
        holder.tvStartTimeAndEndTIme.setText(getStartTimeAndEndTime(item));

        // TotalTime
        holder.tvTotalTime.setText(getTotalTime(item));

        // Location
        holder.tvLocation.setText(getLocationByLanguageId(item));

        // Mileage
        holder.tvMileage.setText(String.format("%s %s", item.getMileage(), context.getString(R.string.km)));

        // Driver
        String language = Locale.getDefault().getLanguage();
        // Uses the device locale rather than languageId. "th" shows the Thai driver name, and
        // every other language shows the English one.
        switch (language) {
            case "th":
                holder.tvDriver.setText(item.getDriver_in_tname());
                break;
            case "en":
            default:
                holder.tvDriver.setText(item.getDriver_in_ename());
                break;
        }

        // Station
        holder.tvStation.setText(getStationName(item));

        // OnClick
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position that was captured when this row was bound.
                itemClickListener.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return reportStopEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row uses the single holder_report_stop_detail layout.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the six TextViews once per inflated row, so rebinding can reuse them without
     * calling findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStartTimeAndEndTIme;
        private TextView tvTotalTime;
        private TextView tvLocation;
        private TextView tvMileage;
        private TextView tvDriver;
        private TextView tvStation;

        ViewHolder(View itemView) {
            super(itemView);

            tvStartTimeAndEndTIme = itemView.findViewById(R.id.tv_start_time_and_end_time);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvStation = itemView.findViewById(R.id.tv_station);
        }
    }

    private String getStartTimeAndEndTime(ReportStopEventTable item) {
        // Joins the start and end times around a dash, so "08:00" and "09:30" become "08:00 -
        // 09:30".
        return String.format("%s %s %s",item.getStartTime(), "-", item.getEndTime());
    }

    /**
     * Swaps the Thai unit words in the stored text for the localized day, hour and minute strings.
     * For example, "2 ชม. 15 นาที" becomes "2", the hour string, "15", and the minute string. Text
     * with none of these words passes through unchanged.
     */
    private String getTotalTime(ReportStopEventTable item) {
        String totalTime = item.getTotalTime();
        totalTime = totalTime.replace("วัน", context.getString(R.string.day));
        totalTime = totalTime.replace("ชม.", context.getString(R.string.hour));
        totalTime = totalTime.replace("นาที", context.getString(R.string.min));
        return totalTime;
    }

    private String getLocationByLanguageId(ReportStopEventTable item) {
        String location;
        // "th" selects the Thai names. "en" and any other id fall back to the English names. The
        // sub-district, district and province are always joined by single spaces.
        switch (languageId) {
            case "th":
                location = String.format("%s %s %s",
                        item.getSubDistrictNameThai(), item.getDistrictNameThai(), item.getProvinceNameThai());
                break;
            case "en":
                location = String.format("%s %s %s",
                        item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
                break;
            default:
                location = String.format("%s %s %s",
                        item.getSubDistrictNameEnglish(), item.getDistrictNameEnglish(), item.getProvinceNameEnglish());
                break;
        }
        return location;
    }

    private String getDriverName(ReportStopEventTable item) {
        String driverName = "-";
        if (item.getDriverIn() != null && !item.getDriverIn().equals("")) {
            driverName = item.getDriverIn();
        }
        return driverName;
    }

    /**
     * A null or empty station name is shown as "-" so the field never appears blank.
     */
    private String getStationName(ReportStopEventTable item) {
        String stationName = "-";
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            stationName = item.getStationName();
        }
        return stationName;
    }

}
