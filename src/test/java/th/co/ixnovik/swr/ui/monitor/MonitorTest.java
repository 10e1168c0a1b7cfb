/*
 * Exercises the monitor tab on a MainActivity that DashFlow starts logged in. It covers the group
 * list leading to a group's vehicle list with sorting, a countdown title and the suspend order,
 * then the live-camera and call choices and their WebViews. It also covers the map fragment:
 * markers, clusters, stations, traffic, the tile overlay, the bottom sheet and the reports and
 * add-station screens reached from it. Helpers such as openGroup and openMap do the navigation,
 * while rowWith, vehicles, snippets and sheetTitle read state off views and the GoogleMap. Most
 * waits go through a polling await, and menu or speed-dial taps are followed by idling the main
 * looper so their handlers run before the asserts. Each test starts its own session in setUp and
 * stops it in tearDown.
 */
package th.co.ixnovik.swr.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.ixnovik.swr.TestBackend.await;
import static th.co.ixnovik.swr.ui.dashboard.DashFlow.shown;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.jalviria.vehicle.NoNativeFfmpeg;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.ui.dashboard.DashFlow;
import th.co.ixnovik.swr.ui.history.HistoryTest;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.main.mainaddstation.AddStationFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorFragment;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehiclePresenter;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.ReportFuelGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.ReportTripDetailFragment;
import th.co.ixnovik.swr.utils.TaskController;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * Reassigned when a test stops the setUp session and logs in as another user.
     */
    private MainActivity activity;

    /**
     * The lambda passed to DashFlow.start replaces the login value in the text it is given, so the
     * session belongs to demo_user_1.
     */
    @Before
    public void setUp() throws Exception {
        // the demo user under a demo_user_n log-in, the only ones offered the map's traffic button
        activity = DashFlow.start("demo_user_1", "demo1234", data -> data.replace("\"login\": \"demo\"", "\"login\": \"demo_user_1\""));
    }

    @After
    public void tearDown() {
        DashFlow.stop();
    }

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        // The child count is checked as well as the item count because the helpers read
        // getChildAt, which only sees rows already laid out.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private View rowWith(RecyclerView list, int textId, String text) {
        // A one-element array lets the polling lambda hand back the row, since a captured local
        // must be effectively final.
        View[] row = new View[1];
        await(() -> {
            // Only attached children are searched, so a row scrolled out of view is not found;
            // when several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                // The match uses contains, not equals, so partial text matches too; "Truck 0"
                // would match both Truck 01 and Truck 02.
                if (t != null && t.getText().toString().contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private List<String> vehicles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Lists the laid-out rows only, not the adapter's whole data.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle)).getText().toString());
        }
        return names;
    }

    /** Monitor tab -> group -> vehicle list of that group. */
    private MonitorVehicleFragment openGroup(String group) {
        activity.toMainMonitorFragment();
        shown(activity, MainMonitorFragment.class);
        // The list helper waits for rows before the group row is searched and tapped.
        rowWith(list(R.id.recycler_view), R.id.tv_group, group).performClick();
        return shown(activity, MonitorVehicleFragment.class);
    }

    /** Monitor tab -> group -> vehicle -> the map, its bottom sheet showing that vehicle. */
    private MonitorMapFragment openMap(String group, String vehicle) {
        openGroup(group);
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, vehicle).performClick();
        MonitorMapFragment map = shown(activity, MonitorMapFragment.class);
        // The map fragment can be shown before its sheet is filled, so the wait lasts until the
        // sheet title is the chosen vehicle.
        await(() -> vehicle.equals(((TextView) map.getView().findViewById(R.id.tv_vehicle_or_station)).getText().toString()));
        return map;
    }

    private static GoogleMap googleMap(MonitorMapFragment map) {
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> google[0] = m);
        // Waits for both the async callback and at least one marker, so callers can read markers
        // straight away.
        await(() -> google[0] != null && !google[0].getMarkers().isEmpty());
        return google[0];
    }

    private static List<String> snippets(GoogleMap google) {
        // String.valueOf turns a null snippet into "null", which is how the tests below pick out
        // the cluster marker.
        return google.getMarkers().stream().map(m -> String.valueOf(m.getSnippet())).collect(Collectors.toList());
    }

    /** A finger tap on the marker in the map's view. */
    private static void tap(MonitorMapFragment map, GoogleMap google, Marker marker) {
        View view = map.getChildFragmentManager().findFragmentById(R.id.map).getView();
        // The marker's map position is projected to a screen point in the map view.
        Point at = google.getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place, one pixel above the projected point, make a
        // single tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
        // Idling runs the map's click handling before the caller looks for the dialog it opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fab(int id) {
        ((FabWithLabelView) ((SpeedDialView) activity.findViewById(R.id.speed_dial)).findViewById(id)).getFab().performClick();
        // The speed-dial click handlers run on the main looper, so idling lets their effects land
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sheetTitle() {
        return ((TextView) activity.findViewById(R.id.tv_vehicle_or_station)).getText().toString();
    }

    @Test
    public void groupOpensItsVehicleListWhichSortsRefreshesAndShowsSuspended() {
        MonitorVehicleFragment fragment = openGroup("Bangkok North");
        RecyclerView list = list(R.id.recycler_view);
        // Bangkok North holds exactly two vehicles, both in the adapter and laid out.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(vehicles(list).containsAll(List.of("Truck 01", "Truck 02")));

        // The item is fed straight to the fragment's handler, without opening the toolbar menu.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort_by_status_ascending));
        // The order is checked on the activity's filtered list, the data behind the rows; the <= 0
        // comparison lets equal status names sit together in any order.
        List<RealtimeEvent.RealtimeEventTable> shownRows = activity.getRealtimeEventFromFilterList();
        for (int i = 1; i < shownRows.size(); i++) {
            assertTrue(shownRows.get(i - 1).getStatusNameEnglish().compareToIgnoreCase(shownRows.get(i).getStatusNameEnglish()) <= 0);
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Strips every non-digit from the title, e.g. "Vehicles (30)" gives 30; digits elsewhere
        // in the title would be joined into the same number.
        int left = Integer.parseInt(toolbar.getTitle().toString().replaceAll("\\D", ""));
        // Advancing the looper clock three seconds runs the timed callbacks due in that span, so
        // 30 must become "Vehicles (27)".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Vehicles (" + (left - 3) + ")", toolbar.getTitle().toString());

        // suspend: suspended (flag_delete 1, 2) first
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_suspend));
        List<RealtimeEvent.RealtimeEventTable> bySuspend = activity.getRealtimeEventFromFilterList();
        for (int i = 1; i < bySuspend.size(); i++) {
            // Each flag_delete must compare greater than or equal to the one after it, so the
            // order is descending.
            assertTrue(bySuspend.get(i - 1).getFlag_delete().compareTo(bySuspend.get(i).getFlag_delete()) >= 0);
        }
        // The adapter holds the whole reordered list, so the suspend choice drops no vehicle.
        assertEquals(bySuspend.size(), list(R.id.recycler_view).getAdapter().getItemCount());
    }

    /** A reply whose first event has an empty mileage: that event is stored with 0 and the next one is stored too. */
    @Test
    public void anEventWithEmptyMileageDoesNotStopTheNextEventsBeingStored() throws Exception {
        // A shown vehicle-list fragment is needed to build the presenter below.
        MonitorVehicleFragment fragment = openGroup("Bangkok North");
        // Gson reads the JSON array into the reply type; the first entry's mileage is an empty
        // string.
        RealtimeEvent.RealtimeEventResult.RealtimeEventResultData[] reply = new com.google.gson.Gson().fromJson(
                "[{\"blackbox_id\": \"BB9001\", \"mileage\": \"\", \"flag_delete\": \"0\"}, {\"blackbox_id\": \"BB9002\", \"mileage\": \"1234.50\", \"flag_delete\": \"0\"}]",
                RealtimeEvent.RealtimeEventResult.RealtimeEventResultData[].class);
        // The storing method is reached through reflection and made accessible, so the reply is
        // stored without any network call.
        java.lang.reflect.Method store = MonitorVehiclePresenter.class.getDeclaredMethod("createItemToRealtimeEventTable", List.class);
        store.setAccessible(true);
        store.invoke(new MonitorVehiclePresenter(activity, fragment, new RealtimeEvent.RealtimeEventRequest("test-device", "all", "update", "")), List.of(reply));
        // Keeps only the two inserted blackboxes (prefix BB900) and sorts their mileages so the
        // order of storing does not matter: the empty mileage becomes 0.0 and "1234.50" becomes
        // 1234.5.
        List<Double> mileages = new TaskController().getAllItemFromRealtimeEventTable().stream()
                .filter(row -> row.getBlackBoxId().startsWith("BB900")).map(RealtimeEvent.RealtimeEventTable::getMileage).sorted().collect(Collectors.toList());
        assertEquals(List.of(0.0, 1234.5), mileages);
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void aLowDensityScreenListsTheGroups() {
        // The ldpi qualifier inflates the low-density resources; the test only checks that the
        // vehicle list reaches the resumed state.
        assertTrue(openGroup("Bangkok North").isResumed());
    }

    @Test
    public void liveButtonOffersLiveCamerasAndCall() {
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").findViewById(R.id.live_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two choices; the tests use index 0 for live cameras and index 1 for the call.
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog live = ShadowDialog.getLatestDialog();
        // Camera views 1 and 2 load DVR1002's channel 1 and channel 2 streams.
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) live.findViewById(R.id.camera1)).getLastLoadedUrl());
        assertEquals("http://127.0.0.2/live/DVR1002@2/fleetcam/cam1002", shadowOf((WebView) live.findViewById(R.id.camera2)).getLastLoadedUrl());
        assertEquals("1", ((TextView) live.findViewById(R.id.channel1)).getText().toString());
    }

    /** Channel 3 picked for the third slot on a four-channel vehicle; a two-channel vehicle's live view then shows its last channel there. */
    @Test
    public void liveViewOfAVehicleWithFewerChannelsThanThePickedOne() {
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 01").findViewById(R.id.live_button).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog live = ShadowDialog.getLatestDialog();
        // Tapping the third slot's label opens a popup menu, and performIdentifierAction(2, 0)
        // picks its item with id 2, which the next assert shows as channel "3".
        live.findViewById(R.id.channel3).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) live.findViewById(R.id.channel3)).getText().toString());
        // Closing the dialog lets the next live view build a new one, which then carries the
        // earlier channel choice.
        live.cancel();
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").findViewById(R.id.live_button).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        live = ShadowDialog.getLatestDialog();
        // Truck 02 has fewer channels than the picked 3, so slot 3 shows "2" and loads channel 2's
        // stream.
        assertEquals("2", ((TextView) live.findViewById(R.id.channel3)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1002@2/fleetcam/cam1002", shadowOf((WebView) live.findViewById(R.id.camera3)).getLastLoadedUrl());
    }

    /** Live button -> call -> yes: with the intercom setting on, each vehicle's camera gets the talk until the sheet closes. */
    @Test
    @Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class,
            NoNativeFfmpeg.ShadowTalkGK.class})
    public void liveButtonCallTalksToTheCameraWithTheIntercomSetting() throws Exception {
        openGroup("Bangkok North");
        // talkToEach runs the lambda once for each vehicle named after it and hands back the
        // camera object whose requests are checked at the end.
        CameraStandIn.Running cam = DashFlow.talkToEach(activity, vehicle -> {
            rowWith(list(R.id.recycler_view), R.id.tv_vehicle, vehicle).findViewById(R.id.live_button).performClick();
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1); // call
            shadowOf(Looper.getMainLooper()).idle();
            // reduce keeps the last shown platform AlertDialog, the call question, and button1 is
            // its positive button.
            ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).reduce((a, b) -> b).get()
                    .findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }, "Truck 01", "Truck 02");
        // One talk request per vehicle, in the order the vehicles were given.
        assertEquals("[talk:DVR1001:0, talk:DVR1002:0]", cam.requests("talk").toString());
    }

    @Test
    public void liveButtonWithOnlyCallAllowedAsksToCall() throws Exception {
        // The setUp session is stopped first so the new log-in does not run beside it.
        DashFlow.stop();
        // The data rewrite swaps the values of the two P-entries for this session, which leaves
        // the live button with a single choice.
        activity = DashFlow.start("viewer", "view5678",
                data -> data.replace("\"P21002\": \"0000\", \"P21004\": \"1000\"", "\"P21002\": \"1111\", \"P21004\": \"0000\""));
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").findViewById(R.id.live_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the call entry is offered, so index 0 is the call.
        assertEquals(1, choice.getListView().getAdapter().getCount());
        shadowOf(choice.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the question, whatever loading dialog the list's refresh shows over it
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog
                && activity.getString(R.string.you_want_to_call).equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()))));
    }

    @Test
    public void vehicleOpensTheMapWithMarkersBottomSheetShortcutsAndMenu() {
        openGroup("Bangkok North");
        rowWith(list(R.id.recycler_view), R.id.tv_vehicle, "Truck 02").performClick();
        MonitorMapFragment map = shown(activity, MonitorMapFragment.class);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> google[0] = m);
        await(() -> google[0] != null && !google[0].getMarkers().isEmpty());
        // Waits for the sheet to name the tapped vehicle before the speed dial is used.
        await(() -> "Truck 02".equals(((TextView) activity.findViewById(R.id.tv_vehicle_or_station)).getText().toString()));

        // speed dial: live camera of the vehicle in the sheet
        com.leinardi.android.speeddial.SpeedDialView dial = activity.findViewById(R.id.speed_dial);
        ((com.leinardi.android.speeddial.FabWithLabelView) dial.findViewById(R.id.fab_live_camera)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) activity.findViewById(R.id.camera1)).getLastLoadedUrl());
        // Opening the live camera makes the scroll panel visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll).getVisibility());

        // The truck's stored coordinates are the ones the share and navigation intents below must
        // carry.
        RealtimeEvent.RealtimeEventTable truck = new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1002");
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_share_location));
        // Sharing starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?daddr=" + truck.getEventLatitude() + "," + truck.getEventLongitude(), send.getStringExtra(Intent.EXTRA_TEXT));

        Uri nav = Uri.parse("http://maps.google.com/maps?daddr=" + truck.getEventLatitude() + "," + truck.getEventLongitude() + "&mode=driving");
        HistoryTest.googleMapsInstalled();
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_google_maps));
        // Navigation opens the same destination with mode=driving added.
        assertEquals(nav, shadowOf(activity).getNextStartedActivity().getData());

        // Counting the 103 requests sent so far keeps the check below relative to this point.
        int histories = TestBackend.sent("103");
        activity.findViewById(R.id.tv_history).performClick();
        shown(activity, HistoryMapFragment.class);
        // one 103 from the action, one from the History tab it moves to
        await(() -> TestBackend.sent("103") == histories + 2);
        // The history filter is set to the truck's blackbox id.
        assertEquals("BB1002", activity.getHistoryEventFilter().getBlackBoxId());
    }

    @Test
    public void mapClusterListStationsTrafficAndTileTransparency() {
        // The All Vehicles group puts every vehicle on the map for clustering.
        MonitorMapFragment fragment = openMap("All Vehicles", "Truck 01");
        GoogleMap map = googleMap(fragment);

        // zoomed out, the three vehicles in service (not the suspended one) make one cluster; a tap lists them
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.8, 100.55), 5f));
        // At zoom 5 exactly two markers remain: the focus marker "dummy" and the cluster, whose
        // null snippet reads "null".
        await(() -> snippets(map).stream().sorted().collect(Collectors.toList()).equals(List.of("dummy", "null")));
        // indexOf finds the cluster among the markers, so the tap hits it whatever its place in
        // the list.
        tap(fragment, map, map.getMarkers().get(snippets(map).indexOf("null")));
        Dialog cluster = ShadowDialog.getLatestDialog();
        RecyclerView rows = cluster.findViewById(R.id.recyclerView);
        // The cluster lists the three vehicles in service.
        assertEquals(3, rows.getAdapter().getItemCount());
        ((EditText) cluster.findViewById(R.id.editText)).setText("van");
        // Typing "van" leaves one row, "Van 03", so the filter ignores case.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        assertEquals("Van 03", sheetTitle());
        // Clearing the filter brings the full list back so the Truck 02 row can be found.
        cluster.findViewById(R.id.clear).performClick();
        rowWith(rows, R.id.name, "Truck 02").performClick();
        assertEquals("Truck 02", sheetTitle());

        // stations on: those in view once the map moves (not Nonthaburi, further north); off: gone, vehicles drawn anew
        fab(R.id.fab_hide_station);
        // Moving to zoom 11 at this point is what brings the stations in view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.75, 100.55), 11f));
        await(() -> snippets(map).stream().filter(s -> s.startsWith("s/")).sorted().collect(Collectors.toList())
                .equals(List.of("s/1", "s/2", "s/3", "s/4")));
        // and the vehicles now in view, reloaded with them, are drawn before the stations are hidden
        await(() -> snippets(map).contains("v/BB1003"));
        // This button takes the stations off the map again.
        fab(R.id.fab_display_station);
        // no station and no stale cluster left: the focus marker and the vehicles in view
        await(() -> snippets(map).stream().sorted().collect(Collectors.toList()).equals(List.of("dummy", "v/BB1001", "v/BB1003")));

        fab(R.id.fab_hide_traffic);
        // fab_hide_traffic turns traffic on here and fab_display_traffic turns it off.
        assertTrue(map.isTrafficEnabled());
        fab(R.id.fab_display_traffic);
        assertTrue(!map.isTrafficEnabled());

        // one tile overlay, however often the map was set up again; the seek bar sets its transparency
        List<TileOverlay> tiles = map.getTileOverlays();
        // Only one tile overlay is present, however often the map was set up again.
        assertEquals(1, tiles.size());
        assertEquals(0.5f, tiles.get(0).getTransparency(), 0.001f);
        ((SeekBar) activity.findViewById(R.id.transparencySeekBar)).setProgress(20);
        // Progress 20 gives 0.2, so transparency is progress over 100; in the tile check that
        // follows, the row is counted from the bottom, so at zoom 2 row 0 becomes 2^2 - 1 - 0 = 3.
        assertEquals(0.2f, tiles.get(0).getTransparency(), 0.001f);
        // tile rows are counted from the bottom
        assertTrue(((UrlTileProvider) tiles.get(0).getTileProvider()).getTileUrl(0, 0, 2).toString().endsWith("/2/0/3.PNG8"));
    }

    /** With the user's clustering off, the stations in view still get their own marker and area. */
    @Test
    public void mapWithClusteringOffDrawsStationsWithTheirArea() {
        // Stations must be in the database before the map that draws them is opened.
        TestBackend.awaitStationsWritten();
        TaskController tasks = new TaskController();
        // The first stored setting of demo_user_1 is switched to no clustering and saved back
        // before the map opens and reads it.
        DisplaySetting.DisplayUserSetting setting = tasks.tkDisplaySetting.getDisplayUserSetting(activity, "demo_user_1").get(0);
        setting.setCluster(false);
        tasks.tkDisplaySetting.createItemToDisplaySetting(activity, setting);
        GoogleMap map = googleMap(openMap("All Vehicles", "Truck 01"));
        fab(R.id.fab_hide_station);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.75, 100.55), 11f));
        await(() -> snippets(map).stream().filter(s -> s.startsWith("s/")).sorted().collect(Collectors.toList())
                .equals(List.of("s/1", "s/2", "s/3", "s/4")));
        // Each of the four stations is drawn as either a circle or a polygon, so the two counts
        // together must be 4.
        assertEquals(4, map.getCircles().size() + map.getPolygons().size());
    }

    private SearchView search() {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** A vehicle found by the search is the one whose cameras the live view streams. */
    @Test
    public void mapSearchPicksTheVehicleTheLiveViewStreams() {
        openMap("Bangkok North", "Truck 01");
        search().setQuery("Truck 02", false);
        await(() -> "Truck 02".equals(sheetTitle()));
        fab(R.id.fab_live_camera);
        // The live view streams Truck 02, the vehicle found by the search, not Truck 01, the one
        // the map was opened on.
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) activity.findViewById(R.id.camera1)).getLastLoadedUrl());
    }

    /** Clearing the search brings the vehicles back without running the sheet through every station, which hides its shortcuts. */
    @Test
    public void mapSearchClearedShowsNoStation() {
        openMap("Bangkok North", "Truck 01");
        search().setQuery("Truck 02", false);
        await(() -> "Truck 02".equals(sheetTitle()));
        search().setQuery("", false);
        // An empty query brings back more than one vehicle in the filtered list.
        await(() -> activity.getRealtimeEventFromFilterList().size() > 1);
        // The sheet's report shortcuts stay visible after the search is cleared.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clayout_ShotcutReport).getVisibility());
    }

    /** Live view, the panel closed, live view again: the same camera views stream once more. */
    @Test
    public void mapLiveViewStreamsAgainAfterThePanelIsClosed() {
        openMap("Bangkok North", "Truck 02");
        fab(R.id.fab_live_camera);
        activity.findViewById(R.id.close_camera).performClick();
        WebView camera1 = activity.findViewById(R.id.camera1);
        // Closing the panel loads about:blank into the camera view.
        assertEquals("about:blank", shadowOf(camera1).getLastLoadedUrl());
        fab(R.id.fab_live_camera);
        // The same WebView is reused, not destroyed, when the live view opens again.
        assertFalse(shadowOf(camera1).wasDestroyCalled());
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf(camera1).getLastLoadedUrl());
    }

    /** With stations shown, moving the map still brings in the vehicles now in view (Van 03, out of Truck 01's view). */
    @Test
    public void mapWithStationsShownStillShowsTheVehiclesWhereItIsMoved() {
        GoogleMap map = googleMap(openMap("All Vehicles", "Truck 01"));
        fab(R.id.fab_hide_station);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.74, 100.57), 14f));
        // BB1003 is the vehicle that only comes into view after the move.
        await(() -> snippets(map).contains("v/BB1003"));
    }

    /** Traffic shown and hidden again on a vehicle with cameras: the live button, before the traffic one, still streams. */
    @Test
    public void mapLiveButtonStaysAfterTrafficIsShownAndHidden() {
        openMap("Bangkok North", "Truck 02");
        fab(R.id.fab_hide_traffic);
        fab(R.id.fab_display_traffic);
        fab(R.id.fab_live_camera);
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) activity.findViewById(R.id.camera1)).getLastLoadedUrl());
    }

    @Test
    public void mapSheetShortcutsOpenTodaysReportsAndMenuOpensStreetViewAndAddStation() {
        openMap("Bangkok North", "Truck 01");
        // Each shortcut is tied to the request code it is expected to send: fuel graph 116, trip
        // report 105, daily report 104.
        CoreRig.tapSending(activity.findViewById(R.id.tv_fuelGraph), "116");
        shown(activity, ReportFuelGraphTypeFragment.class);
        assertEquals("BB1001", activity.getReportFuelGraphEventFilter().getBlackBoxId());

        // The shortcut left the map, so the map is opened again before the next shortcut.
        openMap("Bangkok North", "Truck 02");
        CoreRig.tapSending(activity.findViewById(R.id.tv_TripReport), "105");
        View trip = shown(activity, ReportTripDetailFragment.class).getView();
        assertEquals("Truck 02", ((TextView) trip.findViewById(R.id.tv_vehicle)).getText().toString());
        assertEquals("BB1002", activity.getReportTripEventFilter().getBlackBoxIdForServiceRequest());

        openMap("Bangkok North", "Truck 02");
        CoreRig.tapSending(activity.findViewById(R.id.tv_DailyReport), "104");
        View daily = shown(activity, ReportDailyDetailFragment.class).getView();
        assertEquals("Truck 02", ((TextView) daily.findViewById(R.id.tv_vehicle)).getText().toString());
        // Truck 02's daily report lists five events.
        assertEquals("5 Events", ((TextView) daily.findViewById(R.id.tv_number_of_event)).getText().toString());

        MonitorMapFragment map = openMap("Bangkok North", "Truck 02");
        RealtimeEvent.RealtimeEventTable truck = new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1002");
        // Street view is opened with a URI carrying the truck's stored coordinates.
        Uri street = Uri.parse("google.streetview:cbll=" + truck.getEventLatitude() + "," + truck.getEventLongitude());
        HistoryTest.googleMapsInstalled();
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_google_streetview));
        assertEquals(street, shadowOf(activity).getNextStartedActivity().getData());

        // add station from the vehicle: polygon mode (add and remove vertex), then point mode (add only)
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_to_point_to_polygon));
        View polygon = shown(activity, AddStationFragment.class).getView();
        // Polygon mode shows the remove-vertex button.
        await(() -> polygon.findViewById(R.id.fab_remove).getVisibility() == View.VISIBLE);
        // The add-station screen is given the vehicle's blackbox id.
        assertEquals("BB1002", activity.getBackBox());
        // Back returns to the map, whose menu then opens point mode.
        activity.onBackPressed();
        shown(activity, MonitorMapFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.action_to_poly_to_point));
        View point = shown(activity, AddStationFragment.class).getView();
        await(() -> point.findViewById(R.id.fab_add).getVisibility() == View.VISIBLE);
        // Point mode leaves the remove button gone.
        assertEquals(View.GONE, point.findViewById(R.id.fab_remove).getVisibility());
    }
}
