/*
 * Shows and edits which notification statuses a device receives. On creation it applies the stored
 * language, wires the views and switches, then starts a service chain through
 * NotificationSettingPresenter: the master status list is fetched, then the device's saved
 * settings, which mark selected items and set the main switch. The item list lives here; the
 * presenter replaces it after the master call and then flags items in it, and the adapter is
 * rebuilt from it whenever the list is enabled. The menu's success action sends the main switch
 * and the selected status ids, after which the device language is sent. The mobile display switch
 * saves its state locally, registers it with the backend and subscribes or unsubscribes an FCM
 * topic named by the device id.
 */
package th.co.ixnovik.swr.ui.notification.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.fcm.LanguageDevice;
import th.co.ixnovik.swr.model.fcm.RegisFcmNotification;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.ui.language.LanguagePresenter;
import th.co.ixnovik.swr.ui.notification.setting.adapter.NotificationSettingAdapter;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * The activity is the listener for both switches; onCheckedChanged tells them apart by view id.
 */
public class NotificationSettingActivity extends LocalizationActivity implements CompoundButton.OnCheckedChangeListener{

    private Toolbar toolbar;

    private TaskController taskController;

    private ConstraintLayout listSelectStatus;
    private RecyclerView recyclerView;
    private SwitchCompat switchCompatEnable;
    private SwitchCompat switch_display_notificationMobile;

    /**
     * Starts as an empty list. The presenter replaces it after the master call and then flags
     * selected items in it, and both the adapter and the set request read it.
     */
    private List<NotificationSetting.NotificationSettingItem> notificationSettingItemList;
    private NotificationSettingAdapter adapter;
    /**
     * Reassigned on each service call, so it only holds the presenter of the latest call.
     */
    private NotificationSettingPresenter presenter;
    private RegisFcmNotificationPresenter presenterfcm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is read from the user table and set before super.onCreate and before the
        // layout is inflated.
        String languageId = new TaskController().getLanguageIdFromUserTable();
        setLanguage(languageId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);

        // Order matters: views must be bound before setupInstance attaches listeners, and
        // listeners are attached before setupView, so restoring the mobile switch in
        // updateSwitchCompat already fires onCheckedChanged.
        bindView();
        setupInstance();
        setupView();

        // Starts the chain master list, then saved settings, then main switch; onCreate does not
        // wait for it.
        callServiceMaster_notify();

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
        recyclerView = findViewById(R.id.recycler_view);
        listSelectStatus = findViewById(R.id.list_select_status);
        switchCompatEnable = findViewById(R.id.switch_compat_enable);
        switch_display_notificationMobile = findViewById(R.id.switch_display_notificationMobile );
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        taskController = new TaskController();
        notificationSettingItemList = new ArrayList<>();
        switchCompatEnable.setOnCheckedChangeListener(this);
        switch_display_notificationMobile.setOnCheckedChangeListener(this);
    }

    private void setupView() {
        updateToolbar();
        setupRecyclerView();
        updateSwitchCompat();
    }

    private void updateToolbar() {
        toolbar.setTitle(getString(R.string.notification_setting));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Both the toolbar back arrow and onBackPressed leave through toMainActivity, which
        // returns RESULT_OK.
        toolbar.setNavigationOnClickListener(v -> toMainActivity());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateSwitchCompat() {
        // If this changes the switch's state, the already attached listener runs, so a stored true
        // registers "1" with the backend and subscribes to the device topic on start.
        switch_display_notificationMobile.setChecked(taskController.getItemFromUserTable().getDisplayNotificationMobile());
    }

    /*-- Service --*/

    public void callServiceMaster_notify() {
        // Exceptions while building or starting the call are only printed, and the screen keeps
        // its empty list.
        try {
            presenter = new NotificationSettingPresenter(this, getMaster_notifyRequest());
            presenter.getMaster_notify();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NotificationSetting.Master_notify.Master_notifyRequest getMaster_notifyRequest() {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new NotificationSetting.Master_notify.Master_notifyRequest(deviceId);
    }

    public void callServiceRegis_fcm(String display_notification_mobile,boolean switch_display_notificationMobile) {
        try {
            presenterfcm = new RegisFcmNotificationPresenter(this, getRegisFcmNotificationRequestToService(display_notification_mobile),switch_display_notificationMobile);
            presenterfcm.RegisFcmNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RegisFcmNotification.RegisFcmNotificationRequest getRegisFcmNotificationRequestToService(String display_notification_mobile) {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new RegisFcmNotification.RegisFcmNotificationRequest(deviceId,display_notification_mobile);
    }

    public void callServiceSendLanguageDevice(){
        String languageId = taskController.getLanguageIdFromUserTable();
        try{
            LanguagePresenter languagePresenter = new LanguagePresenter(this, getLanguageDeviceRequestToService(languageId));
            languagePresenter.Notificationsend_language_device();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LanguageDevice.LanguageDeviceRequest getLanguageDeviceRequestToService(String languageId) {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new LanguageDevice.LanguageDeviceRequest(deviceId,languageId);
    }

    /**
     * Only "get" and "set" do anything; any other string is ignored. The presenter triggers "get"
     * after the master list loads, and the menu's success action triggers "set".
     */
    public void callService(String request) {
        try {
            if ("get".equals(request)) {
                presenter = new NotificationSettingPresenter(this, getNotificationSettingGetRequestToService());
                presenter.getNotificationSetting();
            } else if ("set".equals(request)) {
                presenter = new NotificationSettingPresenter(this, getNotificationSettingSetRequestToService());
                presenter.setNotificationSetting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest getNotificationSettingGetRequestToService() {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new NotificationSetting.NotificationSettingGet.NotificationSettingGetRequest(deviceId);
    }

    private NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest getNotificationSettingSetRequestToService() {
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        // The main switch is sent as "1" when on and "0" when off, the same encoding
        // setupSwitchCompactEnable reads back.
        String display = switchCompatEnable.isChecked() ? "1" : "0";
        List<String> statusList = getStatusIdFromNotificationSettingItemList();
        return new NotificationSetting.NotificationSettingSet.NotificationSettingSetRequest(deviceId, display, statusList);
    }

    /**
     * Collects the status ids of selected items in list order, e.g. items 1 (selected), 2 (not
     * selected) and 3 (selected) give ["1", "3"].
     */
    private List<String> getStatusIdFromNotificationSettingItemList() {
        List<String> statusList = new ArrayList<>();
        for (NotificationSetting.NotificationSettingItem notificationSettingItem : getNotificationSettingItemList()) {
            if (notificationSettingItem.isSelect()) {
                statusList.add(notificationSettingItem.getStatusId());
            }
        }
        return statusList;
    }

    /**
     * Any value other than "1" turns the switch off; the get flow turns an empty value into "0"
     * before calling this. If the state actually changes, setChecked also fires onCheckedChanged,
     * so enableView or disableView can run twice.
     */
    public void setupSwitchCompactEnable(String display) {
        switchCompatEnable.setChecked(display.equals("1"));
        if (switchCompatEnable.isChecked()) {
            enableView();
        } else {
            disableView();
        }
    }

    /**
     * Enables the mobile switch, shows the status list and removes the overlay, then builds a
     * fresh adapter over the current item list so selections loaded since are shown.
     */
    private void enableView() {
        switch_display_notificationMobile.setEnabled(true);

        listSelectStatus.setVisibility(View.VISIBLE);
        recyclerView.setClickable(true);
        recyclerView.setEnabled(true);
        // View.setForeground exists from API 23 (M), hence the check; older devices get no
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setForeground(null);
        }
        setupAdapter();
    }

    /**
     * Turning the main switch off also forces mobile display off. The stored flag is cleared, and
     * if the mobile switch was on, unchecking it fires its listener, which sends "0" to the
     * backend and unsubscribes the topic.
     */
    private void disableView() {
        taskController.updateDisplay_notificationMobileOnUserTable(false);
        switch_display_notificationMobile.setChecked(false);

        switch_display_notificationMobile.setEnabled(false);

        listSelectStatus.setVisibility(View.INVISIBLE);
        recyclerView.setClickable(false);
        recyclerView.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.colorBackgroundDefault)));
        }
    }

    public void setupAdapter() {
        // Called from enableView each time the list is enabled; a new adapter over the shared list
        // replaces any previous one.
        adapter = new NotificationSettingAdapter(this, getNotificationSettingItemList());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    public List<NotificationSetting.NotificationSettingItem> getNotificationSettingItemList() {
        return notificationSettingItemList;
    }

    /**
     * Called by the presenter once master statuses arrive, before the saved selections are
     * applied.
     */
    public void setNotificationSettingItemList(List<NotificationSetting.NotificationSettingItem> notificationSettingItemList) {
        this.notificationSettingItemList = notificationSettingItemList;
    }

    public void toMainActivity(){
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_success) {
            // Action on success
            callService("set");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_compat_enable:
                if (isChecked) {
                    enableView();
                } else {
                    disableView();
                }
                break;
            case R.id.switch_display_notificationMobile:
                // The mobile flag is saved locally before the backend call, so the local value
                // changes even if that call fails.
                taskController.updateDisplay_notificationMobileOnUserTable(isChecked);
                String deviceId = SecurityController.getDeviceId(getApplicationContext());
                Log.e("SSID_Noti",deviceId);
                // On sends "1" to the backend and subscribes to an FCM topic named by the device
                // id; off sends "0" and unsubscribes from it.
                if (isChecked) {
                    callServiceRegis_fcm("1",false);

                    FirebaseMessaging.getInstance().subscribeToTopic(deviceId);
                }else{
                    callServiceRegis_fcm("0",false);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(deviceId);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // With at most one fragment back stack entry, back leaves the screen with RESULT_OK
        // instead of popping a fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            toMainActivity();
        } else {
            super.onBackPressed();
        }
    }

}
