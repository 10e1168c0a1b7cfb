/*
 * Binds a list of overspeed event rows to a RecyclerView, with one inflated row layout per event.
 * The hosting fragment supplies both the list and the string resources used for unit labels. The
 * user's language id is read once, when the adapter is built, to choose Thai or English place
 * names. Each bind formats the time range, duration, location, mileage, top speed, driver and
 * station, then forwards row clicks with their position to the listener set through
 * setItemClickListener.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent.ReportOverspeedEventTable;
import th.co.ixnovik.swr.ui.report.status.overspeed.detail.ReportOverspeedDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportOverspeedDetailAdapter extends RecyclerView.Adapter<ReportOverspeedDetailAdapter.ViewHolder> {

    /**
     * Used only for getString, so unit labels follow the fragment's current locale resources.
     */
    private ReportOverspeedDetailFragment context;
    /**
     * Kept as the reference passed in, so positions and the item count read it live at each call.
     */
    private List<ReportOverspeedEventTable> reportOverspeedEventTableList;
    private String languageId;
    private ItemClickListener itemClickListener;

    public ReportOverspeedDetailAdapter(ReportOverspeedDetailFragment context, List<ReportOverspeedEventTable> reportOverspeedEventTableList) {
        this.context = context;
        this.reportOverspeedEventTableList = reportOverspeedEventTableList;
        // Read once here, so a later language change is not seen until a new adapter is built.
        this.languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ReportOverspeedDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_overspeed_detail, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Must be called before any row can be clicked, because the click handler calls the listener
     * without a null check.
     */
    public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportOverspeedDetailAdapter.ViewHolder holder, int position) {
        ReportOverspeedEventTable table = reportOverspeedEventTableList.get(position);

        holder.tvStartTimeAndEndTIme.setText(getStartTimeAndEndTime(table));
        holder.tvTotalTime.setText(getTotalTimeBySecond(table));
        holder.tvLocation.setText(getLocationByLanguageId(table));
        holder.tvMileage.setText(String.format("%s %s", table.getMileage(), context.getString(R.string.km)));
        holder.tvMaxSpeed.setText(String.valueOf(table.getMaxSpeed()));
        holder.tvDriver.setText(getDriverName(table));
        holder.tvStation.setText(getStationName(table));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, which indexes the list as it stood
                // when this row was bound.
                itemClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportOverspeedEventTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default single view type, so every row uses the layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStartTimeAndEndTIme;
        private TextView tvTotalTime;
        private TextView tvLocation;
        private TextView tvMileage;
        private TextView tvMaxSpeed;
        private TextView tvDriver;
        private TextView tvStation;

        ViewHolder(View itemView) {
            super(itemView);
            tvStartTimeAndEndTIme = itemView.findViewById(R.id.tv_start_time_and_end_time);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            tvMaxSpeed = itemView.findViewById(R.id.tv_max_speed);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvStation = itemView.findViewById(R.id.tv_station);
        }
    }

    private String getStartTimeAndEndTime(ReportOverspeedEventTable table){

        String startTime = table.getStartTime();
        String endTime = table.getEndTime();

        // Joins the two stored strings around a dash; for example, 08:00 and 08:15 give "08:00 -
        // 08:15".
        return String.format("%s %s %s", startTime, "-", endTime);
    }

    // Replaces the Thai time unit labels with the localized ones
    private String getTotalTimeBySecond(ReportOverspeedEventTable table){
        String totalTime = table.getTotalTime();
        // The second label ends with the third, so it is replaced before the third; otherwise the
        // shorter match would leave a stray prefix in front of the minute label.
        totalTime = totalTime.replace("ชม.", context.getString(R.string.hour));
        totalTime = totalTime.replace("วินาที", context.getString(R.string.sec));
        totalTime = totalTime.replace("นาที", context.getString(R.string.min));
        return totalTime;
    }

    private String getLocationByLanguageId(ReportOverspeedEventTable table){

        String allLocation = "";

        // Any language other than the two handled cases falls back to the English names, in
        // sub-district, district, province order.
        switch (languageId){
            case "th" :
                allLocation = String.format("%s %s %s", table.getSubDistrictNameThai(), table.getDistrictNameThai(), table.getProvinceNameThai());
                break;
            case "en" :
                allLocation = String.format("%s %s %s", table.getSubDistrictNameEnglish(), table.getDistrictNameEnglish(), table.getProvinceNameEnglish());
                break;
            default:
                allLocation = String.format("%s %s %s", table.getSubDistrictNameEnglish(), table.getDistrictNameEnglish(), table.getProvinceNameEnglish());
        }

        return allLocation;
    }

    private String getDriverName(ReportOverspeedEventTable table){
        String driverName = "-";

        // A null or empty driver both show as "-", so the cell is never blank.
        if (table.getDriverIn() != null &&
                !table.getDriverIn().equals("")){

            driverName = table.getDriverIn();
        }

        return driverName;
    }

    private String getStationName(ReportOverspeedEventTable table){
        String stationName = "-";

        // Same rule as the driver: a null or empty station name is shown as "-".
        if (table.getStationName() != null &&
                !table.getStationName().equals("")){

            stationName = table.getStationName();
        }

        return stationName;
    }

}
