/*
 * Runs a three-step daily report flow (filter, calendar, detail) by swapping fragments in one
 * container, and holds the filter state those fragments read and change. Fragments call back
 * through the public page-switch, picker-launch, toolbar-title and getter/setter methods. Group
 * and vehicle picks come back through onActivityResult, which updates the filter and returns to
 * the filter page. currentPage, group, vehicle, the filter and the vehicle picker item are kept
 * across recreation in the saved-instance bundle. The toolbar back arrow steps back one page, and
 * on page 0 it closes the screen.
 */
package th.co.ixnovik.swr.ui.report.summary.daily;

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
import th.co.ixnovik.swr.model.reportdailyevent.ReportDailyEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.summary.daily.calendar.ReportDailyCalendarFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.filter.ReportDailyFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportDailyActivity extends LocalizationActivity {

    //Basic Component
    private Toolbar toolbar;
    /**
     * Last fragment built by changePage; an unmapped page number leaves the previous one here.
     */
    private Fragment fragment;
    //Basic Value
    private String languageId;
    /**
     * 0 is the filter page, 1 the calendar and 2 the detail; the toolbar back arrow reads it when
     * clicked.
     */
    private int currentPage;
    //Data Manager
    private TaskController taskController;
    //Incoming Data
    private Group.GroupTable group;
    private Vehicle.VehicleTable vehicle;
    /**
     * Shared with the fragments: they get this same object through the getter and fill it in, so
     * changes made on one page are seen by the next.
     */
    private ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter;
    private SelectGroupItem selectGroupItem;
    /**
     * Unset until a group is picked or a saved value is restored; it carries the chosen group id
     * to the vehicle picker.
     */
    private SelectVehicleItem selectVehicleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Basic Setup
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_daily);
        //Core Setup
        bindView();
        setupInstance();
        // Runs after setupInstance so restored values overwrite the fresh defaults it just
        // created.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
            group = Parcels.unwrap(savedInstanceState.getParcelable("group"));
            vehicle = Parcels.unwrap(savedInstanceState.getParcelable("vehicle"));
            reportDailyEventFilter = Parcels.unwrap(savedInstanceState.getParcelable("reportDailyEventFilter"));
            selectVehicleItem = Parcels.unwrap(savedInstanceState.getParcelable("selectVehicleItem"));
        }
        // The filter page is pushed only on a fresh start, because after recreation the fragment
        // manager brings back its own fragments.
        setupView();
        //Extra Setup
        if (savedInstanceState == null)
            changePage(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read back in onCreate.
        outState.putInt("currentPage", currentPage);
        outState.putParcelable("group", Parcels.wrap(group));
        outState.putParcelable("vehicle", Parcels.wrap(vehicle));
        outState.putParcelable("reportDailyEventFilter", Parcels.wrap(reportDailyEventFilter));
        outState.putParcelable("selectVehicleItem", Parcels.wrap(selectVehicleItem));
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both pickers are started with the same request code, so requestCode cannot tell them
        // apart; codes other than 0 and 1 change nothing, and null data is ignored further down.
        super.onActivityResult(requestCode, resultCode, data);
        // The select screens report which item kind was chosen through the result code
        if (resultCode == 0)
            setupGroup(data);
        else if (resultCode == 1)
            setupVehicle(data);
    }

    private void bindView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        //Instance Value
        taskController = new TaskController();
        languageId = taskController.getLanguageIdFromUserTable();
        reportDailyEventFilter = new ReportDailyEvent.ReportDailyEventFilter();
        // Handed to the group picker in toSelectGroupActivity; it is not written to the saved
        // bundle, so it keeps this default after recreation.
        selectGroupItem = new SelectGroupItem("report_daily", null);
    }

    private void setupGroup(Intent data) {
        //Cond check incoming data
        if (data != null) {
            // After the new group is stored, the filter is rebuilt and the flow goes back to page
            // 0 so the filter page shows the new choice.
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportDailyEventFilter();
            changePage(0);
        }
    }

    private void setupVehicle(Intent data) {
        //Cond check incoming data
        if (data != null) {
            // The vehicle is stored before the filter update, which reads it.
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportDailyEventFilter();
            changePage(0);
        }
    }

    private void setupView() {
        setupToolbar();
    }

    private void setupToolbar() {
        // Blank until a fragment sets its own title through setupTitleToolbar.
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // A click on detail (2) builds a new calendar fragment (1); a click on the filter page (0)
        // finishes the activity. Each step back goes through changePage, so it adds a back stack
        // entry rather than popping one.
        toolbar.setNavigationOnClickListener(view -> {
            if (currentPage != 0) {
                currentPage = currentPage - 1;
                changePage(currentPage);
            } else
                finish();
        });
    }

    /**
     * Every call creates a fresh fragment, replaces the container and pushes one back stack entry.
     * For example, filter → calendar → detail leaves three entries.
     */
    public void changePage(int page) {
        //Basic Value
        currentPage = page;
        switch (page) {
            case 0:
                fragment = new ReportDailyFilterFragment();
                break;
            case 1:
                fragment = new ReportDailyCalendarFragment();
                break;
            case 2:
                fragment = new ReportDailyDetailFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_report_daily, fragment).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    public void toReportDailyFilterFragment() {
        changePage(0);
    }

    public void toReportDailyCalendarFragment() {
        changePage(1);
    }

    public void toReportDailyDetailFragment() {
        changePage(2);
    }

    public void toSelectGroupActivity() {
        //Basic Value
        Intent intent = new Intent(this, SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // Both pickers share RESULT_FIRST_USER as the request code; onActivityResult sorts their
        // replies by resultCode instead.
        startActivityForResult(intent, RESULT_FIRST_USER);
    }

    public void toSelectVehicleActivity() {
        //Basic Value
        Intent intent = new Intent(this, SelectSingleVehicleActivity.class);
        // Passes the item built by updateGroupOnSelectVehicleItem, which holds the chosen group
        // id.
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, RESULT_FIRST_USER);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Needs group to be set. The name is looked up by group id, and any vehicle choice is cleared,
     * since a group pick returns to the filter page with no vehicle.
     */
    private void updateGroupOnReportDailyEventFilter() {
        reportDailyEventFilter.setGroupId(group.getGroupId());
        reportDailyEventFilter.setGroupName(getGroupNameByLanguageId());
        reportDailyEventFilter.setBlackBoxId(null);
        reportDailyEventFilter.setVehicleName(null);
        setReportDailyEventFilter(reportDailyEventFilter);
        updateGroupOnSelectVehicleItem("report_daily");
    }

    /**
     * Reads the group id from the filter, so it must run after setGroupId; a new item replaces the
     * old one.
     */
    public void updateGroupOnSelectVehicleItem(String activity) {
        selectVehicleItem = new SelectVehicleItem(activity, reportDailyEventFilter.getGroupId(), null);
        setSelectVehicleItem(selectVehicleItem);
    }

    /**
     * Needs vehicle to be set; the group fields already in the filter are left as they are.
     */
    private void updateVehicleOnReportDailyEventFilter() {
        reportDailyEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportDailyEventFilter.setVehicleName(vehicle.getVehicleName());
        setReportDailyEventFilter(reportDailyEventFilter);
    }

    /**
     * Fetches the stored group row by the current group's id, not the object held here. "th" gives
     * the Thai name; "en" and any other id, such as "ja", give the English name. A missing row
     * gives "".
     */
    public String getGroupNameByLanguageId() {
        //Basic Value
        Group.GroupTable group = taskController.getItemFromGroupTableByGroupId(this.group.getGroupId());
        String groupName = "";
        //Cond check group valid
        if (group != null) {
            switch (languageId) {
                case "th":
                    groupName = group.getGroupNameThai();
                    break;
                case "en":
                default:
                    groupName = group.getGroupNameEnglish();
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

    public ReportDailyEvent.ReportDailyEventFilter getReportDailyEventFilter() {
        return reportDailyEventFilter;
    }

    public void setReportDailyEventFilter(ReportDailyEvent.ReportDailyEventFilter reportDailyEventFilter) {
        this.reportDailyEventFilter = reportDailyEventFilter;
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
        // Finishes at three or fewer entries. After filter → calendar → detail there are exactly
        // three, so system back closes the screen. Only extra page changes, such as a new pick or
        // the back arrow, let it pop one entry instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 3)
            finish();
        else
            super.onBackPressed();
    }
}
