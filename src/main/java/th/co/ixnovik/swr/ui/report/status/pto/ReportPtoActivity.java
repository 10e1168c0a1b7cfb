/*
 * Hosts a three-step PTO report flow in one fragment container: a filter page, a calendar page and
 * a detail page, switched by index through changePage. The fragments call back into the public
 * navigation methods and read or replace the shared ReportPtoEventFilter, which holds the chosen
 * group, vehicle and dates. Choosing a group resets any vehicle choice in the filter and rescopes
 * the SelectVehicleItem passed to the vehicle picker. The toolbar back arrow steps down through
 * page indexes, while the system back button finishes the activity once the fragment back stack
 * holds three or fewer entries.
 */
package th.co.ixnovik.swr.ui.report.status.pto;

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
import th.co.ixnovik.swr.model.reportptoevent.ReportPtoEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.pto.calendar.ReportPtoCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.pto.detail.ReportPtoDetailFragment;
import th.co.ixnovik.swr.ui.report.status.pto.filter.ReportPtoFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportPtoActivity extends LocalizationActivity {
    private TaskController taskController;
    private String languageId;

    private Toolbar toolbar;

    /**
     * Index of the page on screen: 0 filter, 1 calendar, 2 detail. changePage keeps it in step,
     * and the toolbar arrow uses it to know which page to step back to.
     */
    private int currentPage;
    private Fragment fragment;

    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    private ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter;

    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so LocalizationActivity applies it to this
        // activity's resources; a separate TaskController is created because setupInstance has not
        // run yet.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pto);

        bindView();
        setupInstance();
        setupView();

        // On recreation the fragment manager restores the last fragment itself, so the filter page
        // is only added on a first launch; currentPage is not saved and starts at 0 again either
        // way.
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
        reportPtoEventFilter = new ReportPtoEvent.ReportPtoEventFilter();
        // The group picker item carries this report's name and no preselected value;
        // selectVehicleItem stays null until a group has been applied to the filter.
        selectGroupItem = new SelectGroupItem("report_pto", null);
    }

    /**
     * Unwraps the picked group from a result intent, stores it, rewrites the filter and returns to
     * the filter page; a null intent leaves all state unchanged.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportPtoEventFilter();
            changePage(0);
        }
    }

    /**
     * Same flow for a picked vehicle, which fills only the vehicle fields of the filter and keeps
     * the chosen group.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportPtoEventFilter();
            changePage(0);
        }
    }

    private void setupView() {
        /*
        Setup View
         */
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));

        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Steps back one page index per tap, e.g. detail (2) goes to calendar (1); on the filter
        // page it closes the activity.
        toolbar.setNavigationOnClickListener(view -> {
            if (currentPage != 0) {
                currentPage--;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    /**
     * Only indexes 0 to 2 build a new fragment; any other index leaves the field holding the last
     * built one. Every call pushes a back stack entry, including backward steps from the toolbar,
     * so the stack grows each time the user moves between pages.
     */
    public void changePage(int index) {
        currentPage = index;
        switch (index) {
            case 0:
                fragment = new ReportPtoFilterFragment();
                break;
            case 1:
                fragment = new ReportPtoCalendarFragment();
                break;
            case 2:
                fragment = new ReportPtoDetailFragment();
                break;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_pto, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportPtoFilterFragment() {
        changePage(0);
    }

    public void toReportPtoCalendarFragment() {
        changePage(1);
    }

    public void toReportPtoDetailFragment() {
        changePage(2);
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // Both the group picker and the vehicle picker are started with request code 7.
        startActivityForResult(intent, 7);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 7);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /*
    Set Data
     */
    private void updateGroupOnReportPtoEventFilter() {
        reportPtoEventFilter.setGroupId(group.getGroupId());
        reportPtoEventFilter.setGroupName(getGroupNameByLanguageId());
        reportPtoEventFilter.setBlackBoxId(null);
        reportPtoEventFilter.setVehicleName(null);
        setReportPtoEventFilter(reportPtoEventFilter);
        updateGroupOnSelectVehicleItem("report_pto");
    }

    /**
     * Builds a fresh picker item from the filter's current group id with no preselected vehicle,
     * so it must run after the group id has been written.
     */
    public void updateGroupOnSelectVehicleItem(String activityName) {
        setSelectVehicleItem(
                new SelectVehicleItem(
                        activityName,
                        reportPtoEventFilter.getGroupId(),
                        null));
    }

    private void updateVehicleOnReportPtoEventFilter() {
        reportPtoEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportPtoEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportPtoEventFilter(reportPtoEventFilter);
    }

    /**
     * Looks the group up again in the local group table by id and picks the Thai name for "th" and
     * the English name for any other language id. Returns an empty string when no row matches;
     * group must be set before calling.
     */
    public String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable groupTable = taskController
                .getItemFromGroupTableByGroupId(group.getGroupId());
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

    /*
    Get Set
     */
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

    public ReportPtoEvent.ReportPtoEventFilter getReportPtoEventFilter() {
        return reportPtoEventFilter;
    }

    public void setReportPtoEventFilter(ReportPtoEvent.ReportPtoEventFilter reportPtoEventFilter) {
        this.reportPtoEventFilter = reportPtoEventFilter;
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
        // Each page change adds one back stack entry, so a straight run through filter, calendar
        // and detail gives 3, and back on the detail page closes the activity instead of returning
        // to the calendar. With more entries, the latest transaction is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
