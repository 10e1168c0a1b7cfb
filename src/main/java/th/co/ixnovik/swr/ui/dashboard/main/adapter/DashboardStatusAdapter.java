/*
 * Shows one tile per vehicle status summary, with its count, a localized label and a colour
 * swatch. onBindViewHolder maps a fixed set of status keys to string and colour resources, and
 * shows any other key as GPS lost. Clicks on the tile send the adapter position to the listener
 * from setItemClickListener, which must be set before the first click. getFilter returns null, so
 * this adapter does no filtering.
 */
package th.co.ixnovik.swr.ui.dashboard.main.adapter;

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

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class DashboardStatusAdapter extends RecyclerView.Adapter<DashboardStatusAdapter.ViewHolder> implements Filterable {

    private List<DashboardMainFragment.DataOfStatus> dataOfStatusList;
    private DashboardMainFragment fragment;
    private MainActivity activity;
    private ItemClickListener itemClickListener;


    /**
     * Keeps the caller's list by reference, so changes the fragment makes to it show up after a
     * notify call.
     */
    public DashboardStatusAdapter(MainActivity activity, DashboardMainFragment fragment, List<DashboardMainFragment.DataOfStatus> dataOfStatusList) {
        this.fragment = fragment;
        this.activity = activity;
        this.dataOfStatusList = dataOfStatusList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_status, parent, false);
        return new DashboardStatusAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (dataOfStatusList != null) {
            count = dataOfStatusList.size();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardMainFragment.DataOfStatus dataOfStatus = dataOfStatusList.get(position);
        holder.value.setText(dataOfStatus.getValue());
        // Keys are compared case-sensitively and getStatus must not be null. all_vehicles, update,
        // not_update, running, over_speed, stop and idle each have their own label and colour. Any
        // other key, such as "", falls through to the GPS lost label with the default colour.
        if (dataOfStatus.getStatus().equals("all_vehicles")) {
            holder.status.setText(fragment.getContext().getString(R.string.all_vehicle));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.all_vehicle));
        } else if (dataOfStatus.getStatus().equals("update")) {
            holder.status.setText(fragment.getContext().getString(R.string.update));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
        } else if (dataOfStatus.getStatus().equals("not_update")) {
            holder.status.setText(fragment.getContext().getString(R.string.not_update));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.battleship_grey));
        } else if (dataOfStatus.getStatus().equals("running")) {
            holder.status.setText(fragment.getContext().getString(R.string.running));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorGreen));
        } else if (dataOfStatus.getStatus().equals("over_speed")) {
            holder.status.setText(fragment.getContext().getString(R.string.overspeed));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorCarPink));
        } else if (dataOfStatus.getStatus().equals("stop")) {
            holder.status.setText(fragment.getContext().getString(R.string.stop));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorRed));
        } else if (dataOfStatus.getStatus().equals("idle")) {
            holder.status.setText(fragment.getContext().getString(R.string.idle));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorCarYellow));
        } else {
            holder.status.setText(fragment.getContext().getString(R.string.gps_lost));
            holder.im_status.setBackgroundColor(fragment.getResources().getColor(R.color.colorDefault));
        }
    }

    /**
     * The label view is looked up by the id mapview inside holder_status.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView status;
        TextView value;
        ImageView im_status;
        ConstraintLayout con_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            im_status = itemView.findViewById(R.id.im_status);
            status = itemView.findViewById(R.id.mapview);
            value = itemView.findViewById(R.id.value);
            con_status = itemView.findViewById(R.id.con_status);
            // Both con_status and the whole item forward clicks, so a click is reported by
            // whichever view receives it.
            con_status.setOnClickListener(this);

            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION (-1) during layout and is passed on unchanged.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
