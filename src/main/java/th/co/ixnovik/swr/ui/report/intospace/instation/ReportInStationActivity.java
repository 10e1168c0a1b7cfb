/*
 * Hosts a two-page report flow in one container: a filter page (mode 0) and a detail page (mode
 * 1), swapped by changePage. The activity holds the state the pages share: the chosen group,
 * vehicle, station type and station, one ReportInStationEventFilter, and one select item per
 * picker. Choosing a level writes its id and name into the filter and clears every level below it.
 * It then rebuilds the next picker's select item from the parent ids, so choices cascade in the
 * order group, vehicle, station type, station. The language id from the user table sets both the
 * UI locale and which name column is shown.
 */
package th.co.ixnovik.swr.ui.report.intospace.instation;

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
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectStationItem;
import th.co.ixnovik.swr.model.select.SelectStationTypeItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.intospace.instation.detail.ReportInStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.instation.filter.ReportInStationFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.station.SelectStationActivity;
import th.co.ixnovik.swr.ui.select.stationtype.SelectStationTypeActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportInStationActivity extends LocalizationActivity {

    private Toolbar toolbar;
    private Fragment fragment;
    /**
     * Page now shown, 0 for filter and 1 for detail; the toolbar back arrow steps it down by one.
     */
    private int currentPage;

    /**
     * Read once in setupInstance; "th" selects Thai names and any other value selects English
     * names.
     */
    private String languageId;
    private TaskController taskController;
    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    private StationType.StationTypeTable stationType;
    private Station.StationTable station;
    /**
     * One filter object changed in place by the update methods; setReportInStationEventFilter is
     * handed the same reference back.
     */
    private ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter;
    /**
     * Arguments wrapped and sent to each picker activity; only selectGroupItem exists from the
     * start, the others stay null until an update method builds them.
     */
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    private SelectStationTypeItem selectStationTypeItem;
    private SelectStationItem selectStationItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is set before super.onCreate so the layout inflated below already uses that
        // locale; a separate TaskController is created because setupInstance has not run yet.
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_in_station);
        bindView();
        // Runs before changePage(0) so the filter and group select item exist when the first page
        // is built.
        setupInstance();
        setupView();
        // On recreation the fragment manager restores the shown fragment itself, so the filter
        // page is added only on a fresh start.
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
        reportInStationEventFilter = new ReportInStationEvent.ReportInStationEventFilter();
        // The group picker needs no parent id, so its item can be built at once with just the
        // activity id "report_in_station".
        selectGroupItem = new SelectGroupItem("report_in_station", null);
    }

    /**
     * Unwraps the Parceler-wrapped group from a picker result and stores it. It then pushes the
     * group into the filter, which clears the lower levels, and rebuilds the filter page so it
     * shows the new choice. A null intent changes nothing.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportInStationEventFilter();
            changePage(0);
        }
    }

    /**
     * Same steps as setupGroup for a vehicle under the "vehicle" extra; clears station type and
     * station in the filter.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportInStationEventFilter();
            changePage(0);
        }
    }

    /**
     * Same steps for a station type under the "station_type" extra; clears only the station.
     */
    private void setupStationType(Intent data) {
        if (data != null) {
            stationType = Parcels.unwrap(data.getParcelableExtra("station_type"));
            setStationType(stationType);
            updateStationTypeOnReportInStationEventFilter();
            changePage(0);
        }
    }

    /**
     * Same steps for a station, the last level, so nothing below it is cleared.
     */
    private void setupStation(Intent data) {
        if (data != null) {
            station = Parcels.unwrap(data.getParcelableExtra("station"));
            setStation(station);
            updateStationOnReportInStationEventFilter();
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
        // Walks pages down: from detail (1) it rebuilds the filter page (0); on the filter page it
        // closes the activity.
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
     * Sets currentPage, builds a fresh fragment for the mode and replaces the container content.
     * Each call adds a back-stack entry, so repeated switches grow the count that onBackPressed
     * checks. State that the pages need across switches has to come from this activity's fields,
     * since each page is a new instance.
     */
    public void changePage(int mode) {
        currentPage = mode;
        switch (mode) {
            case 0: {
                fragment = new ReportInStationFilterFragment();
            }
            break;
            case 1: {
                fragment = new ReportInStationDetailFragment();
            }
            break;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_in_station, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportInStationFilterFragment() {
        changePage(0);
    }

    public void toReportInStationDetailFragment() {
        changePage(1);
    }

    /**
     * Each picker gets its select item under the "activity" extra and is started for result with
     * request code 11.
     */
    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 11);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 11);
    }

    public void toSelectStationTypeActivity() {
        Intent intent = new Intent(this, SelectStationTypeActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectStationTypeItem()));
        startActivityForResult(intent, 11);
    }

    public void toSelectStationActivity() {
        Intent intent = new Intent(this, SelectStationActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectStationItem()));
        startActivityForResult(intent, 11);
    }

    /**
     * Lets the pages set the toolbar title, which setupToolbar leaves blank.
     */
    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * A new group invalidates everything chosen beneath it, so the vehicle, station type and
     * station fields are nulled before the vehicle picker item is rebuilt for the new group id.
     */
    private void updateGroupOnReportInStationEventFilter() {
        reportInStationEventFilter.setGroupId(group.getGroupId());
        reportInStationEventFilter.setGroupName(getGroupNameByLanguageId());
        reportInStationEventFilter.setBlackBoxId(null);
        reportInStationEventFilter.setVehicleName(null);
        reportInStationEventFilter.setStationTypeId(null);
        reportInStationEventFilter.setStationTypeName(null);
        reportInStationEventFilter.setStationId(null);
        reportInStationEventFilter.setStationName(null);
        setReportInStationEventFilter(reportInStationEventFilter);
        updateGroupOnSelectTruckItem("report_in_station");
    }

    /**
     * Reads the group id from the filter, so it must run after that id is written, or the vehicle
     * picker would be scoped to the old group.
     */
    public void updateGroupOnSelectTruckItem(String activityId) {
        selectVehicleItem = new SelectVehicleItem(activityId, reportInStationEventFilter.getGroupId(), null);
        setSelectVehicleItem(selectVehicleItem);
    }

    /**
     * Keeps the group, stores the vehicle's black box id and name, and nulls station type and
     * station before the station type picker item is rebuilt.
     */
    private void updateVehicleOnReportInStationEventFilter() {
        reportInStationEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportInStationEventFilter.setVehicleName(vehicle.getVehicleName());
        reportInStationEventFilter.setStationTypeId(null);
        reportInStationEventFilter.setStationTypeName(null);
        reportInStationEventFilter.setStationId(null);
        reportInStationEventFilter.setStationName(null);
        setReportInStationEventFilter(reportInStationEventFilter);
        updateVehicleOnSelectStationTypeItem();
    }

    public void updateVehicleOnSelectStationTypeItem() {
        // The station type picker is scoped by both the group id and the black box id now in the
        // filter.
        selectStationTypeItem = new SelectStationTypeItem("report_in_station", reportInStationEventFilter.getGroupId(), reportInStationEventFilter.getBlackBoxId(), null);
        setSelectStationTypeItem(selectStationTypeItem);
    }

    /**
     * Stores the type id and its localized name, clears the station, then rebuilds the station
     * picker item.
     */
    private void updateStationTypeOnReportInStationEventFilter() {
        reportInStationEventFilter.setStationTypeId(stationType.getStationTypeId());
        reportInStationEventFilter.setStationTypeName(getStationTypeNameByLanguageId());
        reportInStationEventFilter.setStationId(null);
        reportInStationEventFilter.setStationName(null);
        setReportInStationEventFilter(reportInStationEventFilter);
        updateStationTypeOnSelectStationItem();
    }

    public void updateStationTypeOnSelectStationItem() {
        // The station picker carries all three parent ids, so it can narrow stations to the chosen
        // group, vehicle and type.
        selectStationItem = new SelectStationItem(
                "report_in_station",
                reportInStationEventFilter.getGroupId(),
                reportInStationEventFilter.getBlackBoxId(),
                reportInStationEventFilter.getStationTypeId(),
                null);
        setSelectStationItem(selectStationItem);
    }

    /**
     * Station is the last level, so nothing is cleared and no further select item is built.
     */
    private void updateStationOnReportInStationEventFilter() {
        reportInStationEventFilter.setStationId(station.getStationId());
        reportInStationEventFilter.setStationName(station.getStationName());
        setReportInStationEventFilter(reportInStationEventFilter);
    }

    /**
     * Looks the group up again in the local table by the id of the group field, so setGroup must
     * run first. It returns an empty string if no row is found, the Thai name for "th", and the
     * English name for "en" or any other language.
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

    public String getStationTypeNameByLanguageId() {
        String stationTypeName = "";
        StationType.StationTypeTable stationType;
        // The entry with id "all" is not looked up in the table and its own names are used; any
        // other id is reloaded from the table by id. getStationType() is dereferenced, so a
        // station type must have been set.
        if (getStationType().getStationTypeId().equals("all")) {
            stationType = getStationType();
        } else {
            stationType = taskController.getItemFromStationTypeTableByStationTypeId(getStationType().getStationTypeId());
        }
        // Same language rule as group names: "th" gives Thai and anything else gives English.
        switch (languageId) {
            case "th":
                stationTypeName = stationType.getStationTypeNameThai();
                break;
            case "en":
                stationTypeName = stationType.getStationTypeNameEnglish();
                break;
            default:
                stationTypeName = stationType.getStationTypeNameEnglish();
                break;
        }
        return stationTypeName;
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

    public StationType.StationTypeTable getStationType() {
        return stationType;
    }

    public void setStationType(StationType.StationTypeTable stationType) {
        this.stationType = stationType;
    }

    public Station.StationTable getStation() {
        return station;
    }

    public void setStation(Station.StationTable station) {
        this.station = station;
    }

    /**
     * Returns the live filter object, so later changes made by the update methods are visible to a
     * holder without calling again.
     */
    public ReportInStationEvent.ReportInStationEventFilter getReportInStationEventFilter() {
        return reportInStationEventFilter;
    }

    public void setReportInStationEventFilter(ReportInStationEvent.ReportInStationEventFilter reportInStationEventFilter) {
        this.reportInStationEventFilter = reportInStationEventFilter;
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

    public SelectStationTypeItem getSelectStationTypeItem() {
        return selectStationTypeItem;
    }

    public void setSelectStationTypeItem(SelectStationTypeItem selectStationTypeItem) {
        this.selectStationTypeItem = selectStationTypeItem;
    }

    public SelectStationItem getSelectStationItem() {
        return selectStationItem;
    }

    public void setSelectStationItem(SelectStationItem selectStationItem) {
        this.selectStationItem = selectStationItem;
    }

    @Override
    public void onBackPressed() {
        // Counts the entries added by changePage. Above five, the default handling pops the top
        // entry; at five or fewer the activity closes directly. For example, after the filter page
        // and then the detail page the count is 2, so back closes the activity.
        int mFragmentStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (mFragmentStackCount > 5) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
