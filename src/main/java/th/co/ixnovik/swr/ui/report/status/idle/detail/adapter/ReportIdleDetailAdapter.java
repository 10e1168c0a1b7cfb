/*
 * Binds a list of idle events to RecyclerView rows, each showing start and end time, total
 * duration, location, mileage, driver and station. The constructor reads the user's language id
 * once from TaskController, and every row uses it to choose English or Thai place names.
 * onBindViewHolder builds each text through the private helpers, using the owning fragment to look
 * up string resources. Row clicks are forwarded with the bound position to the listener given by
 * setItemClickListener, so that setter must be called before rows are tapped.
 */
package th.co.ixnovik.swr.ui.report.status.idle.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.ui.report.status.idle.detail.ReportIdleDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportIdleDetailAdapter extends RecyclerView.Adapter<ReportIdleDetailAdapter.ViewHolder> {

    /**
     * The owning fragment, used only to resolve string resources such as the km and time-unit
     * labels.
     */
    private ReportIdleDetailFragment context;
    /**
     * Backing list kept by reference; row count and contents follow the list the fragment passed
     * in.
     */
    private List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList;
    /**
     * Read once at construction, so a later language change shows only in a newly created adapter.
     */
    private String languageId;
    private ItemClickListener itemClickListener;

    public ReportIdleDetailAdapter(ReportIdleDetailFragment context, List<ReportIdleEvent.ReportIdleEventTable> reportIdleEventTableList) {
        this.context = context;
        this.reportIdleEventTableList = reportIdleEventTableList;
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_idle_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ReportIdleEvent.ReportIdleEventTable reportIdle = reportIdleEventTableList.get(position);

        holder.tvStartTimeAndEndTIme.setText(getStartTimeAndEndTime(reportIdle));
        holder.tvTotalTime.setText(getTotalTime(reportIdle));
        holder.tvLocation.setText(getLocationByLanguageId(reportIdle));
        // Mileage is the raw value followed by the km label, e.g. 1520 gives "1520 km" in English.
        holder.tvMileage.setText(String.format("%s %s", reportIdle.getMileage(), context.getString(R.string.km)));
        holder.tvDriver.setText(getDriverName(reportIdle));
        holder.tvStation.setText(getStationName(reportIdle));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound with.
                itemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportIdleEventTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the six TextViews looked up once per inflated row, so rebinding does not repeat
     * findViewById.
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

    private String getStartTimeAndEndTime(ReportIdleEvent.ReportIdleEventTable reportIdle) {
        // Produces "start - end", e.g. "08:00 - 09:30".
        return String.format("%s %s %s", reportIdle.getStartTime(), "-", reportIdle.getEndTime());
    }

    private String getTotalTime(ReportIdleEvent.ReportIdleEventTable reportIdle) {
        // The stored duration text carries Thai unit words; each is replaced in turn by the day,
        // hour and minute resource strings for the current locale.
        return reportIdle.getTotalTime().replace("วัน", context.getString(R.string.day))
                .replace("ชม.", context.getString(R.string.hour))
                .replace("นาที", context.getString(R.string.min));
    }

    private String getLocationByLanguageId(ReportIdleEvent.ReportIdleEventTable reportIdle) {
        String location;

        // Parts are ordered subdistrict, district, province, separated by spaces; "en" and any
        // unrecognized id use English names, and only "th" uses Thai.
        switch (languageId) {
            case "en":
                location = String.format("%s %s %s", reportIdle.getSubDistrictNameEnglish(), reportIdle.getDistrictNameEnglish(), reportIdle.getProvinceNameEnglish());
                break;
            case "th":
                location = String.format("%s %s %s", reportIdle.getSubDistrictNameThai(), reportIdle.getDistrictNameThai(), reportIdle.getProvinceNameThai());
                break;
            default:
                location = String.format("%s %s %s", reportIdle.getSubDistrictNameEnglish(), reportIdle.getDistrictNameEnglish(), reportIdle.getProvinceNameEnglish());
                break;
        }
        return location;
    }

    private String getDriverName(ReportIdleEvent.ReportIdleEventTable reportIdle) {
        // A null or empty driver shows "-" so the cell is never blank.
        return reportIdle.getDriverIn() == null || reportIdle.getDriverIn().equals("") ? "-" : reportIdle.getDriverIn();
    }

    private String getStationName(ReportIdleEvent.ReportIdleEventTable reportIdle) {
        // Same rule as the driver: a null or empty station name shows "-".
        return reportIdle.getStationName() == null || reportIdle.getStationName().equals("") ? "-" : reportIdle.getStationName();
    }
}
