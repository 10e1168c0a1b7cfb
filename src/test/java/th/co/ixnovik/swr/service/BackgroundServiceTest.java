package th.co.ixnovik.swr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;

/** Unread notifications polled from the backend stand-in: the shell's refresh and the background service both reach the badge. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        // the app keeps the last 24 hours only: the data file's six notifications (2024) are moved to an hour ago
        String hourAgo = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        TestBackend.start(json -> json.replaceAll("(\"id\": \\d+, \"blackbox_id\": \"BB\\d+\", \"time\": \")2024-05-0\\d \\d\\d:\\d\\d", "$1" + hourAgo));
        CoreRig.launcherTakesBadges();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    @Test
    public void shellRefreshThenTheServiceStartedWhenTheShellHidesPutTheUnreadCountOnTheBadge() {
        // show_alert "1": the shell's start fetches the setting and its timer's first run polls the events at once;
        // all six are of demo's vehicles and alert statuses
        ActivityController<MainActivity> main = rig.logInToMain("demo", "demo1234");
        CoreRig.await(() -> CoreRig.lastBadge() == 6);
        // the user lets notifications show on this phone
        main.get().toNotificationSettingActivity();
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class,
                shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        ((SwitchCompat) settings.findViewById(R.id.switch_display_notificationMobile)).setChecked(true);

        int badgesBefore = CoreRig.badges().size();
        main.pause().stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1);
        CoreRig.await(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(shown.extras.getString(Notification.EXTRA_TITLE), shown.extras.getString(Notification.EXTRA_TITLE).contains(" 6 "));
        String detail = shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(detail, detail.contains(" 3 ") && detail.contains("Overspeed 2 ") && detail.contains("Harsh braking 1 "));
        // the service sets the badge, and its broadcast makes the shell read the count back too
        CoreRig.await(() -> Collections.frequency(CoreRig.badges().subList(badgesBefore, CoreRig.badges().size()), 6) >= 2);
        service.destroy();
    }
}
