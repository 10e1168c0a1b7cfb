/*
 * A RecyclerView adapter that lists vehicle rows and filters them by name or black box id. It
 * keeps the full list and the list currently shown, and both start as the same list object. At
 * construction it reads the logged-in user's display settings to decide whether licence rows can
 * appear. Each bind looks up the first history truck for the row's black box id and uses it to set
 * camera icon visibility and licence text. Filter results are pushed back to the activity before
 * the list is redrawn, and row clicks are forwarded with their adapter position.
 */
package th.co.ixnovik.swr.ui.select.vehicle.single.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectSingleVehicleAdapter extends RecyclerView.Adapter<SelectSingleVehicleAdapter.ViewHolder> implements Filterable {

    /**
     * The unfiltered source that every filter pass scans. It is the caller's list, stored without
     * a copy.
     */
    private List<Vehicle.VehicleTable> vehicleList;
    /**
     * The list actually shown; binding, item count and click positions all refer to it.
     */
    private List<Vehicle.VehicleTable> vehicleFromFilterList;
    /**
     * Must be set through setItemClickListener before rows can be clicked, because onClick calls
     * it directly.
     */
    private ItemClickListener itemClickListener;
    private SelectSingleVehicleActivity context;
    private TaskController taskController;
    private MainActivity activity;
    private List<DisplaySetting.DisplayUserSetting> displayUserSetting;
    /**
     * True only when the first display setting of the logged-in user enables car registration. It
     * gates the whole licence row.
     */
    private boolean check=false;

    public SelectSingleVehicleAdapter(SelectSingleVehicleActivity context, List<Vehicle.VehicleTable> vehicleList) {
        this.context =   context;
        this.vehicleList = vehicleList;
        this.vehicleFromFilterList = vehicleList;
        taskController = new TaskController();
        // Reads the stored user so the display settings can be looked up by that user's login.
        User.UserTable userTable = taskController.getItemFromUserTable();
        displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(this.context,userTable.getUserLogIn());
        // An empty settings list leaves check false, so licence rows stay hidden.
        if (displayUserSetting.size() > 0) {
            if (displayUserSetting.get(0).getCar_registration()) {
                check= true;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_vehicle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Vehicle.VehicleTable vehicleTable = vehicleFromFilterList.get(position);

        holder.tvVehicle.setText(vehicleTable.getVehicleName());
        // Produces the label, a colon and the id separated by spaces, for example "<label> : B1".
        holder.tvBlackBoxId.setText(String.format("%s %s %s", context.getString(R.string.black_box_id), ":", vehicleTable.getBlackBoxId()));

        // A null id would otherwise print as "null", so a null or empty id blanks the text.
        if (vehicleTable.getBlackBoxId() == null || vehicleTable.getBlackBoxId().equals("")) {
            holder.tvBlackBoxId.setText("");
        }

        // Runs a query on every bind, and only the first returned truck is used below.
        List<Vehicle.TruckTable> allTruck = taskController.getAllItemFromHistory(vehicleTable.getBlackBoxId());

        if (allTruck.size() > 0) {
            Log.e("B_ID", vehicleTable.getBlackBoxId() + "  " + allTruck.get(0).getTruck_license());
            // The camera icon appears only when the first truck has a non-empty camera user and
            // the "his" value in "Form_his" preferences is non-empty.
            SharedPreferences prefs2 = context.getSharedPreferences("Form_his", Context.MODE_PRIVATE);
            String his = prefs2.getString("his", "");
            if (allTruck.get(0).getCameraUser() != null && !allTruck.get(0).getCameraUser().equals("") && !his.equals("")) {
                holder.show_camera.setVisibility(View.VISIBLE);
            } else {
                holder.show_camera.setVisibility(View.GONE);
            }
            // With truck_license "AB1" and province "P", this gives "<label> : AB1 P". A province
            // of "Empty" drops it to "<label> : AB1". No licence but province "P" gives "<label> :
            // - P", and neither gives "<label> : -".
            if (check){
            if (allTruck.get(0).getTruck_license() != null && !allTruck.get(0).getTruck_license().equals("")) {
                holder.li_license.setVisibility(View.VISIBLE);
                // The string "Empty" is treated the same as a missing province.
                if (allTruck.get(0).getTruck_province() != null && !allTruck.get(0).getTruck_province().equals("Empty")) {
                    holder.tv_license.setText(context.getString(R.string.license) + " : " + allTruck.get(0).getTruck_license() + " " + allTruck.get(0).getTruck_province());
                } else {
                    holder.tv_license.setText(context.getString(R.string.license) + " : " + allTruck.get(0).getTruck_license());
                }
            } else if (allTruck.get(0).getTruck_province() != null && !allTruck.get(0).getTruck_province().equals("Empty")) {
                holder.li_license.setVisibility(View.VISIBLE);
                holder.tv_license.setText(context.getString(R.string.license) + " : - " + allTruck.get(0).getTruck_province());
            }else {
                holder.tv_license.setText(context.getString(R.string.license) + " : -");
            }}
            else {
                holder.li_license.setVisibility(View.GONE);
            }
        } else {
            // Without history both views are hidden, so a recycled holder does not keep them from
            // an earlier row.
            holder.show_camera.setVisibility(View.GONE);
           holder.li_license.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on a worker thread of the Filter; publishResults then runs on
            // the UI thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Vehicle.VehicleTable> resultList;
                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = vehicleList;
                } else {
                    List<Vehicle.VehicleTable> filteredList = new ArrayList<>();
                    for (Vehicle.VehicleTable row : vehicleList) {
                        // Matching is a case-insensitive substring test on either field. For
                        // example, "ab" matches the name "Truck AB-1" or the id "XAB9".
                        if (row.getVehicleName().toLowerCase().contains(charString.toLowerCase()) || row.getBlackBoxId().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The activity receives the same list that the adapter is about to show.
                vehicleFromFilterList = (ArrayList<Vehicle.VehicleTable>) results.values;
                context.setVehicleFromFilterList(vehicleFromFilterList);
                // A full redraw is needed because the shown list was replaced as a whole.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return vehicleFromFilterList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvVehicle;
        private TextView tvBlackBoxId;
        private TextView tv_license;
        private ImageView show_camera;
        private LinearLayout header, li_license;

        ViewHolder(View v) {
            super(v);
            header = v.findViewById(R.id.header);
            li_license = v.findViewById(R.id.li_license);
            tv_license = v.findViewById(R.id.tv_license);

            tvVehicle = v.findViewById(R.id.tv_vehicle);
            tvBlackBoxId = v.findViewById(R.id.tv_black_box_id);
            show_camera = v.findViewById(R.id.show_camera);

            // The whole row view is the click target.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position indexes the filtered list, and during layout changes it can be
            // RecyclerView.NO_POSITION, which is passed on unchanged.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }
}
