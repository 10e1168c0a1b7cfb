/*
 * Runs a three-step report flow inside one fragment container: page 0 is the filter, page 1 the
 * calendar and page 2 the detail. Fragments call its public methods to change page, open the group
 * or vehicle picker, set the toolbar title, and read or replace one shared filter object.
 * currentPage records which page is shown and drives the toolbar back arrow. After a recreation,
 * and after each back-stack change, currentPage is read back from the container. setupGroup and
 * setupVehicle fold a picked group or vehicle into the filter and return the flow to page 0.
 */
package th.co.ixnovik.swr.ui.report.status.gpslost;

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
import th.co.ixnovik.swr.model.reportgpslostevent.ReportGpsLostEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.status.gpslost.calendar.ReportGpsLostCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.detail.ReportGpsLostDetailFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.filter.ReportGpsLostFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportGpsLostActivity extends LocalizationActivity {

    // Variable
    private TaskController taskController;
    private String languageId;

    // Object
    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    /**
     * A single instance is created in setupInstance and then changed in place by the group and
     * vehicle updates. It reaches the fragments through getReportGpsLostEventFilter.
     */
    private ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    /**
     * Holds the page fragment most recently created by changePage; each call replaces it.
     */
    private Fragment fragment;

    // ui variable
    private int currentPage;

    // Toolbar
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language must be set before super.onCreate so the localization base class applies it
        // to this activity. A separate TaskController is used here because setupInstance has not
        // run yet.
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_gps_lost);
        bindView();
        setupInstance();
        setupView();
        // Only a fresh launch adds the first page. On recreation the fragment manager restores the
        // container itself, so calling changePage(0) would stack a second filter page; instead
        // currentPage is read from what is already shown.
        if (savedInstanceState == null) {
            changePage(0);
        } else {
            syncCurrentPage();
        }
        // Popping the back stack does not pass through changePage, so this listener keeps
        // currentPage in step after a system back press.
        getSupportFragmentManager().addOnBackStackChangedListener(this::syncCurrentPage);
    }

    /**
     * Maps the fragment in the container to its page number. Any other fragment, or an empty
     * container, counts as page 0.
     */
    private void syncCurrentPage() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container_report_gps_lost);
        if (shown instanceof ReportGpsLostCalendarFragment) {
            currentPage = 1;
        } else if (shown instanceof ReportGpsLostDetailFragment) {
            currentPage = 2;
        } else {
            currentPage = 0;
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
        reportGpsLostEventFilter = new ReportGpsLostEvent.ReportGpsLostEventFilter();
        selectGroupItem = new SelectGroupItem("report_gps_lost", null);
    }

    /**
     * A null result intent is ignored. Picking a group clears any vehicle from the filter and
     * returns to the filter page.
     */
    private void setupGroup(Intent data) {
        if (data != null) {
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportGpsLostEventFilter();
            changePage(0);
        }
    }

    /**
     * A vehicle only sets the black box id and vehicle name; the group already in the filter is
     * kept.
     */
    private void setupVehicle(Intent data) {
        if (data != null) {
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportGpsLostEventFilter();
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
        // From the detail page (2) this opens the calendar (1) through changePage, which pushes a
        // new back-stack entry rather than popping one. On page 0 it closes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                --currentPage;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    /**
     * currentPage is set before the transaction. Every call, including backward moves from the
     * toolbar, adds one back-stack entry, so the stack grows with each page change.
     */
    public void changePage(int page) {
        currentPage = page;
        switch (page) {
            case 0:
                fragment = new ReportGpsLostFilterFragment();
                break;
            case 1:
                fragment = new ReportGpsLostCalendarFragment();
                break;
            case 2:
                fragment = new ReportGpsLostDetailFragment();
                break;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_report_gps_lost, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportGpsLostFilterFragment() {
        changePage(0);
    }

    public void toReportGpsLostCalendarFragment() {
        changePage(1);
    }

    public void toReportGpsLostDetailFragment() {
        changePage(2);
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // Both pickers are started with request code 6, and onActivityResult only forwards to
        // super.
        startActivityForResult(intent, 6);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 6);
    }


    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }


    /**
     * A new group makes any earlier vehicle choice stale, so the black box id and name are
     * cleared. The vehicle picker item is then rebuilt with the new group id. group must be
     * non-null here.
     */
    private void updateGroupOnReportGpsLostEventFilter() {
        reportGpsLostEventFilter.setGroupId(group.getGroupId());
        reportGpsLostEventFilter.setGroupName(getGroupNameByLanguageId());
        reportGpsLostEventFilter.setBlackBoxId(null);
        reportGpsLostEventFilter.setVehicleName(null);
        setReportGpsLostEventFilter(reportGpsLostEventFilter);
        updateGroupOnSelectVehicleItem("report_gps_lost");
    }

    /**
     * The new item carries the filter's current group id, not the group field, so it matches
     * whatever group the filter holds.
     */
    public void updateGroupOnSelectVehicleItem(String activity) {
        SelectVehicleItem selectVehicleItem = new SelectVehicleItem(activity, reportGpsLostEventFilter.getGroupId(), null);
        setSelectVehicleItem(selectVehicleItem);
    }

    private void updateVehicleOnReportGpsLostEventFilter() {
        reportGpsLostEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportGpsLostEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportGpsLostEventFilter(reportGpsLostEventFilter);
    }

    /**
     * Looks the group up again by id in the local table and returns "" when no row is found. "th"
     * selects the Thai name; "en" and any other language id select the English name. Requires
     * group to be non-null.
     */
    public String getGroupNameByLanguageId() {
        String groupName = "";
        Group.GroupTable itemFromGroupTableByGroupId = taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        if (itemFromGroupTableByGroupId != null) {
            switch (languageId) {
                case "th":
                    groupName = itemFromGroupTableByGroupId.getGroupNameThai();
                    break;
                case "en":
                    groupName = itemFromGroupTableByGroupId.getGroupNameEnglish();
                    break;
                default:
                    groupName = itemFromGroupTableByGroupId.getGroupNameEnglish();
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

    public ReportGpsLostEvent.ReportGpsLostEventFilter getReportGpsLostEventFilter() {
        return reportGpsLostEventFilter;
    }

    /**
     * The update methods pass the same instance back in, so this reassignment changes nothing for
     * them.
     */
    public void setReportGpsLostEventFilter(ReportGpsLostEvent.ReportGpsLostEventFilter reportGpsLostEventFilter) {
        this.reportGpsLostEventFilter = reportGpsLostEventFilter;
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

    /**
     * A fresh launch pushes one entry, and filter → calendar → detail makes three. Back on the
     * detail page therefore finishes the activity instead of returning to the calendar. Only with
     * four or more entries does the default pop happen.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
