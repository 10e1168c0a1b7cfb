/*
 * Shows a list of GPS-lost events in a RecyclerView, one inflated row per event, reading the list
 * by position. onBindViewHolder fills each row's text views through private formatting helpers.
 * The language chosen in the constructor decides which place names appear. The fragment supplies
 * localized unit labels. The owner must register a click listener before rows are tapped.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.ui.report.status.gpslost.detail.ReportGpsLostDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Adapter to controller of Report GPS Lost Detail screen.
 */
public class ReportGpsLostDetailAdapter extends RecyclerView.Adapter<ReportGpsLostDetailAdapter.ViewHolder> {

  /**
   * Used only to look up localized string resources such as the km, day, hour and min labels.
   */
  private ReportGpsLostDetailFragment context;
  /**
   * The adapter keeps this reference rather than a copy; getItemCount and onBindViewHolder read it
   * directly by position.
   */
  private List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventList;
  private String languageId;
  private ItemClickListener itemClickListener;

  public ReportGpsLostDetailAdapter(ReportGpsLostDetailFragment context,
      List<ReportGpsLostEvent.ReportGpsLostEventTable> reportGpsLostEventList) {
    this.context = context;
    this.reportGpsLostEventList = reportGpsLostEventList;
    // Read once at construction, so a later language change only takes effect in a newly created
    // adapter.
    languageId = new TaskController().getLanguageIdFromUserTable();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.holder_report_gps_lost_detail, parent, false);
    return new ViewHolder(view);
  }

  public void setItemClickListener(ItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    ReportGpsLostEvent.ReportGpsLostEventTable item = reportGpsLostEventList.get(position);

    holder.tvStartTimeAndEndTIme.setText(getStartTimeAndEndTime(item));
    holder.tvTotalTime.setText(getTotalTimeBySecond(item));
    holder.tvLocation.setText(getLocationByLanguageId(item));
    // Mileage is printed unchanged, followed by the localized km label, for example "12.5 km".
    holder.tvMileage.setText(String.format("%s %s", item.getMileage(), context.getString(R.string.km)));
    holder.tvDriver.setText(getDriverName(item));
    holder.tvStation.setText(getStationName(item));

    // The listener field is read at click time, so setItemClickListener must have been called
    // before any row is tapped. The position passed is the one captured when the row was bound.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        itemClickListener.onClick(v, position);
      }
    });

  }

  @Override public int getItemCount() {
    return reportGpsLostEventList.size();
  }

  /**
   * Defers to the default, so every row shares a single view type and the one layout inflated
   * above.
   */
  @Override public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    private TextView tvStartTimeAndEndTIme;
    private TextView tvTotalTime;
    private TextView tvLocation;
    private TextView tvMileage;
    private TextView tvDriver;
    private TextView tvStation;

    ViewHolder(View view) {
      super(view);

      tvStartTimeAndEndTIme = view.findViewById(R.id.tv_start_time_and_end_time);
      tvTotalTime = view.findViewById(R.id.tv_total_time);
      tvLocation = view.findViewById(R.id.tv_location);
      tvMileage = view.findViewById(R.id.tv_mileage);
      tvDriver = view.findViewById(R.id.tv_driver);
      tvStation = view.findViewById(R.id.tv_station);
    }
  }

  private String getStartTimeAndEndTime(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {
    // For example, a start of "08:00" and an end of "09:30" give "08:00 - 09:30".
    return String.format("%s %s %s", reportGpsLostEventTable.getStartTime(), "-", reportGpsLostEventTable.getEndTime());
  }

  private String getTotalTimeBySecond(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {
    String totalTime = reportGpsLostEventTable.getTotalTime();

    // Replace the Thai day/hour/minute units with the localized labels
    String day = context.getString(R.string.day);
    String hour = context.getString(R.string.hour);
    String minute = context.getString(R.string.min);

    // Each unit is replaced wherever it appears. Numbers and any text without these units pass
    // through unchanged, so "2 ชม. 5 นาที" with labels "hr" and "min" becomes "2 hr 5 min".
    String result = totalTime.replace("วัน", day).replace("ชม.", hour).replace("นาที", minute);

    return result;
  }

  private String getLocationByLanguageId(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {
    String result = "";
    // "th" selects the Thai names; "en" and every other value use the English names. Parts are
    // joined with single spaces in the order sub-district, district, province.
    switch (languageId) {
      case "th":
        result = String.format("%s %s %s",
            reportGpsLostEventTable.getSubDistrictNameThai(),
            reportGpsLostEventTable.getDistrictNameThai(),
            reportGpsLostEventTable.getProvinceNameThai());
        break;
      case "en":
        result = String.format("%s %s %s",
            reportGpsLostEventTable.getSubDistrictNameEnglish(),
            reportGpsLostEventTable.getDistrictNameEnglish(),
            reportGpsLostEventTable.getProvinceNameEnglish());
        break;
      default:
        result = String.format("%s %s %s",
            reportGpsLostEventTable.getSubDistrictNameEnglish(),
            reportGpsLostEventTable.getDistrictNameEnglish(),
            reportGpsLostEventTable.getProvinceNameEnglish());
    }

    return result;
  }

  private String getDriverName(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {

    // A null or empty driver shows "-" so the cell is never blank.
    return (reportGpsLostEventTable.getDriverIn() != null && !reportGpsLostEventTable.getDriverIn().equals("")) ? reportGpsLostEventTable.getDriverIn() : "-";
  }

  private String getStationName(ReportGpsLostEvent.ReportGpsLostEventTable reportGpsLostEventTable) {

    // Follows the same null-or-empty rule as the driver name, falling back to "-".
    return (reportGpsLostEventTable.getStationName() != null && !reportGpsLostEventTable.getStationName().equals("")) ? reportGpsLostEventTable.getStationName() : "-";
  }

}
