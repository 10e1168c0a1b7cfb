/*
 * Binds each ReportInStationEventTable row to one inflated card in a RecyclerView.
 * onCreateViewHolder inflates the layout, ViewHolder looks up the card's views once, and
 * onBindViewHolder fills them through the private helpers below. Those helpers choose text by the
 * language id read in the constructor and by the row's priority. A priority-0 row is drawn as a
 * summary: its heading is the summary string and its station, location and remark sections are
 * hidden. A tap on a card is passed to the listener set through setItemClickListener, along with
 * the row's position.
 */
package th.co.ixnovik.swr.ui.report.intospace.instation.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent.ReportInStationEventTable;
import th.co.ixnovik.swr.ui.report.intospace.instation.detail.ReportInStationDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportInStationDetailAdapter extends RecyclerView.Adapter<ReportInStationDetailAdapter.ViewHolder> {

    /**
     * The fragment is used only to resolve the summary label string.
     */
    private ReportInStationDetailFragment context;
    private List<ReportInStationEventTable> reportInStationTableList;
    /**
     * Read once when the adapter is built, so a later change of the user's language shows only in
     * a new adapter.
     */
    private String languageId;
    private ItemClickListener itemClickListener;

    /**
     * The list is stored as passed, and getItemCount and onBindViewHolder read it directly, so its
     * size and contents decide what is drawn.
     */
    public ReportInStationDetailAdapter(ReportInStationDetailFragment context, List<ReportInStationEventTable> reportInStationTableList) {
        this.context = context;
        this.reportInStationTableList = reportInStationTableList;
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_in_station_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ReportInStationEventTable reportInStationTable = reportInStationTableList.get(position);
        holder.tvStartDateTimeAndEndDateTimeOrSummary.setText(getStartDateTimeAndEndDateTimeOrSummary(reportInStationTable));
        // The same priority test drives the station, location and remark sections, so a row shows
        // either all three or none.
        holder.listStation.setVisibility(getView(reportInStationTable));
        holder.tvStation.setText(getStationName(reportInStationTable));
        holder.tvTotalTime.setText(reportInStationTable.getTimeTotalDefault());
        holder.tvStopTime.setText(reportInStationTable.getTimeStopDefault());
        holder.tvIdleTime.setText(reportInStationTable.getTimeIdleDefault());
        holder.tvSwitchTime.setText(reportInStationTable.getTimeSwitchDefault());
        holder.listLocation.setVisibility(getView(reportInStationTable));
        holder.tvLocation.setText(getLocationByLanguageId(reportInStationTable));
        holder.listRemark.setVisibility(getView(reportInStationTable));
        holder.tvRemark.setText(getRemark(reportInStationTable));
        // A new listener is made on each bind and captures the position of that bind, so the tap
        // reports the position the card was last bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClickListener has to be called before any card is tapped, since the
                // listener is used here without a null check.
                itemClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportInStationTableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout listStation, listLocation, listRemark;
        private TextView tvStartDateTimeAndEndDateTimeOrSummary, tvStation;
        private TextView tvTotalTime, tvStopTime, tvIdleTime, tvSwitchTime;
        private TextView tvLocation;
        private TextView tvRemark;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            listStation = (LinearLayout) itemView.findViewById(R.id.list_station);
            listLocation = (LinearLayout) itemView.findViewById(R.id.list_location);
            listRemark = (LinearLayout) itemView.findViewById(R.id.list_remark);
            tvStartDateTimeAndEndDateTimeOrSummary = (TextView) itemView.findViewById(R.id.tv_start_date_time_and_end_date_time_or_summary);
            tvStation = (TextView) itemView.findViewById(R.id.tv_station);
            tvTotalTime = (TextView) itemView.findViewById(R.id.tv_total_time);
            tvStopTime = (TextView) itemView.findViewById(R.id.tv_stop_time);
            tvIdleTime = (TextView) itemView.findViewById(R.id.tv_idle_time);
            tvSwitchTime = (TextView) itemView.findViewById(R.id.tv_switch_time);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
        }

    }

    /**
     * Priority 0 gives View.GONE and any other value gives View.VISIBLE; e.g. a row with priority
     * 1 keeps all three sections on screen.
     */
    private int getView(ReportInStationEventTable reportInStationTable) {
        return reportInStationTable.getPriority() == 0 ? View.GONE : View.VISIBLE;
    }

    private String getStartDateTimeAndEndDateTimeOrSummary(ReportInStationEventTable reportInStationTable) {
        // For a non-summary row in English this joins the two formatted times with a spaced dash,
        // as "start - end"; an empty stored time leaves that side blank.
        return reportInStationTable.getPriority() == 0 ? context.getString(R.string.summary) : String.format("%s %s %s", getStartDateTimeByLanguageId(reportInStationTable), "-", getEndDateTimeByLanguageId(reportInStationTable));
    }

    private String getStartDateTimeByLanguageId(ReportInStationEventTable reportInStationTable) {
        // "th" picks the Thai format, and "en" or any other id falls back to English.
        switch (languageId) {
            case "th":
                return reportInStationTable.getStartDateTimeFormatThai();
            case "en":
                return reportInStationTable.getStartDateTimeFormatEnglish();
            default:
                return reportInStationTable.getStartDateTimeFormatEnglish();
        }
    }

    private String getEndDateTimeByLanguageId(ReportInStationEventTable reportInStationTable) {
        switch (languageId) {
            case "th":
                return reportInStationTable.getEndDateTimeFormatThai();
            case "en":
                return reportInStationTable.getEndDateTimeFormatEnglish();
            default:
                return reportInStationTable.getEndDateTimeFormatEnglish();
        }
    }

    private String getStationName(ReportInStationEventTable reportInStationTable) {
        // A null or empty station name is shown as "-" so the cell is never blank.
        return reportInStationTable.getStationName() != null && !reportInStationTable.getStationName().equals("") ? reportInStationTable.getStationName() : "-";
    }

    /**
     * Thai and English location fields are filled from the same source value by the presenter, so
     * both cases currently give the same text.
     */
    private String getLocationByLanguageId(ReportInStationEventTable reportInStationTable) {
        switch (languageId) {
            case "th":
                return reportInStationTable.getLocationNameThai();
            case "en":
                return reportInStationTable.getLocationNameEnglish();
            default:
                return reportInStationTable.getLocationNameEnglish();
        }
    }

    /**
     * Same rule as the station name: null or empty remarks become "-".
     */
    private String getRemark(ReportInStationEventTable reportInStationTable) {
        return reportInStationTable.getStationRemark() != null && !reportInStationTable.getStationRemark().equals("") ? reportInStationTable.getStationRemark() : "-";
    }

}
