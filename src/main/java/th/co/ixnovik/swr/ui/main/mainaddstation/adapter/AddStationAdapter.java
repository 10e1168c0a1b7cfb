/*
 * Binds station rows to the holder_station_list layout, picks each row's type icon, and filters
 * rows by name or id. Two lists are kept: stationTablesFilter stays the list given at construction
 * and is the source of every search. stationTables is the list on screen and is replaced by each
 * published result. Each result is also pushed to the owning StationListFragment so its click
 * handling indexes the same rows. Taps go from the ViewHolder to the listener from
 * setItemClickListener, which must be set before any row is clicked.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation.adapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainaddstation.StationListFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;

import static android.content.Context.MODE_PRIVATE;

public class AddStationAdapter extends RecyclerView.Adapter<AddStationAdapter.ViewHolder>implements Filterable {

    /**
     * The rows currently shown; getItemCount and onBindViewHolder read this list and
     * publishResults replaces it.
     */
    private List<Station.StationTable> stationTables;
    /**
     * Never reassigned after the constructor, so each search starts from all rows and a shorter
     * query can widen the result again.
     */
    private List<Station.StationTable> stationTablesFilter;
    private StationListFragment fragment;
    private ItemClickListener itemClickListener;
    private MainActivity activity;

    public AddStationAdapter(MainActivity activity, StationListFragment fragment, List<Station.StationTable> stationTables) {
        this.activity = activity;
        this.fragment = fragment;
        this.stationTables = stationTables;
        this.stationTablesFilter = stationTables;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AddStationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_station_list, parent, false);
        AddStationAdapter.ViewHolder holder = new AddStationAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddStationAdapter.ViewHolder holder, int i) {
        Station.StationTable data = stationTables.get(i);
        holder.name.setText(data.getStationName());
        Bitmap bitmap;
        // The icon folder path is read from the "path_img" preferences on each bind, and a missing
        // key gives an empty string.
        SharedPreferences sharedPreferences =fragment.getContext().getSharedPreferences("path_img", MODE_PRIVATE);
        String path = sharedPreferences.getString("path","");
        // The bundled icon for the type id is used when the type icon is empty, when no path is
        // stored, or when no file exists. A file is decoded only when one exists at path plus type
        // id: with path "dir/" and id "SY-00003" that is "dir/SY-00003". The stored path therefore
        // needs its own trailing separator.
        if (data.getStationTypeIcon().equals("")) {
            bitmap = BitmapFactory.decodeResource(fragment.getResources(), getStationImageForStationMarker(data.getStationTypeId()));
        }else if(!path.equals("")) {
            File file = new File(path + data.getStationTypeId());
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            } else {
                bitmap = BitmapFactory.decodeResource(fragment.getResources(), getStationImageForStationMarker(data.getStationTypeId()));
            }
        }else {
            bitmap = BitmapFactory.decodeResource(fragment.getResources(), getStationImageForStationMarker(data.getStationTypeId()));
        }
        holder.status.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return stationTables.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Station.StationTable> result;
                // An empty query returns the original list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = stationTablesFilter;
                } else {
                    List<Station.StationTable> filteredList = new ArrayList<>();
                    for (Station.StationTable row : stationTablesFilter) {

                        // A row matches on a case-insensitive substring of its name or its station
                        // id; for example the query "sub" matches the name "Main Substation".
                        if (row.getStationName().toLowerCase().contains(charString.toLowerCase()) || row.getStationId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, where stationTables is replaced with the filtered
                // result. This keeps the fragment's list the same as the rows on screen, so
                // click positions index the shown rows.
                stationTables = (ArrayList<Station.StationTable>) filterResults.values;
                fragment.setStationTableList(stationTables);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one row's views; the three buttons and the row itself share one handler that forwards
     * the tapped view and its position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView toMap, share, status, focus;
        TextView name;

        ViewHolder(View view) {
            super(view);
            toMap = view.findViewById(R.id.toMap);
            share = view.findViewById(R.id.shar);
            // The type icon is shown in the view with id mapview.
            status = view.findViewById(R.id.mapview);
            focus = view.findViewById(R.id.focus);
            name = view.findViewById(R.id.name);
            toMap.setOnClickListener(this);
            share.setOnClickListener(this);
            focus.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is reported while the row's data is being replaced and not yet laid out,
            // so that click is dropped instead of indexing a stale row.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onClick(view, position);
        }
    }

    /**
     * Maps a type id to a bundled mipmap icon. Null is turned into "" first because switching on a
     * null String throws, and any unlisted id, including "", gets the general station icon.
     */
    public static int getStationImageForStationMarker(String stationTypeId) {
        String id = stationTypeId;
        if (id == null) {
            id = "";
        }
        switch (id) {
            case "SY-00002":
                return (R.mipmap.ic_main_station);
            case "SY-00003":
                return (R.mipmap.ic_sub_station);
            case "SY-00004":
                return (R.mipmap.ic_no_park_zone);
            case "SY-00007":
                return (R.mipmap.ic_plant);
            default:
                return (R.mipmap.ic_general_station);
        }
    }

}
