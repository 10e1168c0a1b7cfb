/*
 * Shows drivers as rows with employee code, driver name and truck name, and narrows them by driver
 * name. The full list is kept for searching, and a separate shown list is what rows, counts and
 * click positions refer to. The shown list is public so DriverFragment resolves click positions
 * against the same rows the user sees. The row and its call and SMS icons all report to one
 * ItemClickListener, which tells them apart by view id.
 */
package th.co.ixnovik.swr.ui.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.DriverModel.DriverTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> implements Filterable {

    private DriverFragment context;
    private MainActivity activity;
    /**
     * Full list; the filter always searches this one, so clearing the query restores every driver.
     */
    private List<DriverTable> driverList;
    /**
     * Rows currently shown; public because DriverFragment indexes it with click positions, and
     * replaced on each published filter result.
     */
    public List<DriverTable> driverFromFilterList;
    private ItemClickListener itemClickListener;

    private String languageId;

    public DriverAdapter(MainActivity activity, DriverFragment context, List<DriverTable> driverList) {
        this.activity = activity;
        this.context = context;
        this.driverList = driverList;
        this.driverFromFilterList = driverList;

        this.languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.holder_driver, parent, false);
        return new ViewHolder(v);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes the filtered list, matching getItemCount.
        DriverTable driverDetail = driverFromFilterList.get(position);

        // Set the appropriate data to your TextViews
        holder.tv_employee_code.setText(driverDetail.getEmployee_code());
        holder.tv_driver_name.setText(driverDetail.getDriver_name());
        holder.tv_truck_name.setText(driverDetail.getTruck_name());

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DriverTable> resultList;
                // An empty query returns the full list; otherwise the match is a case-insensitive
                // substring test on driver name only, so "an" keeps a driver named "DAN".
                if (charString.isEmpty()) {
                    resultList = driverList;
                } else {
                    List<DriverTable> filteredList = new ArrayList<>();
                    for (DriverTable driver : driverList) {
                        // match on driver name
                        if (driver.getDriver_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(driver);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Replacing the public field means DriverFragment's next click lookup uses the
                // filtered rows.
                driverFromFilterList = (ArrayList<DriverTable>) filterResults.values;
                // The shown list is swapped wholesale, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // With an active query this counts only the matching drivers.
        return driverFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_employee_code, tv_driver_name, tv_truck_name;
        private ImageView iv_call, iv_sms;

        ViewHolder(View itemView) {
            super(itemView);
            // find the id by view
            tv_employee_code = itemView.findViewById(R.id.tv_employee_code);
            tv_driver_name = itemView.findViewById(R.id.tv_driver_name);
            tv_truck_name = itemView.findViewById(R.id.tv_truck_name);
            iv_call = itemView.findViewById(R.id.iv_call);
            iv_sms = itemView.findViewById(R.id.iv_sms);

            //event click
            itemView.setOnClickListener(this);
            // The two icons share the row's listener; the receiver switches on v.getId(), and a
            // click elsewhere on the row arrives with the row's own id.
            iv_call.setOnClickListener(this);
            iv_sms.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the position in the shown list, which is -1 (NO_POSITION) while an update is
            // pending.
            itemClickListener.onClick(v, this.getAdapterPosition());
        }
    }

}
