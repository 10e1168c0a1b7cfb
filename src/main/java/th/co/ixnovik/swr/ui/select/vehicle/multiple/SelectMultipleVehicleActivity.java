/*
 * Lets the user pick one or all vehicles and sends the choice back to the calling screen as an
 * activity result. The "filter" extra supplies a SelectVehicleItem whose activity string picks one
 * of two modes. In "filter" mode the list comes from the local vehicle table and is refreshed
 * through SelectMultipleVehiclePresenter, which rewrites that table from the service and then
 * calls updateListForFilterAdapter. In "detail" mode the list is the one passed in the "detail"
 * extra. Tapping the all-vehicles row, tapping a row in detail mode, or choosing the menu action
 * wraps a vehicle list with Parceler under "vehicle", sets result code 4 (filter) or 5 (detail),
 * and finishes.
 */
package th.co.ixnovik.swr.ui.select.vehicle.multiple;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.adapter.SelectMultipleVehicleAdapter;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class SelectMultipleVehicleActivity extends LocalizationActivity implements ItemClickListener {

    private ConstraintLayout listAllVehicle;
    private RecyclerView recyclerView;
    private TextView tvAllVehicle;
    private Toolbar toolbar;
    private SelectMultipleVehiclePresenter presenter;
    private SelectMultipleVehicleAdapter adapter;
    private TaskController taskController;
    /**
     * Vehicle chosen by a row tap in filter mode; it is stored through setVehicle and read only
     * through getVehicle.
     */
    private Vehicle.VehicleTable vehicle;
    /**
     * Vehicles passed in the "detail" extra; it starts as an empty list so it is not null when
     * that extra is absent.
     */
    public List<Vehicle.VehicleTable> vehicleFromFilterList;
    /**
     * Unwrapped from the "filter" extra; its getActivity() value "filter" or "detail" selects the
     * mode, and it is read without a null check during setup, on clicks and when the menu is
     * built, so that extra is required.
     */
    public SelectVehicleItem selectVehicleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language id stored in the user table is set before super.onCreate and before the
        // layout is inflated, so the screen opens in that language.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_multiple_vehicle);
        // Order matters: views must be bound before setupInstance attaches the click listener, and
        // setupIntent must fill selectVehicleItem before setupView reads its mode.
        bindView();
        setupInstance();
        setupView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        listAllVehicle = findViewById(R.id.list_all_vehicle);
        recyclerView = findViewById(R.id.recycler_view);
        tvAllVehicle = findViewById(R.id.tv_all_vehicle);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        vehicle = new Vehicle.VehicleTable();
        vehicleFromFilterList = new ArrayList<>();
        // Tapping the all-vehicles row returns the whole list for the current mode.
        listAllVehicle.setOnClickListener(view -> toActivityFromLayoutAllVehicle());
        setupIntent();
    }

    private void setupIntent() {
        // Each extra is unwrapped only when present, so a missing "detail" extra keeps the empty
        // list created above.
        if(getIntent().getParcelableExtra("filter") != null) {
            selectVehicleItem = Parcels.unwrap(getIntent().getParcelableExtra("filter"));
        }
        if(getIntent().getParcelableExtra("detail") != null) {
            vehicleFromFilterList = Parcels.unwrap(getIntent().getParcelableExtra("detail"));
        }
    }

    private void setupView() {
        setupToolbar();
        setupRecyclerView();
        updateViewForFilter();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_vehicle));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a presenter for this request and starts the load; any exception is printed and the
     * cached list stays on screen.
     */
    private void callService() {
        try {
            presenter = new SelectMultipleVehiclePresenter(this, getVehicleRequestToService());
            presenter.loadTruck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines this device's id with the group id from the filter item into the service request.
     */
    private Vehicle.VehicleRequest getVehicleRequestToService() {
        String deviceID = SecurityController.getDeviceId(getApplicationContext());
        String groupId = selectVehicleItem.getGroupId();
        // Asks the service for all vehicles of the group, with no last-update time.
        String mode = "all";
        String lastUpdate = null;
        return new Vehicle.VehicleRequest(deviceID, groupId, mode, lastUpdate);
    }

    private void setupLayoutAllVehicle() {
        tvAllVehicle.setText(getString(R.string.all_vehicle));
    }

    /**
     * In both modes the cached vehicle table is shown first; filter mode then fetches fresh data,
     * and detail mode replaces the list with the passed-in vehicles.
     */
    private void updateViewForFilter() {
        setupLayoutAllVehicle();
        updateListForFilterAdapter();
        if(selectVehicleItem.getActivity().equals("filter")) {
            callService();
        } else if(selectVehicleItem.getActivity().equals("detail")) {
            updateListForDetailAdapter();
        }
    }

    /**
     * Public so the presenter can call it after the service has rewritten the vehicle table; it
     * re-reads the whole table and rebuilds the adapter.
     */
    public void updateListForFilterAdapter() {
        List<Vehicle.VehicleTable> vehicleList = taskController.getAllItemFromVehicleTable();
        setupAdapter(vehicleList);
    }

    private void updateListForDetailAdapter() {
        setupAdapter(getVehicleFromFilterList());
    }

    /**
     * An empty list leaves the current adapter and rows as they are. A new adapter is built on
     * each call, and a divider is added only when none exists yet. This method can run twice in
     * one launch (cache, then service or detail list), and each extra decoration would draw
     * another divider.
     */
    private void setupAdapter(List<Vehicle.VehicleTable> vehicleList) {
        if(!vehicleList.isEmpty()) {
            adapter = new SelectMultipleVehicleAdapter(this, vehicleList);
            adapter.notifyDataSetChanged();
            if(recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL, getMargin()));
            }
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    /**
     * Margin passed to the divider decoration, derived from the horizontal padding dimension.
     */
    private int getMargin() {
        int paddingHorizontal = (int) (getResources().getDimension(R.dimen.padding_horizontal));
        // Converts the pixel dimension back to dp, dividing by the density and truncating the
        // result. For example, 48 px at density 3.0 gives 16.
        return (int) (paddingHorizontal / getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View view, int position) {
        if(selectVehicleItem.getActivity().equals("filter")) {
            Vehicle.VehicleTable vehicleTable = taskController.getAllItemFromVehicleTable().get(position);
            setVehicle(taskController.getItemFromVehicleTableByBlackBoxId(vehicleTable.getBlackBoxId()));
        } else if(selectVehicleItem.getActivity().equals("detail")) {
            Vehicle.VehicleTable vehicleTable = getVehicleFromFilterList().get(position);
            List<Vehicle.VehicleTable> vehicleFromDetail = new ArrayList<>();
            vehicleFromDetail.add(vehicleTable);
            toReportActivityFromDetail(vehicleFromDetail);
        }
    }

    private void toActivityFromLayoutAllVehicle() {
        if(selectVehicleItem.getActivity().equals("filter")) {
            toReportActivityFromFilter(taskController.getAllItemFromVehicleTable());
        } else if(selectVehicleItem.getActivity().equals("detail")) {
            toReportActivityFromDetail(getVehicleFromFilterList());
        }
    }

    /**
     * Result code 4 marks a filter-mode selection; the list is wrapped with Parceler under
     * "vehicle" and the screen closes.
     */
    private void toReportActivityFromFilter(List<Vehicle.VehicleTable> vehicleFromFilterList) {
        Intent report = new Intent();
        report.putExtra("vehicle", Parcels.wrap(vehicleFromFilterList));
        setResult(4, report);
        finish();
    }

    /**
     * Same as the filter path, but with result code 5 for detail mode.
     */
    private void toReportActivityFromDetail(List<Vehicle.VehicleTable> vehicleFromDetailList) {
        Intent report = new Intent();
        report.putExtra("vehicle", Parcels.wrap(vehicleFromDetailList));
        setResult(5, report);
        finish();
    }

    // Getter & Setter
    public Vehicle.VehicleTable getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle.VehicleTable vehicle) {
        this.vehicle = vehicle;
    }

    public List<Vehicle.VehicleTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }

    public void setVehicleFromFilterList(List<Vehicle.VehicleTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }

    public SelectVehicleItem getSelectVehicleItem() {
        return selectVehicleItem;
    }

    public void setSelectVehicleItem(SelectVehicleItem selectVehicleItem) {
        this.selectVehicleItem = selectVehicleItem;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only filter mode shows the menu with the confirm action; returning false in detail mode
        // keeps the menu hidden.
        if(getSelectVehicleItem().getActivity().equals("filter")) {
            getMenuInflater().inflate(R.menu.menu_select_multiple_vehicle, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_success) {
            // The confirm action returns the current vehicleFromFilterList with the filter-mode
            // result code.
            toReportActivityFromFilter(getVehicleFromFilterList());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back presses are ignored. The screen closes only through the toolbar navigation, which
     * finishes without setting a result, or through one of the selection paths.
     */
    @Override
    public void onBackPressed() {
    }
}
