/*
 * Shows group rows, each with its name in the user's language and a vehicle count, and narrows
 * them by a search query. The constructor keeps the full list and starts the visible list as that
 * same list. getFilter matches the query against the same localized name that is displayed.
 * publishResults replaces the visible list, hands it to SelectGroupActivity and redraws. Row taps
 * report a position within the visible list to the listener set through setItemClickListener.
 */
package th.co.ixnovik.swr.ui.select.group.adapter;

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
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectGroupAdapter extends RecyclerView.Adapter<SelectGroupAdapter.ViewHolder> implements Filterable{

    /**
     * The owning activity supplies the vehicles string and is given every filtered list, so its
     * copy matches what is on screen.
     */
    private SelectGroupActivity context;
    /**
     * Complete list; every filter pass starts again from here, so earlier queries never narrow
     * later ones.
     */
    private List<Group.GroupTable> groupList;
    /**
     * List currently displayed; getItemCount, onBindViewHolder and click positions all refer to
     * it.
     */
    private List<Group.GroupTable> groupFromFilterList;
    private ItemClickListener itemClickListener;
    /**
     * Read once in the constructor, so a language change appears only in an adapter built after
     * it.
     */
    private String languageId;

    public SelectGroupAdapter(SelectGroupActivity context, List<Group.GroupTable> groupList) {
        this.context = context;
        this.groupList = groupList;
        this.groupFromFilterList = groupList;
        this.languageId = new TaskController().getLanguageIdFromUserTable();
    }

    @NonNull
    @Override
    public SelectGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_group, parent, false);
        return new SelectGroupAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGroupAdapter.ViewHolder holder, int position) {
        // The position indexes the filtered list, not the full one.
        final Group.GroupTable groupTable = groupFromFilterList.get(position);
        holder.tvGroup.setText(getGroupByLanguageId(groupTable));
        // The count and the vehicles string are joined by one space, so a count of 5 is shown as 5
        // followed by that string.
        holder.tvNumberOfVehicle.setText(String.format("%s %s", groupTable.getNumberOfVehicle(), context.getString(R.string.vehicles)));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Group.GroupTable> resultList;
                // An empty query restores the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = groupList;
                } else {
                    List<Group.GroupTable> filteredList = new ArrayList<>();
                    for (Group.GroupTable row : groupList) {
                        // Both sides are lower-cased, so the match ignores case and may hit
                        // anywhere in the name; for example, "nor" matches "North Zone".
                        if (getGroupByLanguageId(row).toLowerCase().contains(charString.toLowerCase())) {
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
                // Passing the new list to the activity keeps its position lookups in step with the
                // rows shown.
                groupFromFilterList = (ArrayList<Group.GroupTable>) filterResults.values;
                context.setGroupFromFilterList(groupFromFilterList);
                // A full refresh is used because the new list may share no rows or order with the
                // previous one.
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

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvGroup;
        private TextView tvNumberOfVehicle;
        ViewHolder(View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tv_group);
            tvNumberOfVehicle = itemView.findViewById(R.id.tv_number_of_vehicle);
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
     * "th" selects the Thai name; "en" and any other id fall back to the English name.
     */
    private String getGroupByLanguageId(Group.GroupTable groupTable) {
        switch (languageId) {
            case "th":
                return groupTable.getGroupNameThai();
            case "en":
                return groupTable.getGroupNameEnglish();
            default:
                return groupTable.getGroupNameEnglish();
        }
    }

}
