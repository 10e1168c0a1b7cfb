/*
 * Lists remote result periods, each shown as its start and end text joined by a dash, and filters
 * them by a text query on those two strings. remoteResultTableList holds the full source and
 * remoteResultTables holds what is shown. Both start as the same list, and only the filter's
 * publish step replaces the shown one. Row clicks go to the ItemClickListener set on the adapter,
 * with the row's position in the shown list.
 */
package th.co.ixnovik.swr.ui.history.event.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.ui.history.event.HistoryRemoteFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class HistoryRemoteAdaptor extends RecyclerView.Adapter<HistoryRemoteAdaptor.ViewHolder> implements Filterable {
    private MainActivity activity;
    private HistoryRemoteFragment historyRemoteFragment;
    /**
     * Shown rows: getItemCount and onBindViewHolder index into this list, so positions refer to
     * the last filter result.
     */
    private List<gms.remoteResultTable> remoteResultTables;
    /**
     * Full source list that every filter pass searches; it is only assigned in the constructor.
     */
    private List<gms.remoteResultTable> remoteResultTableList;
    private ItemClickListener itemClickListener;

    public HistoryRemoteAdaptor(MainActivity activity, HistoryRemoteFragment historyRemoteFragment, List<gms.remoteResultTable> remoteResultTableList) {
        this.activity = activity;
        this.historyRemoteFragment = historyRemoteFragment;
        this.remoteResultTables = remoteResultTableList;
        this.remoteResultTableList = remoteResultTableList;
    }

    @NonNull
    @Override
    public HistoryRemoteAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_history_remote, parent, false);
        return new HistoryRemoteAdaptor.ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryRemoteAdaptor.ViewHolder holder, final int position) {
        gms.remoteResultTable remoteResultTable = remoteResultTables.get(position);


        // Start and end text are joined with " - "; for example "A" and "B" give "A - B".
        holder.tv_time_start_end.setText(remoteResultTable.getDateStrat() + " - " + remoteResultTable.getDateEnd());
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<gms.remoteResultTable> result;
                // An empty query restores the full source list object as the result.
                if (charString.isEmpty()) {
                    result = remoteResultTableList;
                } else {
                    // input search string lower case
                    charString = charString.toLowerCase();
                    // temp list
                    List<gms.remoteResultTable> filteredList = new ArrayList<>();
                    // adding item including search string to temp list
                    for (gms.remoteResultTable remoteResultTable : remoteResultTableList) {
                        // A row whose start or end text cannot be read, such as a null value,
                        // throws here and is left out of the result without stopping the search.
                        try {
                            // search from dateStrat || dateEnd
                            if (remoteResultTable.getDateStrat().toLowerCase().contains(charString) ||
                                    remoteResultTable.getDateEnd().toLowerCase().contains(charString)) {
                                filteredList.add(remoteResultTable);
                            }
                        } catch (Exception e) {

                        }
                    }
                    // setting temp list as the result
                    result = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result; // add to filter results
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // add list to main
                activity.setRemoteFromFilterList((ArrayList<gms.remoteResultTable>) filterResults.values);
                // Replaces the shown list after handing the same list to the activity, then
                // redraws every row.
                remoteResultTables = (ArrayList<gms.remoteResultTable>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows from the last filter result, or all rows before any filter.
        return remoteResultTables.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_time_start_end;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row has a single text view, which holds the joined start and end text.
            tv_time_start_end = itemView.findViewById(R.id.time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setItemClickListener must be called first. The position comes from the shown,
            // possibly filtered, list.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

}
