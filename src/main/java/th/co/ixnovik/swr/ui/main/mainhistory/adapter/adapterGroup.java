/*
 * Lists vehicle groups in a RecyclerView with each group's localised name, its vehicle count and a
 * radio button, and filters them by name as the user types. groupList keeps every group and
 * groupFromFilterList holds the rows shown. A filter run replaces the second list, passes it to
 * the fragment and redraws. The language is read once in the constructor and decides which name is
 * both shown and searched. Taps on the favourite icon, the name or the row reach the
 * ItemClickListener with the row position, and the tapped view tells them apart.
 */
package th.co.ixnovik.swr.ui.main.mainhistory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group.GroupTable;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class adapterGroup extends RecyclerView.Adapter<adapterGroup.ViewHolder> implements Filterable {

    /**
     * Both list fields start as the same list, so all groups are shown until the first filter run.
     */
    public adapterGroup(MainHistoryFragment context, List<GroupTable> groupList) {
        this.context = context;
        this.groupList = groupList;
        this.groupFromFilterList = groupList;
        languageId = new TaskController().getLanguageIdFromUserTable();
    }

    private ItemClickListener itemClickListener;
    private MainHistoryFragment context;
    private List<GroupTable> groupList;
    private List<GroupTable> groupFromFilterList;
    private String languageId;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_history_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupTable groupTable = groupFromFilterList.get(position);
        holder.tv_name.setText(getGroupByLanguageId(groupTable));
        // The count is turned into text first, because an int passed to setText would be read as a
        // resource id.
        holder.tv_count.setText(String.valueOf(groupTable.getNumberOfVehicle()));
        // Only the string "0" leaves the button unchecked, and any other value checks it. Both
        // branches set the state, which a recycled holder needs so it keeps nothing from its
        // previous row.
        if (groupTable.getRadioButton().equals("0")) {
            holder.radioButton.setChecked(false);
        } else {
            holder.radioButton.setChecked(true);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String input = constraint.toString();
                List<GroupTable> resultList;
                // An empty query returns groupList itself, which restores every group.
                if (input.isEmpty()) {
                    resultList = groupList;
                } else {
                    List<GroupTable> filteredList = new ArrayList<>();
                    for (GroupTable groupTable : groupList) {
                        // Matching uses the same language as the display, so a Thai user searches
                        // Thai names. For example, the query "nor" matches a group shown as
                        // "North".
                        if (getGroupByLanguageId(groupTable).toLowerCase().contains(input.toLowerCase())) {
                            filteredList.add(groupTable);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is the list performFiltering built. The cast needs
                // the constructor's list to be an ArrayList when the query is empty.
                groupFromFilterList = (ArrayList<GroupTable>) results.values;
                context.setGroupList(groupFromFilterList);
                notifyDataSetChanged();
            }
        };
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return groupFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name, tv_count;
        private ImageView favorite;
        private RadioButton radioButton;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.count);
            favorite = itemView.findViewById(R.id.favorite);
            radioButton = itemView.findViewById(R.id.radioButton);

            favorite.setOnClickListener(this);
            tv_name.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener gets the tapped view and its position in groupFromFilterList, not in
            // groupList.
            itemClickListener.onClick(view, position);
        }
    }

    private String getGroupByLanguageId(GroupTable groupTable) {
        String group = "";
        // English and any unrecognised language id both give the English name.
        switch (languageId) {
            case "en":
                group = groupTable.getGroupNameEnglish();
                break;
            case "th":
                group = groupTable.getGroupNameThai();
                break;
            default:
                group = groupTable.getGroupNameEnglish();
                break;
        }
        return group;
    }
}
