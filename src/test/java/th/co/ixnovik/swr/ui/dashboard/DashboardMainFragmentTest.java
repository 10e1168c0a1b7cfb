package th.co.ixnovik.swr.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.ixnovik.swr.TestBackend.await;
import static th.co.ixnovik.swr.ui.dashboard.DashFlow.shown;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import com.jalviria.vehicle.NoNativeFfmpeg;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.dashboardmap.DashboardMapOptionItem;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.service_firebase.MyFirebaseMessagingService;
import th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment;
import th.co.ixnovik.swr.ui.dashboard.map.DashboardMapFragment;
import th.co.ixnovik.swr.ui.dashboard.vehicle.DashboardVehicleFragment;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.MainNotificationFragment;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.utils.TaskController;

@RunWith(RobolectricTestRunner.class)
public class DashboardMainFragmentTest {
    /**
     * A new activity for each test, built by setUp after a fresh backend and log-in.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = DashFlow.start();
    }

    @After
    public void tearDown() {
        DashFlow.stop();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Searches the dashboard list and gives the one row found. */
    private View row(String vehicle) {
        ((EditText) activity.findViewById(R.id.search)).setText(vehicle);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Every part is needed. The list must hold exactly one item, have one child laid out at
        // position 0 and have no pending updates, and the vehicle name must match ignoring case.
        // Without all of these, the child returned could still be a row laid out before the search
        // took effect.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && !list.hasPendingAdapterUpdates()
                && list.getChildAdapterPosition(list.getChildAt(0)) == 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_vehicle)).getText().toString().toLowerCase().contains(vehicle.toLowerCase()));
        return list.getChildAt(0);
    }

    @Test
    public void countsPieStatusStripSearchAndRefresh() {
        await(() -> TestBackend.sent("101") == 1);
        // Worked: 1 running, 2 stopped inside a station and 1 stopped outside make the 4 vehicles.
        assertEquals("4 Vehicles", text(R.id.tv_number_of_all_vehicle));
        assertEquals("1 Vehicles", text(R.id.tv_number_of_running));
        // stopped (fleet-data.json): Truck 01 at Main Depot, Truck 02 at Nonthaburi Warehouse; Pickup 04 away from any station
        assertEquals("2 Vehicles", text(R.id.tv_number_of_stop_inside_station));
        assertEquals("1 Vehicles", text(R.id.tv_number_of_stop_outside_station));
        PieChart pie = activity.findViewById(R.id.pie_chart);
        // The pie and the strip below both hold 8 entries. Running is 1 of 4 vehicles, so 1 / 4 ×
        // 100 = 25.
        assertEquals(8, pie.getData().getEntryCount());
        assertEquals("Running", pie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(25f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0.01f);
        RecyclerView strip = activity.findViewById(R.id.mapview);
        assertEquals(8, strip.getAdapter().getItemCount());

        View found = row("van");
        assertEquals("Van 03", ((TextView) found.findViewById(R.id.tv_vehicle)).getText().toString());
        assertEquals("Result 1 vehicles", text(R.id.resulted));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title holds a countdown to the next refresh. With every non-digit removed,
        // "Dashboard (30)" gives 30, and after 5 s idle it must read "Dashboard (25)".
        int left = Integer.parseInt(toolbar.getTitle().toString().replaceAll("\\D", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Dashboard (" + (left - 5) + ")", toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        // Compares by identity: the refresh replaces the adapter instead of updating the old one.
        await(() -> list.getAdapter() != before);
        // One row after the refresh shows that the "van" search still applies to the reloaded
        // list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void bellBadgeCountsFcmMessagesAndOpensTheNotificationHub() {
        TextView badge = activity.findViewById(R.id.notify_badge);
        String first = badge.getText().toString();
        // An empty badge counts as 0.
        int before = first.isEmpty() ? 0 : Integer.parseInt(first);
        // A local broadcast carrying an empty CountNotRead raises the shown count by exactly one.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DataFromFCM").putExtra("CountNotRead", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
        ((View) badge.getParent()).performClick();
        shown(activity, MainNotificationFragment.class);
        // back on the dashboard, one push counts once: the bell reads the launcher's count, one more than the database's
        CoreRig.launcherTakesBadges();
        activity.onBackPressed();
        shown(activity, DashboardMainFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored count is read after the return to the dashboard and before the push arrives.
        String stored = new TaskController().getNotificationBadgeFromNotificationEventTable();
        // A real MyFirebaseMessagingService is built and given a message that carries only a
        // title.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("swr").addData("title", "GPS lost").build());
        shadowOf(Looper.getMainLooper()).idle();
        TextView bell = activity.findViewById(R.id.notify_badge);
        // The bell shows the stored count plus one, and the same value as the launcher's last
        // badge, so the push is counted once in each.
        assertEquals(String.valueOf((stored.isEmpty() ? 0 : Integer.parseInt(stored)) + 1), bell.getText().toString());
        assertEquals(String.valueOf(CoreRig.lastBadge()), bell.getText().toString());
    }

    @Test
    public void statusRowsOpenTheMonitorListOfThatStatus() {
        activity.findViewById(R.id.list_running).performClick();
        MonitorVehicleFragment running = shown(activity, MonitorVehicleFragment.class);
        // One row, matching the single running vehicle counted on the dashboard.
        assertEquals(1, ((RecyclerView) running.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        activity.onBackPressed();
        shown(activity, DashboardMainFragment.class);
        // suspended vehicles: the list holds just those the dashboard counts, not every vehicle
        String count = text(R.id.tv_number_of_suspend);
        activity.findViewById(R.id.list_suspend).performClick();
        MonitorVehicleFragment suspended = shown(activity, MonitorVehicleFragment.class);
        assertEquals("1 Vehicles", count);
        assertEquals(1, ((RecyclerView) suspended.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rowOpensTheMonitorMapFocusedOnTheVehicle() {
        row("Truck 02").findViewById(R.id.monitor_map).performClick();
        shown(activity, MonitorMapFragment.class);
        // Both the map options and the realtime event handed to the map must be Truck 02's.
        assertEquals("BB1002", activity.getMonitorMapOptionItem().getBlackBoxId());
        assertEquals("BB1002", activity.getRealtimeEventTable().getBlackBoxId());
    }

    @Test
    public void rowLiveCameraShowsFourChannelsOfTheCameraServer() {
        row("Truck 01").findViewById(R.id.dvr).performClick();
        Dialog live = ShadowDialog.getLatestDialog();
        int[] cams = {R.id.camera1, R.id.camera2, R.id.camera3, R.id.camera4};
        // Channel n is sent after the '@' as 1 << (n - 1). Channel 3 gives 4 and channel 4 gives
        // 8, as the later urls check.
        int[] masks = {1, 2, 4, 8};
        for (int i = 0; i < 4; i++) {
            assertEquals("http://127.0.0.2/live/DVR1001@" + masks[i] + "/fleetcam/cam1001",
                    shadowOf((WebView) live.findViewById(cams[i])).getLastLoadedUrl());
        }
        // camera 1 switched to channel 3 (menu item 2) is stored and reused for the next vehicle
        live.findViewById(R.id.channel1).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        // The idle lets the menu action reach the dialog's views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) live.findViewById(R.id.channel1)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1001@4/fleetcam/cam1001", shadowOf((WebView) live.findViewById(R.id.camera1)).getLastLoadedUrl());
        live.findViewById(R.id.close).performClick();
        // Truck 02 has 2 channels: the stored channel 3 falls back to its channel 1
        row("Truck 02").findViewById(R.id.dvr).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // The stored channel 3 is more than Truck 02's 2 channels, so the slot uses channel 1.
        assertEquals("1", ((TextView) second.findViewById(R.id.channel1)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) second.findViewById(R.id.camera1)).getLastLoadedUrl());
    }

    @Test
    public void liveCameraOfAVehicleWithFewerChannelsFallsBackInTheLaterSlot() {
        // camera 3 switched to channel 4 (menu item 3) on the 4-channel Truck 01
        row("Truck 01").findViewById(R.id.dvr).performClick();
        Dialog live = ShadowDialog.getLatestDialog();
        live.findViewById(R.id.channel3).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.close).performClick();
        // Truck 02 has 2 channels: camera 3 falls back to its channel 1
        row("Truck 02").findViewById(R.id.dvr).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // A new dialog instance, so the checks read the second vehicle's views and not the closed
        // dialog's.
        assertNotSame(live, second);
        assertEquals("1", ((TextView) second.findViewById(R.id.channel3)).getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1002@1/fleetcam/cam1002", shadowOf((WebView) second.findViewById(R.id.camera3)).getLastLoadedUrl());
    }

    @Test
    public void rowIntercomAsksThenPlaysLiveAndTalksToTheVehicle() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        row("Truck 01").findViewById(R.id.call).performClick();
        // The intercom first asks for confirmation; the positive button goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        WebView live = sheet.findViewById(R.id.liveView);
        assertEquals("http://127.0.0.2/live/DVR1001@1/fleetcam/cam1001", shadowOf(live).getLastLoadedUrl());
        assertEquals("http://127.0.0.2/talk/DVR1001/fleetcam/cam1001", shadowOf((WebView) sheet.findViewById(R.id.talk)).getLastLoadedUrl());
        TextView ch = sheet.findViewById(R.id.ch);
        ch.performClick();
        // Four entries, one for each of Truck 01's channels.
        assertEquals(4, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        // In this menu, item id 4 picks channel 4, while in the live-camera popup item 2 picked
        // channel 3; the two menus number their items differently.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(4, 0);
        assertEquals("4", ch.getText().toString());
        assertEquals("http://127.0.0.2/live/DVR1001@8/fleetcam/cam1001", shadowOf(live).getLastLoadedUrl());
        // Clicking this view closes the sheet.
        sheet.findViewById(R.id.constraintLayout3).performClick();
        assertTrue(!sheet.isShowing());
    }

    /** With the intercom setting on, the call talks to the camera on port 24680 of each vehicle until closed. */
    @Test
    @Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class,
            NoNativeFfmpeg.ShadowTalkGK.class})
    public void rowIntercomSettingTalksToTheCameraOfEachVehicle() throws Exception {
        CameraStandIn.Running cam = DashFlow.talkToEach(activity, vehicle -> {
            row(vehicle).findViewById(R.id.call).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }, "Truck 01", "Truck 02");
        // One lookup and one talk request for each vehicle, in the order the vehicles were called.
        assertEquals("[lookup:DVR1001:1, lookup:DVR1002:1]", cam.requests("lookup").toString());
        assertEquals("[talk:DVR1001:0, talk:DVR1002:0]", cam.requests("talk").toString());
    }

    @Test
    public void rowSharesTheLocationAndOpensTodaysQuickReport() {
        row("Truck 01").findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared subject starts with the vehicle's name and a newline, and carries a maps
        // link.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Truck 01\n70-1234 Bangkok"));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("http://maps.google.com/maps?daddr="));

        row("Truck 01").findViewById(R.id.report).performClick();
        // The report popup holds 12 items.
        assertEquals(13, ShadowPopupMenu.getLatestPopupMenu().getMenu().size() + 1);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        // Item 0 only has to replace the dashboard with another fragment; the trip filter must
        // then name Truck 01's id.
        await(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DashboardMainFragment));
        assertEquals("BB1001", activity.getReportTripEventFilter().getBlackBoxIdForServiceRequest());
    }

    @Test
    public void rowHistoryLoadsTodayOnTheHistoryMap() {
        row("Truck 01").findViewById(R.id.history).performClick();
        shown(activity, th.co.ixnovik.swr.ui.history.map.HistoryMapFragment.class);
        assertEquals("BB1001", activity.getHistoryEventFilter().getBlackBoxId());
    }

    @Test
    public void rowQuickReportOpensTodaysDailyReportOfThatVehicle() {
        // the stand-in's data has 11 daily rows today for Truck 01 and 5 for Truck 02
        for (String[] vehicle : new String[][]{{"Truck 01", "11 Events"}, {"Truck 02", "5 Events"}}) {
            row(vehicle[0]).findViewById(R.id.report).performClick();
            // Item 1 of the report popup opens the daily detail.
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
            View daily = shown(activity, ReportDailyDetailFragment.class).getView();
            assertEquals(vehicle[0], ((TextView) daily.findViewById(R.id.tv_vehicle)).getText().toString());
            assertEquals(vehicle[1], ((TextView) daily.findViewById(R.id.tv_number_of_event)).getText().toString());
            // Returns to the dashboard, so the next vehicle's search runs on the dashboard list.
            activity.changePage(0);
            shown(activity, DashboardMainFragment.class);
        }
    }

    @Test
    public void rowLocationNavigatesToTheVehicleWithGoogleMaps() throws Exception {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        // A maps activity with an http VIEW filter is registered, so the navigation intent
        // resolves to that package.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, view);
        for (String[] vehicle : new String[][]{{"Truck 01", "BB1001"}, {"Truck 02", "BB1002"}}) {
            // The expected coordinates are read from the realtime table before the click.
            RealtimeEvent.RealtimeEventTable truck = new TaskController().getItemFromRealtimeEventTableByBlackBoxId(vehicle[1]);
            row(vehicle[0]).findViewById(R.id.location).performClick();
            Intent nav = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.google.android.apps.maps", nav.getPackage());
            assertEquals("http://maps.google.com/maps?daddr=" + truck.getEventLatitude() + "," + truck.getEventLongitude() + "&mode=driving",
                    nav.getDataString());
        }
    }

    @Test
    public void mapTypeButtonTurnsTheVehicleMapOpenedAgainToSatellite() {
        for (int open = 0; open < 2; open++) {
            // The first pass opens the map from the dashboard; the second reopens it from the
            // vehicle list that back returned to. Each pass must switch to satellite.
            GoogleMap google = open == 0 ? openVehicleMap() : reopenVehicleMap();
            shown(activity, DashboardMapFragment.class).getView().findViewById(R.id.fab_map_type).performClick();
            assertEquals(GoogleMap.MAP_TYPE_SATELLITE, google.getMapType());
            activity.onBackPressed();
        }
    }

    /** Truck 01's map opened from the dashboard's vehicle list of a status, as drawn once ready. */
    private GoogleMap openVehicleMap() {
        // The map reads the station table once when it opens, so the background station write must
        // finish first.
        TestBackend.awaitStationsWritten();
        DashboardMapOptionItem options = new DashboardMapOptionItem();
        // List.of alone is unmodifiable; copying it into an ArrayList gives the activity a
        // modifiable list.
        options.setRealtimeEventList(new ArrayList<>(List.of(new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1001"))));
        activity.setDashboardMapOptionItem(options);
        // Put on the back stack, so back from the vehicle list returns to the dashboard.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DashboardVehicleFragment()).addToBackStack(null).commit();
        return reopenVehicleMap();
    }

    /** From the vehicle list shown, the map of its first vehicle, as drawn once ready. */
    private GoogleMap reopenVehicleMap() {
        RecyclerView list = shown(activity, DashboardVehicleFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        DashboardMapFragment map = shown(activity, DashboardMapFragment.class);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> google[0] = m);
        await(() -> google[0] != null && !google[0].getMarkers().isEmpty());
        return google[0];
    }

    private void tapStations() {
        shown(activity, DashboardMapFragment.class).getView().findViewById(R.id.fab_station).performClick();
    }

    /**
     * Camera target for the station tests, used at zoom 14 and 15.
     */
    private static final LatLng DEPOT = new LatLng(13.70, 100.53);

    @Test
    public void stationsHiddenOnTheVehicleMapStayHiddenWhenTheMapMoves() {
        GoogleMap google = openVehicleMap();
        tapStations();
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(DEPOT, 14));
        // Station circles appear only after the camera moves here.
        await(() -> !google.getCircles().isEmpty());
        tapStations();
        assertTrue(google.getCircles().isEmpty());
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(DEPOT, 15));
        // await is used only as a 2 s wait that keeps pumping the looper, so a late station draw
        // would have the chance to add circles.
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
        assertTrue(google.getCircles().isEmpty());
    }

    @Test
    public void stationsShownOnTheVehicleMapShowAgainOnTheMapOpenedAgain() {
        openVehicleMap();
        tapStations();
        // One tap on each of the two opens; the reopened map must then draw circles once the
        // camera moves.
        activity.onBackPressed();
        GoogleMap google = reopenVehicleMap();
        tapStations();
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(DEPOT, 14));
        await(() -> !google.getCircles().isEmpty());
    }

    @Test
    public void withStationsShownTheVehicleMapStillShowsTheVehiclesWhereItIsMoved() {
        // Van 03, in the status list with Truck 01, lies out of view of the map focused on Truck 01
        RealtimeEvent.RealtimeEventTable van = new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1003");
        LatLng vanAt = new LatLng(van.getEventLatitude(), van.getEventLongitude());
        DashboardMapOptionItem options = new DashboardMapOptionItem();
        options.setRealtimeEventList(new ArrayList<>(List.of(new TaskController().getItemFromRealtimeEventTableByBlackBoxId("BB1001"), van)));
        activity.setDashboardMapOptionItem(options);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new DashboardVehicleFragment()).addToBackStack(null).commit();
        GoogleMap google = reopenVehicleMap();
        // At first, with the map on Truck 01, no marker stands at the van's position.
        await(() -> google.getMarkers().stream().noneMatch(m -> m.getPosition().equals(vanAt)));
        tapStations();
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(vanAt, 14));
        // After the camera moves to the van with stations shown, its marker must appear.
        await(() -> google.getMarkers().stream().anyMatch(m -> m.getPosition().equals(vanAt)));
    }

    @Test
    public void leavingTheVehicleMapWhileItsStationsLoadKeepsTheAppRunning() {
        GoogleMap google = openVehicleMap();
        tapStations();
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected in this list instead of running, so the station load can be
        // held while the map is left.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            google.moveCamera(CameraUpdateFactory.newLatLngZoom(DEPOT, 14));
            shadowOf(Looper.getMainLooper()).idle();
            // The camera move must have queued at least one task.
            assertTrue(!held.isEmpty());
            activity.onBackPressed();
            shown(activity, DashboardVehicleFragment.class);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores the real executor even if a check above fails.
            ShadowPausedAsyncTask.reset();
        }
        // the station load goes on after the map has gone
        for (Runnable task : held) {
            // The held loads run after the map fragment is gone; any exception thrown here fails
            // the test.
            task.run();
        }
    }
}
