/*
 * Binds station-to-station report rows to list cells. Each cell shows a start–end date range, the
 * first and last station with their times, a total time with unit words swapped for string
 * resources, and a distance in kilometres. Date texts use the Thai or English format chosen by the
 * language code. That code is read once in the constructor, so a later language change only shows
 * up in a new adapter. Row taps go to the listener with the row's position.
 */
package th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.ReportStationToStationDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportStationToStationDetailAdapter extends RecyclerView.Adapter<ReportStationToStationDetailAdapter.ViewHolder> {

    private ItemClickListener itemClickListener;

    private String languageId;

    /**
     * The owning fragment, used here only to read string resources.
     */
    private ReportStationToStationDetailFragment context;
    private List<ReportStationToStationEvent.ReportStationToStationEventTable> reportStationToStationEventList;

    public ReportStationToStationDetailAdapter(ReportStationToStationDetailFragment context, List<ReportStationToStationEvent.ReportStationToStationEventTable> reportStationToStationEventList) {
        this.context = context;
        this.reportStationToStationEventList = reportStationToStationEventList;

        TaskController taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_station_to_station_detail, parent, false));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEvent = reportStationToStationEventList.get(position);

        // Joins the start and end texts with a dash, for example "start - end", using the same
        // language choice as the separate time fields below.
        holder.tvLeaveDateTimeAndArriveDateTime.setText(String.format("%s %s %s", getStartDateTimeByLanguageId(reportStationToStationEvent), "-", getEndDateTimeByLanguageId(reportStationToStationEvent)));

        holder.tvLeaveFromStation.setText(reportStationToStationEvent.getFirstStation());
        holder.tvLeaveDateTime.setText(getStartDateTimeByLanguageId(reportStationToStationEvent));

        holder.tvArriveToStation.setText(reportStationToStationEvent.getLastStation());
        holder.tvArriveDateTime.setText(getEndDateTimeByLanguageId(reportStationToStationEvent));

        holder.tvTotalTime.setText(getTotalTimeBySecond(reportStationToStationEvent));
        // Appends the km string to the distance summary, for example "12.5" becomes "12.5 km" when
        // the resource reads "km".
        holder.tvDistance.setText(String.format("%s %s", reportStationToStationEvent.getDistanceSummary(), context.getString(R.string.km)));

        // setItemClickListener must be called before a row is tapped. The position passed on is
        // the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return reportStationToStationEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /*
     * Getter Section
     */

    private String getStartDateTimeByLanguageId(ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEvent) {
        String dateTime = "";
        // "th" picks the Thai format; "en" and any other code fall back to the English format.
        switch (languageId) {
            case "th":
                dateTime = reportStationToStationEvent.getStartDateTimeFormatThai();
                break;
            case "en":
                dateTime = reportStationToStationEvent.getStartDateTimeFormatEnglish();
                break;
            default:
                dateTime = reportStationToStationEvent.getStartDateTimeFormatEnglish();
                break;
        }
        return dateTime;
    }

    private String getEndDateTimeByLanguageId(ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEvent) {
        String dateTime = "";
        switch (languageId) {
            case "th":
                dateTime = reportStationToStationEvent.getEndDateTimeFormatThai();
                break;
            case "en":
                dateTime = reportStationToStationEvent.getEndDateTimeFormatEnglish();
                break;
            default:
                dateTime = reportStationToStationEvent.getEndDateTimeFormatEnglish();
                break;
        }
        return dateTime;
    }

    /**
     * Swaps the three unit words in the time difference text for the day, hour and min string
     * resources, so a value like "1 วัน 2 ชม." shows the localized units.
     */
    private String getTotalTimeBySecond(ReportStationToStationEvent.ReportStationToStationEventTable reportStationToStationEvent) {
        String totalTime = "";
        totalTime = reportStationToStationEvent.getTimeDifference().replace("วัน", context.getString(R.string.day))
                .replace("ชม.", context.getString(R.string.hour))
                .replace("นาที", context.getString(R.string.min));
        return totalTime;
    }

    /**
     * Holds the seven text views looked up once per inflated cell, so binding does no view
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLeaveDateTimeAndArriveDateTime;
        private TextView tvLeaveFromStation;
        private TextView tvLeaveDateTime;
        private TextView tvArriveToStation;
        private TextView tvArriveDateTime;
        private TextView tvTotalTime;
        private TextView tvDistance;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvLeaveDateTimeAndArriveDateTime = itemView.findViewById(R.id.tv_leave_date_time_and_arrive_date_time);
            tvLeaveFromStation = itemView.findViewById(R.id.tv_leave_from_station);
            tvLeaveDateTime = itemView.findViewById(R.id.tv_leave_date_time);
            tvArriveToStation = itemView.findViewById(R.id.tv_arrive_to_station);
            tvArriveDateTime = itemView.findViewById(R.id.tv_arrive_date_time);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            tvDistance = itemView.findViewById(R.id.tv_distance);

        }
    }

}
