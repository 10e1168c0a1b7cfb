/*
 * Hosts the harsh acceleration report flow of three pages (filter, calendar, detail) in one
 * container, swapping fragments through changePage and adding each swap to the back stack. The
 * activity keeps one event filter object and exposes it through a getter and setter for the pages
 * to read and fill. Group and vehicle choices are written into that filter, and a group change
 * clears the chosen vehicle and rebuilds the vehicle picker's item around the new group id.
 * Navigation state is split between currentPage, which the toolbar back arrow steps down, and the
 * fragment back stack, whose depth decides whether system back pops a page or closes the activity.
 */
package th.co.ixnovik.swr.ui.report.status.harshacceleration;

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
import th.co.ixnovik.swr.model.reportharshaccelerationevent.ReportHarshAccelerationEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.calendar.ReportHarshAccelerationCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.ReportHarshAccelerationDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.filter.ReportHarshAccelerationFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportHarshAccelerationActivity extends LocalizationActivity {
    private Toolbar                                                       toolbar;
    private Vehicle.VehicleTable                                          vehicle;
    private Group.GroupTable                                              group;
    private Fragment                                                      fragment;
    /**
     * Index of the page shown: 0 filter, 1 calendar, 2 detail. It is set by changePage and
     * decremented by the toolbar back arrow; onBackPressed does not change it.
     */
    private int                                                           currentPage;
    private String                                                        languageId;
    private TaskController                                                taskController;
    /**
     * One filter instance for the whole flow; group, vehicle and date choices are written into
     * this object, so what one page sets is seen by the next page that reads it.
     */
    private ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter;
    /**
     * Stays null until a group is applied, because only updateGroupOnSelectVehicleItem creates it.
     */
    private SelectVehicleItem                                             selectVehicleItem;
    private SelectGroupItem                                               selectGroupItem;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A separate TaskController is created here because the taskController field is only set
        // later in setupInstance. The language is applied before super.onCreate and before the
        // layout is inflated.
        final String defaultLanguage = new TaskController().getLanguageIdFromUserTable();
        setLanguage(defaultLanguage);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_harsh_acceleration);
        bindView();
        setupInstance();
        setupView();

        // On recreation the fragment manager restores the existing back stack, so page 0 is only
        // added on a fresh start; adding it again would stack a duplicate page.
        if (savedInstanceState == null) {
            changePage(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume(){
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
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController                  = new TaskController();
        languageId                      = taskController.getLanguageIdFromUserTable();
        reportHarshAccelerationEventFilter    = new ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter();
        // The group picker item is built with this screen's key and null, and is passed unchanged
        // to every group picker launch.
        selectGroupItem                 = new SelectGroupItem("report_harsh_acceleration", null);
    }

    /**
     * Reads the picked group from the "group" extra, stores it, writes it into the filter and
     * restarts at page 0. A null intent leaves group, filter and page unchanged.
     */
    private void setupGroup(Intent data) {
        if (data == null) {
            return;
        }

        // Task
        group = Parcels.unwrap(data.getParcelableExtra("group"));

        // View
        setGroup(group);
        updateGroupOnReportHarshAccelerationEventFilter();
        changePage(0);
    }

    /**
     * Same flow for a picked vehicle from the "vehicle" extra; the group already in the filter is
     * kept and only the vehicle fields change.
     */
    private void setupVehicle(Intent data) {
        if (data == null) {
            return;
        }

        // Task
        vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));

        // View
        setVehicle(vehicle);
        updateVehicleOnReportHarshAccelerationEventFilter();
        changePage(0);
    }

    private void setupView() {
        setupToolbar();
    }

    private void setupToolbar() {
        // The title starts blank; each page sets its own through setupTitleToolbar.
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);

        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));

        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Toolbar back pops the back-stack entry of the current page, and on page 0 it closes the
        // activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage--;
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        });
    }

    /**
     * Maps 0, 1 and 2 to new filter, calendar and detail fragments. Any other index leaves the
     * fragment field as it was, while currentPage still takes the new index.
     */
    public void changePage(int index) {
        currentPage = index;

        switch (index) {
            case 0:
                fragment = new ReportHarshAccelerationFilterFragment();
                break;

            case 1:
                fragment = new ReportHarshAccelerationCalendarFragment();
                break;

            case 2:
                fragment = new ReportHarshAccelerationDetailFragment();
                break;

            default:
                break;
        }

        // Every page change adds a back-stack entry. Toolbar back pops entries instead of adding
        // them.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_harsh_acceleration, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportHarshAccelerationFilterFragment() {
        changePage(0);
    }

    public void toReportHarshAccelerationCalendarFragment() {
        changePage(1);
    }

    public void toReportHarshAccelerationDetailFragment() {
        changePage(2);
    }

    public void toSelectGroupActivity() {
        final Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // The selection item is Parceler-wrapped under the "activity" extra and sent with request
        // code 8, the same code the vehicle picker uses.
        startActivityForResult(intent, 8);
    }

    public void toSelectVehicleActivity() {
        final Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        // selectVehicleItem is null here until a group has been applied.
        startActivityForResult(intent, 8);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    private void updateGroupOnReportHarshAccelerationEventFilter() {
        // Requires group to be set. Switching group clears the black box id and vehicle name, so a
        // vehicle from the earlier group is not kept. It then rebuilds the vehicle picker item for
        // the new group id.
        reportHarshAccelerationEventFilter.setGroupId(group.getGroupId());
        reportHarshAccelerationEventFilter.setGroupName(getGroupNameByLanguageId());
        reportHarshAccelerationEventFilter.setBlackBoxId(null);
        reportHarshAccelerationEventFilter.setVehicleName(null);
        setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
        updateGroupOnSelectVehicleItem("report_harsh_acceleration");
    }

    public void updateGroupOnSelectVehicleItem(String activity){
        // Reads the group id from the filter, so it must run after the filter's group id has been
        // updated, as it does above.
        setSelectVehicleItem(new SelectVehicleItem(activity, reportHarshAccelerationEventFilter.getGroupId(), null));
    }

    private void updateVehicleOnReportHarshAccelerationEventFilter() {
        // Requires vehicle to be set; the filter's group fields are left as they are.
        reportHarshAccelerationEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportHarshAccelerationEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportHarshAccelerationEventFilter(reportHarshAccelerationEventFilter);
    }

    public String getGroupNameByLanguageId() {
        // Looks the group up by id in the group table. "th" gives the Thai name, while "en" and
        // every other id give the English name, and a missing row gives an empty string. group
        // must be set and languageId non-null, since a switch on a null String throws
        // NullPointerException.
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        String           groupName  = "";

        if (groupTable != null) {
            switch (languageId) {
                case "th":
                    groupName = groupTable.getGroupNameThai();
                    break;

                case "en":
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

    public ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter getReportHarshAccelerationEventFilter() {
        return reportHarshAccelerationEventFilter;
    }

    public void setReportHarshAccelerationEventFilter(ReportHarshAccelerationEvent.ReportHarshAccelerationEventFilter reportHarshAccelerationEventFilter) {
        this.reportHarshAccelerationEventFilter = reportHarshAccelerationEventFilter;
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
    public void onBackPressed() {
        // Each changePage call adds one entry: onCreate's page 0 makes 1, calendar 2 and detail 3,
        // so back at a depth of 3 or less closes the activity. Back pops one page only after extra
        // entries exist, for example when a group or vehicle pick adds page 0 again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 3) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
