package th.co.ixnovik.swr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/** Unread notifications: the shell's 5-minute refresh and the background service both reach the badge. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        CoreRig.launcherTakesBadges();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** One unread event of now, as the server would have sent it. */
    private static void storeFreshUnreadEvent(String id) {
        NotificationEvent.NotificationEventTable event = new NotificationEvent.NotificationEventTable();
        event.setEventId(id);
        event.setBlackBoxId("BB1001");
        event.setStatusId("41");
        event.setStatusNameEnglish("Overspeed");
        event.setStatusNameThai("Overspeed");
        event.setRealtimeUnixEpoch(TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime()));
        event.setRead(false);
        new TaskController().createOrUpdateItemToNotificationEventTable(event);
    }

    @Test
    public void shellRefreshPutsTheUnreadCountOnTheBadge() {
        ActivityController<MainActivity> main = rig.logInToMain("demo", "demo1234");
        storeFreshUnreadEvent("9001");
        storeFreshUnreadEvent("9002");
        // show_alert "1": the start fetches the setting and the timer's first run refreshes at once
        main.stop().restart().start();
        CoreRig.await(() -> CoreRig.lastBadge() == 2);
    }

    @Test
    public void serviceStartsWhenTheShellHidesAndReportsToTheBadge() {
        ActivityController<MainActivity> main = rig.logInToMain("demo", "demo1234");
        TaskController tc = new TaskController();
        User.UserTable user = tc.getItemFromUserTable();
        user.setDisplayNotificationMobile(true);
        tc.createOrUpdateItemToUserTable(user);

        main.pause().stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        storeFreshUnreadEvent("9003");
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1);
        CoreRig.await(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(shown.extras.getString(Notification.EXTRA_TITLE).contains("1"));
        // the service sets the badge, and its broadcast makes the shell read the count back too
        CoreRig.await(() -> java.util.Collections.frequency(CoreRig.badges(), 1) >= 2);
        service.destroy();
    }

    @Test
    public void serviceStopsItselfWhenTheUserHasNoAlerts() {
        rig.logInToMain("viewer", "view5678");
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        CoreRig.await(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }
}
