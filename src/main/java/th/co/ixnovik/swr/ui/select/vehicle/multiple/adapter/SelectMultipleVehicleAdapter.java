/*
 * Backs a vehicle list whose rows can be searched by name and, in "filter" mode, toggled in and
 * out of a selection held by SelectMultipleVehicleActivity. The adapter keeps the full list and
 * the list currently shown. Its Filter rebuilds the shown list off the main thread and hands it
 * back to the activity. Row binding and clicks read the activity's selection to draw and flip each
 * row's check mark, and they match vehicles by black box id.
 */
package th.co.ixnovik.swr.ui.select.vehicle.multiple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.SelectMultipleVehicleActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class SelectMultipleVehicleAdapter extends RecyclerView.Adapter<SelectMultipleVehicleAdapter.ViewHolder> implements Filterable {

	private SelectMultipleVehicleActivity context;
	/**
	 * Full, unfiltered list; every search starts from it.
	 */
	private List<Vehicle.VehicleTable> vehicleList;
	/**
	 * Rows actually displayed; positions given to onBindViewHolder and to clicks index into this
	 * list.
	 */
	private List<Vehicle.VehicleTable> vehicleFromFilterList;
	private ItemClickListener itemClickListener;

	// Constructor
	public SelectMultipleVehicleAdapter(SelectMultipleVehicleActivity context,List<Vehicle.VehicleTable> vehicleList) {
		this.context = context;
		this.vehicleList = vehicleList;
		// Both fields start as the same list object, so with no search applied every vehicle is
		// shown.
		this.vehicleFromFilterList = vehicleList;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		return vehicleFromFilterList.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_vehicle, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Vehicle.VehicleTable vehicle = vehicleFromFilterList.get(position);
		holder.tvVehicle.setText(vehicle.getVehicleName());
		holder.tvBlackBoxId.setText(String.format("%s %s", context.getString(R.string.black_box_id), vehicle.getBlackBoxId()));
		// In "filter" mode the check mark is hidden first and then shown only if some selected
		// vehicle has this row's black box id. Hiding first matters because holders are reused and
		// may still show a previous row's mark.
		if (context.selectVehicleItem.getActivity().equals("filter")) {
			holder.ivSelect.setVisibility(View.GONE);
			if (context.vehicleFromFilterList.size() > 0) {
				for (int i=0; i<context.vehicleFromFilterList.size(); i++) {
					if (context.vehicleFromFilterList.get(i).getBlackBoxId().equals(vehicle.getBlackBoxId())) {
						holder.ivSelect.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	// Provide a reference to the views for each data item
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private ImageView ivSelect;
		private TextView tvVehicle;
		private TextView tvBlackBoxId;

		ViewHolder(View itemView) {
			super(itemView);
			ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
			tvVehicle = (TextView) itemView.findViewById(R.id.tv_vehicle);
			tvBlackBoxId = (TextView) itemView.findViewById(R.id.tv_black_box_id);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			try {
				// The listener runs before the toggle, and the toggle then acts on
				// context.getVehicle(), not on this row's own item. If setItemClickListener was
				// never called this throws, and the catch below skips the toggle.
				itemClickListener.onClick(v, getAdapterPosition());
				if (context.getSelectVehicleItem().getActivity().equals("filter")) {
					List<Vehicle.VehicleTable> selectedMultipleVehicleList = context.getVehicleFromFilterList();
					// The check mark's visibility doubles as the row's selected state.
					switch (ivSelect.getVisibility()) {
						case View.VISIBLE: // Selected: unselect and remove from the list
							ivSelect.setVisibility(View.GONE);
							// Matches are gathered first and removed afterwards, because removing
							// inside the for-each would throw ConcurrentModificationException.
							// Every entry with the same black box id is removed, so duplicates go
							// together.
							List<Vehicle.VehicleTable> selectedUnselectVehicle = new ArrayList<>();
							for (Vehicle.VehicleTable vehicle : selectedMultipleVehicleList) {
								if (vehicle.getBlackBoxId().equals(context.getVehicle().getBlackBoxId())) {
									selectedUnselectVehicle.add(vehicle);
								}
							}
							selectedMultipleVehicleList.removeAll(selectedUnselectVehicle);
							context.setVehicleFromFilterList(selectedMultipleVehicleList);
							break;
						case View.GONE: // Not selected: select and add to the list
							ivSelect.setVisibility(View.VISIBLE);
							selectedMultipleVehicleList.add(context.getVehicle());
							context.setVehicleFromFilterList(selectedMultipleVehicleList);
							break;
						default:
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/*
     * method for filtering our recyclerview items.
     */
	// Called when user enters some text into search view
	@Override
	public Filter getFilter() {
		// A new Filter is built on each call; performFiltering runs on a worker thread and
		// publishResults on the UI thread, as android.widget.Filter arranges.
		return new Filter() {

			// Filter data by vehicle name
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				String searchString = constraint.toString();
				List<Vehicle.VehicleTable> resultList;
				// An empty query returns the full list object itself. Otherwise the match is a
				// case-insensitive substring test on the name: "ru" keeps "Truck 1" because "truck
				// 1" contains "ru".
				if (searchString.isEmpty()) {
					resultList = vehicleList;
				} else {
					List<Vehicle.VehicleTable> tempFilterList = new ArrayList<>();
					for (Vehicle.VehicleTable vehicleTable : vehicleList) {
						if (vehicleTable.getVehicleName().toLowerCase().contains(searchString.toLowerCase())) {
							tempFilterList.add(vehicleTable);
						}
					}
					resultList = tempFilterList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = resultList;

				return filterResults;
			}

			// Run on UI Thread
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The shown list is replaced and also pushed to the activity, so the activity's
				// list follows the current search before rows are redrawn.
				vehicleFromFilterList = (ArrayList<Vehicle.VehicleTable>) results.values;
				context.setVehicleFromFilterList(vehicleFromFilterList);
				notifyDataSetChanged();
			}
		};
	}

	// Setter itemClickListener
	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
