/*
 * Turns a list of harsh acceleration event rows into RecyclerView rows, inflating one holder
 * layout per event. The constructor keeps the owning fragment for string lookups and reads the
 * user's language code once, so every location string uses that language for the adapter's
 * lifetime. Binding fills time, start and end speed with the km_h suffix, a location built from
 * sub-district, district and province names, a driver name with a dash fallback, and a mileage
 * string. Row taps go to the listener given through setItemClickListener, which must be set before
 * a row is tapped because the click handler calls it without a check.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.ReportHarshAccelerationDetailFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportHarshAccelerationDetailAdapter extends RecyclerView.Adapter<ReportHarshAccelerationDetailAdapter.ViewHolder> {

    private ReportHarshAccelerationDetailFragment context;
    private List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> reportHarshAccelerationEventList;
    private String languageId;

    private ItemClickListener itemClickListener;

    public ReportHarshAccelerationDetailAdapter(ReportHarshAccelerationDetailFragment context, List<ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable> reportHarshAccelerationEventList) {
        this.context = context;
        this.reportHarshAccelerationEventList = reportHarshAccelerationEventList;
        // The language is read once here, so a later change of language only shows in rows bound
        // by a newly created adapter.
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the returned view to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_report_harsh_acceleration_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEvent = reportHarshAccelerationEventList.get(position);

        holder.tvTime.setText(reportHarshAccelerationEvent.getStartTime());
        // Joins the raw speed value and the km_h string with one space, so a speed of 45 shows as
        // 45 followed by that unit text.
        holder.tvStartSpeed.setText(String.format("%s %s", reportHarshAccelerationEvent.getStartSpeed(), context.getString(R.string.km_h)));
        holder.tvEndSpeed.setText(String.format("%s %s", reportHarshAccelerationEvent.getEndSpeed(), context.getString(R.string.km_h)));
        holder.tvLocation.setText(getLocationByLanguageId(reportHarshAccelerationEvent));
        holder.tvDriver.setText(getDriverName(reportHarshAccelerationEvent));
        holder.tvMileage.setText(getMileage(reportHarshAccelerationEvent));

        // A new listener replaces the old one on every bind, so a recycled view reports the
        // position from its latest bind, not its current adapter position if items move without
        // being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportHarshAccelerationEventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the same view type and holder layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvStartSpeed, tvEndSpeed, tvLocation, tvDriver, tvMileage;

        ViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvStartSpeed = itemView.findViewById(R.id.tv_start_speed);
            tvEndSpeed = itemView.findViewById(R.id.tv_end_speed);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDriver = itemView.findViewById(R.id.tv_driver);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
        }
    }

    private String getLocationByLanguageId(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEvent) {

        StringBuilder location = new StringBuilder();

        // Only the code "th" selects Thai names; "en" and any other code fall through to the
        // English names.
        switch (languageId) {
            case "th":
                location.append(String.format("%s %s %s", reportHarshAccelerationEvent.getSubDistrictNameThai(), reportHarshAccelerationEvent.getDistrictNameThai(), reportHarshAccelerationEvent.getProvinceNameThai()));
                break;
            case "en":
            default:
                location.append(String.format("%s %s %s", reportHarshAccelerationEvent.getSubDistrictNameEnglish(), reportHarshAccelerationEvent.getDistrictNameEnglish(), reportHarshAccelerationEvent.getProvinceNameEnglish()));
                break;
        }

        return location.toString();
    }

    private String getDriverName(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEvent) {
        // A null or empty driver value shows as "-", while a whitespace-only value is shown as it
        // is.
        return reportHarshAccelerationEvent.getDriverIn() != null && !reportHarshAccelerationEvent.getDriverIn().equals("") ? reportHarshAccelerationEvent.getDriverIn() : "-";
    }

    private String getMileage(ReportHarshAccelerationEvent.ReportHarshAccelerationEventTable reportHarshAccelerationEvent) {
        // A distance of exactly zero shows as "0"; any other value is formatted to two decimals in
        // the default locale, so 1234.5 becomes 1234.50.
        return reportHarshAccelerationEvent.getStartDistance() == 0 ? "0" : String.format("%.2f", reportHarshAccelerationEvent.getStartDistance());
    }
}
