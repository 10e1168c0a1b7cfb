/*
 * Hosts two monitor pages in one container, the vehicle page as page 0 and the map page as page 1,
 * and holds data the pages share. This data is the group item from the launching intent, the map
 * options and the realtime event lists, reached through the getters and setters. The language
 * stored in the user table is applied before the activity is created. changePage swaps the
 * fragment, pushes a back stack entry and records currentPage. Toolbar back and system back both
 * decrement currentPage as they pop the back stack, which keeps the counter in step with the page
 * on screen.
 */
package th.co.ixnovik.swr.ui.monitor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.monitormap.MonitorMapOptionItem;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.utils.TaskController;

public class MonitorActivity extends LocalizationActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    private Toolbar toolbar;
    private Fragment fragment;
    /**
     * Index of the shown page: 0 for the vehicle page, 1 for the map page.
     */
    private int currentPage;

    private ApiService apiService;
    private TaskController taskController;
    private KeepLog.OperationLog operationLog;
    private Group.GroupItem groupItem;
    private MonitorMapOptionItem monitorMapOptionItem;
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventList;
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A local TaskController is used because the field is only created later, in
        // setupInstance.
        TaskController taskController = new TaskController();
        String selectedLanguage = taskController.getLanguageIdFromUserTable();
        // setLanguage is called before super.onCreate and setContentView so the layout is inflated
        // in the stored language.
        setLanguage(selectedLanguage);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // bindView must run before setupView, because setupToolbar uses the toolbar it finds.
        bindView();
        setupInstance();
        setupView();
        // On recreation the fragment manager restores the shown fragment, and currentPage is taken
        // from it.
        if (savedInstanceState == null) {
            // The first launch shows the vehicle page and pushes it, leaving one back stack entry.
            changePage(0);
        } else if (getSupportFragmentManager().findFragmentById(R.id.container_monitor) instanceof MonitorMapFragment) {
            // Any other restored fragment leaves currentPage at its default of 0.
            currentPage = 1;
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

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        setupIntent();
        taskController = new TaskController();
        monitorMapOptionItem = new MonitorMapOptionItem();
        realtimeEventList = new ArrayList<>();
        realtimeEventFromFilterList = new ArrayList<>();
    }

    private void setupIntent() {
        if (getIntent() != null) {
            groupItem = Parcels.unwrap(getIntent().getParcelableExtra("group_item"));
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
        // Go back one page, or close on the first page
        toolbar.setNavigationOnClickListener(view -> {
            // This pops the current back stack entry to show the previous page.
            if (currentPage != 0) {
                currentPage--;
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        });
    }

    /**
     * Every call pushes a back stack entry; for example, changePage(0) then changePage(1) leaves
     * two entries and currentPage at 1.
     */
    public void changePage(int thisPage) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        currentPage = thisPage;
        switch (thisPage) {
            case 0:
                fragment = new MonitorVehicleFragment();
                break;
            case 1:
                fragment = new MonitorMapFragment();
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the swap commit even after the activity state was saved, at
        // the risk of the change not being restored.
        fragmentTransaction.replace(R.id.container_monitor, fragment).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toMonitorVehicleFragment() {
        changePage(0);
    }

    public void toMonitorMapFragment() {
        changePage(1);
    }

    /**
     * Lets the hosted fragments set the toolbar title.
     */
    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    public Group.GroupItem getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(Group.GroupItem groupItem) {
        this.groupItem = groupItem;
    }

    public MonitorMapOptionItem getMonitorMapOptionItem() {
        return monitorMapOptionItem;
    }

    public void setMonitorMapOptionItem(MonitorMapOptionItem monitorMapOptionItem) {
        this.monitorMapOptionItem = monitorMapOptionItem;
    }

    /**
     * Returns the field reference, not a copy, so both pages work on the same list instance.
     */
    public List<RealtimeEvent.RealtimeEventTable> getRealtimeEventList() {
        return realtimeEventList;
    }

    public void setRealtimeEventList(List<RealtimeEvent.RealtimeEventTable> realtimeEventList) {
        this.realtimeEventList = realtimeEventList;
    }

    public List<RealtimeEvent.RealtimeEventTable> getRealtimeEventFromFilterList() {
        return realtimeEventFromFilterList;
    }

    public void setRealtimeEventFromFilterList(List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList) {
        this.realtimeEventFromFilterList = realtimeEventFromFilterList;
    }

    @Override
    public void onBackPressed() {
        // With one entry left, popping would empty the container, so the activity closes instead.
        // For example, with the map page over the vehicle page, the first back press pops to the
        // vehicle page (currentPage 1 to 0) and the second one finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            currentPage--;
            super.onBackPressed();
        }
    }
}
