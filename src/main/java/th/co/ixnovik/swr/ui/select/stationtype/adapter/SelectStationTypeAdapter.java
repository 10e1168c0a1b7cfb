/*
 * Binds station-type rows for a RecyclerView and filters them by a search string. Each row shows
 * the type's name in the user's language and its station count. The unfiltered list is kept
 * separately from the filtered list that binding, counting and clicks use. Publishing a filter
 * result pushes the new list back to the owning activity before refreshing, so the activity's
 * position lookups match what is displayed.
 */
package th.co.ixnovik.swr.ui.select.stationtype.adapter;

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
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.ui.select.stationtype.SelectStationTypeActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectStationTypeAdapter extends RecyclerView.Adapter<SelectStationTypeAdapter.ViewHolder> implements Filterable {
    private SelectStationTypeActivity context;
    /**
     * Unfiltered source list. Every filter pass searches this list, never the previous result.
     */
    private List<StationType.StationTypeTable> stationTypeList;
    /**
     * List that bind, count and click positions refer to. It starts as the same list as
     * stationTypeList.
     */
    private List<StationType.StationTypeTable> stationTypeFromFilterList;
    private ItemClickListener itemClickListener;
    private String languageId;

    public SelectStationTypeAdapter(SelectStationTypeActivity context, List<StationType.StationTypeTable> stationTypeList) {
        this.context = context;
        this.stationTypeList = stationTypeList;
        this.stationTypeFromFilterList = stationTypeList;
        // The language is read once at construction, so names and matching use that language for
        // the adapter's lifetime.
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_station_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StationType.StationTypeTable stationType = stationTypeFromFilterList.get(position);
        holder.tvStationType.setText(getStationTypeByLanguageId(stationType));
        holder.tvNumberOfStation.setText(getNumberOfStation(stationType));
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
                List<StationType.StationTypeTable> resultList;
                // An empty query restores the full source list rather than copying it.
                if (charString.isEmpty()) {
                    resultList = stationTypeList;
                } else {
                    ArrayList<StationType.StationTypeTable> filteredList = new ArrayList<>();

                    for (StationType.StationTypeTable stationType : stationTypeList) {
                        String stationTypeValue = getStationTypeByLanguageId(stationType);

                        // Matching is a case-insensitive substring test on the name in the current
                        // language. For example, the query "AI" matches "Rain" because both sides
                        // are lowercased.
                        if (stationTypeValue.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(stationType);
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
                // Passes the filtered list to the activity, so clicks index the same rows that
                // notifyDataSetChanged will show.
                stationTypeFromFilterList = (ArrayList<StationType.StationTypeTable>) filterResults.values;
                // The activity's list is updated before notifyDataSetChanged, so a tap can't use a
                // position from the new rows against the old list.
                context.setStationTypeFromFilterList(stationTypeFromFilterList);

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return stationTypeFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //////////////////// Function //////////////////////
    private String getStationTypeByLanguageId(StationType.StationTypeTable stationType) {
        // "th" selects the Thai name. "en" and any other id fall back to the English name.
        switch (languageId) {
            case "th":
                return stationType.getStationTypeNameThai();
            case "en":
                return stationType.getStationTypeNameEnglish();
            default:
                return stationType.getStationTypeNameEnglish();
        }
    }

    private String getNumberOfStation(StationType.StationTypeTable stationType) {
        String station;
        // Only counts above 1 use the plural string. For example, 3 gives "3" followed by the
        // stations string, while 1 and 0 use the singular station string.
        if (stationType.getNumberOfStation() > 1) {
            station = context.getString(R.string.stations);
        } else {
            station = context.getString(R.string.station);
        }
        return String.format("%s %s", stationType.getNumberOfStation(), station);
    }

    //////////////////// View holder //////////////////////
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvStationType, tvNumberOfStation;

        ViewHolder(View itemView) {
            super(itemView);

            tvStationType = itemView.findViewById(R.id.tv_station_type);
            tvNumberOfStation = itemView.findViewById(R.id.tv_number_of_station);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's index in the filtered list, which the activity's
            // onClick then looks up in its own copy of that list.
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }
}
