/*
 * Runs the station-to-station report as a two-page flow: a filter fragment (page 0) and a detail
 * fragment (page 1) take turns in one container, and the current page is tracked for the toolbar's
 * back arrow. The activity owns one filter object and the group and vehicle selection items, and
 * the fragments read and change them through its public getters and setters. Choosing a group
 * writes the group id and a localized group name into the filter, clears any vehicle, and rebuilds
 * the vehicle selection item for that group. Choosing a vehicle then writes the black box id and
 * vehicle name. After either choice the flow returns to the filter page.
 */
package th.co.ixnovik.swr.ui.report.intospace.stationtostation;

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
import th.co.ixnovik.swr.model.reportstationtostationevent.ReportStationToStationEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.ReportStationToStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter.ReportStationToStationFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportStationToStationActivity extends LocalizationActivity {

    private Toolbar toolbar;
    private Fragment fragment;
    /**
     * Index last passed to changePage, where 0 is the filter page and 1 is the detail page; the
     * toolbar back arrow steps it down by one.
     */
    private int currentPage;

    /**
     * Language code read once in setupInstance; it decides whether the Thai or the English group
     * name goes into the filter.
     */
    private String languageId;

    private TaskController taskController;

    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;

    //1st object
    private ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter;

    //2nd object
    private SelectGroupItem selectGroupItem;

    //3rd object
    private SelectVehicleItem selectVehicleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate so the layout inflated below uses it. A
        // local controller is used here because the field is only created later, in setupInstance.
        TaskController taskController = new TaskController();
        setLanguage(taskController.getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_station_to_station);
        bindView();
        setupInstance();
        setupView();

        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment already in the container, and adding page 0 again would put a second copy on
        // top of it.
        if (savedInstanceState == null) {
            changePage(0);
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        //1st Object
        reportStationToStationEventFilter = new ReportStationToStationEvent.ReportStationToStationEventFilter();

        //2nd Object
        selectGroupItem = new SelectGroupItem("report_station_to_station", null);
    }

    /**
     * Unwraps the Parcels-wrapped "group" extra, stores it, rewrites the filter and returns to
     * page 0; a null intent leaves everything unchanged.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportStationToStationEventFilter();
            changePage(0);
        }
    }

    /**
     * Same steps as setupGroup for the "vehicle" extra, but only the vehicle fields of the filter
     * change, so the chosen group stays in place.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap (data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportStationToStationEventFilter();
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
        // Steps back one page, for example from detail page 1 to filter page 0; on page 0 it
        // closes the activity instead.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage = currentPage - 1;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    /**
     * Each call builds a new fragment, so no fragment instance is reused between pages. Each call
     * also adds one back stack entry, even when it returns to page 0, so the entry count grows
     * with every page change.
     */
    public void changePage(int position) {
        currentPage = position;

        switch (position) {
            case 0:
                fragment = new ReportStationToStationFilterFragment();
                break;
            case 1:
                fragment = new ReportStationToStationDetailFragment();
                break;

        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_report_station_to_station, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();

    }

    public void toReportStationToStationFilterFragment() {
        changePage(0);
    }

    public void toReportStationToStationDetailFragment() {
        changePage(1);
    }

    /**
     * Both pickers use request code 10 and pass their selection item wrapped with Parcels under
     * the "activity" extra.
     */
    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 10);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 10);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }


    /**
     * A new group clears the black box id and vehicle name, so a vehicle picked under the previous
     * group does not stay in the filter. The vehicle selection item is then rebuilt with the new
     * group id.
     */
    private void updateGroupOnReportStationToStationEventFilter() {
        reportStationToStationEventFilter.setGroupId(group.getGroupId());
        reportStationToStationEventFilter.setGroupName(getGroupNameByLanguageId());
        reportStationToStationEventFilter.setBlackBoxId(null);
        reportStationToStationEventFilter.setVehicleName(null);

        setReportStationToStationEventFilter(reportStationToStationEventFilter);

        updateGroupOnSelectVehicleItem("report_station_to_station");
    }

    /**
     * The item carries the activity tag and the filter's current group id, so the filter must
     * already hold the group when this runs.
     */
    public void updateGroupOnSelectVehicleItem (String activity) {
        setSelectVehicleItem(new SelectVehicleItem(activity, reportStationToStationEventFilter.getGroupId(), null));
    }

    private void updateVehicleOnReportStationToStationEventFilter() {
        reportStationToStationEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportStationToStationEventFilter.setVehicleName(vehicle.getVehicleName());

        setReportStationToStationEventFilter(reportStationToStationEventFilter);
    }

    /**
     * Looks up the stored group's row by id. The code "th" gives the Thai name, while "en" and any
     * other code give the English name. If no row is found, the result is an empty string.
     */
    public String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());

        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    groupName = groupTable.getGroupNameThai();
                    break;
                case "en":
                    groupName = groupTable.getGroupNameEnglish();
                    break;
                default:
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

    public ReportStationToStationEvent.ReportStationToStationEventFilter getReportStationToStationEventFilter() {
        return reportStationToStationEventFilter;
    }

    public void setReportStationToStationEventFilter(ReportStationToStationEvent.ReportStationToStationEventFilter reportStationToStationEventFilter) {
        this.reportStationToStationEventFilter = reportStationToStationEventFilter;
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
    public void onBackPressed () {
        // With more than three back stack entries, one entry is popped; otherwise the activity
        // closes. For example, four entries pop down to three, and the next press finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 3) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

}
