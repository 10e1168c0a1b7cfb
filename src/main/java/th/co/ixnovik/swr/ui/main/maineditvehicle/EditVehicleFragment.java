/*
 * Starts loading trucks through EditVehiclePresenter each time the view is created.
 * updateListForAdapter then reads all trucks from TaskController and rebuilds the adapter. A tap
 * opens a dialog filled with the truck's current values, and OK builds an EditTruckRequest and
 * calls the presenter. The list is disabled during that call until enable runs. The search box
 * passes each text change to the adapter's filter.
 */
package th.co.ixnovik.swr.ui.main.maineditvehicle;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.maineditvehicle.adapter.EditVehicleAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Lists the user's trucks (get_truck_mb), filters them from the search box and edits one truck's
 * name, license, province, remark and mileage (edit_truck). The list is reloaded after each edit.
 */
public class EditVehicleFragment extends Fragment implements ItemClickListener {
    private RecyclerView recyclerView;
    private EditVehicleAdapter adapter;
    private MainActivity activity;
    private TaskController taskController;
    /**
     * Replaced on every load or edit; only the latest presenter is kept.
     */
    private EditVehiclePresenter presenter;
    /**
     * onClick indexes into this list, so positions are read from the same list that was handed to
     * the adapter.
     */
    private List<Vehicle.TruckTable> vehicleFromFilterList;
    private SearchView searchView;
    /**
     * Starts true. When false, taps on rows are ignored.
     */
    private boolean isEnable = true;

    public static EditVehicleFragment newInstance() {
        return new EditVehicleFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rep_fragment_edit_vehicle, container, false);
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void setupInstance() {
        taskController = new TaskController();
        activity.setupTitleToolbar(getString(R.string.rep_edit_vehicle));
    }

    private void setupView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The RecyclerView's own size does not change as items change, which lets it skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Runs on every view creation, so coming back to this screen reloads from the server.
        callTruckMb();
    }

    /**
     * Reads every truck from the local table, replaces the stored list and builds a fresh adapter
     * over it.
     */
    public void updateListForAdapter() {
        setVehicleFromFilterList(taskController.getAllTruck());
        setupAdapter();
    }

    public void setupAdapter() {
        // The new adapter has no observers yet when notified; its rows appear once it is attached
        // on the next line.
        adapter = new EditVehicleAdapter(this, getVehicleFromFilterList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * Asks for the device's trucks across the group "all", identified by the device id.
     */
    private Vehicle.GetTruckMb getTruckMb() {
        Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();
        getTruckMb.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMb.setGroup("all");
        return getTruckMb;
    }

    /**
     * If building the presenter or starting the load throws, the error is only printed and the
     * current list stays as it is.
     */
    public void callTruckMb() {
        try {
            presenter = new EditVehiclePresenter(this, getTruckMb());
            presenter.loadTruckMb();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The alpha of 1 versus 0.3 is only a visual cue; isEnable is what actually blocks taps.
     */
    public void enable() {
        isEnable = true;
        recyclerView.setAlpha(1f);
    }

    public void disable() {
        isEnable = false;
        recyclerView.setAlpha(0.3f);
    }

    /**
     * Taps arriving while an edit is in progress are dropped.
     */
    @Override
    public void onClick(View view, int position) {
        if (isEnable) {
            displayEditDialog(getVehicleFromFilterList().get(position));
        }
    }

    /**
     * The dialog is titled with the black box id, and its fields start with the truck's stored
     * values, so untouched fields are sent unchanged.
     */
    private void displayEditDialog(Vehicle.TruckTable truckTable) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rep_dialog_edit_vehicle, null, false);
        EditText etName = view.findViewById(R.id.rep_et_truck_name);
        EditText etLicense = view.findViewById(R.id.rep_et_truck_license);
        EditText etProvince = view.findViewById(R.id.rep_et_truck_province);
        EditText etRemark = view.findViewById(R.id.rep_et_remark);
        EditText etDistance = view.findViewById(R.id.rep_et_distance);
        etName.setText(truckTable.getTruckName());
        etLicense.setText(truckTable.getTruck_license());
        etProvince.setText(truckTable.getTruck_province());
        etRemark.setText(truckTable.getRemark());
        // Mileage is shown in the distance field and sent back as the request's distance.
        etDistance.setText(truckTable.getMileage());

        new AlertDialog.Builder(getContext())
                .setTitle(truckTable.getBlackBoxId())
                .setView(view)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    Vehicle.EditTruckRequest request = new Vehicle.EditTruckRequest();
                    request.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
                    request.setTruck_id(truckTable.getTruck_id());
                    request.setTruck_name(etName.getText().toString());
                    request.setTruck_license(etLicense.getText().toString());
                    request.setTruck_province(etProvince.getText().toString());
                    request.setRemark(etRemark.getText().toString());
                    request.setDistance(etDistance.getText().toString());
                    // Every edit from this dialog sends flag_upload "0" and an empty image_file.
                    request.setFlag_upload("0");
                    request.setImage_file("");
                    editTruck(request);
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Disables the list before sending; this method does not enable it again.
     */
    private void editTruck(Vehicle.EditTruckRequest request) {
        disable();
        // Uses the constructor that also takes the activity, unlike the loading call in
        // callTruckMb.
        presenter = new EditVehiclePresenter(activity, this, request);
        presenter.editTruck();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The SearchManager supplies the host activity's searchable settings to the SearchView.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            // Max width lets the expanded search box fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String newText) {
                    // Text typed before the first adapter exists is ignored and is not applied
                    // later.
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    return true;
                }

                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets the SearchView handle submit its default way; filtering
                    // already happens on each change.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public List<Vehicle.TruckTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }

    public void setVehicleFromFilterList(List<Vehicle.TruckTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }
}
