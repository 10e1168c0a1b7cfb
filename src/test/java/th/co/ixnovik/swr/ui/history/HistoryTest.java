/*
 * Logs in through CoreRig and drives the history tab as a user does: pick chooses a group and
 * vehicle in the bottom sheets, pickTime sets each end of the period through the date and time
 * pickers, and searchDay searches and waits for the playback page. Tests then check the map, seek
 * bar, drawer and dialogs, and the rows TaskController has stored. Police searches run against a
 * local HttpServer set as every stored truck's camera server and call the private search method by
 * reflection. Playback timing is measured by stepping Robolectric's clock with frame() while
 * ShadowChoreographer is paused.
 */
package th.co.ixnovik.swr.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.history.event.HistoryEventFragment;
import th.co.ixnovik.swr.ui.history.map.HistoryCamera;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainaddstation.AddStationFragment;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryFragment;
import th.co.ixnovik.swr.ui.main.mainhistory.MainHistoryPresenter;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.ReportFuelGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.ReportSpeedGraphTypeFragment;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/** History search and playback, from log-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private CoreRig rig;
    /**
     * Kept so a test can recreate the activity; main must then be taken again from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        // The log-in hands back the controller, and main is its activity.
        main = (controller = rig.logInToMain("demo", "demo1234")).get();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private Fragment page() {
        // Whatever fragment sits in the main container; null until one is added.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /** Taps the row of the sheet's list that shows the text (in the view with the id). */
    static void tapRow(RecyclerView list, int id, String text) {
        // Waits for bound rows; only rows currently laid out are searched, so the wanted row must
        // be on screen.
        CoreRig.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(text)) {
                (id == R.id.tv_name ? t : list.getChildAt(i)).performClick();
                return;
            }
        }
        // Reached only when no laid-out row matched the text exactly.
        throw new AssertionError("no row " + text);
    }

    /** Installs a Google Maps app that takes the map, navigation and Street View intents. */
    public static void googleMapsInstalled() {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // One filter takes ACTION_VIEW in the default category for both the http and
        // google.streetview schemes, so such intents resolve to this component.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("google.streetview");
        // The activity is added first so the filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    /** History tab, group sheet, vehicle sheet: the way the user picks a vehicle. */
    private MainHistoryFragment pick(String group, String vehicle) {
        // Tab 2 brings up the MainHistoryFragment waited for below.
        main.ahBottomNavigation.setCurrentItem(2);
        CoreRig.await(() -> page() instanceof MainHistoryFragment && page().getView() != null);
        MainHistoryFragment f = (MainHistoryFragment) page();
        f.getView().findViewById(R.id.list_group).performClick();
        // After the group tap the sheet is the latest dialog.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_all), R.id.tv_name, group);
        // the group's loads (getVehicle, then get_truck_mb) settle before the vehicle sheet opens
        long settled = System.currentTimeMillis() + 2000;
        // A fixed two-second wall-clock wait, not a condition on any state.
        CoreRig.await(() -> System.currentTimeMillis() > settled);
        f.getView().findViewById(R.id.list_vehicle).performClick();
        Dialog cars = ShadowDialog.getLatestDialog();
        ((EditText) cars.findViewById(R.id.search_title)).setText(vehicle);
        // Typing the name filters the truck list, which must narrow to one entry before its row is
        // tapped.
        CoreRig.await(() -> f.getTruckList().size() == 1);
        tapRow(cars.findViewById(R.id.recyclerView_car), R.id.tv_vehicle, vehicle);
        // The page's vehicle field shows the picked name.
        assertEquals(vehicle, ((TextView) f.getView().findViewById(R.id.tv_vehicle)).getText().toString());
        return f;
    }

    /** Opens the date then the time picker and picks in them, as each closes after a pick. */
    private void pickTime(MainHistoryFragment f, int list, int day, int hour, int minute) {
        // Month 4 is May, as months count from 0 in these calls.
        pickTime(f, list, 4, day, hour, minute);
    }

    private void pickTime(MainHistoryFragment f, int list, int month, int day, int hour, int minute) {
        // The click must show a DatePickerDialog tagged history; onDateSet is then called directly
        // rather than tapping inside the picker.
        f.getView().findViewById(list).performClick();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentByTag("history") instanceof DatePickerDialog);
        f.onDateSet(null, 2024, month, day);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("history")).dismiss();
        // Dismissing the date picker lets the time picker take the same tag.
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentByTag("history") instanceof TimePickerDialog);
        // Seconds are always 0.
        f.onTimeSet(null, hour, minute, 0);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("history")).dismiss();
        // Waiting for the tag to clear keeps the next pickTime from finding this picker.
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentByTag("history") == null);
    }

    private HistoryMapFragment searchDay(String vehicle, int day) {
        // Always the Bangkok North group; the period runs 00:00 to 23:59 of the given day in May
        // 2024.
        MainHistoryFragment f = pick("Bangkok North", vehicle);
        // The customised period is chosen before the start and end pickers are used.
        f.getView().findViewById(R.id.bt_customized).performClick();
        pickTime(f, R.id.list_start_date_time, day, 0, 0);
        pickTime(f, R.id.list_end_date_time, day, 23, 59);
        f.getView().findViewById(R.id.btn_search).performClick();
        // The playback page replaces the history page in the container.
        CoreRig.await(() -> page() instanceof HistoryMapFragment && page().getView() != null);
        return (HistoryMapFragment) page();
    }

    @Test
    public void searchOpensPlaybackOfThatVehicleAndPeriod() {
        View map = searchDay("Truck 02", 2).getView();
        assertEquals("Truck 02", ((TextView) map.findViewById(R.id.tv_car_name)).getText().toString());
        // The first stored event falls on the searched day, 2 May.
        assertTrue(new TaskController().getAllItemFromHistoryEventTable().get(0).getDateTimeFormatDefault().startsWith("2024-05-02"));
    }

    @Test
    public void todayWithNoPointsSaysSo() {
        MainHistoryFragment f = pick("Bangkok North", "Truck 01");
        // Today is chosen; with no points the search toasts and stays on the history page.
        f.getView().findViewById(R.id.bt_today).performClick();
        f.getView().findViewById(R.id.btn_search).performClick();
        CoreRig.await(() -> "No data available".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page() instanceof MainHistoryFragment);
    }

    /** Lets 16 ms pass as on a device: the clock moves, then the frame due runs. */
    private static void frame() {
        // idleFor moves the clock 16 ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** After "faster" one point a tick at 1700 ms; pause, and a speed tap while paused, stop playback; the end frees the seek
     *  bar; left while playing, the next playback plays on one tap. */
    @Test
    public void fasterStepsOnePointPerTickAndPausePauses() {
        View map = searchDay("Truck 01", 1).getView();
        SeekBar bar = map.findViewById(R.id.seekBar);
        // unpaused, Robolectric moves its clock 15 ms on each frame asked for: the marker animation would run the clock on
        ShadowChoreographer.setPaused(true);
        // While playing the seek bar is disabled.
        map.findViewById(R.id.imageView9).performClick();
        assertTrue(!bar.isEnabled());
        // One tap on im_skip_front shows Speed : 1x.
        map.findViewById(R.id.im_skip_front).performClick();
        assertEquals("Speed : 1x", ((TextView) map.findViewById(R.id.tv_speed)).getText().toString());
        // tick holds the uptime of the last step; each step must come 1700 ms, within 40, after
        // it.
        long tick = SystemClock.uptimeMillis();
        for (int point = 1; point <= 5; point++) {
            while (bar.getProgress() < point && SystemClock.uptimeMillis() - tick < 3000) frame();
            assertEquals(point, bar.getProgress());
            long gap = SystemClock.uptimeMillis() - tick;
            // For example a step seen 1712 ms after the last gives |12| < 40 and passes.
            assertTrue(gap + " ms", Math.abs(gap - 1700) < 40);
            // tick moves by the measured gap, not by 1700, so frame rounding does not add up over
            // the five steps.
            tick += gap;
        }
        // Pausing enables the bar again.
        map.findViewById(R.id.imageView9).performClick();
        assertTrue(bar.isEnabled());
        // A speed tap while paused; 300 frames is 4800 ms, enough for two more steps at 1700 ms,
        // yet progress must stay at 5.
        map.findViewById(R.id.im_skip_front).performClick();
        for (int i = 0; i < 300; i++) frame();
        assertEquals(5, bar.getProgress());
        // played to the end, the seek bar is free again
        bar.setProgress(bar.getMax());
        // With the bar at its max, play runs to the end, and the loop waits up to 300 frames for
        // the bar to be enabled.
        map.findViewById(R.id.imageView9).performClick();
        for (int i = 0; i < 300 && !bar.isEnabled(); i++) frame();
        assertTrue(bar.isEnabled());
        // left while playing, another vehicle's playback plays on the first tap
        map.findViewById(R.id.imageView9).performClick();
        // The search's own waits need the choreographer running; it is paused again before the new
        // playback's tap.
        ShadowChoreographer.setPaused(false);
        View next = searchDay("Truck 02", 2).getView();
        ShadowChoreographer.setPaused(true);
        next.findViewById(R.id.imageView9).performClick();
        // One tap must start the new playback, so its bar is disabled.
        assertTrue(!((SeekBar) next.findViewById(R.id.seekBar)).isEnabled());
    }

    private GoogleMap mapOf(HistoryMapFragment f) {
        // A one-element array lets the callback set the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Waits for the callback and for at least one marker, so the playback has drawn.
        CoreRig.await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        return map[0];
    }

    private static boolean stationsShown(GoogleMap map) {
        // Station markers are those with a snippet starting s/, and they count only while visible.
        return map.getMarkers().stream().anyMatch(m -> m.isVisible() && m.getSnippet() != null && m.getSnippet().startsWith("s/"));
    }

    /** Taps the drawer's event row; returns the event's position. */
    private LatLng tapEvent(HistoryMapFragment f, int index) {
        RecyclerView events = f.getView().findViewById(R.id.recycler_view);
        // Scrolling first is needed because findViewByPosition is null for rows not laid out.
        events.scrollToPosition(index);
        CoreRig.await(() -> events.getLayoutManager().findViewByPosition(index) != null);
        events.getLayoutManager().findViewByPosition(index).performClick();
        // The position is read from the fragment's full event list at the same index, so it
        // matches the tapped row only while the drawer is unfiltered.
        return new LatLng(f.getAllHistoryEventList().get(index).getEventLatitude(), f.getAllHistoryEventList().get(index).getEventLongitude());
    }

    @Test
    public void mapDrawerStationsMapTypeMyLocationAndSpeedGraph() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        View v = f.getView();
        GoogleMap map = mapOf(f);
        // drawer: a tapped event moves the camera and the seek bar there; the search narrows the rows
        LatLng third = tapEvent(f, 2);
        assertEquals(2, ((SeekBar) v.findViewById(R.id.seekBar)).getProgress());
        // The camera centres exactly on the event's coordinates.
        assertEquals(third, map.getCameraPosition().target);
        RecyclerView events = v.findViewById(R.id.recycler_view);
        // Counted before filtering, so the search must narrow the list without emptying it.
        int all = events.getAdapter().getItemCount();
        ((EditText) v.findViewById(R.id.et_search)).setText("Hua Mak");
        CoreRig.await(() -> events.getAdapter().getItemCount() > 0 && events.getAdapter().getItemCount() < all);
        // stations on, then off
        v.findViewById(R.id.open_drawer).performClick();
        // Stations are switched on from the drawer, and the camera is moved to zoom 12 at the
        // third event before waiting for them.
        v.findViewById(R.id.show_station).performClick();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(third, 12));
        CoreRig.await(() -> stationsShown(map));
        v.findViewById(R.id.show_station).performClick();
        CoreRig.await(() -> !stationsShown(map));
        v.findViewById(R.id.fab_map_type).performClick();
        // One tap of fab_map_type gives the satellite type.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        // my location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(13.75);
        here.setLongitude(100.5);
        // The app's static Mylocation is the fix read; permissions are granted first.
        MainActivity.Mylocation = here;
        v.findViewById(R.id.fab_mylocation).performClick();
        assertEquals(new LatLng(13.75, 100.5), map.getCameraPosition().target);
        // speed graph of this vehicle and period
        CoreRig.tapSending(v.findViewById(R.id.constraintLayout0), "115");
        CoreRig.await(() -> page() instanceof ReportSpeedGraphTypeFragment);
        assertEquals("Truck 01", main.getReportSpeedGraphEventFilter().getVehicleName());

        // stations left on show on the next playback too
        v.findViewById(R.id.show_station).performClick();
        GoogleMap next = mapOf(searchDay("Truck 01", 2));
        CoreRig.await(() -> stationsShown(next));
    }

    /** My location with no fix in the app or the providers leaves the map where it is. */
    @Test
    public void myLocationWithNoFixKeepsTheMap() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        GoogleMap map = mapOf(f);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no fix set, the button must leave the camera target unchanged.
        MainActivity.Mylocation = null;
        LatLng before = map.getCameraPosition().target;
        f.getView().findViewById(R.id.fab_mylocation).performClick();
        assertEquals(before, map.getCameraPosition().target);
    }

    /** The sheet's running total is hours and minutes: the time from each running or overspeed point to the next. */
    @Test
    public void sheetRunningTotalIsInHoursAndMinutes() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        mapOf(f);
        List<HistoryEvent.HistoryEventTable> events = f.getAllHistoryEventList();
        long seconds = 0;
        // Sums, for each point with status 30 or 41, the seconds to the next point; the last point
        // has no next and adds nothing.
        for (int i = 0; i + 1 < events.size(); i++) {
            if (events.get(i).getStatusId().equals("30") || events.get(i).getStatusId().equals("41")) {
                seconds += TimeController.dateTimeToUnixEpochByLanguageId("default", events.get(i + 1).getDateTimeFormatDefault())
                        - TimeController.dateTimeToUnixEpochByLanguageId("default", events.get(i).getDateTimeFormatDefault());
            }
        }
        // A zero total would format as 0:00 and prove nothing.
        assertTrue(seconds > 0);
        // For example 5460 s gives 1:31, as 5460 / 3600 = 1 and 5460 % 3600 = 1860, and 1860 / 60
        // = 31.
        assertEquals(String.format("%d:%02d", seconds / 3600, seconds % 3600 / 60),
                ((TextView) f.getView().findViewById(R.id.status_value3)).getText().toString());
    }

    /** The register display leaves one point of each stop (and the period's first point, which has no distance). */
    @Test
    public void registerDisplayLeavesOnePointOfEachStop() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        mapOf(f);
        List<HistoryEvent.HistoryEventTable> all = f.getAllHistoryEventList();
        int stops = 0;
        for (int i = 0; i < all.size(); i++) {
            // Counts each run of status 33 once, at its last row: a 33 counts only when the next
            // row is not 33 or it is the final row, so 33,33,30,33 gives 2.
            if (all.get(i).getStatusId().equals("33") && (i + 1 == all.size() || !all.get(i + 1).getStatusId().equals("33"))) stops++;
        }
        f.getView().findViewById(R.id.open_drawer).performClick();
        // After show_register the fragment's event list holds the displayed points.
        f.getView().findViewById(R.id.show_register).performClick();
        long shown = f.getAllHistoryEventList().stream().filter(e -> e.getStatusId().equals("33")).count();
        // At most stops + 1 status 33 rows may remain; two runs allow three.
        assertTrue(shown + " stop points for " + stops + " stops", shown <= stops + 1);
    }

    @Test
    public void mapShareStreetViewNavigateDvrAddStationAndFuelGraph() {
        // The Maps component is registered before the map buttons start their view intents.
        googleMapsInstalled();
        HistoryMapFragment f = searchDay("Truck 02", 2);
        View v = f.getView();
        mapOf(f);
        int moving = 0;
        while (!f.getAllHistoryEventList().get(moving).getStatusId().equals("30")) moving++;
        LatLng at = tapEvent(f, moving);
        // Uses Double's toString of each coordinate, joined by a comma.
        String latLng = at.latitude + "," + at.longitude;
        v.findViewById(R.id.fab_other).performClick();
        v.findViewById(R.id.fab_share_location).performClick();
        // Share starts a chooser, so the text is read from the wrapped EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?daddr=" + latLng, share.getStringExtra(Intent.EXTRA_TEXT));
        v.findViewById(R.id.fab_street_view).performClick();
        assertEquals(Uri.parse("google.streetview:cbll=" + latLng), shadowOf(main).getNextStartedActivity().getData());
        v.findViewById(R.id.fab_navigate).performClick();
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=" + latLng + "&mode=driving"), shadowOf(main).getNextStartedActivity().getData());
        // DVR playback of that moment: Truck 02 has 2 channels
        v.findViewById(R.id.constraintLayout15).performClick();
        Dialog dvr = ShadowDialog.getLatestDialog();
        // The channel-one URL carries @1 after its id and ends with the camera path; channel two
        // carries @2, and w3 stays hidden.
        String ch1 = shadowOf((WebView) dvr.findViewById(R.id.w1)).getLastLoadedUrl();
        assertTrue(ch1, ch1.startsWith("http://127.0.0.2/playback/DVR1002@1/") && ch1.endsWith("/fleetcam/cam1002"));
        assertTrue(shadowOf((WebView) dvr.findViewById(R.id.w2)).getLastLoadedUrl().startsWith("http://127.0.0.2/playback/DVR1002@2/"));
        assertEquals(View.GONE, dvr.findViewById(R.id.w3).getVisibility());
        dvr.findViewById(R.id.back).performClick();
        assertTrue(!dvr.isShowing());
        // Add station opens on top; popping the back stack returns to the same fragment, which
        // must get a view again.
        v.findViewById(R.id.fab_add_station).performClick();
        CoreRig.await(() -> page() instanceof AddStationFragment);
        main.getSupportFragmentManager().popBackStack();
        CoreRig.await(() -> page() == f && f.getView() != null);
        // The fuel graph page then opens with this vehicle in its filter.
        CoreRig.tapSending(f.getView().findViewById(R.id.constraintLayout14), "116");
        CoreRig.await(() -> page() instanceof ReportFuelGraphTypeFragment);
        assertEquals("Truck 02", main.getReportFuelGraphEventFilter().getVehicleName());
    }

    /** Runs the police search of Truck 01 over days 1 and 2 against a camera server that answers with the handler. */
    private void policeSearch(com.sun.net.httpserver.HttpHandler answer, BooleanSupplier shown) throws Exception {
        // Month 4, day 1: from 1 May to the end of 2 May.
        policeSearch(4, 1, answer, shown);
    }

    /** As above, from the start of the given day (month counted from 0) to the end of 2 May. */
    private void policeSearch(int month, int day, com.sun.net.httpserver.HttpHandler answer, BooleanSupplier shown) throws Exception {
        MainHistoryFragment f = pick("Bangkok North", "Truck 01");
        f.getView().findViewById(R.id.bt_customized).performClick();
        pickTime(f, R.id.list_start_date_time, month, day, 0, 0);
        // The end is always 2 May at 23:59, whatever the start.
        pickTime(f, R.id.list_end_date_time, 2, 23, 59);
        // Port 0 lets the system pick a free port, read back when the address is set.
        com.sun.net.httpserver.HttpServer camera = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        camera.createContext("/api/record", answer);
        camera.start();
        TaskController tc = new TaskController();
        // Every stored truck gets the local server, so the searched vehicle is covered.
        for (th.co.ixnovik.swr.model.vehicle.Vehicle.TruckTable t : tc.getAllTruck()) {
            t.setCameraServer("127.0.0.1:" + camera.getAddress().getPort());
            // Stored again so the search reads the changed address.
            tc.createItemToGetTruckResultTable(t);
        }
        // The police search method is private, so it is invoked by reflection.
        java.lang.reflect.Method police = MainHistoryFragment.class.getDeclaredMethod("callServiceLoadHistoryEventPolice");
        police.setAccessible(true);
        police.invoke(f);
        try {
            // The server is stopped in finally even when the wait fails.
            CoreRig.await(shown);
        } finally {
            camera.stop(0);
        }
    }

    /** The camera server answers the first day and drops the second: the error is shown. */
    @Test
    public void policeSearchSecondCameraDayFailingShowsTheError() throws Exception {
        int[] calls = {0};
        policeSearch(x -> {
            // Only the first request gets a 200 with the body [1]; later ones are closed without a
            // response, and calls counts them.
            if (calls[0]++ == 0) { x.sendResponseHeaders(200, 3); x.getResponseBody().write("[1]".getBytes()); }
            x.close();
        }, () -> main.getString(R.string.bug).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The camera server answers with an error status: the loading goes and the playback opens, as when it is unreachable. */
    @Test
    public void policeSearchCameraErrorStatusOpensPlayback() throws Exception {
        // Status 500 with length -1 sends no body.
        policeSearch(x -> { x.sendResponseHeaders(500, -1); x.close(); },
                () -> page() instanceof HistoryMapFragment && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The event list's camera menu asks the camera server, now gone, for its recordings: the loading goes. */
    @Test
    public void cameraListFailingHidesTheLoading() throws Exception {
        byte[] minutes = "[0]".getBytes();
        policeSearch(x -> { x.sendResponseHeaders(200, minutes.length); x.getResponseBody().write(minutes); x.close(); },
                () -> page() instanceof HistoryEventFragment && page().getView() != null);
        ((HistoryEventFragment) page()).callForRemote();
        // Only ProgressDialogs are checked; another dialog may still be showing.
        CoreRig.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    /** A period with one point of the vehicle opens its playback. */
    @Test
    public void periodWithOnePointOpensPlayback() {
        MainHistoryFragment f = pick("Bangkok North", "Truck 01");
        f.getView().findViewById(R.id.bt_customized).performClick();
        // Start and end are both 1 May 07:30, and the search must still yield the single point.
        pickTime(f, R.id.list_start_date_time, 1, 7, 30);
        pickTime(f, R.id.list_end_date_time, 1, 7, 30);
        f.getView().findViewById(R.id.btn_search).performClick();
        CoreRig.await(() -> page() instanceof HistoryMapFragment && page().getView() != null);
        assertEquals(1, new TaskController().getAllItemFromHistoryEventTable().size());
    }

    /** The police search of a vehicle with no truck row stored (its truck load failed) opens the playback. */
    @Test
    public void policeSearchWithNoTruckRowOpensPlayback() throws Exception {
        MainHistoryFragment f = pick("Bangkok North", "Truck 01");
        f.getView().findViewById(R.id.bt_customized).performClick();
        pickTime(f, R.id.list_start_date_time, 1, 0, 0);
        pickTime(f, R.id.list_end_date_time, 1, 23, 59);
        TaskController tc = new TaskController();
        // Every truck row is deleted before the search, so none is found for the vehicle.
        tc.deleteAllITruck(tc.getAllTruck());
        java.lang.reflect.Method police = MainHistoryFragment.class.getDeclaredMethod("callServiceLoadHistoryEventPolice");
        police.setAccessible(true);
        police.invoke(f);
        CoreRig.await(() -> page() instanceof HistoryMapFragment && page().getView() != null);
    }

    /** On a phone whose decimal separator is a comma, the search keeps every point of the period. */
    @Test
    public void commaDecimalPhoneKeepsEveryPoint() {
        searchDay("Truck 01", 1);
        // The point count under the current locale is the baseline.
        int points = new TaskController().getAllItemFromHistoryEventTable().size();
        java.util.Locale phone = java.util.Locale.getDefault();
        // Germany's locale writes decimals with a comma; the old locale is restored in finally so
        // later tests run under it.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            searchDay("Truck 01", 1);
            assertEquals(points, new TaskController().getAllItemFromHistoryEventTable().size());
        } finally {
            java.util.Locale.setDefault(phone);
        }
    }

    /** A vehicle list whose first vehicle has an empty mileage: that vehicle is stored with 0 and the next one is stored too. */
    @Test
    public void vehicleWithEmptyMileageDoesNotStopTheNextBeingStored() throws Exception {
        main.ahBottomNavigation.setCurrentItem(2);
        CoreRig.await(() -> page() instanceof MainHistoryFragment && page().getView() != null);
        // Fields each reply row needs; only blackbox_id and mileage differ between the two.
        String row = "\"status_name\": \"x\", \"status_name_en\": \"x\", \"flag_delete\": \"0\", \"r_time\": \"2021-03-01 13:47:22\","
                + " \"r_time_terminal\": \"2021-03-01 13:47:22\", \"lastupdate\": \"2021-03-01 13:47:22\", \"time_stop\": \"2021-03-01 13:47:22\"";
        // Gson parses the two rows, the first with an empty mileage string.
        Vehicle.VehicleResult.VehicleResultData[] reply = new com.google.gson.Gson().fromJson(
                "[{\"blackbox_id\": \"BB9001\", \"mileage\": \"\", " + row + "}, {\"blackbox_id\": \"BB9002\", \"mileage\": \"1234.50\", " + row + "}]",
                Vehicle.VehicleResult.VehicleResultData[].class);
        // The store method is private and is invoked by reflection through a presenter on the
        // current page.
        java.lang.reflect.Method store = MainHistoryPresenter.class.getDeclaredMethod("createItemToVehicleTable", List.class);
        store.setAccessible(true);
        store.invoke(new MainHistoryPresenter((MainHistoryFragment) page(), new Vehicle.VehicleRequest("test-device", "all", "all", null)), List.of(reply));
        // Filtering to the BB900 ids leaves out vehicles stored at log-in; sorted, the empty
        // mileage comes first as 0.0.
        assertEquals(List.of(0.0, 1234.5), new TaskController().getAllItemFromVehicleTable().stream()
                .filter(v -> v.getBlackBoxId().startsWith("BB900")).map(Vehicle.VehicleTable::getMileage).sorted().collect(java.util.stream.Collectors.toList()));
    }

    /** From 30 April, with no recorded minute on the camera server: the rows of 2 May, two days on, offer the camera. */
    @Test
    public void policeSearchFromTheMonthsLastDayCountsDaysAcrossTheMonth() throws Exception {
        // 1440 zeros, one per minute of a day, none recorded.
        byte[] minutes = ("[" + String.join(",", java.util.Collections.nCopies(1440, "0")) + "]").getBytes();
        // Month 3 is April, so the period runs 30 April to 2 May across the month's end.
        policeSearch(3, 30, x -> { x.sendResponseHeaders(200, minutes.length); x.getResponseBody().write(minutes); x.close(); },
                () -> page() instanceof HistoryEventFragment && page().getView() != null);
        RecyclerView rows = page().getView().findViewById(R.id.recycler_view);
        CoreRig.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        int last = rows.getAdapter().getItemCount() - 1;
        // The last row must fall on 2 May.
        assertTrue(new TaskController().getAllItemFromHistoryEventTable().get(last).getDateTimeFormatDefault().startsWith("2024-05-02"));
        rows.scrollToPosition(last);
        CoreRig.await(() -> rows.getLayoutManager().findViewByPosition(last) != null);
        // That row's camera button must be visible.
        assertEquals(View.VISIBLE, rows.getLayoutManager().findViewByPosition(last).findViewById(R.id.camera_button).getVisibility());
    }

    /** Opens the camera page of the playback's first event. */
    private HistoryCamera openCamera(HistoryMapFragment f) {
        // Opened directly through MainActivity with the first event's id.
        main.toHistoryCamera(f.getAllHistoryEventList().get(0).getEventId());
        CoreRig.await(() -> page() instanceof HistoryCamera && page().getView() != null);
        return (HistoryCamera) page();
    }

    /** Truck 01 with five channels: the camera page shows five views; the page is made again on a new screen (rotation). */
    @Test
    public void cameraPageShowsTheChannelsAndIsMadeAgainOnRotation() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        TaskController tc = new TaskController();
        // The truck row for the first event's blackbox is set to five channels and stored again
        // before the page opens.
        Vehicle.TruckTable truck = tc.getAllItemFromHistory(f.getAllHistoryEventList().get(0).getBlackBoxId()).get(0);
        truck.setCamera_channel("5");
        tc.createItemToGetTruckResultTable(truck);
        View v = openCamera(f).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.w5).getVisibility());
        // w6 to w8 stay hidden with five channels.
        for (int id : new int[]{R.id.w6, R.id.w7, R.id.w8}) assertEquals(View.GONE, v.findViewById(id).getVisibility());
        // The expected time part of the URL: the first 16 characters of the event's remote time,
        // between slashes.
        String at = "/" + TimeController.unixEpochToRemote("default", f.getAllHistoryEventList().get(0).getDateTimeUnixEpoch()).substring(0, 16) + "/";
        // recreate builds a new activity, so main is reassigned and page() reads the new one.
        main = controller.recreate().get();
        CoreRig.await(() -> page() instanceof HistoryCamera && page().getView() != null);
        String url = shadowOf((WebView) page().getView().findViewById(R.id.w1)).getLastLoadedUrl();
        // The rebuilt page's first channel loads the same moment.
        assertTrue(url, url.contains(at));
    }

    /** Custom channels saved, then the default: the next camera page opens on the default; the map's settings stay. */
    @Test
    public void cameraDefaultAfterCustomIsKeptAndTheMapSettingsStay() {
        HistoryMapFragment f = searchDay("Truck 01", 1);
        f.getView().findViewById(R.id.open_drawer).performClick();
        // Stations are switched on before the camera page so their setting can be checked
        // afterwards.
        f.getView().findViewById(R.id.show_station).performClick();
        View v = openCamera(f).getView();
        v.findViewById(R.id.ch1).performClick();
        PopupMenu channels = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu's second item.
        shadowOf(channels).getOnMenuItemClickListener().onMenuItemClick(channels.getMenu().getItem(1));
        v.findViewById(R.id.bt_preferences).performClick();
        // Saving the default after preferences replaces the custom choice.
        v.findViewById(R.id.bt_default).performClick();
        main.getSupportFragmentManager().popBackStack();
        CoreRig.await(() -> page() == f && f.getView() != null);
        View again = openCamera(f).getView();
        // The channel label is back to ch1, and w1 loads channel 1.
        assertEquals("ch1", ((TextView) again.findViewById(R.id.ch1)).getText().toString());
        assertTrue(shadowOf((WebView) again.findViewById(R.id.w1)).getLastLoadedUrl().contains("@1/"));
        // stations left on show on the next playback
        assertTrue(((RadioButton) searchDay("Truck 01", 2).getView().findViewById(R.id.r_show_station)).isChecked());
    }
}
