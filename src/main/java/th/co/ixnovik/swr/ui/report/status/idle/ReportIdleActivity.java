/*
 * Runs the idle report as three pages (filter, calendar and detail) that share one fragment
 * container, and holds the ReportIdleEventFilter that the pages read and update through the public
 * getters and setters. changePage builds the fragment for a page index and pushes each swap onto
 * the back stack. currentPage tracks that index for the toolbar back arrow. Picking a group writes
 * its id and localized name to the filter, clears any vehicle, and rebuilds the vehicle picker
 * item with the new group id. Picking a vehicle adds only its black box id and name.
 */
package th.co.ixnovik.swr.ui.report.status.idle;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportidleevent.ReportIdleEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.idle.calendar.ReportIdleCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.idle.detail.ReportIdleDetailFragment;
import th.co.ixnovik.swr.ui.report.status.idle.filter.ReportIdleFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportIdleActivity extends LocalizationActivity {

    private Toolbar toolbar;

    /**
     * Index of the page on screen: 0 is filter, 1 is calendar, 2 is detail. The toolbar back arrow
     * lowers it by one each time it pops one back stack entry.
     */
    private int currentPage;
    /**
     * Fragment built by the latest changePage call. An index outside 0–2 leaves it unchanged.
     */
    private Fragment fragment;

    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    /**
     * One filter object collects the group, vehicle and selected-day fields that the pages fill in
     * step by step.
     */
    private ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    private TaskController taskController;
    private String languageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user's language is read and applied before super.onCreate and setContentView, so the
        // layout is built in that locale. setupInstance reads it again into the languageId field.
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_idle);
        this.bindView();
        this.setupInstance();
        this.setupView();

        // When the activity is recreated, the FragmentManager restores its fragments and back
        // stack itself. Page 0 is added only on a fresh start, so a second filter page is not
        // stacked on top.
        if (savedInstanceState == null) {
            this.changePage(0);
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


    //    Bind View
    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    //    Setup Instance
    private void setupInstance() {
        this.taskController = new TaskController();
        this.languageId = this.taskController.getLanguageIdFromUserTable();
        // The filter starts empty here and is filled as the user picks a group, a vehicle and a
        // day.
        this.reportIdleEventFilter = new ReportIdleEvent.ReportIdleEventFilter();
        // The group picker item is tagged "report_idle" and carries null as its second argument.
        this.selectGroupItem = new SelectGroupItem("report_idle", null);
    }

    /**
     * Unwraps the group parceled under the "group" extra, updates the filter and reopens page 0. A
     * null intent changes nothing.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            this.group = Parcels.unwrap(data.getParcelableExtra("group"));
            this.setGroup(this.group);
            this.updateGroupOnReportIdleEventFilter();
            this.changePage(0);
        }
    }

    /**
     * Unwraps the vehicle from the "vehicle" extra and sets only the vehicle fields, so the group
     * already on the filter is kept. It then reopens page 0.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            this.vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            this.setVehicle(this.vehicle);
            this.updateVehicleOnReportIdleEventFilter();
            this.changePage(0);
        }
    }

    //    Setup View
    private void setupView() {
        this.setupToolbar();
    }

    //    Setup Toolbar
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Steps back one page by popping the back stack; on page 0 it closes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage--;
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        });
    }

    //    Change Page
    public void changePage(int position) {
        // currentPage is updated before the fragment is chosen, even for an index that matches no
        // case.
        currentPage = position;
        switch (position) {
            case 0:
                fragment = new ReportIdleFilterFragment();
                break;
            case 1:
                fragment = new ReportIdleCalendarFragment();
                break;
            case 2:
                fragment = new ReportIdleDetailFragment();
                break;
        }
        // replace plus addToBackStack(null) means every page change adds exactly one back stack
        // entry, including returns to page 0. The back arrow and onBackPressed both count on this.
        FragmentManager manager = getSupportFragmentManager();
        manager
                .beginTransaction()
                .replace(R.id.container_report_idle, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportIdleFilterFragment() {
        changePage(0);
    }

    public void toReportIdleCalendarFragment() {
        changePage(1);
    }

    public void toReportIdleDetailFragment() {
        changePage(2);
    }

    //    To Select Group Activity
    public void toSelectGroupActivity() {
        Intent intent = new Intent(ReportIdleActivity.this, SelectGroupActivity.class);
        // Both pickers receive their item wrapped with Parceler under the "activity" extra and are
        // started with request code 4.
        intent.putExtra("activity", Parcels.wrap(this.getSelectGroupItem()));
        startActivityForResult(intent, 4);
    }

    //    To Select Vehicle Activity
    public void toSelectVehicleActivity() {
        Intent intent = new Intent(ReportIdleActivity.this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(this.getSelectVehicleItem()));
        startActivityForResult(intent, 4);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Needs group to be set first. The vehicle fields are cleared because a vehicle chosen earlier
     * may belong to the old group. The vehicle picker item is then rebuilt so it carries the new
     * group id.
     */
    private void updateGroupOnReportIdleEventFilter() {
        this.reportIdleEventFilter.setGroupId(group.getGroupId());
        this.reportIdleEventFilter.setGroupName(this.getGroupNameByLanguageId());
        this.reportIdleEventFilter.setBlackBoxId(null);
        this.reportIdleEventFilter.setVehicleName(null);
        this.setReportIdleEventFilter(this.reportIdleEventFilter);
        this.updateGroupOnSelectVehicleItem("report_idle");
    }

    public void updateGroupOnSelectVehicleItem(String activity) {
        // Builds a new SelectVehicleItem on each call from the group id currently on the filter,
        // with null as the last argument.
        this.setSelectVehicleItem(new SelectVehicleItem(activity, this.reportIdleEventFilter.getGroupId(), null));
    }

    /**
     * Needs vehicle to be set first. The group fields on the filter are left as they were.
     */
    private void updateVehicleOnReportIdleEventFilter() {
        this.reportIdleEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        this.reportIdleEventFilter.setVehicleName(vehicle.getVehicleName());
        this.setReportIdleEventFilter(this.reportIdleEventFilter);
    }

    /**
     * Looks up the stored group row by the id of the current group, so group must not be null. A
     * missing row gives an empty string. For example, languageId "th" returns the Thai name, while
     * "en" or any other id returns the English name. A null languageId would throw
     * NullPointerException in the string switch.
     */
    public String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable groupTable = this.taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        if (groupTable != null) {
            switch (this.languageId) {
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

    public ReportIdleEvent.ReportIdleEventFilter getReportIdleEventFilter() {
        return this.reportIdleEventFilter;
    }

    public void setReportIdleEventFilter(ReportIdleEvent.ReportIdleEventFilter reportIdleEventFilter) {
        this.reportIdleEventFilter = reportIdleEventFilter;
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
        // Counts back stack entries rather than currentPage. For example, with 3 entries the
        // activity finishes, and with 4 the last page transaction is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3) {
            this.finish();
        } else {
            super.onBackPressed();
        }
    }
}
