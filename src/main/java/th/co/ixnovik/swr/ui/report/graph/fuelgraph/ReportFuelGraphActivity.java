/*
 * Hosts the fuel-graph report screens in one container and swaps fragments by page number: 0 is
 * the filter, 1 the graph type, 2 the fuel graph and 3 the usage graph. The activity owns the
 * ReportFuelGraphEventFilter, which fragments read and change through its public getters and
 * setters. It also holds the chosen group and vehicle, plus the SelectGroupItem and
 * SelectVehicleItem handed to the picker activities. Applying a group clears any vehicle from the
 * filter and rescopes the vehicle picker to that group. Applying a vehicle fills in its black box
 * id and name, and either change returns to page 0.
 */
package th.co.ixnovik.swr.ui.report.graph.fuelgraph;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportfuelgraphevent.ReportFuelGraphEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.ReportFuelGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.FuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.UsageFuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportFuelGraphActivity extends LocalizationActivity {

    private Toolbar toolbar;
    private Fragment fragment;
    private TaskController taskController;
    private int currentPage;
    private String languageId;

    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;

    private ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_fuel_graph);
        bindView();
        setupInstance();
        setupView();

        // Only a fresh start opens page 0; after recreation the fragment manager restores the
        // fragments it already had.
        if (savedInstanceState == null) {
            changePage(0);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        reportFuelGraphEventFilter = new ReportFuelGraphEvent.ReportFuelGraphEventFilter();
        // The group picker item is keyed "report_fuel_graph" with no preselected group; the
        // vehicle picker item is not built here but when a group is applied.
        selectGroupItem = new SelectGroupItem("report_fuel_graph", null);
    }

    /**
     * Applies a group returned by the picker: unwraps the "group" extra, writes it into the filter
     * and goes back to page 0; a null intent changes nothing.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportFuelGraphEventFilter();
            changePage(0);
        }
    }

    /**
     * Applies a picked vehicle the same way: the "vehicle" extra sets the black box id and name in
     * the filter, then page 0 is shown again.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);

            updateVehicleOnReportFuelGraphEventFilter();
            changePage(0);
        }
    }

    private void setupView() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Navigation steps back by page number rather than popping the back stack, so page 3 goes
        // to 2, then 1, then 0, and on page 0 the activity closes; each step pushes a new
        // transaction.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage--;
                changePage(currentPage);
            }
            else {
                finish();
            }
        });
    }

    /**
     * Records the page and replaces the container with a new fragment instance; every call adds
     * one back-stack entry, which onBackPressed counts.
     */
    public void changePage(int page) {
        currentPage = page;
        switch (page) {
            case 0:
                fragment = new ReportFuelGraphFilterFragment();
                break;
            case 1:
                fragment = new ReportFuelGraphTypeFragment();
                break;
            case 2:
                fragment = new FuelGraphFragment();
                break;
            case 3:
                fragment = new UsageFuelGraphFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_report_fuel_graph, fragment).
                addToBackStack(null).
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    public void toReportFuelGraphFilterFragment() {
        changePage(0);
    }

    public void toReportFuelGraphTypeFragment() {
        changePage(1);
    }

    public void toFuelGraphFragment() {
        changePage(2);
    }

    public void toUsageFuelGraphFragment() {
        changePage(3);
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 13);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 13);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Writes the new group id and its localized name, drops any vehicle chosen before, then
     * rebuilds the vehicle picker item so that it carries the new group id.
     */
    private void updateGroupOnReportFuelGraphEventFilter() {
        reportFuelGraphEventFilter.setGroupId(group.getGroupId());
        reportFuelGraphEventFilter.setGroupName(getGroupNameByLanguageId());

        // When change group, reset BlackBoxId
        reportFuelGraphEventFilter.setBlackBoxId(null);
        reportFuelGraphEventFilter.setVehicleName(null);

        setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
        updateGroupOnSelectVehicleItem("report_fuel_graph");
    }

    public void updateGroupOnSelectVehicleItem(String fragmentKey) {
        // The picker item takes the group id from the filter, so it must be built after the group
        // id has been written there.
        selectVehicleItem = new SelectVehicleItem(fragmentKey, reportFuelGraphEventFilter.getGroupId(), null);
        setSelectVehicleItem(selectVehicleItem);
    }

    private void updateVehicleOnReportFuelGraphEventFilter() {
        reportFuelGraphEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportFuelGraphEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportFuelGraphEventFilter(reportFuelGraphEventFilter);
    }

    /**
     * Looks up the stored group row by the current group's id and returns its Thai name for "th"
     * or its English name for any other language; returns "" when no row matches, and requires
     * group to be set.
     */
    public String getGroupNameByLanguageId() {
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());

        String groupName = "";
        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    groupName = groupTable.getGroupNameThai();
                    break;
                default:
                case "en":
                    groupName = groupTable.getGroupNameEnglish();
                    break;
            }
        }

        return groupName;
    }

    public Group.GroupTable getGroup() {
        return group;
    }

    public void setGroup(Group.GroupTable group) {
        this.group = group;
    }

    public Vehicle.VehicleTable getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle.VehicleTable vehicle) {
        this.vehicle = vehicle;
    }

    public ReportFuelGraphEvent.ReportFuelGraphEventFilter getReportFuelGraphEventFilter() {
        return reportFuelGraphEventFilter;
    }

    public void setReportFuelGraphEventFilter(ReportFuelGraphEvent.ReportFuelGraphEventFilter reportFuelGraphEventFilter) {
        this.reportFuelGraphEventFilter = reportFuelGraphEventFilter;
    }

    public SelectGroupItem getSelectGroupItem() {
        return selectGroupItem;
    }

    public void setSelectGroupItem(SelectGroupItem selectGroupItem) {
        this.selectGroupItem = selectGroupItem;
    }

    public SelectVehicleItem getSelectVehicleItem() {
        return selectVehicleItem;
    }

    public void setSelectVehicleItem(SelectVehicleItem selectVehicleItem) {
        this.selectVehicleItem = selectVehicleItem;
    }

    @Override
    public void onBackPressed()
    {
        // Each page change pushes one entry, so with three or fewer entries the activity closes:
        // after pages 0, 1 and 2 a back press finishes, while after 0, 1, 2 and 3 it pops back to
        // the page 2 fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }
}
