/*
 * Shows station rows, each with the station name as stored and its type name in the user's
 * language, and narrows them by a search query. The constructor keeps the full list and starts the
 * visible list as that same list. getFilter matches the query against the station name only, never
 * the type. publishResults replaces the visible list, hands it to SelectStationActivity so its
 * click lookups match the rows shown, and redraws. Row taps report a position within the visible
 * list to the listener set through setItemClickListener.
 */
package th.co.ixnovik.swr.ui.select.station.adapter;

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
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.select.station.SelectStationActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectStationAdapter extends RecyclerView.Adapter<SelectStationAdapter.ViewHolder> implements Filterable{

    /**
     * The owning activity receives every filtered list through setStationFromFilterList.
     */
    private SelectStationActivity context;
    /**
     * Complete list; every filter pass starts again from here, so earlier queries never narrow
     * later ones.
     */
    private List<Station.StationTable> stationList;
    /**
     * List currently displayed; getItemCount, onBindViewHolder and click positions all refer to
     * it.
     */
    private List<Station.StationTable> stationFromFilterList;
    private ItemClickListener itemClickListener;
    /**
     * Read once in the constructor; it affects only the station-type text.
     */
    private String languageId;

    public SelectStationAdapter(SelectStationActivity context, List<Station.StationTable> stationList) {
        this.context = context;
        this.stationList = stationList;
        this.stationFromFilterList = stationList;
        this.languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public SelectStationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_station, parent, false);
        return new SelectStationAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectStationAdapter.ViewHolder holder, int position) {
        // The position indexes the filtered list, not the full one.
        final Station.StationTable stationTable = stationFromFilterList.get(position);
        // The station name is shown as stored; only the type line depends on the language.
        holder.tvStation.setText(stationTable.getStationName());
        holder.tvStationType.setText(getStationTypeByLanguageId(stationTable));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Station.StationTable> resultList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list itself rather than a copy.
                    resultList = stationList;
                } else {
                    List<Station.StationTable> filteredList = new ArrayList<>();
                    for (Station.StationTable row : stationList) {
                        // Both sides are lower-cased, so the match ignores case and may hit
                        // anywhere in the name; for example, "cen" matches "Central Station". Type
                        // names are never searched.
                        if (row.getStationName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
                stationFromFilterList = (ArrayList<Station.StationTable>) filterResults.values;
                // Passing the new list to the activity keeps its onClick lookups in step with the
                // rows shown.
                context.setStationFromFilterList(stationFromFilterList);
                // A full refresh is used because the new list may share no rows or order with the
                // previous one.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return stationFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvStation;
        private TextView tvStationType;
        ViewHolder(View itemView) {
            super(itemView);
            tvStation = itemView.findViewById(R.id.tv_station);
            tvStationType = itemView.findViewById(R.id.tv_station_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is taken when the row is tapped, so it refers to the list shown at that
            // moment.
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * "th" selects the Thai type name; "en" and any other id fall back to the English name.
     */
    private String getStationTypeByLanguageId(Station.StationTable stationTable) {
        switch (languageId) {
            case "th":
                return stationTable.getStationTypeNameThai();
            case "en":
                return stationTable.getStationTypeNameEnglish();
            default:
                return stationTable.getStationTypeNameEnglish();
        }
    }

}
