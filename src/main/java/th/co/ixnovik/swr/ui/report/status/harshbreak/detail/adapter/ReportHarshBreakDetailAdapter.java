/*
 * Binds a list of harsh-break event rows to RecyclerView item views, one row per event, showing
 * time, start and end speed with a km/h unit, location, driver, mileage and gravitation. The
 * fragment passed in supplies string resources. The language id is read once at construction and
 * chooses Thai or English place names on every bind. A tap on a row passes the row's view and
 * adapter position to the listener given through setItemClickListener, so that listener should be
 * set before rows can be tapped.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.ui.report.status.harshbreak.detail.ReportHarshBreakDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportHarshBreakDetailAdapter extends RecyclerView.Adapter<ReportHarshBreakDetailAdapter.ViewHolder> {

    /**
     * Used here only to look up the km/h unit string.
     */
    private ReportHarshBreakDetailFragment context;
    private ItemClickListener itemClickListener;

    /**
     * Stored as passed in. Its order is the display order and its size is what getItemCount
     * returns.
     */
    private List<ReportHarshBreakEvent.ReportHarshBreakEventTable> reportHarshBreakEventList;
    /**
     * Read once in the constructor, so a language change made later does not reach an adapter that
     * already exists.
     */
    private String languageId;

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvStartSpeed;
        private TextView tvEndSpeed;
        private TextView tvLocation;
        private TextView tvDriver;
        private TextView tvMileage;
        private TextView tvGravitation;

        /**
         * Looks up the seven row views once per holder, so binding a recycled holder does not
         * repeat findViewById.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStartSpeed = itemView.findViewById(R.id.tv_start_speed);
            tvEndSpeed = itemView.findViewById(R.id.tv_end_speed);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            tvGravitation = itemView.findViewById(R.id.tv_gravitation);
        }
    }

    public ReportHarshBreakDetailAdapter(ReportHarshBreakDetailFragment context, List<ReportHarshBreakEvent.ReportHarshBreakEventTable> reportHarshBreakEventList) {
        this.context = context;
        this.reportHarshBreakEventList = reportHarshBreakEventList;
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML are applied.
        View itemView = inflater.inflate(R.layout.holder_report_harsh_break_detail, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ReportHarshBreakEvent.ReportHarshBreakEventTable harshBreakEvent = reportHarshBreakEventList.get(position);

        holder.tvTime.setText(harshBreakEvent.getStartTime());
        // For example, a start speed of 60 becomes "60" followed by a space and the km_h string.
        holder.tvStartSpeed.setText(String.format("%s %s", harshBreakEvent.getStartSpeed(), context.getString(R.string.km_h)));
        holder.tvEndSpeed.setText(String.format("%s %s", harshBreakEvent.getEndSpeed(), context.getString(R.string.km_h)));
        holder.tvLocation.setText(getLocationByLanguageId(harshBreakEvent));
        holder.tvDriver.setText(getDriverName(harshBreakEvent));
        holder.tvMileage.setText(getMileage(harshBreakEvent));
        holder.tvGravitation.setText(harshBreakEvent.getGravitation());

        // The listener captures the position at bind time, and that is the index it reports on
        // click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportHarshBreakEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates to the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    private String getLocationByLanguageId(ReportHarshBreakEvent.ReportHarshBreakEventTable harshBreakEvent) {
        // "th" selects the Thai names, while "en" and any other id fall back to English. The parts
        // are joined as subdistrict, district, province, separated by single spaces.
        switch (languageId) {
            case "th":
                return String.format("%s %s %s", harshBreakEvent.getSubDistrictNameThai(), harshBreakEvent.getDistrictNameThai(), harshBreakEvent.getProvinceNameThai());
            case "en":
                return String.format("%s %s %s", harshBreakEvent.getSubDistrictNameEnglish(), harshBreakEvent.getDistrictNameEnglish(), harshBreakEvent.getProvinceNameEnglish());
            default:
                return String.format("%s %s %s", harshBreakEvent.getSubDistrictNameEnglish(), harshBreakEvent.getDistrictNameEnglish(), harshBreakEvent.getProvinceNameEnglish());
        }
    }

    private String getDriverName(ReportHarshBreakEvent.ReportHarshBreakEventTable harshBreakEvent) {

        String driver = "-";
        // A null or empty driver value is shown as "-".
        if (harshBreakEvent.getDriverIn() != null && !harshBreakEvent.getDriverIn().equals("")) {
            driver = harshBreakEvent.getDriverIn();
        }
        return driver;
    }

    private String getMileage(ReportHarshBreakEvent.ReportHarshBreakEventTable harshBreakEvent) {
        // Exactly zero is shown as "0". Any other value gets two decimals, for example 12.5
        // becomes "12.50" and 3.456 becomes "3.46".
        return harshBreakEvent.getStartDistance() == 0 ? "0" : String.format("%.2f", harshBreakEvent.getStartDistance());
    }

}
