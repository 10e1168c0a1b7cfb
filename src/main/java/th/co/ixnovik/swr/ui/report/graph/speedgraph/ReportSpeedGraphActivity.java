/*
 * Hosts the speed-graph report in one fragment container and picks the screen by a page index from
 * 0 to 4: filter, graph type, speed graph, analog-1 graph and analog-2 graph. Fragments call back
 * through the public to… methods and getters to switch pages, open the group or vehicle pickers,
 * set the toolbar title and read the shared ReportSpeedGraphEventFilter. Picker results arrive in
 * onActivityResult, which writes the choice into the filter and shows the filter page again.
 * currentPage tracks the shown index so that the toolbar arrow and the back key know which page to
 * go to next.
 */
package th.co.ixnovik.swr.ui.report.graph.speedgraph;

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
import th.co.ixnovik.swr.model.reportspeedgraphevent.ReportSpeedGraphEvent;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.ReportSpeedGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog1GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog2GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.SpeedGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.filter.ReportSpeedGraphFilterFragment;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.utils.TaskController;

public class ReportSpeedGraphActivity extends LocalizationActivity {

    ///////////////////////////// Implementation Class /////////////////////////////
    // Android
    private Toolbar toolbar;

    // Model
    private Group.GroupTable group;
    /**
     * Last vehicle returned by the single-vehicle picker; its black-box id and name are copied
     * into the filter.
     */
    private Vehicle.VehicleTable vehicle;
    /**
     * Created once in setupInstance and then changed in place; the fragments read this same object
     * through getReportSpeedGraphEventFilter.
     */
    private ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter;
    /**
     * Wrapped and sent to the group picker as its "activity" extra; it is built once with
     * "report_speed_graph" and null.
     */
    private SelectGroupItem selectGroupItem;
    /**
     * Stays null until a group is chosen, then is rebuilt around that group's id on every group
     * change.
     */
    private SelectVehicleItem selectVehicleItem;

    // Controller
    private TaskController taskController;

    // Variable
    private String languageId;
    /**
     * Index last passed to changePage or worked out again by pageOf after a back-stack pop; starts
     * at 0.
     */
    private int currentPage;

    // Fragment
    private Fragment fragment;

    ///////////////////////////// Life Cycle /////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate and setContentView, so it is set
        // before any view is built.
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_speed_graph);
        bindView();
        setupInstance();
        setupView();

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in the container, and calling changePage here would stack a second one.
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
        // Both pickers use request code 12, so the extra tells the results apart.
        if (requestCode == 12 && data != null) {
            // The group extra is checked first, so a result that carries both extras is handled as
            // a group choice only.
            if (data.hasExtra("group")) {
                setupGroup(data);
            } else if (data.hasExtra("vehicle")) {
                setupVehicle(data);
            }
        }
    }

    ///////////////////////////// Setup Method /////////////////////////////
    // Bind view
    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    // Setup instance
    private void setupInstance() {
        // Controller
        taskController = new TaskController();

        // Model
        languageId = taskController.getLanguageIdFromUserTable();
        reportSpeedGraphEventFilter = new ReportSpeedGraphEvent.ReportSpeedGraphEventFilter();
        selectGroupItem = new SelectGroupItem("report_speed_graph", null);
    }

    // Setup group
    private void setupGroup(Intent data) {
        if (data != null) {
            // Unwraps the Parceler-wrapped GroupTable the picker put under "group"; setGroup must
            // run before the update call, which reads the group field.
            group = Parcels.unwrap(data.getParcelableExtra("group"));
            setGroup(group);
            updateGroupOnReportSpeedGraphEventFilter();

            // Show ReportSpeedGraphFilterFragment again
            changePage(0);
        }
    }

    // Setup vehicle
    private void setupVehicle(Intent data) {
        if (data != null) {
            // Same flow as setupGroup, but only the vehicle fields of the filter change.
            vehicle = Parcels.unwrap(data.getParcelableExtra("vehicle"));
            setVehicle(vehicle);
            updateVehicleOnReportSpeedGraphEventFilter();

            // Show ReportSpeedGraphFilterFragment again
            changePage(0);
        }
    }

    // Setup view
    private void setupView() {
        setupToolbar();
    }

    // Setup toolbar
    private void setupToolbar() {
        // Starts blank; fragments set their own title later through setupTitleToolbar.
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The arrow steps the index down by one and pushes that page as a new transaction rather
        // than popping. From page 3 (analog 1) it goes to page 2 (speed graph), even when the user
        // came from page 1. On page 0 it closes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (currentPage != 0) {
                currentPage = currentPage - 1;
                changePage(currentPage);
            } else {
                finish();
            }
        });
    }

    ///////////////////////////// Method /////////////////////////////
    // Change page
    public void changePage(int page) {
        currentPage = page;
        // An index outside 0–4 matches no case, so the fragment field keeps the instance it held
        // before.
        switch (page) {
            case 0:
                fragment = new ReportSpeedGraphFilterFragment();
                break;
            case 1:
                fragment = new ReportSpeedGraphTypeFragment();
                break;
            case 2:
                fragment = new SpeedGraphFragment();
                break;
            case 3:
                fragment = new Analog1GraphFragment();
                break;
            case 4:
                fragment = new Analog2GraphFragment();
                break;
        }

        // Every call adds one back-stack entry, including toolbar steps and returns to the filter
        // page; onBackPressed decides using this count.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_report_speed_graph, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public void toReportSpeedGraphFilterFragment() {
        changePage(0);
    }

    public void toReportSpeedGraphTypeFragment() {
        changePage(1);
    }

    public void toSpeedGraphFragment() {
        changePage(2);
    }

    public void toAnalog1GraphFragment() {
        changePage(3);
    }

    public void toAnalog2GraphFragment() {
        changePage(4);
    }

    public void toSelectGroupActivity() {
        Intent intent = new Intent(getApplicationContext(), SelectGroupActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectGroupItem()));
        // Request code 12 is shared with the vehicle picker; onActivityResult tells the two apart
        // by the returned extra.
        startActivityForResult(intent, 12);
    }

    public void toSelectVehicleActivity() {
        Intent intent = new Intent(getApplicationContext(), SelectSingleVehicleActivity.class);
        intent.putExtra("activity", Parcels.wrap(getSelectVehicleItem()));
        startActivityForResult(intent, 12);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    // Update group on ReportSpeedGraphEventFilter
    private void updateGroupOnReportSpeedGraphEventFilter() {
        // Requires group to be set; it is called only after setupGroup has assigned it.
        reportSpeedGraphEventFilter.setGroupId(group.getGroupId());
        reportSpeedGraphEventFilter.setGroupName(getGroupNameByLanguageId());
        reportSpeedGraphEventFilter.setBlackBoxId(null); // Clear selected vehicle
        reportSpeedGraphEventFilter.setVehicleName(null); // Clear selected vehicle

        // Update
        setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
        // Rebuilds the vehicle picker's item so the next vehicle choice is limited to the newly
        // chosen group.
        updateGroupOnSelectVehicleItem("report_speed_graph");
    }

    // Update group on SelectVehicleItem
    public void updateGroupOnSelectVehicleItem(String parentActivity) {
        // Takes the group id from the filter, so it must be called after setGroupId; the third
        // argument is passed as null.
        setSelectVehicleItem(new SelectVehicleItem(parentActivity, reportSpeedGraphEventFilter.getGroupId(), null));
    }

    // Update vehicle on ReportSpeedGraphEventFilter
    private void updateVehicleOnReportSpeedGraphEventFilter() {
        // Group id and name in the filter are left as they are; only the vehicle fields are
        // overwritten.
        reportSpeedGraphEventFilter.setBlackBoxId(vehicle.getBlackBoxId());
        reportSpeedGraphEventFilter.setVehicleName(vehicle.getVehicleName());

        // Update
        setReportSpeedGraphEventFilter(reportSpeedGraphEventFilter);
    }

    // Get group name by languageId
    public String getGroupNameByLanguageId() {
        // Looks up the stored group row by id instead of using the names on the picked object;
        // group must be non-null here.
        Group.GroupTable groupTable = taskController.getItemFromGroupTableByGroupId(group.getGroupId());
        String groupName;
        if (groupTable != null) {
            // "th" gives the Thai name, while "en" and any other code give the English name. If no
            // row exists for the id, the result is an empty string.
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
        } else {
            groupName = "";
        }
        return groupName;
    }

    ///////////////////////////// Getter & Setter /////////////////////////////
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

    public ReportSpeedGraphEvent.ReportSpeedGraphEventFilter getReportSpeedGraphEventFilter() {
        return reportSpeedGraphEventFilter;
    }

    /**
     * Internal updates pass in the same object they already hold, so this only re-stores the
     * reference.
     */
    public void setReportSpeedGraphEventFilter(ReportSpeedGraphEvent.ReportSpeedGraphEventFilter reportSpeedGraphEventFilter) {
        this.reportSpeedGraphEventFilter = reportSpeedGraphEventFilter;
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

    ///////////////////////////// Override Method /////////////////////////////
    @Override
    public void onBackPressed() {
        // With three or fewer entries the back key closes the activity instead of popping. For
        // example, filter → type → speed graph is three entries, so back finishes; a fourth entry
        // makes it pop one page instead.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount <= 3) {
            finish();
        } else {
            super.onBackPressed();
            // Runs the pop now so that findFragmentById returns the fragment left on screen, not
            // the one being removed.
            getSupportFragmentManager().executePendingTransactions();
            currentPage = pageOf(getSupportFragmentManager().findFragmentById(R.id.container_report_speed_graph));
        }
    }

    // Page index of the shown fragment, or the current index when it is not one of the pages
    private int pageOf(Fragment shown) {
        // Brings currentPage into line with the page actually shown after a pop, so the toolbar
        // arrow then steps from the right index.
        if (shown instanceof Analog2GraphFragment) return 4;
        if (shown instanceof Analog1GraphFragment) return 3;
        if (shown instanceof SpeedGraphFragment) return 2;
        if (shown instanceof ReportSpeedGraphTypeFragment) return 1;
        if (shown instanceof ReportSpeedGraphFilterFragment) return 0;
        return currentPage;
    }
}
