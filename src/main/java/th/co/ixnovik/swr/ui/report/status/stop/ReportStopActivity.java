/*
 * Runs the stop-event report as three pages (filter, calendar and detail) that take turns in one
 * container, and holds the state those pages share. changePage builds a new fragment for a page
 * index and pushes it onto the fragment back stack. The pages read and write the filter, group,
 * vehicle and picker items through the public getters and setters, and move between pages through
 * the toX methods. The toolbar back button steps the page index down by one. The index survives
 * recreation through the saved instance state.
 */
package th.co.ixnovik.swr.ui.report.status.stop;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportstopevent.ReportStopEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.stop.calendar.ReportStopCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment;
import th.co.ixnovik.swr.ui.report.status.stop.filter.ReportStopFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportStopActivity extends LocalizationActivity {
    /**
     * Page indices are consecutive, so the toolbar back handler can reach the previous page by
     * subtracting one, and changePage switches on these values.
     */
    private static final int PAGE_REPORT_STOP_FILTER = 0;
    private static final int PAGE_REPORT_STOP_CALENDAR = 1;
    private static final int PAGE_REPORT_STOP_DETAIL = 2;
    /**
     * onBackPressed compares the back stack size against this value. Example: filter, calendar and
     * detail pages make three entries, so system back at that point finishes the activity instead
     * of popping a page.
     */
    private static final int BACK_STACK_COUNT = 3;

    private TaskController taskController;
    private String languageId;

    private Toolbar toolbar;

    /**
     * Holds the most recently built page fragment and is replaced on every changePage call.
     */
    private Fragment fragment;

    /**
     * Selection state and filter shared with the page fragments through the accessors further
     * down.
     */
    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    private ReportStopEvent.ReportStopEventFilter reportStopEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;

    private int currentPage;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup language.
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);

        // super.onCreate runs only after the language has been applied, and the layout is inflated
        // after both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_stop);

        // bindView must run before setupView because setupToolbar uses the toolbar field, and
        // setupInstance must run before the first page so the filter exists when a fragment asks
        // for it.
        bindView();
        setupInstance();
        setupView();
        // On first creation the filter page is shown. On recreation the fragment manager restores
        // the fragments itself, so only the page index is read back, falling back to the filter
        // page.
        if (savedInstanceState == null) {
            changePage(PAGE_REPORT_STOP_FILTER);
        } else {
            currentPage = savedInstanceState.getInt("currentPage", PAGE_REPORT_STOP_FILTER);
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads on recreation.
        outState.putInt("currentPage", currentPage);
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportStopEventFilter = new ReportStopEvent.ReportStopEventFilter();
        // Passed to the group picker as the "activity" extra.
        selectGroupItem = new SelectGroupItem("report_stop", null);
    }

    /**
     * A null intent is ignored. Otherwise the parcelled "group" extra becomes the current group,
     * the filter takes its id and name and loses its vehicle, and the filter page is shown again.
     */
    private void setupGroup(@Nullable Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportStopEventFilter();
            changePage(PAGE_REPORT_STOP_FILTER);
        }
    }

    /**
     * Like setupGroup, but for the "vehicle" extra; only the vehicle fields of the filter change,
     * and the group stays as it was.
     */
    private void setupVehicle(@Nullable Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportStopEventFilter();
            changePage(PAGE_REPORT_STOP_FILTER);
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
        toolbar.setNavigationOnClickListener(view -> {
            // Go back one page, or leave the screen from the first page.
            if (currentPage != PAGE_REPORT_STOP_FILTER) {
                // Example: from the detail page (2) this goes to the calendar page (1). A fresh
                // fragment is built and a new back stack entry is added, rather than an entry
                // being popped.
                currentPage -= 1;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    /**
     * Sets currentPage first, so the back handler and the saved state always see the page that was
     * last requested.
     */
    public void changePage(int pageNo) {
        currentPage = pageNo;

        switch (pageNo) {
            case PAGE_REPORT_STOP_FILTER:
                fragment = new ReportStopFilterFragment();
                break;
            case PAGE_REPORT_STOP_CALENDAR:
              fragment = new ReportStopCalendarFragment();
                break;
            case PAGE_REPORT_STOP_DETAIL:
                fragment = new ReportStopDetailFragment();
                break;
        }

        // Every call adds one back stack entry, and onBackPressed counts these entries.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_stop, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportStopFilterFragment() {
        changePage(PAGE_REPORT_STOP_FILTER);
    }

    public void toReportStopCalendarFragment() {
        changePage(PAGE_REPORT_STOP_CALENDAR);
    }

    public void toReportStopDetailFragment() {
        changePage(PAGE_REPORT_STOP_DETAIL);
    }

    /**
     * The current SelectGroupItem is wrapped with Parceler and launched for a result.
     */
    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 3);
    }

    /**
     * selectVehicleItem stays null until setSelectVehicleItem or updateGroupOnSelectVehicleItem
     * assigns it, so before that the picker receives a wrapped null.
     */
    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 3);
    }

    /**
     * Page fragments call this to put their own title on the shared toolbar.
     */
    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    private void updateGroupOnReportStopEventFilter() {
        // Needs a non-null group. The name comes from getGroupNameByLanguageId, which looks the
        // group up again by id.
        reportStopEventFilter.setGroupId(group.getGroupId());
        reportStopEventFilter.setGroupName(getGroupNameByLanguageId());

        // Clear blackBoxId and vehicle name so a vehicle is selected again.
        reportStopEventFilter.setBlackBoxId(null);
        reportStopEventFilter.setVehicleName(null);
        setReportStopEventFilter(reportStopEventFilter);
        updateGroupOnSelectVehicleItem("report_stop");
    }

    /**
     * Builds a fresh picker item that carries the filter's current group id. It is called after
     * each group change, so the vehicle picker always gets the latest id.
     */
    public void updateGroupOnSelectVehicleItem(String screen) {
        setSelectVehicleItem(new SelectVehicleItem("report_stop", reportStopEventFilter.getGroupId(), null));
    }

    private void updateVehicleOnReportStopEventFilter() {
        reportStopEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportStopEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportStopEventFilter(reportStopEventFilter);
    }

    /**
     * Looks up the stored row for the current group's id. "th" picks the Thai name, and any other
     * language id, "en" included, picks the English name. When no row is found the result is an
     * empty string.
     */
    public String getGroupNameByLanguageId() {
        String groupName;
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());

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
        } else {
            groupName = "";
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

    public ReportStopEvent.ReportStopEventFilter getReportStopEventFilter() {
        return reportStopEventFilter;
    }

    public void setReportStopEventFilter(ReportStopEvent.ReportStopEventFilter reportStopEventFilter) {
        this.reportStopEventFilter = reportStopEventFilter;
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
        // With more than three entries the top page is popped; with three or fewer the activity
        // finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > BACK_STACK_COUNT) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
