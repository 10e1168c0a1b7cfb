/*
 * Lists stored trucks in a RecyclerView, showing each truck's name, black box id and, when the
 * logged-in user's display setting allows, its registration. The adapter keeps the full list and a
 * filtered view of it. Binding, counting and click positions all use the filtered view. The Filter
 * narrows it by a case-insensitive match on name or black box id and passes each new result back
 * to the fragment, so the fragment can map a clicked position to the matching truck.
 */
package th.co.ixnovik.swr.ui.main.maineditvehicle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.maineditvehicle.EditVehicleFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class EditVehicleAdapter extends RecyclerView.Adapter<EditVehicleAdapter.ViewHolder>  implements Filterable {

    private List<Vehicle.TruckTable> vehicleList;
    private List<Vehicle.TruckTable> vehicleFromFilterList;
    private TaskController taskController;
    private EditVehicleFragment context;
    private ItemClickListener itemClickListener;
    private List<DisplaySetting.DisplayUserSetting> displayUserSetting;
    /**
     * True only when the first display setting of the logged-in user has car registration turned
     * on; it decides whether licence lines can appear.
     */
    private boolean check = false;


    public EditVehicleAdapter(EditVehicleFragment context, List<Vehicle.TruckTable> vehicleList) {
        this.context = context;
        this.vehicleList = vehicleList;
        // Both fields start as the same list, so until the first filter runs, the visible rows are
        // the full list.
        vehicleFromFilterList = vehicleList;
        taskController = new TaskController();
        User.UserTable userTable = taskController.getItemFromUserTable();

        displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(this.context.getContext(), userTable.getUserLogIn());
        // With no stored display setting, check stays false and no licence line is shown.
        if (displayUserSetting.size() > 0){
            if (displayUserSetting.get(0).getCar_registration()){
                check = true;
            }
        }



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_edit_vehicle, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Vehicle.TruckTable truckTable = vehicleFromFilterList.get(position);

        holder.tvVehicle.setText(truckTable.getTruckName());

        // Produces "label : id", with a single space on each side of the colon.
        holder.tvBlackBoxId.setText(String.format("%s %s %s", context.getString(R.string.black_box_id), ":", truckTable.getBlackBoxId()));

        // The licence line shows only when the truck has a non-empty licence and check is true; it
        // reads "registration label : licence province".
        if (truckTable.getTruck_license() != null && !truckTable.getTruck_license().equals("")) {
            if (check){
                holder.tv_license.setVisibility(View.VISIBLE);
                holder.tv_license.setText((context.getString(R.string.car_registration) + " : " + truckTable.getTruck_license() + " " + truckTable.getTruck_province()));
            }else {
                holder.tv_license.setVisibility(View.GONE);
            }
        } else {
            holder.tv_license.setVisibility(View.GONE);
        }

    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvVehicle, tvBlackBoxId, tv_license;
        private ConstraintLayout con_content;
        ViewHolder(View itemView) {
            super(itemView);

            con_content = itemView.findViewById(R.id.con_content);;

            tv_license = itemView.findViewById(R.id.tv_license);;
            tvVehicle = itemView.findViewById(R.id.tv_vehicle);
            tvBlackBoxId = itemView.findViewById(R.id.tv_black_box_id);

            // The content layout and the root view both forward to onClick, so a tap anywhere on
            // the row reports the same position.
            con_content.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // While items change, a holder can briefly have no adapter position, and such clicks
            // are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Position is in the filtered list, and setItemClickListener must be called before any
            // row can be clicked.
            itemClickListener.onClick(view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Vehicle.TruckTable> resultList;
                // An empty query returns the full list itself, not a copy.
                if (charString.isEmpty()) {

                    resultList = vehicleList;
                } else {
                    List<Vehicle.TruckTable> filteredList = new ArrayList<>();
                    for (Vehicle.TruckTable row : vehicleList) {

                        // match on truck name or black box id, ignoring case
                        if (row.getTruckName().toLowerCase().contains(charString.toLowerCase()) || row.getBlackBoxId().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast needs an ArrayList, and for an empty query that is the original
                // vehicleList, so that list must be an ArrayList.
                vehicleFromFilterList = ((ArrayList<Vehicle.TruckTable>) filterResults.values);
                // The fragment gets the same filtered list the adapter now shows, keeping click
                // positions aligned with its data.
                context.setVehicleFromFilterList(vehicleFromFilterList);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return vehicleFromFilterList.size();
    }
}
