/*
 * Shows realtime vehicle events as rows in a RecyclerView and narrows them by a typed query. The
 * constructor points both lists at the same data. The Filter from getFilter matches rows on
 * Android's background filter thread. publishResults then swaps the displayed list, passes it to
 * the fragment and redraws. Rows are always bound from truckTablesFilter, so the positions handed
 * to ItemClickListener index the filtered list, not the full one. Language and project code are
 * read once from TaskController at construction and decide the status text, icon and colour.
 */
package th.co.ixnovik.swr.ui.search.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent.RealtimeEventTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.search.SearchFragment;
import th.co.ixnovik.swr.utils.CustomTextView;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Implements Filterable so a search box can call getFilter().filter(query) to replace the visible
 * rows.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {

    /**
     * The complete data set; every query is matched against this list, never against the previous
     * result.
     */
    private List<RealtimeEventTable> truckTables;
    /**
     * The list actually shown and bound; getItemCount and onBindViewHolder both read it.
     */
    private List<RealtimeEventTable> truckTablesFilter;
    private ItemClickListener itemClickListener;
    private MainActivity activity;
    private SearchFragment fragment;
    private String languageId;
    private String projectCode;

    public SearchAdapter(MainActivity activity, SearchFragment fragment, List<RealtimeEventTable> truckTables) {
        this.activity = activity;
        this.fragment = fragment;
        this.truckTables = truckTables;
        // Both fields refer to the same list until the first filter result is published.
        this.truckTablesFilter = truckTables;
        // Read once per adapter, so a language or project change takes effect only when a new
        // adapter is built.
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.holder_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null displayed list yields zero rows instead of an exception.
        return truckTablesFilter != null ? truckTablesFilter.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The position is into the filtered list, matching what getItemCount reported.
        RealtimeEventTable truckTable = truckTablesFilter.get(position);
        // The icon depends on status, rotation and project code together, so the same status can
        // draw differently per project.
        viewHolder.status.setImageResource(MarkerController.getStatusImageForRealtimeEvent(truckTable.getStatusId(), truckTable.getRotation(), projectCode));
        viewHolder.tv_vehicle.setText(fragment.getResources().getString(R.string.vehicle_name) + " : " + truckTable.getVehicleName());
        viewHolder.tv_status.setText(getStatusNameByLanguageId(truckTable));
        viewHolder.tv_status.setTextColor(fragment.getResources().getColor(MarkerController.getColorForStatus(truckTable.getStatusId(), projectCode)));
        viewHolder.tv_black_box_id.setText(fragment.getResources().getString(R.string.black_box_id) + " : " + truckTable.getBlackBoxId());
        // The license line has four cases. License "AB12" with province "Bangkok" gives "License :
        // AB12 Bangkok". A license without a province gives "License : AB12". A province without a
        // license gives "License : - Bangkok".
        if (truckTable.getTruck_license() != null && !truckTable.getTruck_license().equals("")) {
            viewHolder.tv_license.setVisibility(View.VISIBLE);
            // The literal "Empty" in the province field is treated the same as a missing province.
            if (truckTable.getTruck_province() != null && !truckTable.getTruck_province().equals("Empty")) {
                viewHolder.tv_license.setText(fragment.getContext().getString(R.string.license) + " : " + truckTable.getTruck_license() + " " + truckTable.getTruck_province());
            } else {
                viewHolder.tv_license.setText(fragment.getContext().getString(R.string.license) + " : " + truckTable.getTruck_license());
            }
        } else {
            if (truckTable.getTruck_province() != null && !truckTable.getTruck_province().equals("Empty")) {
                viewHolder.tv_license.setVisibility(View.VISIBLE);
                viewHolder.tv_license.setText(fragment.getContext().getString(R.string.license) + " : - " + truckTable.getTruck_province());
            } else {
                // With neither license nor province, the line reads "License : -" and its
                // visibility is left as is.
                viewHolder.tv_license.setText(fragment.getContext().getString(R.string.license) + " : -");
            }
        }

        // Call and DVR buttons appear only for rows not flagged as deleted ("1") that have a
        // camera user. INVISIBLE rather than GONE keeps the other buttons in place.
        if (truckTable.getFlag_delete().equals("1") || truckTable.getCameraUser() == null || truckTable.getCameraUser().equals("")) {
            viewHolder.call.setVisibility(View.INVISIBLE);
            viewHolder.dvr.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.call.setVisibility(View.VISIBLE);
            viewHolder.dvr.setVisibility(View.VISIBLE);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<RealtimeEventTable> results;
                // An empty query returns the full list object itself, not a copy, which restores
                // the unfiltered view.
                if (charString.isEmpty()) {
                    results = truckTables;
                } else {
                    List<RealtimeEventTable> filteredList = new ArrayList<>();
                    for (RealtimeEventTable truckTable : truckTables) {
                        // The match is a case-insensitive substring test on vehicle name, black
                        // box id or license. For example, "ab" matches a vehicle named "CAB-1".
                        // The license is skipped when null.
                        if (truckTable.getVehicleName().toLowerCase().contains(charString.toLowerCase())
                                || truckTable.getBlackBoxId().toLowerCase().contains(charString.toLowerCase())
                                || (truckTable.getTruck_license() != null
                                        && truckTable.getTruck_license().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(truckTable);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;

                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The field is assigned here on the UI thread, so the fragment gets the same
                // list that is then bound.
                truckTablesFilter = (ArrayList<RealtimeEvent.RealtimeEventTable>) filterResults.values;
                // Keeps the fragment's own vehicle list in step with the rows about to be drawn.
                fragment.setVehicleFromFilterList(truckTablesFilter);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * "th" selects the Thai status name. Every other value, including "en", selects English.
     */
    private String getStatusNameByLanguageId(RealtimeEventTable truckTable) {
        String statusName;
        switch (languageId) {
            case "th":
                statusName = truckTable.getStatusNameThai();
                break;
            case "en":
                statusName = truckTable.getStatusNameEnglish();
                break;
            default:
                statusName = truckTable.getStatusNameEnglish();
                break;
        }
        return statusName;
    }

    /**
     * Non-static so the click handler can reach the adapter's itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView monitor_map;
        private ImageView history;
        private ImageView report;
        private ImageView dvr;
        private ImageView call;
        private ImageView share;
        private ImageView location;
        private TextView tv_status;
        private CustomTextView tv_vehicle;
        private CustomTextView tv_license;
        private CustomTextView tv_black_box_id;
        private ImageView status;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            monitor_map = itemView.findViewById(R.id.monitor_map);
            history = itemView.findViewById(R.id.history);
            report = itemView.findViewById(R.id.report);
            dvr = itemView.findViewById(R.id.dvr);
            call = itemView.findViewById(R.id.call);
            share = itemView.findViewById(R.id.share);
            location = itemView.findViewById(R.id.location);
            tv_status = itemView.findViewById(R.id.tv_status);
            status = itemView.findViewById(R.id.mapview);
            tv_vehicle = itemView.findViewById(R.id.tv_vehicle);
            tv_license = itemView.findViewById(R.id.tv_license);
            tv_black_box_id = itemView.findViewById(R.id.tv_black_box_id);

            // Seven buttons and the row itself share one handler. The listener tells them apart by
            // the View it receives.
            monitor_map.setOnClickListener(this);
            history.setOnClickListener(this);
            report.setOnClickListener(this);
            dvr.setOnClickListener(this);
            call.setOnClickListener(this);
            share.setOnClickListener(this);
            location.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setItemClickListener must have been called before any click. getAdapterPosition can
            // be RecyclerView.NO_POSITION (-1) while a row is being removed or re-laid out.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

}
