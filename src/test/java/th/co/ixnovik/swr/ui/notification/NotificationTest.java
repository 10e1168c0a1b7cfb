/*
 * Logs in as demo through a CoreRig and checks the notification hub and its settings screen:
 * per-vehicle counts and read-all, search and delete-all, the per-status detail with time sorting,
 * the event map with its station and map-type buttons, and saving and reloading settings. setUp
 * rewrites the notification times in the served JSON so that they fall within the recent window
 * the app keeps, and so that a higher id is a later time. Helpers such as hubTab, openFirstEvent
 * and eventMap navigate and wait. The current page is read from container_main each time, because
 * the fragment held there changes as the tests move through the app.
 */
package th.co.ixnovik.swr.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.history.HistoryTest;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.MainNotificationFragment;
import th.co.ixnovik.swr.ui.notification.event.detail.NotificationDetailFragment;
import th.co.ixnovik.swr.ui.notification.event.map.NotificationMapFragment;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;
import th.co.ixnovik.swr.utils.TaskController;

/** Notifications hub and settings, from log-in against the backend stand-in (notifications dated an hour ago). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Built fresh for each test and closed in tearDown.
     */
    private CoreRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        // the app keeps the last 24 hours only: the shipped notifications (2024) are moved to two hours ago plus their id in minutes
        LocalDateTime base = LocalDateTime.now().minusHours(2);
        // The regex captures everything from the id up to the time's opening quote and replaces
        // the old date and hour-minute with base plus id minutes; id 4 becomes base + 4 min, so it
        // is later than id 1. Only entries whose id is followed by blackbox_id and then time, in
        // that order, are rewritten.
        TestBackend.start(json -> Pattern.compile("(\"id\": (\\d+), \"blackbox_id\": \"BB\\d+\", \"time\": \")2024-05-0\\d \\d\\d:\\d\\d").matcher(json)
                .replaceAll(m -> m.group(1) + base.plusMinutes(Integer.parseInt(m.group(2))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
        // Logs in as demo and keeps the MainActivity reached after log-in.
        main = rig.logInToMain("demo", "demo1234").get();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private static RecyclerView list(Fragment tab) {
        // Both tab fragments keep their rows in a view with this id.
        return tab.getView().findViewById(R.id.recycler_view);
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void aLowDensityScreenShowsBothTabs() {
        main.toMainNotificationFragment();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainNotificationFragment);
        MainNotificationFragment hub = (MainNotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Two child fragments mean both tabs, by vehicle and by status, were created.
        CoreRig.await(() -> hub.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment tab : hub.getChildFragmentManager().getFragments()) {
            assertTrue(list(tab).getAdapter() != null);
        }
    }

    @Test
    public void hubCountsPerVehicleAndReadAllClearsUnread() {
        main.toMainNotificationFragment();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MainNotificationFragment);
        MainNotificationFragment hub = (MainNotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Waits for the single 117 request the hub sends when it opens.
        CoreRig.await(() -> TestBackend.sent("117") == 1);
        CoreRig.await(() -> hub.getChildFragmentManager().getFragments().size() == 2 && list(hub.getChildFragmentManager().getFragments().get(0)).getChildCount() > 0);
        Fragment byVehicle = hub.getChildFragmentManager().getFragments().get(0);
        View first = list(byVehicle).getChildAt(0);
        assertEquals("Truck 01", ((TextView) first.findViewById(R.id.tv_vehicle)).getText().toString());
        // The event count text begins with the number, e.g. "3 Events".
        assertTrue(((TextView) first.findViewById(R.id.tv_number_of_event)).getText().toString().startsWith("3"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_number_of_unread).getVisibility());

        // The menu item goes straight to the tab's handler, which asks for confirmation first.
        byVehicle.onOptionsItemSelected(new RoboMenuItem(R.id.action_read_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Read-all puts a new hub in the container, so the rows are read from the replacement, not
        // the old hub.
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) != hub);
        MainNotificationFragment again = (MainNotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        CoreRig.await(() -> again.getChildFragmentManager().getFragments().size() == 2 && list(again.getChildFragmentManager().getFragments().get(0)).getChildCount() > 0);
        View row = list(again.getChildFragmentManager().getFragments().get(0)).getChildAt(0);
        // The unread badge is either invisible or gone after read-all.
        assertTrue(row.findViewById(R.id.tv_number_of_unread).getVisibility() != View.VISIBLE);
    }

    @Test
    public void settingsLoadAndSaveThenReturn() {
        NotificationSettingActivity settings = openSettings();
        // show_alert "1" from get_setting_notify turns the custom switch on; the user turns it off and saves
        SwitchCompat custom = settings.findViewById(R.id.switch_compat_enable);
        // A stored show_alert of "1" loads the custom switch checked.
        assertTrue(custom.isChecked());
        assertTrue(((RecyclerView) settings.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        // the phone switch registers the device (regis_fcm_notification, its FCM topic) and keeps the choice
        ((SwitchCompat) settings.findViewById(R.id.switch_display_notificationMobile)).setChecked(true);
        CoreRig.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The phone choice is kept in the user table.
        assertTrue(new TaskController().getdisplayNotificationMobileFromUserTable());
        custom.setChecked(false);
        // This action saves the settings.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.action_success));
        CoreRig.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        settings.onBackPressed();
        // Leaving after saving returns RESULT_OK to the opener.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // opened again, the screen shows what setting_notify_mb stored
        NotificationSettingActivity again = openSettings();
        // The reopened screen shows the switch off, as saved.
        assertTrue(!((SwitchCompat) again.findViewById(R.id.switch_compat_enable)).isChecked());
    }

    /** Opens the hub from the bell and waits for the rows of the tab (0 by vehicle, 1 by status). */
    private RecyclerView hubTab(int tab) {
        main.toMainNotificationFragment();
        // Both checks sit in one wait because the container may still hold the previous page.
        CoreRig.await(() -> page() instanceof MainNotificationFragment && ((Fragment) page()).getChildFragmentManager().getFragments().size() == 2);
        RecyclerView rows = list(page().getChildFragmentManager().getFragments().get(tab));
        // Also waits until no dialog is showing, so the tab has finished loading.
        CoreRig.await(() -> rows.getChildCount() > 0 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return rows;
    }

    private Fragment page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void menu(int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void hubSearchOpensTheFoundVehicleAndDeleteAllEmptiesTheHub() {
        RecyclerView rows = hubTab(0);
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search view is expanded before its query is set.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("02", false);
        // "02" matches only Truck 02.
        CoreRig.await(() -> rows.getChildCount() == 1);
        assertEquals("Truck 02", text(rows.getChildAt(0), R.id.tv_vehicle));
        rows.getChildAt(0).performClick();
        CoreRig.await(() -> page() instanceof NotificationDetailFragment && page().getView() != null);
        RecyclerView events = page().getView().findViewById(R.id.recycler_view);
        // Truck 02 has two events.
        CoreRig.await(() -> events.getChildCount() == 2);
        assertTrue(text(page().getView(), R.id.tv_number_of_event).startsWith("2"));

        // Goes back to the hub before deleting.
        hubTab(0);
        menu(R.id.action_delete_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the rows are gone, then the hub opens again (and loads what the server still holds)
        for (int i = 0; i < 50 && !new TaskController().getAllItemFromNotificationEventTable().isEmpty(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // Up to 50 main-looper tasks are run, stopping early once the table is empty; the assert
        // then requires it to be empty.
        assertTrue(new TaskController().getAllItemFromNotificationEventTable().isEmpty());
        // After the delete the hub opens again.
        CoreRig.await(() -> page() instanceof MainNotificationFragment && page().getView() != null);
    }

    @Test
    public void statusDetailSortsByTimeAndRowShowsEventOnMap() {
        RecyclerView statuses = hubTab(1);
        for (int i = 0; i < statuses.getAdapter().getItemCount(); i++) {
            // Scrolling lays out the row, since findViewByPosition gives null for positions not
            // laid out.
            statuses.scrollToPosition(i);
            CoreRig.await(() -> true);
            View row = statuses.getLayoutManager().findViewByPosition(i);
            // Stops at the first Overspeed row.
            if (text(row, R.id.tv_status).equals("Overspeed")) { row.performClick(); break; }
        }
        CoreRig.await(() -> page() instanceof NotificationDetailFragment && page().getView() != null);
        RecyclerView events = page().getView().findViewById(R.id.recycler_view);
        // Both overspeed events are listed.
        CoreRig.await(() -> events.getChildCount() == 2);
        // newest first: Truck 02's overspeed (id 4) came after Truck 01's (id 1)
        assertEquals("Truck 02", text(events.getChildAt(0), R.id.tv_status_or_vehicle));
        // Ascending time puts Truck 01's earlier event (id 1) first.
        menu(R.id.action_sort_by_rtime_ascending);
        CoreRig.await(() -> "Truck 01".equals(text(events.getChildAt(0), R.id.tv_status_or_vehicle)));
        events.getChildAt(0).performClick();

        CoreRig.await(() -> page() instanceof NotificationMapFragment && page().getView() != null);
        View sheet = page().getView();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page().getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        CoreRig.await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        assertEquals("Truck 01", text(sheet, R.id.tv_vehicle_or_status_or_station));
        assertEquals("BB1001", text(sheet, R.id.tv_black_box_id));
        Marker event = map[0].getMarkers().get(0);
        // The first marker is the event's, marked "dummy".
        assertEquals("dummy", event.getSnippet());
        // The camera is centred on this point once the map is ready.
        assertEquals(new LatLng(13.7, 100.53), map[0].getCameraPosition().target);
        int shown = map[0].getMarkers().size();
        sheet.findViewById(R.id.fab_station).performClick();
        // The station button adds five markers, and a second tap removes them again.
        assertEquals(shown + 5, map[0].getMarkers().size());
        sheet.findViewById(R.id.fab_station).performClick();
        assertEquals(shown, map[0].getMarkers().size());
        sheet.findViewById(R.id.fab_map_type).performClick();
        // The map-type button switches the map to satellite.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map[0].getMapType());

        HistoryTest.googleMapsInstalled();
        menu(R.id.action_to_google_maps);
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The intent targets the Google Maps package.
        assertEquals("com.google.android.apps.maps", sent.getPackage());
        // The driving destination is built from the event marker's position.
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=" + event.getPosition().latitude + "," + event.getPosition().longitude + "&mode=driving"), sent.getData());
    }

    /** The map type button of the event's map, tapped once the map is ready; gives the map's type after the tap. */
    private int tapMapType() {
        // eventMap waits for the ready map before the button is tapped.
        GoogleMap map = eventMap();
        page().getView().findViewById(R.id.fab_map_type).performClick();
        return map.getMapType();
    }

    /** The first event of the event list shown, tapped once listed. */
    private void openFirstEvent() {
        CoreRig.await(() -> page() instanceof NotificationDetailFragment && page().getView() != null);
        RecyclerView events = page().getView().findViewById(R.id.recycler_view);
        // Waits until at least one event is laid out before the first row is tapped.
        CoreRig.await(() -> events.getChildCount() > 0);
        events.getChildAt(0).performClick();
    }

    /** The event's map, once it is ready and drawn. */
    private GoogleMap eventMap() {
        CoreRig.await(() -> page() instanceof NotificationMapFragment && page().getView() != null);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page().getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Waits for both the callback and a drawn marker.
        CoreRig.await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        return map[0];
    }

    @Test
    public void mapTypeButtonTurnsTheMapOfTheEventOpenedAgainToSatellite() {
        hubTab(0).getChildAt(0).performClick();
        // Runs twice so the same event opened again after Back is checked too.
        for (int open = 0; open < 2; open++) {
            openFirstEvent();
            assertEquals(GoogleMap.MAP_TYPE_SATELLITE, tapMapType());
            main.onBackPressed();
        }
    }

    @Test
    public void stationButtonShowsTheStationsOnTheMapOfTheEventOpenedAgain() {
        // Stations must be stored before they can be shown.
        TestBackend.awaitStationsWritten();
        hubTab(0).getChildAt(0).performClick();
        for (int open = 0; open < 2; open++) {
            openFirstEvent();
            GoogleMap map = eventMap();
            int shown = map.getMarkers().size();
            page().getView().findViewById(R.id.fab_station).performClick();
            // Five station markers are added on each opening.
            assertEquals(shown + 5, map.getMarkers().size());
            main.onBackPressed();
        }
    }

    private NotificationSettingActivity openSettings() {
        main.toNotificationSettingActivity();
        // The activity is built from the intent main started for a result, so its result code can
        // be read later.
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // master_notify, get_setting_notify
        long settled = System.currentTimeMillis() + 2000;
        // Waits on wall-clock time, not a condition, until two seconds have passed, so each call
        // adds at least that much to the test.
        CoreRig.await(() -> System.currentTimeMillis() > settled);
        return settings;
    }
}
