/*
 * Runs the overspeed report as three pages swapped into one container: a filter page (0), a
 * calendar page (1) and a detail page (2). The page fragments drive it through the public
 * to...Fragment and to...Activity methods and the getters and setters, and they all share the one
 * ReportOverspeedEvent filter object held here. The group and vehicle pickers are started for a
 * result with request code 5. Their replies replace the group or vehicle, rewrite the filter and
 * return to the filter page. The toolbar arrow and the back key both step back through the pages
 * and finally close the activity.
 */
package th.co.ixnovik.swr.ui.report.status.overspeed;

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
import th.co.ixnovik.swr.model.reportoverspeedevent.ReportOverspeedEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.overspeed.calendar.ReportOverspeedCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.detail.ReportOverspeedDetailFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.filter.ReportOverspeedFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportOverspeedActivity extends LocalizationActivity {

    private Toolbar toolbar;

    private TaskController taskController;
    private String languageId;
    /**
     * Last picked group, null until a group result arrives; getGroupNameByLanguageId reads its id,
     * so it must be set before that method runs.
     */
    private Group.GroupTable group;
    /**
     * One filter instance that the page fragments read and change; the update methods change it in
     * place and then store the same reference back through the setter.
     */
    private ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter;
    private SelectGroupItem selectGroupItem;
    /**
     * Stays null until a group is picked; after that it is rebuilt around the filter's group id
     * each time the group changes.
     */
    private SelectVehicleItem selectVehicleItem;
    private Vehicle.VehicleTable vehicle;

    private Fragment fragment;
    /**
     * Index of the page last passed to changePage; the toolbar arrow and onBackPressed lower it by
     * one when they go back.
     */
    private int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is read from the user table and set before super.onCreate and before the
        // layout is inflated.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_overspeed);

        // bindView must run before setupView, because setupToolbar uses the toolbar field that
        // bindView assigns.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 5, so the reply is told apart by its extra key; if a reply
        // held both keys, only the group branch would run.
        if (requestCode == 5 && data != null && data.hasExtra("group")) setupGroup(data);
        else if (requestCode == 5 && data != null && data.hasExtra("vehicle")) setupVehicle(data);
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        // Kept so that getGroupNameByLanguageId can choose the Thai or English group name.
        languageId = taskController.getLanguageIdFromUserTable();

        reportOverspeedEventFilter = new ReportOverspeedEvent.ReportOverspeedEventFilter();

        selectGroupItem = new SelectGroupItem("report_overspeed", null);

    }

    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            // The group changes first, so the filter update below reads the new group id and name.
            updateGroupOnReportOverspeedEventFilter();
            // After a new group or vehicle is picked, the flow goes back to the filter page, which
            // puts currentPage back to 0.
            changePage(0);
        }
    }

    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportOverspeedEventFilter();
            changePage(0);
        }
    }

    private void setupView() {
        setupToolbar();
        setupPage();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Above page 0 this builds the previous page afresh through changePage, which adds a new
        // back-stack entry rather than popping one; on page 0 it closes the activity.
        toolbar.setNavigationOnClickListener(view -> {
            if (currentPage != 0) {
                currentPage = currentPage - 1;
                changePage(currentPage);
            } else finish();
        });
    }

    private void setupPage() {
        changePage(0);
    }

    /**
     * Only 0, 1 and 2 assign a new fragment; any other value leaves the fragment field as it was
     * and still stores the value in currentPage.
     */
    public void changePage(int destinationPage) {
        currentPage = destinationPage;
        switch (destinationPage) {
            case 0:
                fragment = new ReportOverspeedFilterFragment();
                break;
            case 1:
                fragment = new ReportOverspeedCalendarFragment();
                break;
            case 2:
                fragment = new ReportOverspeedDetailFragment();
                break;
        }
        // Each call adds a back-stack entry, and onBackPressed counts these entries: the first
        // page makes one entry, and filter then calendar makes two.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_overspeed, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportOverspeedFilterFragment() {
        changePage(0);
    }

    public void toReportOverspeedCalendarFragment() {
        changePage(1);
    }

    public void toReportOverspeedDetailFragment() {
        changePage(2);
    }

    /**
     * The picker gets the wrapped SelectGroupItem under the "activity" key, and its reply comes
     * back to onActivityResult with request code 5.
     */
    public void toSelectGroupActivity() {
        Intent intent = new Intent(ReportOverspeedActivity.this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        startActivityForResult(intent, 5);
    }

    /**
     * This wraps the current SelectVehicleItem, which is still null if no group has been picked
     * yet.
     */
    public void toSelectVehicleActivity() {
        Intent intent = new Intent(ReportOverspeedActivity.this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 5);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    private void updateGroupOnReportOverspeedEventFilter() {
        // The group name is looked up again from the group table in the user's language, not taken
        // from the picked object.
        reportOverspeedEventFilter.setGroupId(group.getGroupId());
        reportOverspeedEventFilter.setGroupName(getGroupNameByLanguageId());
        // The black box id and vehicle name are cleared because a vehicle picked earlier may not
        // belong to the new group.
        reportOverspeedEventFilter.setBlackBoxId(null);
        reportOverspeedEventFilter.setVehicleName(null);
        setReportOverspeedEventFilter(reportOverspeedEventFilter);
        // The vehicle picker item is rebuilt with the new group id so that later vehicle picks
        // follow the changed group.
        updateGroupOnSelectVehicleItem("report_overspeed");
    }

    public void updateGroupOnSelectVehicleItem(String activity) {
        // The group id comes from the filter, so this must run after the filter's group id has
        // been set.
        setSelectVehicleItem(new SelectVehicleItem(activity, reportOverspeedEventFilter.getGroupId(), null));
    }

    private void updateVehicleOnReportOverspeedEventFilter() {
        reportOverspeedEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportOverspeedEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportOverspeedEventFilter(reportOverspeedEventFilter);
    }

    /**
     * This returns an empty string when the group id has no row in the group table. Any language
     * other than "th" falls back to the English name; for example "en" and "ja" both give
     * getGroupNameEnglish().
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

    public ReportOverspeedEvent.ReportOverspeedEventFilter getReportOverspeedEventFilter() {
        return reportOverspeedEventFilter;
    }

    public void setReportOverspeedEventFilter(ReportOverspeedEvent.ReportOverspeedEventFilter reportOverspeedEventFilter) {
        this.reportOverspeedEventFilter = reportOverspeedEventFilter;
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
        // The back key pops a page only while the back stack holds more than two entries.
        // Otherwise it closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
            super.onBackPressed();
            // Keeps currentPage in step with the popped entry. For example, filter, then calendar,
            // then detail makes three entries; back pops to the calendar and sets page 1, and a
            // second back sees two entries and finishes.
            currentPage = currentPage - 1;
        } else finish();
    }

}
