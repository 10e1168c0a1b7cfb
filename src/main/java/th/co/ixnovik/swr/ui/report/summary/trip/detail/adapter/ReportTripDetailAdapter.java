/*
 * Fills a RecyclerView with one card per trip report row, turning each row's distance, event
 * counts and fuel into text followed by a unit string. String resources come through the owning
 * ReportTripDetailFragment. The language, read once at construction, picks the Thai or English
 * date for the title. A row with priority 0 is titled with the summary label and a row with
 * priority 1 with its date.
 */
package th.co.ixnovik.swr.ui.report.summary.trip.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.ReportTripDetailFragment;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportTripDetailAdapter extends RecyclerView.Adapter<ReportTripDetailAdapter.ViewHolder> {
    /**
     * The fragment is used only to resolve string resources.
     */
    private ReportTripDetailFragment context;

    private List<ReportTripEvent.ReportTripEventTable> reportTripEventList;
    /**
     * Read once in the constructor, so a later language change shows only in a newly built
     * adapter.
     */
    private String languageId;

    public ReportTripDetailAdapter(ReportTripDetailFragment context, List<ReportTripEvent.ReportTripEventTable> reportTripEventList) {
        this.context = context;
        this.reportTripEventList = reportTripEventList;
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_trip_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportTripEvent.ReportTripEventTable reportTripEventTable = reportTripEventList.get(position);
        holder.tvTitle.setText(getTitleByPriority(reportTripEventTable));
        holder.tvDistance.setText(getDistance(reportTripEventTable));
        holder.tvOverspeed.setText(getOverspeed(reportTripEventTable));
        holder.tvIdle.setText(getIdle(reportTripEventTable));
        holder.tvStop.setText(getStop(reportTripEventTable));
        holder.tvHarshAcceleration.setText(getHarshAcceleration(reportTripEventTable));
        holder.tvHarshBreak.setText(getHarshBreak(reportTripEventTable));
        holder.tvIgnition.setText(getIgnition(reportTripEventTable));
        holder.tvReset.setText(getReset(reportTripEventTable));
        holder.tvGpsLost.setText(getGpsLost(reportTripEventTable));
        holder.tvPto.setText(getPto(reportTripEventTable));
        holder.tvUsageFuel.setText(getUsageFuel(reportTripEventTable));
        holder.tvFuelCollect.setText(getFuelCollect(reportTripEventTable));
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so changes to it show only after the adapter is notified.
        return reportTripEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one holder layout.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the thirteen text views once per inflated row, so binding only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvDistance;
        private TextView tvOverspeed;
        private TextView tvIdle;
        private TextView tvStop;
        private TextView tvHarshBreak;
        private TextView tvHarshAcceleration;
        private TextView tvUsageFuel;
        private TextView tvFuelCollect;
        private TextView tvIgnition;
        private TextView tvReset;
        private TextView tvGpsLost;
        private TextView tvPto;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvOverspeed = itemView.findViewById(R.id.tv_overspeed);
            tvIdle = itemView.findViewById(R.id.tv_idle);
            tvStop = itemView.findViewById(R.id.tv_stop);
            tvHarshBreak = itemView.findViewById(R.id.tv_harsh_break);
            tvHarshAcceleration = itemView.findViewById(R.id.tv_harsh_acceleration);
            tvUsageFuel = itemView.findViewById(R.id.tv_usage_fuel);
            tvFuelCollect = itemView.findViewById(R.id.tv_fuel_collect);
            tvIgnition = itemView.findViewById(R.id.tv_ignition);
            tvReset = itemView.findViewById(R.id.tv_reset);
            tvGpsLost = itemView.findViewById(R.id.tv_gps_lost);
            tvPto = itemView.findViewById(R.id.tv_pto);
        }
    }

    /**
     * Priority is cast to int before the switch. 0 gives the summary label and 1 the first ten
     * characters of the localized date-time; any other value returns null, which leaves the title
     * empty.
     */
    private String getTitleByPriority(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        String returnString = null;
        int priority = (int) reportTripEventTable.getPriority();
        switch (priority) {
            case 0:
                returnString = context.getString(R.string.summary);
                break;
            case 1:
                switch (languageId) {
                    case "th":
                        returnString = reportTripEventTable.getDateTimeFormatThai().substring(0, 10);
                        break;
                    case "en":
                        returnString = reportTripEventTable.getDateTimeFormatEnglish().substring(0, 10);
                        break;
                    default:
                        returnString = reportTripEventTable.getDateTimeFormatEnglish().substring(0, 10);
                        break;
                }
                break;
        }
        return returnString;
    }

    private String getDistance(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        // Formats to two decimals under the default locale: 12.345 becomes "12.35" followed by the
        // km string.
        return String.format("%s %s", String.format("%.2f", reportTripEventTable.getDistance()), context.getString(R.string.km));
    }

    private String getOverspeed(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        // Event counts go in through %s as they stand, followed by the times string; idle, stop,
        // harsh events, ignition, reset, GPS loss and PTO follow the same pattern.
        return String.format("%s %s", reportTripEventTable.getOverspeed(), context.getString(R.string.times));
    }

    private String getIdle(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getIdle(), context.getString(R.string.times));
    }

    private String getStop(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getStop(), context.getString(R.string.times));
    }

    private String getHarshAcceleration(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getHa(), context.getString(R.string.times));
    }

    /**
     * Harsh braking is shown from the Hd value, and harsh acceleration above from Ha.
     */
    private String getHarshBreak(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getHd(), context.getString(R.string.times));
    }

    private String getIgnition(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getIgnition(), context.getString(R.string.times));
    }

    private String getReset(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getReset(), context.getString(R.string.times));
    }

    private String getGpsLost(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        return String.format("%s %s", reportTripEventTable.getGpsLost(), context.getString(R.string.times));
    }

    private String getPto(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        // Only the first PTO counter, getPto1, is shown.
        return String.format("%s %s", reportTripEventTable.getPto1(), context.getString(R.string.times));
    }

    /**
     * Expects numeric text: "3.5" is shown as "3.50" followed by the liter string, while text that
     * is not a number makes parseDouble throw while binding.
     */
    private String getUsageFuel(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        // The fuel is kept as text, so it is parsed to a number for %.2f.
        return String.format("%.2f %s", Double.parseDouble(reportTripEventTable.getFuel()), context.getString(R.string.liter));
    }

    private String getFuelCollect(ReportTripEvent.ReportTripEventTable reportTripEventTable) {
        // The pattern 0.00 keeps a leading zero and two decimals and rounds half-even by default,
        // so 0.5 prints as 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(reportTripEventTable.getFuelCollect()) + " " + context.getString(R.string.liter);
    }
}
