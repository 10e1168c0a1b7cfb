/*
 * Robolectric tests that log in through CoreRig and then drive MainActivity. They read the
 * bottom-navigation titles, switch tabs, click entries on the More page, send touch events to the
 * toolbar and hand FCM messages to the messaging service. They then check the fragment in
 * container_main, TestBackend's send counts, the user and priority tables through TaskController,
 * and the toasts, dialogs, started activities and notifications Robolectric records. Each test
 * gets a fresh CoreRig in setUp, and tearDown closes it. Because fragment changes and backend
 * replies arrive later, the checks wait through CoreRig.await instead of reading state at once.
 */
package th.co.ixnovik.swr.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.service_firebase.MyFirebaseMessagingService;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.login.LogInActivity;
import th.co.ixnovik.swr.ui.main.mainproblem.ProblemFragment;
import th.co.ixnovik.swr.ui.main.mainsetting.MainSettingFragment;
import th.co.ixnovik.swr.ui.main.mainyoutube.MainYoutubeFragment;
import th.co.ixnovik.swr.ui.search.SearchFragment;
import th.co.ixnovik.swr.utils.TaskController;

/** The main shell: tabs by priorities, the More menu, the drag to search and the badge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Created anew for each test and closed after it, so no login or table state carries from one
     * test to the next.
     */
    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /**
     * Lists the titles in item order, so a title's index here is the index setCurrentItem takes;
     * tabsFollowThePriorities relies on this through indexOf.
     */
    private static List<String> tabs(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.ahBottomNavigation.getItemsCount(); i++) {
            titles.add(main.ahBottomNavigation.getItem(i).getTitle(main));
        }
        return titles;
    }

    private static Fragment page(MainActivity main) {
        CoreRig.await(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private static void openMore(MainActivity main) {
        // More is always the last item: with the five demo tabs that is index 4, and with four
        // tabs index 3.
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        assertTrue(page(main) instanceof BottomNavMoreFragment);
    }

    @Test
    public void tabsFollowThePriorities() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        // The demo user's priority rows allow all four main tabs, so More comes fifth.
        assertEquals(List.of("Dashboard", "Monitor", "History", "Report", "More"), tabs(main));
        // the Monitor and History tabs each send their one operation log, 102 and 103
        for (String[] tab : new String[][] {{"Monitor", "102"}, {"History", "103"}}) {
            // The count before the switch is kept, so the wait checks for exactly one new send of
            // this log id and not an absolute total. For example, if 103 had been sent twice, the
            // loop waits until it reaches 3.
            int before = TestBackend.sent(tab[1]);
            main.ahBottomNavigation.setCurrentItem(tabs(main).indexOf(tab[0]));
            CoreRig.await(() -> TestBackend.sent(tab[1]) == before + 1);
        }

        // a priority row that cannot read hides its tab
        TaskController tc = new TaskController();
        // The first priority row with id P08004 is the one tied to History: once its canRead is
        // "0", only History leaves the tab list.
        User.PriorityTable history = tc.getPriorityidFromPriorityTable("P08004").get(0);
        history.setCanRead("0");
        tc.createOrUpdateItemToPriorityTable(history);
        // A second activity is built and set up after the table write, and only its tabs are
        // checked; main keeps the tabs it built earlier.
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("Dashboard", "Monitor", "Report", "More"), tabs(again));
    }

    @Test
    public void moreMenuEntriesFollowTheUserAndOpenTheirPages() {
        MainActivity main = rig.logInToMain("viewer", "view5678").get();
        openMore(main);
        // viewer may read stations but not edit vehicles
        assertEquals(View.GONE, main.findViewById(R.id.ll_menu_edit_vehicle).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_menu_add_marker).getVisibility());

        // Each entry is clicked, its page is checked, and then the test goes back so the More
        // page's views can be found again for the next entry.
        main.findViewById(R.id.ll_menu_setting).performClick();
        assertTrue(page(main) instanceof MainSettingFragment);
        main.onBackPressed();
        main.findViewById(R.id.ll_menu_video).performClick();
        assertTrue(page(main) instanceof MainYoutubeFragment);
        main.onBackPressed();

        main.findViewById(R.id.ll_menu_problem).performClick();
        assertTrue(page(main) instanceof ProblemFragment);
        // Sending with both fields empty must set the please-fill-in error on the topic field and
        // stay on the problem page.
        main.findViewById(R.id.core_btn_send).performClick();
        assertEquals(main.getString(R.string.core_please_fill_in), ((EditText) main.findViewById(R.id.core_et_topic)).getError());
        ((EditText) main.findViewById(R.id.core_et_topic)).setText("Map");
        ((EditText) main.findViewById(R.id.core_et_detail)).setText("The map stays grey");
        main.findViewById(R.id.core_btn_send).performClick();
        // After a successful send, the toast text appears and the shell returns to the More page.
        CoreRig.await(() -> main.getString(R.string.core_problem_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page(main) instanceof BottomNavMoreFragment);
    }

    @Test
    public void settingsBatterySwitchShowsTheBatteryReport() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        // Page 3 holds the battery graph list, which is hidden while the settings switch is off.
        main.changePage(3);
        CoreRig.await(() -> main.findViewById(R.id.list_report_battery_graph) != null);
        assertEquals(View.GONE, main.findViewById(R.id.list_report_battery_graph).getVisibility());
        openMore(main);
        main.findViewById(R.id.ll_menu_setting).performClick();
        CoreRig.await(() -> main.findViewById(R.id.core_sw_battery) != null);
        ((SwitchCompat) main.findViewById(R.id.core_sw_battery)).setChecked(true);
        main.changePage(3);
        CoreRig.await(() -> main.findViewById(R.id.list_report_battery_graph) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.list_report_battery_graph).getVisibility());
    }

    @Test
    public void demoUserSeesEditVehicleAndLogOutWipesTheUser() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        openMore(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_menu_edit_vehicle).getVisibility());
        main.findViewById(R.id.btn_log_out).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirm dialog logs out. After it, the user table is
        // empty (getItemFromUserTable gives null), the login screen is started and main finishes.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CoreRig.await(() -> true);
        assertNull(new TaskController().getItemFromUserTable());
        assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachDragOnTheToolbarOpensSearchButATouchAloneDoesNot() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        // The dashboard must finish loading before the tab switch; the test then drags while
        // Monitor is shown.
        CoreRig.awaitDashboardLoaded(main);
        main.ahBottomNavigation.setCurrentItem(1); // Monitor: the dashboard gives the gesture back
        View toolbar = main.findViewById(R.id.toolbar);
        for (int drag = 1; drag <= 2; drag++) { // the second drag after going back
            long t = SystemClock.uptimeMillis();
            // The touch goes down at y 10 and moves to y 60, 50 pixels down. The down alone must
            // not open search; the first move must open it.
            toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, toolbar.getWidth() / 2f, 10, 0));
            assertFalse(page(main) instanceof SearchFragment);
            toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toolbar.getWidth() / 2f, 60, 0));
            assertTrue("drag " + drag, page(main) instanceof SearchFragment);
            // The later move and the up come after search is open, and the test only needs them to
            // end the gesture cleanly.
            toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toolbar.getWidth() / 2f, 90, 0));
            toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toolbar.getWidth() / 2f, 90, 0));
            // Back closes search, so the second pass checks that a fresh drag from the same page
            // opens it again.
            main.onBackPressed();
        }
    }

    /** FCM pushes, a notification message and a data-only one, each show their text, open the app and raise the badge. */
    @Test
    public void pushesShowTheirTextAndRaiseTheLauncherBadge() {
        // Set up so CoreRig.lastBadge reports the count the app last sent to the launcher.
        CoreRig.launcherTakesBadges();
        MainActivity main = rig.logInToMain("viewer", "view5678").get();
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle wire = new Bundle(); // a notification message as FCM hands it over
        wire.putString("gcm.n.e", "1");
        wire.putString("gcm.n.title", "Overspeed");
        wire.putString("gcm.n.body", "Van 03 at 96 km/h");
        // A notification message must raise the badge to 1.
        fcm.onMessageReceived(new RemoteMessage(wire));
        CoreRig.await(() -> true);
        assertEquals(1, CoreRig.lastBadge());
        // A data-only message, built with the Builder and carrying title and body as data, must
        // show a notification too and raise the badge to 2. Each push adds one.
        fcm.onMessageReceived(new RemoteMessage.Builder("swr").addData("title", "GPS lost").addData("body", "Bus 02").build());
        CoreRig.await(() -> true);
        assertEquals(2, CoreRig.lastBadge());

        NotificationManager nm = main.getSystemService(NotificationManager.class);
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            shown.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT));
            // Every notification's channel must have an importance above NONE, so the channel does
            // not suppress it, and a tap on it must open LogInActivity.
            assertTrue(nm.getNotificationChannel(n.getChannelId()).getImportance() > NotificationManager.IMPORTANCE_NONE);
            assertEquals(LogInActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // The order the notifications were posted in is not checked. Sorting by natural string
        // order puts "GPS lost" before "Overspeed".
        shown.sort(null);
        assertEquals(List.of("GPS lost: Bus 02", "Overspeed: Van 03 at 96 km/h"), shown);
    }
}
