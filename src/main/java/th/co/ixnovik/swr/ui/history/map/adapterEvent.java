/*
 * Binds a list of history events to the rows of a RecyclerView on the history map screen. Each row
 * shows the event's date, status, location and status icons in the language stored in the user
 * table. The constructor reads the language id and project code once, and the helper methods pick
 * Thai or English fields by that id, with English as the fallback. Filtering searches the
 * unfiltered source list, replaces the displayed list and hands it to the fragment. Tapping a row
 * marks it selected, rebinds the old and new rows so only the matching row is grey, then forwards
 * the click to the fragment.
 */
package th.co.ixnovik.swr.ui.history.map;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent.HistoryEventTable;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class adapterEvent extends RecyclerView.Adapter<adapterEvent.ViewHolder> implements Filterable {
    private HistoryMapFragment fragment;
    private ItemClickListener itemClickListener;
    /**
     * Source list that filtering searches; the constructor gives it the same list reference as the
     * displayed list below.
     */
    private List<HistoryEventTable> allHistoryEventList;
    /**
     * Displayed list; onBindViewHolder and getItemCount read it, and publishResults replaces it.
     */
    private List<HistoryEventTable> allHistoryEventListFilter;
    private String languageId;
    private String projectCode;
    /**
     * Written by getIndex and toggleSelection; onBindViewHolder only logs it.
     */
    private int highlightItem = 0;
    /**
     * -1 matches no adapter position, since positions start at 0, so every row binds white until
     * the first tap.
     */
    int selectedPosition = -1;//us for detect position row last selected
    /**
     * Holds the previous selection so that row can be rebound back to white.
     */
    int lastSelectedPosition = -1;



    public adapterEvent(HistoryMapFragment fragment, List<HistoryEventTable> allHistoryEventListFilter) {
        this.fragment = fragment;
        this.allHistoryEventList = allHistoryEventListFilter;
        this.allHistoryEventListFilter = allHistoryEventListFilter;
        // Language id and project code are read once, so a later change in the user table reaches
        // this adapter only when a new adapter is built.
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_history_event_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position indexes the filtered list, so it must stay below getItemCount.
        HistoryEventTable item = allHistoryEventListFilter.get(position);


        holder.tv_vehicle.setText(getDateTimeByLanguageId(item));
        holder.tv_status.setText(getStatusNameByLanguageId(item));
        // The status colour comes from MarkerController by status id and project code, so one
        // status id can get different colours in different projects.
        holder.tv_status.setBackgroundTintList(fragment.getResources().getColorStateList(MarkerController.getColorForStatus(item.getStatusId(),projectCode)));
        holder.tv_location.setText(getLocationByLanguageId(item));
        holder.status3.setImageResource(MarkerController.getStatusImageForListView(item,projectCode));

        // Status ids "53" and "41" show status_hd in the second icon slot and any other id shows
        // non_status. Both branches set an image, so a recycled row never keeps the icon from its
        // previous item.
        if (item.getStatusId().equals("53") || item.getStatusId().equals("41")) {
            holder.status2.setImageDrawable(fragment.getResources().getDrawable(R.mipmap.status_hd));
        } else {
            holder.status2.setImageDrawable(fragment.getResources().getDrawable(R.drawable.non_status));
        }


        holder.card_event.getRootView().setOnClickListener(view -> {
            // The old position is saved before it is overwritten so both rows rebind. For example,
            // tapping row 4 after row 2 sets last to 2 and selected to 4, so row 2 turns white and
            // row 4 grey.
            lastSelectedPosition = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);

            // The fragment gets the position captured at bind time, while the selection uses
            // getAdapterPosition at click time.
            fragment.onClick(holder.card_event,position);

        });


        // Both branches set a colour because holders are recycled and would otherwise keep the
        // grey background of an earlier row.
        if (selectedPosition == holder.getAdapterPosition()){
            holder.card_event.setBackgroundColor(Color.rgb(233, 233, 233));
        }else {
            holder.card_event.setBackgroundColor(Color.WHITE);
        }



        Log.e("DDDDDDDDDDDDD", highlightItem + "   |");
    }


    /**
     * Caches the row's views; its own clicks go to itemClickListener, which must be set through
     * setItemClickListener before a click arrives.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_vehicle, tv_status, tv_location;
        ImageView status1, status2, status3;
        ConstraintLayout card_event;

        ViewHolder(View itemView) {
            super(itemView);
            card_event = itemView.findViewById(R.id.card_event);
            tv_vehicle = itemView.findViewById(R.id.tv_vehicle);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_location = itemView.findViewById(R.id.tv_location);
            status1 = itemView.findViewById(R.id.status1);
            status2 = itemView.findViewById(R.id.status2);
            status3 = itemView.findViewById(R.id.status3);
            card_event.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound to an item.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void getIndex(int itemIndex) {
        this.highlightItem = itemIndex;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<HistoryEventTable> result;
                // An empty query restores the source list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = allHistoryEventList;
                } else {
                    List<HistoryEventTable> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on four fields. For example, the query "41"
                    // keeps a row whose status id is "41" and also any row whose date text
                    // contains "41".
                    for (HistoryEventTable row : allHistoryEventList) {
                        // match on status id, Thai status name, English sub-district or date
                        if (row.getStatusId().toLowerCase().contains(charString.toLowerCase())
                                || row.getStatusNameThai().toLowerCase().contains(charString.toLowerCase())
                                || row.getSubDistrictNameEnglish().toLowerCase().contains(charString.toLowerCase())
                                || row.getDateTimeNowFormatDefault().toLowerCase().contains(charString.toLowerCase())
                        ) {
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
                // The cast needs the source list to be an ArrayList, because an empty query
                // returns that list unchanged.
                allHistoryEventListFilter = (ArrayList<HistoryEventTable>) filterResults.values;
                // The fragment gets the displayed list before the redraw, so it holds the same
                // rows the adapter shows.
                fragment.setAllHistoryEventList(allHistoryEventListFilter);
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows.
        return allHistoryEventListFilter != null ? allHistoryEventListFilter.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void toggleSelection(int pos) {
        this.highlightItem = pos;
    }

    /**
     * "th" selects the Thai format and any other id selects English. languageId must be non-null,
     * since a switch on a null String throws NullPointerException.
     */
    private String getDateTimeByLanguageId(HistoryEventTable item) {
        switch (languageId) {
            case "th":
                return item.getDateTimeFormatThai();
            case "en":
                return item.getDateTimeFormatEnglish();
            default:
                return item.getDateTimeFormatEnglish();
        }
    }

    private String getStatusNameByLanguageId(HistoryEventTable item) {
        String statusName;
        switch (languageId) {
            case "th":
                statusName = item.getStatusNameThai();
                break;
            case "en":
                statusName = item.getStatusNameEnglish();
                break;
            default:
                statusName = item.getStatusNameEnglish();
                break;
        }

        // For status ids 30, 41, 42, 47 and 48, the status name is replaced by the speed and the
        // km_h string. For example, speed 85 becomes "85" followed by that unit.
        if(item.getStatusId().equals("30") || item.getStatusId().equals("41")
                || item.getStatusId().equals("42") || item.getStatusId().equals("47")
                || item.getStatusId().equals("48")){
            statusName = String.format("%s %s", item.getSpeed(), fragment.getString(R.string.km_h));
        }
        return statusName;
    }

    private String getLocationByLanguageId(HistoryEventTable item) {
        String location;
        switch (languageId) {
            case "th":
                location = String.format("%s %s %s",
                        item.getSubDistrictNameThai(),
                        item.getDistrictNameThai(),
                        item.getProvinceNameThai());
                break;
            case "en":
                location = String.format("%s %s %s",
                        item.getSubDistrictNameEnglish(),
                        item.getDistrictNameEnglish(),
                        item.getProvinceNameEnglish());
                break;
            default:
                location = String.format("%s %s %s",
                        item.getSubDistrictNameEnglish(),
                        item.getDistrictNameEnglish(),
                        item.getProvinceNameEnglish());
                break;
        }

        // A non-empty station name is put before the address with " , " between them; null or
        // empty shows only the sub-district, district and province.
        if (item.getStationName() != null && !item.getStationName().equals("")) {
            return item.getStationName() + " , " + location;
        } else {
            return location;
        }
    }
}
