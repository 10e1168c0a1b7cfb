/*
 * Shows one text cell per group name string for the group grid inside each dashboard card. The
 * array is kept as given, and a null array shows no cells.
 */
package th.co.ixnovik.swr.ui.dashboard.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> implements Filterable {

    private String[] g_name;
    private DashboardMainFragment fragment;
    private MainActivity activity;
    private ItemClickListener itemClickListener;

    /**
     * The array is usually the comma-split group string, so the cell count matches the parent
     * grid's column count.
     */
    public GroupAdapter(MainActivity activity , DashboardMainFragment fragment , String[] g_name) {
        this.activity = activity;
        this.fragment = fragment;
        this.g_name = g_name;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_group_dashboard, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null array gives zero cells, so onBindViewHolder never indexes a null array.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if(g_name!=null){
            count = g_name.length;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each position maps directly to one array entry.
        holder.name.setText(g_name[position]);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }



    @Override
    public Filter getFilter() {
        return null;
    }
}
