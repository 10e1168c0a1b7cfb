/*
 * Shows and edits the settings page. onCreateView binds the views, then setupInstance stores the
 * current system settings row and creates the presenter. Only after that does setupView run.
 * setupView fills every control from storage through updateView before any listener is attached.
 * Three switches and the seek bar write to the system settings table. The other three switches go
 * through saveDisplayUserSetting into the display settings row of the logged-in user. Last, the
 * presenter is asked to load notification events, and updateView is public so it can be called
 * again to show the new unread count.
 */
package th.co.ixnovik.swr.ui.main.mainsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.function.Consumer;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.SystemSettingModel;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * The settings page: the display settings of the monitor map (vehicle names, station names, map
 * as first page, label text size), the user's display settings that no other screen sets (battery,
 * intercom, time format), the language and the unread notification count, which
 * MainSettingPresenter refreshes from the server.
 */
public class MainSettingFragment extends Fragment {

    /** Smallest label text size the seek bar gives; its progress is added to this. */
    private static final int MIN_FONT_SIZE = 10;

    private MainActivity activity;
    private TaskController taskController;
    private MainSettingPresenter presenter;
    private SwitchCompat swVehicleName, swStationName, swMapFirstPage, swBattery, swIntercom, swTimeFormat;
    private SeekBar sbFontSize;
    private TextView tvFontSize, tvUnread;
    private LinearLayout llLanguage;

    public MainSettingFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so setupView can use this field. The host must be a
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_fragment_main_setting, container, false);
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    private void bindView(View view) {
        swVehicleName = view.findViewById(R.id.core_sw_vehicle_name);
        swStationName = view.findViewById(R.id.core_sw_station_name);
        swMapFirstPage = view.findViewById(R.id.core_sw_map_first_page);
        swBattery = view.findViewById(R.id.core_sw_battery);
        swIntercom = view.findViewById(R.id.core_sw_intercom);
        swTimeFormat = view.findViewById(R.id.core_sw_time_format);
        sbFontSize = view.findViewById(R.id.core_sb_font_size);
        tvFontSize = view.findViewById(R.id.core_tv_font_size);
        tvUnread = view.findViewById(R.id.core_tv_unread);
        llLanguage = view.findViewById(R.id.core_ll_language);
    }

    private void setupInstance() {
        taskController = new TaskController();
        // The display updates change the stored settings row, so the row is stored first.
        taskController.systemSettingTable.createOrUpdateItemToSystemSettingTable(taskController.systemSettingTable.getSetting());
        String deviceId = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());
        // The notification request carries the device id. The presenter gets this fragment so it
        // can call back into updateView.
        presenter = new MainSettingPresenter(this, new NotificationEvent.NotificationEventRequest(deviceId));
    }

    private void setupView() {
        activity.hideBar(false);
        activity.setupTitleToolbar(getString(R.string.core_setting));
        // updateView runs before the listeners are attached. Otherwise the setChecked calls inside
        // it would fire them and write the stored values straight back.
        updateView();
        swVehicleName.setOnCheckedChangeListener((button, checked) ->
                taskController.systemSettingTable.updateDisplayVehicleNameOnMonitorMapOfItem(checked));
        swStationName.setOnCheckedChangeListener((button, checked) ->
                taskController.systemSettingTable.updateDisplayStationNameOnMonitorMapOfItem(checked));
        swMapFirstPage.setOnCheckedChangeListener((button, checked) ->
                taskController.systemSettingTable.updateDisplayMapFirstPage(checked));
        // These three switches build a change that is applied to the user's own row, unlike the
        // three above, which update the system settings table.
        swBattery.setOnCheckedChangeListener((button, checked) -> saveDisplayUserSetting(setting -> setting.setBattery(checked)));
        swIntercom.setOnCheckedChangeListener((button, checked) -> saveDisplayUserSetting(setting -> setting.setIntercom(checked)));
        swTimeFormat.setOnCheckedChangeListener((button, checked) -> saveDisplayUserSetting(setting -> setting.setTime_format(checked)));
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the drag at once: progress 6 shows 16.
                tvFontSize.setText(String.valueOf(MIN_FONT_SIZE + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size is saved only when the finger lifts, so one drag leads to one write.
                // Progress 6 stores 16.
                taskController.systemSettingTable.updateDisplayFontSizeLabelMap(MIN_FONT_SIZE + seekBar.getProgress());
            }
        });
        llLanguage.setOnClickListener(v -> activity.toLanguageActivity());
        // The load is started only after every view is filled, so the count shown from storage is
        // visible while the request runs.
        presenter.loadNotificationEvent();
    }

    /**
     * Shows the stored settings and the unread notification count.
     */
    public void updateView() {
        SystemSettingModel.SystemSettingTable setting = taskController.systemSettingTable.getSetting();
        swVehicleName.setChecked(setting.getDisplayVehicleNameOnMonitorMap());
        swStationName.setChecked(setting.getDisplayStationNameOnMonitorMap());
        swMapFirstPage.setChecked(setting.getDisplayMapFirstPage());
        DisplaySetting.DisplayUserSetting userSetting = displayUserSetting();
        swBattery.setChecked(userSetting.getBattery());
        swIntercom.setChecked(userSetting.getIntercom());
        swTimeFormat.setChecked(userSetting.getTime_format());
        int fontSize = taskController.systemSettingTable.getDisplayFontSizeLabelMap();
        // The bar's progress counts from MIN_FONT_SIZE: a stored size of 14 becomes progress 4,
        // and the label shows 14.
        sbFontSize.setProgress(fontSize - MIN_FONT_SIZE);
        tvFontSize.setText(String.valueOf(fontSize));
        String unread = taskController.getNotificationBadgeFromNotificationEventTable();
        // An empty badge string is shown as "0".
        tvUnread.setText(unread.equals("") ? "0" : unread);
    }

    /**
     * The user's display settings row, kept under the log-in name as LogInActivity stores it.
     */
    private DisplaySetting.DisplayUserSetting displayUserSetting() {
        String userLogIn = taskController.getItemFromUserTable().getUserLogIn();
        List<DisplaySetting.DisplayUserSetting> list = taskController.tkDisplaySetting.getDisplayUserSetting(getContext(), userLogIn);
        // When several rows come back for the user, the first one is used.
        if (list.size() > 0) {
            return list.get(0);
        }
        // When no row exists yet, a new one holding only the log-in name is returned unsaved, with
        // every other field at its default. saveDisplayUserSetting stores it on the first toggle.
        DisplaySetting.DisplayUserSetting setting = new DisplaySetting.DisplayUserSetting();
        setting.setUser(userLogIn);
        return setting;
    }

    /**
     * The row is read again on every toggle, and only one field is changed before the whole row is
     * written back. Earlier toggles therefore stay in the row.
     */
    private void saveDisplayUserSetting(Consumer<DisplaySetting.DisplayUserSetting> change) {
        DisplaySetting.DisplayUserSetting setting = displayUserSetting();
        change.accept(setting);
        taskController.tkDisplaySetting.createItemToDisplaySetting(getContext(), setting);
    }
}
