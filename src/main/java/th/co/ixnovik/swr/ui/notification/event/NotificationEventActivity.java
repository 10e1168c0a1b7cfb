/*
 * Hosts a two-page notification flow in one container, with page 0 as NotificationDetailFragment
 * and page 1 as NotificationMapFragment. On creation it applies the user's stored language and
 * binds the toolbar. It then reads a wrapped "vehicle" or "status" extra from the intent and marks
 * the matching notification events as read through TaskController. When that update succeeds, it
 * records the condition and event list in a NotificationMapOptionItem. Fragments read and replace
 * that item, the vehicle and the status through the public getters and setters, and switch pages
 * with changePage. currentPage tracks the back stack, so the toolbar arrow and system back either
 * pop a page or finish.
 */
package th.co.ixnovik.swr.ui.notification.event;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.model.notificationmap.NotificationMapOptionItem;
import th.co.ixnovik.swr.ui.notification.event.detail.NotificationDetailFragment;
import th.co.ixnovik.swr.ui.notification.event.map.NotificationMapFragment;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationEventActivity extends LocalizationActivity {

    /**
     * Class Objects
     */
    private Fragment fragment;
    /**
     * Created in setupInstance and reused for every read-flag update and event-list query.
     */
    private TaskController taskController;
    /**
     * Shared state handed to the fragments; condition and event list are filled only after a
     * successful read update.
     */
    private NotificationMapOptionItem notificationMapOptionItem;
    private NotificationGroup.Vehicle vehicle;
    private NotificationGroup.Status status;
    /**
     * View Object
     */
    private Toolbar toolbar;
    /**
     * Variables
     */
    private int currentPage;

    /**
     * The language is set before super.onCreate and setContentView so the layout is inflated under
     * it; bindView must run before setupView because the toolbar setup needs the bound view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init language, setup locale view
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_event);

        // *** STEP 1: bind view
        bindView();

        // *** STEP 2: setup instance
        setupInstance();

        //Setup Header
        setupView();

        // The fragment manager restores the shown fragment on recreation, so only currentPage is
        // rebuilt: 1 when the container holds a map fragment, otherwise 0.
        if (savedInstanceState == null) {
            changePage(0);
        } else {
            currentPage = getSupportFragmentManager().findFragmentById(R.id.container_notification_event) instanceof NotificationMapFragment ? 1 : 0;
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
        taskController = new TaskController();
        notificationMapOptionItem = new NotificationMapOptionItem();
        vehicle = new NotificationGroup.Vehicle();
        status = new NotificationGroup.Status();
        setupIntent();
    }

    /**
     * A "vehicle" extra takes precedence; "status" is checked only when no vehicle unwraps, and
     * with neither the option item keeps no condition.
     */
    private void setupIntent() {
        if (getIntent() != null) {
            if (Parcels.unwrap(getIntent().getParcelableExtra("vehicle")) != null) {
                setVehicle(Parcels.unwrap(getIntent().getParcelableExtra("vehicle")));
                checkUpdateNotificationEventTable("vehicle");
            } else if (Parcels.unwrap(getIntent().getParcelableExtra("status")) != null) {
                setStatus(Parcels.unwrap(getIntent().getParcelableExtra("status")));
                checkUpdateNotificationEventTable("status");
            }
        }
    }

    /**
     * Any condition other than "vehicle" or "status" does nothing.
     */
    private void checkUpdateNotificationEventTable(String condition) {
        switch (condition) {
            case "vehicle":
                updateReadNotificationEventTableConditionVehicle();
                break;
            case "status":
                updateReadNotificationEventTableConditionStatus();
                break;
        }
    }

    /**
     * Only a true result from the read update fills the option item; on false it stays as built in
     * setupInstance, without condition or list.
     */
    private void updateReadNotificationEventTableConditionVehicle() {

        //update readable value is true; of item when it click
        boolean result = taskController.updateReadOfItemOnNotificationEventTableByBlackBoxId(vehicle.getBlackBoxId());
        if (result) {
            notificationMapOptionItem.setCondition("vehicle");
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.getAllItemFromNotificationEventTableByBlackBoxId(
                            vehicle.getBlackBoxId(), false));
            setNotificationMapOptionItem(notificationMapOptionItem);
        }
    }

    /**
     * Same flow as the vehicle case, keyed by status id and marking the condition "status".
     */
    private void updateReadNotificationEventTableConditionStatus() {
        //update readable value is true; of item when it click
        boolean result = taskController.updateReadOfItemOnNotificationEventTableByStatusId(status.getStatusId());
        if (result) {
            notificationMapOptionItem.setCondition("status");
            notificationMapOptionItem.setNotificationEvenList(
                    taskController.getAllItemFromNotificationEventTableByStatusId(
                            status.getStatusId(), false));
            setNotificationMapOptionItem(notificationMapOptionItem);
        }
    }

    private void setupView() {
        setupToolbar();
    }

    /**
     * The title stays blank until a fragment calls setupTitleToolbar; the back arrow walks pages
     * down, for example from map page 1 to 0 by popping, and finishes on page 0.
     */
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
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
     * Every page, the first one included, is added to the back stack, so the stack holds one entry
     * on the detail page; a position other than 0 or 1 reuses the previous fragment object.
     * commitAllowingStateLoss lets the switch run even after state has been saved.
     */
    public void changePage(int position) {
        currentPage = position;
        switch (position) {
            case 0:
                fragment = new NotificationDetailFragment();
                break;

            case 1:
                fragment = new NotificationMapFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_notification_event, fragment).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    public void toNotificationDetailFragment() {
        changePage(0);
    }

    public void toNotificationMapFragment() {
        changePage(1);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    public NotificationMapOptionItem getNotificationMapOptionItem() {
        return notificationMapOptionItem;
    }

    public void setNotificationMapOptionItem(NotificationMapOptionItem notificationMapOptionItem) {
        this.notificationMapOptionItem = notificationMapOptionItem;
    }

    public NotificationGroup.Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(NotificationGroup.Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public NotificationGroup.Status getStatus() {
        return status;
    }

    public void setStatus(NotificationGroup.Status status) {
        this.status = status;
    }

    /**
     * With one entry or none the activity finishes instead of popping to an empty container; after
     * detail then map the count is 2, so back pops and currentPage drops from 1 to 0.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            currentPage--;
            super.onBackPressed();
        }
    }
}
