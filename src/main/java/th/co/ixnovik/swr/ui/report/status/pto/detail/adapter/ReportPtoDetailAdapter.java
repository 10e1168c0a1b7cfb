/*
 * Binds a list of report event rows to RecyclerView rows, each showing a start–end time span, a
 * total time with its unit words swapped for localized strings, a location chosen by the user's
 * language, and a mileage in kilometres. The language id is read once when the adapter is built
 * and decides which location names are shown. The fragment passed in supplies the string
 * resources. Row clicks go to the listener given through setItemClickListener, along with the
 * row's position.
 */
package th.co.ixnovik.swr.ui.report.status.pto.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent.ReportPtoEventTable;
import th.co.ixnovik.swr.ui.report.status.pto.detail.ReportPtoDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportPtoDetailAdapter extends RecyclerView.Adapter<ReportPtoDetailAdapter.ViewHolder> {

    /**
     * Supplies the km, day, hour and min string resources used when binding rows.
     */
    private ReportPtoDetailFragment context;
    private String languageId;

    private List<ReportPtoEventTable> reportPtoEventList;

    private ItemClickListener itemClickListener;

    public ReportPtoDetailAdapter(ReportPtoDetailFragment context, List<ReportPtoEventTable> reportPtoEventList) {
        this.context = context;
        this.reportPtoEventList = reportPtoEventList;
        // Read only once here, so a language change takes effect only when a new adapter is
        // created.
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_pto_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportPtoEventTable currentItem = reportPtoEventList.get(position);
        // Each text field is built by a helper below from the same row object.
        holder.tvStartTimeAndEndTIme.setText(getStartTimeAndEndTime(currentItem));
        holder.tvTotalTime.setText(getTotalTimeBySecond(currentItem));
        holder.tvLocation.setText(getLocationByLanguageId(currentItem));
        // Only the start distance is shown, followed by the localized km label, e.g. "120 km".
        holder.tvMileage.setText(String.format("%s %s", currentItem.getStartDistance(), context.getString(R.string.km)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound; setItemClickListener must
                // have been called before any row is clicked.
                itemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportPtoEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every row shares a single view type and layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStartTimeAndEndTIme;
        private TextView tvTotalTime;
        private TextView tvLocation;
        private TextView tvMileage;

        ViewHolder(View itemView) {
            super(itemView);
            tvStartTimeAndEndTIme = itemView.findViewById(R.id.tv_start_time_and_end_time);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
        }
    }

    private String getStartTimeAndEndTime(ReportPtoEventTable reportPtoEventTable) {
        // Joins the two times with a spaced dash, e.g. start "08:00" and end "09:30" become "08:00
        // - 09:30".
        return String.format("%s %s %s", reportPtoEventTable.getStartTime(), "-", reportPtoEventTable.getEndTime());
    }

    // Replaces the Thai day/hour/minute units with the localized ones
    private String getTotalTimeBySecond(ReportPtoEventTable reportPtoEventTable) {
        // Each replace swaps every occurrence of that unit, and the three run in turn on the
        // result of the previous one.
        return reportPtoEventTable.getTotalTime().replace("\u0e27\u0e31\u0e19", context.getString(R.string.day)).replace("\u0e0a\u0e21.", context.getString(R.string.hour)).replace("\u0e19\u0e32\u0e17\u0e35", context.getString(R.string.min));
    }

    private String getLocationByLanguageId(ReportPtoEventTable reportPtoEventTable) {
        // Thai names are used only for "th", and English names for every other id.
        switch (languageId) {
            case "th":
                return String.format("%s %s %s", reportPtoEventTable.getSubDistrictNameThai(), reportPtoEventTable.getDistrictNameThai(), reportPtoEventTable.getProvinceNameThai());
            case "en":
                return String.format("%s %s %s", reportPtoEventTable.getSubDistrictNameEnglish(), reportPtoEventTable.getDistrictNameEnglish(), reportPtoEventTable.getProvinceNameEnglish());
            default:
                return String.format("%s %s %s", reportPtoEventTable.getSubDistrictNameEnglish(), reportPtoEventTable.getDistrictNameEnglish(), reportPtoEventTable.getProvinceNameEnglish());
        }
    }

}
