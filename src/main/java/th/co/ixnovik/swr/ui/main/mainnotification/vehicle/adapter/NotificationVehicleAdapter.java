package th.co.ixnovik.swr.ui.main.mainnotification.vehicle.adapter;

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
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.vehicle.NotificationVehicleFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;

/**
 * Holds the full vehicle list and the currently filtered list. Rows, count and clicks all use the
 * filtered one.
 */
public class NotificationVehicleAdapter extends RecyclerView.Adapter<NotificationVehicleAdapter.ViewHolder> implements Filterable
{
    private MainActivity activity;
    private NotificationVehicleFragment context;
    private List<NotificationGroup.Vehicle> notifyVehicleList;
    private List<NotificationGroup.Vehicle> notifyVehicleFromFilterList;

    private ItemClickListener itemClickListener;

    public NotificationVehicleAdapter(MainActivity activity, NotificationVehicleFragment context, List<NotificationGroup.Vehicle> notifyVehicleList)
    {
        this.activity = activity;
        this.context = context;
        this.notifyVehicleList = notifyVehicleList;
        // Both fields start as the same list object, so the unfiltered state shows the full list
        // itself.
        this.notifyVehicleFromFilterList = notifyVehicleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_notification_vehicle, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener listener) { this.itemClickListener = listener; }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        NotificationGroup.Vehicle vehicle = notifyVehicleFromFilterList.get(position);
        holder.tvVehicle.setText(vehicle.getVehicleName());
        holder.tvNumberOfEvent.setText(String.format("%s %s", vehicle.getNumberOfEvent(), getEventClassifierFromNumberOfEvent(vehicle)));
        holder.tvNumberOfUnread.setVisibility(getBadgeVisibilityFromNumberOfRead(vehicle));
        holder.tvNumberOfUnread.setText(getBadgeTextFromNumberOfRead(vehicle));
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                String searchItem = constraint.toString();
                List<NotificationGroup.Vehicle> resultList;
                // An empty query restores the full list.
                if (searchItem.isEmpty())
                {
                    resultList = notifyVehicleList;
                }
                else
                {
                    List<NotificationGroup.Vehicle> filterList = new ArrayList<>();
                    for (NotificationGroup.Vehicle vehicle : notifyVehicleList)
                    {
                        // Case-insensitive substring match on the vehicle name. Every vehicle name
                        // must be non-null.
                        if (vehicle.getVehicleName().toLowerCase().contains(searchItem.toLowerCase())) {
                            filterList.add(vehicle);
                        }
                    }
                    resultList = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Gives the activity the filtered list before redrawing, so the fragment's click
                // lookup sees the same rows.
                notifyVehicleFromFilterList = (ArrayList) results.values;
                activity.setNotifyVehicleFromFilterList(notifyVehicleFromFilterList);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() { return notifyVehicleFromFilterList.size(); }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private String getEventClassifierFromNumberOfEvent(NotificationGroup.Vehicle vehicle)
    {
        // Only counts above 1 use the plural string. Both 0 and 1 use the singular.
        return vehicle.getNumberOfEvent() > 1 ? context.getString(R.string.events) : context.getString(R.string.event);
    }

    private int getBadgeVisibilityFromNumberOfRead(NotificationGroup.Vehicle vehicle)
    {
        // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned.
        return vehicle.getNumberOfUnread() > 0 ? View.VISIBLE : View.INVISIBLE;
    }

    private String getBadgeTextFromNumberOfRead(NotificationGroup.Vehicle vehicle)
    {
        // For example, 150 unread shows "99+", and 99 shows "99".
        return vehicle.getNumberOfUnread() > 99 ? "99+" : String.valueOf(vehicle.getNumberOfUnread());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView tvVehicle;
        private TextView tvNumberOfEvent;
        private TextView tvNumberOfUnread;

        ViewHolder(View itemView)
        {
            super(itemView);
            tvVehicle = itemView.findViewById(R.id.tv_vehicle);
            tvNumberOfEvent = itemView.findViewById(R.id.tv_number_of_event);
            tvNumberOfUnread = itemView.findViewById(R.id.tv_number_of_unread);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // itemClickListener must be set before any row can be tapped.
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }
}
