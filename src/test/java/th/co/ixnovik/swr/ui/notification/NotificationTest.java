package th.co.ixnovik.swr.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.MainNotificationFragment;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;
import th.co.ixnovik.swr.utils.TaskController;

/** Notifications hub and settings, from log-in against the backend stand-in (notifications dated an hour ago). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private CoreRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        // the app keeps the last 24 hours only: the shipped notifications (2024) are moved to an hour ago
        String hourAgo = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        TestBackend.start(json -> json.replaceAll("(\"id\": \\d+, \"blackbox_id\": \"BB\\d+\", \"time\": \")2024-05-0\\d \\d\\d:\\d\\d", "$1" + hourAgo));
        main = rig.logInToMain("demo", "demo1234").get();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void hubCountsPerVehicleAndReadAllClearsUnread() {
        main.toMainNotificationFragment();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainNotificationFragment);
        MainNotificationFragment hub = (MainNotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        CoreRig.await(() -> hub.getChildFragmentManager().getFragments().size() == 2 && list(hub.getChildFragmentManager().getFragments().get(0)).getChildCount() > 0);
        Fragment byVehicle = hub.getChildFragmentManager().getFragments().get(0);
        View first = list(byVehicle).getChildAt(0);
        assertEquals("Truck 01", ((TextView) first.findViewById(R.id.tv_vehicle)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_number_of_event)).getText().toString().startsWith("3"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_number_of_unread).getVisibility());

        byVehicle.onOptionsItemSelected(new RoboMenuItem(R.id.action_read_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) != hub);
        MainNotificationFragment again = (MainNotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        CoreRig.await(() -> again.getChildFragmentManager().getFragments().size() == 2 && list(again.getChildFragmentManager().getFragments().get(0)).getChildCount() > 0);
        View row = list(again.getChildFragmentManager().getFragments().get(0)).getChildAt(0);
        assertTrue(row.findViewById(R.id.tv_number_of_unread).getVisibility() != View.VISIBLE);
    }

    @Test
    public void settingsLoadAndSaveThenReturn() {
        NotificationSettingActivity settings = openSettings();
        // show_alert "1" from get_setting_notify turns the custom switch on; the user turns it off and saves
        SwitchCompat custom = settings.findViewById(R.id.switch_compat_enable);
        assertTrue(custom.isChecked());
        assertTrue(((RecyclerView) settings.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        // the phone switch registers the device (regis_fcm_notification, its FCM topic) and keeps the choice
        ((SwitchCompat) settings.findViewById(R.id.switch_display_notificationMobile)).setChecked(true);
        CoreRig.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new TaskController().getdisplayNotificationMobileFromUserTable());
        custom.setChecked(false);
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.action_success));
        CoreRig.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // opened again, the screen shows what setting_notify_mb stored
        NotificationSettingActivity again = openSettings();
        assertTrue(!((SwitchCompat) again.findViewById(R.id.switch_compat_enable)).isChecked());
    }

    private NotificationSettingActivity openSettings() {
        main.toNotificationSettingActivity();
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // master_notify, get_setting_notify
        long settled = System.currentTimeMillis() + 2000;
        CoreRig.await(() -> System.currentTimeMillis() > settled);
        return settings;
    }
}
