/*
 * Runs a three-page harsh-break report flow (filter, calendar, detail) in one fragment container
 * and holds the filter and picker state those pages read and write through its public getters and
 * setters. The group and vehicle pickers are both started with request code 9. Their results
 * update the shared filter and send the flow back to page 0. The toolbar back arrow steps the page
 * index down until it finishes. The system back button finishes the activity once the fragment
 * back stack holds three or fewer entries.
 */
package th.co.ixnovik.swr.ui.report.status.harshbreak;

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
import th.co.ixnovik.swr.model.reportharshbreakevent.ReportHarshBreakEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.harshbreak.calendar.ReportHarshBreakCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.detail.ReportHarshBreakDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.filter.ReportHarshBreakFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportHarshBreakActivity extends LocalizationActivity {

    /**
     * Supplies the stored language id and looks up group rows by id for the localized group name.
     */
    private TaskController taskController;

    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    /**
     * Shared report filter that group and vehicle results write into and that the pages read
     * through getReportHarshBreakEventFilter.
     */
    private ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    private Toolbar toolbar;

    private Fragment fragment;
    private String languageId;
    /**
     * Page index, 0 to 2, matching the cases in changePage; the toolbar back arrow decrements it.
     */
    private int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A separate TaskController is created here because the field is only set in
        // setupInstance. The language is applied before super.onCreate and setContentView, so the
        // layout inflates in that locale.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_harsh_break);

        // bindView must run before setupView, which configures the toolbar it finds.
        bindView();
        setupInstance();
        setupView();

        // After recreation the fragment manager restores the shown fragment, so page 0 is added
        // only on first creation; adding it again would stack a second copy.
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
        // Both pickers return under code 9, so the extra key tells the results apart, with "group"
        // checked first. Only the data and its extra decide the outcome; resultCode is not
        // checked.
        if (requestCode == 9 && data != null) {
            if (data.hasExtra("group")) {
                setupGroup(data);
            } else if (data.hasExtra("vehicle")) {
                setupVehicle(data);
            }
        }
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();

        reportHarshBreakEventFilter = new ReportHarshBreakEvent.ReportHarshBreakEventFilter();
        // Request passed to the group picker under the "activity" extra, tagged
        // "report_harsh_break" with no preselected value.
        selectGroupItem = new SelectGroupItem("report_harsh_break", null);
    }

    private void setupGroup(Intent intent) {
        if (intent != null) {

            group = Parcels.unwrap(intent.getParcelableExtra("group"));
            setGroup(group);

            // Runs after the group field is assigned, because the update reads group.getGroupId().
            updateGroupOnReportHarshBreakEventFilter();

            // Replaces the page with a new filter fragment, so it reads the updated filter.
            changePage(0);
        }
    }

    private void setupVehicle(Intent intent) {
        if (intent != null) {

            vehicle = Parcels.unwrap(intent.getParcelableExtra("vehicle"));
            setVehicle(vehicle);

            updateVehicleOnReportHarshBreakEventFilter();

            changePage(0);
        }
    }

    private void setupView() {
        setupToolbar();
    }

    private void setupToolbar() {
        // Starts blank; each page sets its own title through setupTitleToolbar.
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Walks detail (2) to calendar (1) to filter (0), then finishes. Each step goes through
        // changePage, which adds another back stack entry instead of popping one.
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
     * Only 0, 1 and 2 assign a new fragment; any other value leaves the field holding the previous
     * fragment.
     */
    public void changePage(int currentPage) {
        this.currentPage = currentPage;
        switch (currentPage) {

            case 0:
                fragment = new ReportHarshBreakFilterFragment();
                break;

            case 1:
                fragment = new ReportHarshBreakCalendarFragment();
                break;

            case 2:
                fragment = new ReportHarshBreakDetailFragment();
                break;
        }

        // Each replace is pushed onto the back stack, which onBackPressed counts to decide when to
        // finish.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_report_harsh_break, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }


    public void toReportHarshBreakFilterFragment() {
        changePage(0);
    }

    public void toReportHarshBreakCalendarFragment() {
        changePage(1);
    }

    public void toReportHarshBreakDetailFragment() {
        changePage(2);
    }


    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // Request code 9 is what onActivityResult checks.
        startActivityForResult(intent, 9);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 9);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }


    /**
     * A new group clears blackBoxId and vehicleName, so a vehicle picked under an earlier group is
     * not kept. The vehicle picker request is then rebuilt with the new group id.
     */
    private void updateGroupOnReportHarshBreakEventFilter() {
        reportHarshBreakEventFilter.setGroupId(group.getGroupId());
        reportHarshBreakEventFilter.setGroupName(getGroupNameByLanguageId());
        reportHarshBreakEventFilter.setBlackBoxId(null);
        reportHarshBreakEventFilter.setVehicleName(null);
        setReportHarshBreakEventFilter(reportHarshBreakEventFilter);

        updateGroupOnSelectVehicleItem("report_harsh_break");
    }

    public void updateGroupOnSelectVehicleItem(String activity) {
        // No vehicle is preselected; the picker is limited only by the filter's current group id.
        selectVehicleItem = new SelectVehicleItem(activity, reportHarshBreakEventFilter.getGroupId(), null);
        setSelectVehicleItem(selectVehicleItem);
    }

    /**
     * Only the vehicle fields change; the group fields set earlier stay in the filter.
     */
    private void updateVehicleOnReportHarshBreakEventFilter() {
        reportHarshBreakEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportHarshBreakEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportHarshBreakEventFilter(reportHarshBreakEventFilter);
    }


    /**
     * Needs group to be non-null. It looks up the stored row by id, returns the Thai name for "th"
     * and the English name for any other language, and returns "" when no row is found.
     */
    public String getGroupNameByLanguageId() {
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        String groupName = "";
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

    public ReportHarshBreakEvent.ReportHarshBreakEventFilter getReportHarshBreakEventFilter() {
        return reportHarshBreakEventFilter;
    }

    public void setReportHarshBreakEventFilter(ReportHarshBreakEvent.ReportHarshBreakEventFilter reportHarshBreakEventFilter) {
        this.reportHarshBreakEventFilter = reportHarshBreakEventFilter;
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
        // The flow filter, calendar, detail leaves three entries (pages 0, 1, 2), so back on the
        // detail page finishes the activity. A fourth entry, for example from a group result
        // adding another page 0, lets one pop happen first.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
