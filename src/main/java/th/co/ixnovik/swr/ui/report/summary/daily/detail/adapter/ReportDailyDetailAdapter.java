/*
 * Fills one RecyclerView row per daily report event for the hosting fragment. The constructor
 * keeps the fragment and the event list, and reads the user's language id and project code once.
 * onBindViewHolder takes the event at the row's position and sets each cached view through private
 * helpers. These pick Thai or English fields by language id, show "-" for a blank station, and
 * append unit strings from the fragment's resources. Row taps go to the registered
 * ItemClickListener along with the bound position.
 */
package th.co.ixnovik.swr.ui.report.summary.daily.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent.ReportDailyEventTable;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportDailyDetailAdapter extends RecyclerView.Adapter<ReportDailyDetailAdapter.ViewHolder> {

    /**
     * Called from each row's click handler without a null check, so setItemClickListener must run
     * before any row can be tapped.
     */
    private ItemClickListener itemClickListener;
    /**
     * The hosting fragment, used only for getResources and getString when building status colours
     * and unit labels.
     */
    private ReportDailyDetailFragment context;
    /**
     * The list is kept as passed; getItemCount and onBindViewHolder read it live, so edits show
     * only after the adapter is notified.
     */
    private List<ReportDailyEventTable> reportDailyEventTableList;
    /**
     * Read once at construction; "th" selects Thai fields and any other value falls back to
     * English.
     */
    private String languageId;
    /**
     * Passed with each status id to MarkerController to choose the status text colour.
     */
    private String projectCode;

    public ReportDailyDetailAdapter(ReportDailyDetailFragment context, List<ReportDailyEventTable> reportDailyEventTableList) {
        this.context = context;
        this.reportDailyEventTableList = reportDailyEventTableList;
        // Both values are taken once here, so a later change of language or project in the user
        // table reaches rows only when a new adapter is built.
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_report_daily_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ReportDailyEventTable reportDailyEventTable = reportDailyEventTableList.get(position);
        viewHolder.tvStartTimeAndEndTime.setText(getStartTimeAndEndTime(reportDailyEventTable));
        viewHolder.tvStatus.setText(getStatusNameByLanguageId(reportDailyEventTable));
        // MarkerController returns a colour resource id for the status and project, which the
        // fragment's resources turn into the colour value.
        viewHolder.tvStatus.setTextColor(context.getResources().getColor(MarkerController.getColorForStatus(reportDailyEventTable.getStatusId(), projectCode)));
        viewHolder.tvTotalTime.setText(getTotalTime(reportDailyEventTable));
        viewHolder.tvStartLocation.setText(getStartLocationByLanguageId(reportDailyEventTable));
        viewHolder.tvStartStation.setText(getStartStationNameByCondition(reportDailyEventTable));
        viewHolder.tvEndLocation.setText(getEndLocationByLanguageId(reportDailyEventTable));
        viewHolder.tvEndStation.setText(getEndStationNameByCondition(reportDailyEventTable));
        viewHolder.tvDistance.setText(getDistanceAndCheckTwoDecimal(reportDailyEventTable));
        viewHolder.tvMileage.setText(getMileage(reportDailyEventTable));
        viewHolder.tvFuel.setText(getFuel(reportDailyEventTable));
        viewHolder.tvMaxSpeed.setText(getMaxSpeed(reportDailyEventTable));
        viewHolder.tvAverageSpeed.setText(getAverageSpeedAndCheckTwoDecimal(reportDailyEventTable));
        // Set on every bind, so a recycled holder always shows the fuel block whatever it showed
        // before.
        viewHolder.ll_fuel.setVisibility(View.VISIBLE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, not one looked up at
                // click time.
                itemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportDailyEventTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row shares one view type and the single layout inflated
        // above.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStartTimeAndEndTime;
        private TextView tvStatus;
        private TextView tvTotalTime;
        private TextView tvStartLocation;
        private TextView tvStartStation;
        private TextView tvEndLocation;
        private TextView tvEndStation;
        private TextView tvDistance;
        private TextView tvMileage;
        private TextView tvFuel;
        private TextView tvMaxSpeed;
        private TextView tvAverageSpeed;
        private LinearLayout ll_fuel;

        /**
         * Each child view is looked up once per holder, so rebinding on scroll needs no further
         * findViewById calls.
         */
        ViewHolder(View view) {
            super(view);
            tvStartTimeAndEndTime = (TextView) view.findViewById(R.id.tv_start_time_and_end_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvTotalTime = (TextView) view.findViewById(R.id.tv_total_time);
            tvStartLocation = (TextView) view.findViewById(R.id.tv_start_location);
            tvStartStation = (TextView) view.findViewById(R.id.tv_start_station);
            tvEndLocation = (TextView) view.findViewById(R.id.tv_end_location);
            tvEndStation = (TextView) view.findViewById(R.id.tv_end_station);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvMileage = (TextView) view.findViewById(R.id.tv_mileage);
            tvFuel = (TextView) view.findViewById(R.id.tv_fuel);
            tvMaxSpeed = (TextView) view.findViewById(R.id.tv_max_speed);
            tvAverageSpeed = (TextView) view.findViewById(R.id.tv_average_speed);
            ll_fuel = (LinearLayout) view.findViewById(R.id.ll_fuel);
        }
    }

    private String getStartTimeAndEndTime(ReportDailyEventTable reportDailyEventTable) {
        // The dash is passed as the middle argument, so start "08:00" and end "09:30" give "08:00
        // - 09:30".
        return String.format("%s %s %s", reportDailyEventTable.getStartTime(), "-", reportDailyEventTable.getEndTime());
    }

    private String getStatusNameByLanguageId(ReportDailyEventTable reportDailyEventTable) {
        // The "en" case and the default case return the same English name.
        switch (languageId) {
            case "th":
                return reportDailyEventTable.getStatusNameThai();
            case "en":
                return reportDailyEventTable.getStatusNameEnglish();
            default:
                return reportDailyEventTable.getStatusNameEnglish();
        }
    }

    // Replaces the Thai day/hour/minute units with localized strings
    private String getTotalTime(ReportDailyEventTable reportDailyEventTable) {
        // Each replace swaps every occurrence, in the order day, hour, minute. Text without these
        // units passes through unchanged.
        return reportDailyEventTable.getTotalTime()
                .replace("\u0e27\u0e31\u0e19", context.getString(R.string.day))
                .replace("\u0e0a\u0e21.", context.getString(R.string.hour))
                .replace("\u0e19\u0e32\u0e17\u0e35", context.getString(R.string.min));
    }

    private String getStartLocationByLanguageId(ReportDailyEventTable reportDailyEventTable) {
        switch (languageId) {
            case "th":
                // The three parts are joined with single spaces. String.format writes a null part
                // as the text "null".
                return String.format("%s %s %s", reportDailyEventTable.getStartSubDistrictNameThai(), reportDailyEventTable.getStartDistrictNameThai(), reportDailyEventTable.getStartProvinceNameThai());
            case "en":
                return String.format("%s %s %s", reportDailyEventTable.getStartSubDistrictNameEnglish(), reportDailyEventTable.getStartDistrictNameEnglish(), reportDailyEventTable.getStartProvinceNameEnglish());
            default:
                return String.format("%s %s %s", reportDailyEventTable.getStartSubDistrictNameEnglish(), reportDailyEventTable.getStartDistrictNameEnglish(), reportDailyEventTable.getStartProvinceNameEnglish());
        }
    }

    private String getStartStationNameByCondition(ReportDailyEventTable reportDailyEventTable) {
        // A null or empty name becomes "-" so the station cell never shows blank. The end-station
        // helper below works the same way.
        if (reportDailyEventTable.getStartStationName() != null && !reportDailyEventTable.getStartStationName().equals(""))
            return reportDailyEventTable.getStartStationName();
        else
            return "-";
    }

    private String getEndLocationByLanguageId(ReportDailyEventTable reportDailyEventTable) {
        switch (languageId) {
            case "th":
                // Mirrors the start-location helper, using the end sub-district, district and
                // province fields.
                return String.format("%s %s %s", reportDailyEventTable.getEndSubDistrictNameThai(), reportDailyEventTable.getEndDistrictNameThai(), reportDailyEventTable.getEndProvinceNameThai());
            case "en":
                return String.format("%s %s %s", reportDailyEventTable.getEndSubDistrictNameEnglish(), reportDailyEventTable.getEndDistrictNameEnglish(), reportDailyEventTable.getEndProvinceNameEnglish());
            default:
                return String.format("%s %s %s", reportDailyEventTable.getEndSubDistrictNameEnglish(), reportDailyEventTable.getEndDistrictNameEnglish(), reportDailyEventTable.getEndProvinceNameEnglish());
        }
    }

    private String getEndStationNameByCondition(ReportDailyEventTable reportDailyEventTable) {
        if (reportDailyEventTable.getEndStationName() != null && !reportDailyEventTable.getEndStationName().equals(""))
            return reportDailyEventTable.getEndStationName();
        else
            return "-";
    }

    private String getDistanceAndCheckTwoDecimal(ReportDailyEventTable reportDailyEventTable) {
        // An exact zero prints as "0" rather than "0.00". Any other value is rounded to two
        // decimals in the default locale, so 3.456 becomes "3.46" followed by the km label.
        return String.format("%s %s", reportDailyEventTable.getDistanceSummary() == 0 ? "0" : String.format("%.2f", reportDailyEventTable.getDistanceSummary()), context.getString(R.string.km));
    }

    private String getMileage(ReportDailyEventTable reportDailyEventTable) {
        // The mileage value goes through %s unformatted, so it shows exactly as its string form,
        // followed by the km label.
        return String.format("%s %s", reportDailyEventTable.getMileage(), context.getString(R.string.km));
    }

    private String getFuel(ReportDailyEventTable reportDailyEventTable) {
        // The fuel value is likewise printed as-is, followed by the litre label.
        return String.format("%s %s", reportDailyEventTable.getFuelCollect(), context.getString(R.string.liter));
    }

    private String getMaxSpeed(ReportDailyEventTable reportDailyEventTable) {
        // The maximum speed is printed without rounding, followed by the km/h label.
        return String.format("%s %s", reportDailyEventTable.getMaxSpeed(), context.getString(R.string.km_h));
    }

    private String getAverageSpeedAndCheckTwoDecimal(ReportDailyEventTable reportDailyEventTable) {
        // Only one decimal is kept here despite the method's name. An exact zero prints as "0",
        // and 45.67 prints as "45.7" followed by the km/h label.
        return String.format("%s %s", reportDailyEventTable.getAverageSpeed() == 0 ? "0" : String.format("%.1f", reportDailyEventTable.getAverageSpeed()), context.getString(R.string.km_h));
    }
}
