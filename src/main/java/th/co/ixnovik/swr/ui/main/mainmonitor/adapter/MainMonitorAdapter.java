/*
 * Shows groups in a RecyclerView, each row giving the group name in the user's language and its
 * vehicle count, and narrows the rows with a case-insensitive substring search on that name. Two
 * list fields drive this: the full list handed in at construction and the list actually shown,
 * which start as the same list. The filter builds a new shown list, passes it to the activity and
 * redraws every row. The language id is read once in the constructor, so display and matching use
 * the same name column. Row taps go through the ViewHolder to the ItemClickListener with a
 * position in the shown list.
 */
package th.co.ixnovik.swr.ui.main.mainmonitor.adapter;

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
import th.co.ixnovik.swr.model.group.Group.GroupTable;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class MainMonitorAdapter extends RecyclerView.Adapter<MainMonitorAdapter.ViewHolder> implements Filterable {

    private MainActivity activity;
    private MainMonitorFragment context;
    /**
     * Full list from the caller. Each filter pass searches it, and nothing in this class replaces
     * it.
     */
    private List<GroupTable> groupList;
    /**
     * Rows on screen. getItemCount and onBindViewHolder read it, so a click position indexes this
     * list, not groupList.
     */
    private List<GroupTable> groupFromFilterList;

    /**
     * Read only in the constructor, so a later language change is not seen by this adapter
     * instance.
     */
    private String languageId;

    private ItemClickListener itemClickListener;

    /*
     * Other
     * */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvGroup, tvNumberOfVehicle;

        ViewHolder(View v) {
            super(v);
            tvGroup = v.findViewById(R.id.tv_group);
            tvNumberOfVehicle = v.findViewById(R.id.tv_number_of_vehicle);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setItemClickListener must be called before the first click. A tap while the list is
            // being laid out again has no position and is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onClick(v, position);
        }
    }

    public MainMonitorAdapter(MainActivity activity, MainMonitorFragment context, List<GroupTable> groupList) {
        this.activity = activity;
        this.context = context;
        this.groupList = groupList;
        // Both fields share one list at first, so an adapter that has never been filtered shows
        // every group.
        this.groupFromFilterList = groupList;

        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_monitor_group, parent, false);
        return new ViewHolder(v);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GroupTable mGroup = groupFromFilterList.get(position);

        holder.tvGroup.setText(getGroupNameByLanguageId(mGroup));
        // Shows the count, a space, then the fragment's vehicles string. The count comes through
        // getString on the fragment, so the fragment must be attached when rows bind.
        holder.tvNumberOfVehicle.setText(String.format("%s %s", mGroup.getNumberOfVehicle(), context.getString(R.string.vehicles)));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<GroupTable> resultList;
                // An empty query returns groupList itself rather than a copy, so clearing the
                // search brings back every row.
                if (charString.isEmpty()) {
                    resultList = groupList;
                } else {
                    List<GroupTable> filteredList = new ArrayList<>();
                    for (GroupTable mItem : groupList) {
                        // Both sides are lower-cased and matched on the shown name. For example,
                        // the query "Bus" keeps a group named "City bus".
                        if (getGroupNameByLanguageId(mItem).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(mItem);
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
                // Filter runs performFiltering off the main thread and this method on the main
                // thread, so the shown list is only swapped here.
                groupFromFilterList = (ArrayList<GroupTable>) filterResults.values;
                // The activity gets the same list performFiltering returned in filterResults.values.
                activity.setGroupFromFilterList(groupFromFilterList);
                // The whole list is replaced, so every row is redrawn rather than single items.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return groupFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private String getGroupNameByLanguageId(GroupTable mItem) {
        // "th" picks the Thai name. "en" and any other id fall back to the English name.
        switch (languageId) {
            case "th":
                return mItem.getGroupNameThai();
            case "en":
                return mItem.getGroupNameEnglish();
            default:
                return mItem.getGroupNameEnglish();
        }
    }

}
