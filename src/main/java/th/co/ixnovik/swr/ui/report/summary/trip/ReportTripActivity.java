/*
 * Runs a two-page trip report, a filter page (0) and a detail page (1), which changePage swaps as
 * fragments into one container. The activity holds the state both fragments share through its
 * public getters and setters: the ReportTripEventFilter, the chosen group and the chosen vehicle
 * lists. Picking a group resets the vehicle part of the filter and puts the group id into the
 * SelectVehicleItem handed to the vehicle picker. Picking vehicles fills the filter with a quoted
 * id list for a request, a joined id string for records and a display name.
 */
package th.co.ixnovik.swr.ui.report.summary.trip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reporttripevent.ReportTripEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.ReportTripDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.filter.ReportTripFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.SelectMultipleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportTripActivity extends LocalizationActivity {
    private Toolbar toolbar;

    private TaskController taskController;
    private Fragment fragment;
    /**
     * Page now shown, 0 for the filter and 1 for the detail; the toolbar back arrow steps it down
     * and finishes at 0.
     */
    private int currentPage;
    /**
     * Starts as an empty list, while the filter-side list below stays null until a vehicle
     * selection is handled.
     */
    private List<Vehicle.VehicleTable> vehicleFromDetailList;
    private List<Vehicle.VehicleTable> vehicleFromFilterList;
    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    private String languageId;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    /**
     * One filter object shared with both fragments; the update methods change it in place and then
     * store it back through the setter.
     */
    private ReportTripEvent.ReportTripEventFilter reportTripEventFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is set before super.onCreate so the localization is in place before the
        // layout is inflated.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_trip);

        // Order matters: setupView styles the toolbar that bindView has just looked up.
        bindView();
        setupInstance();
        setupView();

        // Only a fresh start adds the first page, because on recreation the fragment manager
        // restores the page that was shown and adding again would stack a second copy.
        if (savedInstanceState == null)
            changePage(0);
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
        reportTripEventFilter = new ReportTripEvent.ReportTripEventFilter();
        // The group picker receives this item, tagged "report_trip", wrapped under the "activity"
        // extra.
        selectGroupItem = new SelectGroupItem("report_trip", null);
        vehicleFromDetailList = new ArrayList<>();
    }

    /**
     * Handles a returned group by storing it, rewriting the group part of the filter and showing
     * the filter page again with the new choice.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            Parcelable parcelable = data.getParcelableExtra("group");
            group = Parcels.unwrap(parcelable);
            setGroup(group);
            updateGroupOnReportTripEventFilter();
            changePage(0);
        }
    }

    /**
     * The list is stored in the field before updateVehicleOnReportTripEventFilter runs, because
     * that method and its helpers read the field.
     */
    private void setupVehicleListFromFilter(Intent data) {
        if (data != null) {
            Parcelable parcelable = data.getParcelableExtra("vehicle");
            vehicleFromFilterList = Parcels.unwrap(parcelable);
            setVehicleFromFilterList(vehicleFromFilterList);
            updateVehicleOnReportTripEventFilter();
            changePage(0);
        }
    }

    /**
     * Uses the same unwrap as the filter path, but the list goes to the detail side, the filter is
     * left as it is, and page 1 is shown.
     */
    private void setupVehicleListFromDetail(Intent data) {
        if (data != null) {
            Parcelable parcelable = data.getParcelableExtra("vehicle");
            vehicleFromDetailList = Parcels.unwrap(parcelable);
            setVehicleFromDetailList(vehicleFromDetailList);
            changePage(1);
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
        // The back arrow builds a new fragment for the lower page instead of popping the back
        // stack, and closes the activity from page 0.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage--;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    /**
     * Each call creates a fresh fragment and adds its transaction to the back stack, so going to
     * 0, then 1, then 0 leaves three entries.
     */
    public void changePage(int page) {
        currentPage = page;
        switch (currentPage) {
            case 0:
                fragment = new ReportTripFilterFragment();
                break;
            case 1:
                fragment = new ReportTripDetailFragment();
                break;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_trip, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportTripFilterFragment() {
        changePage(0);
    }

    public void toReportTripDetailFragment() {
        changePage(1);
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(ReportTripActivity.this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 2);
    }

    public void toSelectMultipleVehicleForFilterActivity() {
        Intent intent = new Intent(ReportTripActivity.this, SelectMultipleVehicleActivity.class);
        // The picker gets the group-scoped item under "filter" and the current selection under
        // "detail"; the item stays null until a group has been chosen.
        intent.putExtra("filter", Parcels.wrap(getSelectVehicleItem()));
        intent.putExtra("detail", Parcels.wrap(getVehicleFromFilterList()));
        startActivityForResult(intent, 2);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Choosing a group clears the request ids and the vehicle display name so no vehicle choice
     * carries over. It then rebuilds the picker item with the new group id, which is read back
     * from the filter.
     */
    private void updateGroupOnReportTripEventFilter() {
        reportTripEventFilter.setGroupId(group.getGroupId());
        reportTripEventFilter.setGroupName(getGroupNameByLanguageId());
        reportTripEventFilter.setBlackBoxIdForServiceRequest(null);
        reportTripEventFilter.setTruckNameOnFilter(null);
        setReportTripEventFilter(reportTripEventFilter);
        updateGroupOnSelectVehicleItem("report_trip");
    }

    public void updateGroupOnSelectVehicleItem(String fromActivity) {
        setSelectVehicleItem(new SelectVehicleItem(fromActivity, reportTripEventFilter.getGroupId(), null));
    }

    private void updateVehicleOnReportTripEventFilter() {
        // A selection as large as the whole vehicle table counts as all vehicles: the ids come
        // from the table and the name is the all-vehicle label. Otherwise ids and names come from
        // the picked list; for example, a table of 5 with 2 picked takes the list branch.
        if (taskController.getAllItemFromVehicleTable().size() != vehicleFromFilterList.size()) {
            reportTripEventFilter.setBlackBoxIdForServiceRequest(getAllBlackBoxIdForServiceRequestFromTruckList());
            reportTripEventFilter.setTruckNameOnFilter(getAllTruckNameFromTruckList());
            reportTripEventFilter.setBlackBoxIdForRecord(getBlackBoxIdForRecordFromTruckList());
        } else {
            reportTripEventFilter.setBlackBoxIdForServiceRequest(getAllBlackBoxIdForServiceRequestFromTruckTable());
            reportTripEventFilter.setTruckNameOnFilter(getString(R.string.all_vehicle));
            reportTripEventFilter.setBlackBoxIdForRecord(getBlackBoxIdForItemFromTruckTable());
        }
        setReportTripEventFilter(reportTripEventFilter);
    }

    /**
     * Joins ids with ',' and then cuts the last three characters to drop the trailing separator:
     * ids A and B give A','B',' and then A','B.
     */
    public String getAllBlackBoxIdForServiceRequestFromTruckTable() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Vehicle.VehicleTable table : taskController.getAllItemFromVehicleTable()) {
            stringBuilder.append(table.getBlackBoxId());
            stringBuilder.append("','");
        }
        return stringBuilder.toString().substring(0, stringBuilder.length() - 3);
    }

    /**
     * Record form joins the ids with no separator, so A and B give AB.
     */
    public String getBlackBoxIdForItemFromTruckTable() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Vehicle.VehicleTable table : taskController.getAllItemFromVehicleTable()) {
            stringBuilder.append(table.getBlackBoxId());
        }
        return stringBuilder.toString();
    }

    /**
     * Same quoted joining and three-character trim as the table version, but over the vehicles
     * picked in the filter.
     */
    public String getAllBlackBoxIdForServiceRequestFromTruckList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Vehicle.VehicleTable table : vehicleFromFilterList) {
            stringBuilder.append(table.getBlackBoxId());
            stringBuilder.append("','");
        }
        return stringBuilder.toString().substring(0, stringBuilder.length() - 3);
    }

    /**
     * Joins names with ", " and cuts the last two characters: T1 and T2 give "T1, T2, " and then
     * "T1, T2".
     */
    public String getAllTruckNameFromTruckList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Vehicle.VehicleTable table : vehicleFromFilterList) {
            stringBuilder.append(table.getVehicleName());
            stringBuilder.append(", ");
        }
        return stringBuilder.toString().substring(0, stringBuilder.length() - 2);
    }

    public String getBlackBoxIdForRecordFromTruckList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Vehicle.VehicleTable table : vehicleFromFilterList) {
            stringBuilder.append(table.getBlackBoxId());
        }
        return stringBuilder.toString();
    }

    /**
     * Looks the group up again by id and picks the Thai name for "th" and the English name for any
     * other language. Returns an empty string when no row matches.
     */
    public String getGroupNameByLanguageId() {
        String returnData = "";
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());

        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    returnData = groupTable.getGroupNameThai();
                    break;
                case "en":
                    returnData = groupTable.getGroupNameEnglish();
                    break;
                default:
                    returnData = groupTable.getGroupNameEnglish();
                    break;
            }
        }
        return returnData;
    }

    public Group.GroupTable getGroup() {
        return group;
    }

    public void setGroup(Group.GroupTable group) {
        this.group = group;
    }

    public List<Vehicle.VehicleTable> getVehicleFromFilterList() {
        return vehicleFromFilterList;
    }

    public void setVehicleFromFilterList(List<Vehicle.VehicleTable> vehicleFromFilterList) {
        this.vehicleFromFilterList = vehicleFromFilterList;
    }

    public ReportTripEvent.ReportTripEventFilter getReportTripEventFilter() {
        return reportTripEventFilter;
    }

    public void setReportTripEventFilter(ReportTripEvent.ReportTripEventFilter reportTripEventFilter) {
        this.reportTripEventFilter = reportTripEventFilter;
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

    public Vehicle.VehicleTable getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle.VehicleTable vehicle) {
        this.vehicle = vehicle;
    }

    public List<Vehicle.VehicleTable> getVehicleFromDetailList() {
        return vehicleFromDetailList;
    }

    public void setVehicleFromDetailList(List<Vehicle.VehicleTable> vehicleFromDetailList) {
        this.vehicleFromDetailList = vehicleFromDetailList;
    }

    /**
     * Finishes instead of popping when one entry or fewer remains, so removing the first page
     * never leaves the container empty.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            super.onBackPressed();
        else
            finish();
    }
}
