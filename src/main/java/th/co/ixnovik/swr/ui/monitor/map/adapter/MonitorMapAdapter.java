/*
 * Shows a list of map cluster entries, one row per vehicle with its name and a status icon, and
 * narrows that list by a typed vehicle name. The constructor keeps the given collection twice:
 * clusterItems is what rows are drawn from, and clusterItemsFilter stays the full set that each
 * search scans. A filter run builds a matching collection, swaps it into clusterItems, hands it to
 * the fragment and redraws. Row taps are forwarded to the listener from setItemClickListener with
 * the tapped position.
 */
package th.co.ixnovik.swr.ui.monitor.map.adapter;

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
import java.util.Collection;
import java.util.stream.Collectors;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.monitormap.MonitorMapCluster;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class MonitorMapAdapter extends RecyclerView.Adapter<MonitorMapAdapter.ViewHolder> implements Filterable {

    private MonitorMapFragment context;
    /**
     * Entries currently displayed; replaced on every filter result.
     */
    private Collection<MonitorMapCluster> clusterItems;
    /**
     * Full unfiltered collection, never reassigned after construction, so every search starts from
     * all entries rather than from the previous result.
     */
    private Collection<MonitorMapCluster> clusterItemsFilter;
    private MainActivity activity;
    private ItemClickListener itemClickListener;
    private String projectCode;

    public MonitorMapAdapter(MainActivity activity, MonitorMapFragment context, Collection<MonitorMapCluster> list) {
        this.activity = activity;
        this.context = context;
        this.clusterItems = list;
        this.clusterItemsFilter = list;
        // The project code is read once here and reused for every row's status icon.
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_monitor_map, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A Collection has no index access, so it is copied to a list to fetch the entry at this
        // position; getItemCount counts the same clusterItems, so positions stay within range.
        holder.name.setText(this.clusterItems.stream().collect(Collectors.toList()).get(position).getClusterItem().getRealtimeEventTable().getVehicleName());
        // The icon is chosen from the event's status id and rotation, together with the project
        // code read in the constructor.
        holder.status.setImageResource(MarkerController.getStatusImageForRealtimeEvent(this.clusterItems.stream().collect(Collectors.toList()).get(position).getClusterItem().getRealtimeEventTable().getStatusId(), this.clusterItems.stream().collect(Collectors.toList()).get(position).getClusterItem().getRealtimeEventTable().getRotation(), this.projectCode));
    }

    @Override
    public int getItemCount() {
        return this.clusterItems.stream().collect(Collectors.toList())!=null?this.clusterItems.stream().collect(Collectors.toList()).size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name;
        private ImageView status;

        ViewHolder(View view) {
            super(view);
            status = view.findViewById(R.id.mapview);
            name = view.findViewById(R.id.name);
            itemView.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The reported position is relative to clusterItems, which is the filtered collection
            // while a search is active.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Collection<MonitorMapCluster> filtered;
                // An empty query restores the complete collection.
                if (charString.isEmpty()) {
                    filtered = clusterItemsFilter;
                } else {
                    Collection<MonitorMapCluster> list = new ArrayList<>();
                    for (MonitorMapCluster monitorMapCluster : clusterItemsFilter) {
                        // This is a case-insensitive substring match: the query "tr" keeps a
                        // vehicle named "Truck 7", since "truck 7" contains "tr".
                        if (monitorMapCluster.getClusterItem().getRealtimeEventTable().getVehicleName().toLowerCase().contains(charString.toLowerCase())) {
                            list.add(monitorMapCluster);
                        }
                    }
                    filtered = list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The fragment gets the collection that performFiltering produced, taken from the
                // results.
                clusterItems = (Collection<MonitorMapCluster>) filterResults.values;
                context.setMonitorMapClusterCollection(clusterItems);
                // The list is fully redrawn because the new collection can differ from the old one
                // in size and order.
                notifyDataSetChanged();
            }
        };
    }

}
