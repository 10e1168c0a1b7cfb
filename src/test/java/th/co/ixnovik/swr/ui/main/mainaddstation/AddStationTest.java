/*
 * Robolectric tests that create, edit, swap the shape of and delete stations through
 * AddStationFragment and AddStationDetailFragment, using RepRig for screens and clicks. The
 * helpers chain together: openAddStation opens the map from the More page, chooseMode and draw
 * pick point or polygon in the add dialog, add moves the camera and presses + for each vertex, and
 * save fills the detail form and waits for the station table. tapStation finds the marker whose
 * snippet holds a station id and taps its screen position; this is how a test reaches the edit,
 * swap and delete buttons. Every result is read back from the local station table through
 * TaskController, starting from the five stations the test backend writes.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.BottomNavMoreFragment;
import th.co.ixnovik.swr.ui.main.mainmonitor.MainMonitorFragment;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.ui.report.RepRig;
import th.co.ixnovik.swr.utils.TaskController;

/** Add a point or polygon station through the map and the detail form (also from the monitor map's shortcut); edit and
 * delete one from its map marker. */
@RunWith(RobolectricTestRunner.class)
public class AddStationTest {
    /**
     * Positions of existing stations that the tests tap by id: DEPOT is "1", CHATUCHAK "2",
     * HUA_MAK "3" and BANG_NA "4".
     */
    private static final LatLng DEPOT = new LatLng(13.70, 100.53), CHATUCHAK = new LatLng(13.80, 100.56), BANG_NA = new LatLng(13.66, 100.60),
            HUA_MAK = new LatLng(13.76, 100.62);
    /**
     * A and B share a latitude and C lies north between them, so the three make a triangle for new
     * stations. A saved polygon comes back closed, as A, B, C, A.
     */
    private static final LatLng A = new LatLng(13.75, 100.50), B = new LatLng(13.75, 100.52), C = new LatLng(13.77, 100.51);
    private RepRig rig;

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private AddStationFragment openAddStation() {
        // Waits until the backend's stations are in the local table, so the map has markers to
        // load.
        TestBackend.awaitStationsWritten();
        // In this shell, page 5 is the More page.
        rig.main.changePage(5);
        rig.click(rig.screen(BottomNavMoreFragment.class), R.id.ll_menu_add_marker);
        AddStationFragment map = rig.screen(AddStationFragment.class);
        RepRig.idle();
        return map;
    }

    private void menu(int id) {
        ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        RepRig.idle();
    }

    private static GoogleMap google(AddStationFragment map) {
        // A one-element array lets the callback store the map from inside the lambda. getMapAsync
        // delivers the map later, which is why the await follows.
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.framelayout_map)).getMapAsync(g -> google[0] = g);
        TestBackend.await(() -> google[0] != null);
        return google[0];
    }

    /** Drags the map to a place (the stand-in's map view takes taps only, so the camera moves as a drag moves it).
     *  A frame passes first, as on a device, so the map is laid out and the stations it loads are those in view. */
    private static void pan(AddStationFragment map, LatLng to) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        // Zoom 16 shows a small area around the target, so only the stations near it are in view.
        google(map).moveCamera(CameraUpdateFactory.newLatLngZoom(to, 16));
        RepRig.idle();
    }

    /** At each place in turn: drag the map there and press +. */
    private void add(AddStationFragment map, LatLng... at) {
        for (LatLng p : at) {
            pan(map, p);
            rig.click(map, R.id.fab_add);
        }
    }

    /** Menu "add" -> point (0) or polygon (1). */
    private void chooseMode(int kind) {
        menu(R.id.action_add);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is the mode: 0 for point, 1 for polygon. The dialog is then dismissed
        // explicitly.
        choose.getListView().performItemClick(null, kind, 0);
        choose.dismiss();
    }

    /** Menu "add" -> point (0) or polygon (1), radius 250, the vertices, then Next. */
    private void draw(AddStationFragment map, int kind, LatLng... at) {
        chooseMode(kind);
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("250");
        add(map, at);
        // Next moves to the detail form. With a polygon of fewer than three vertices it shows
        // less_points instead, as addPolygonStationNeedsThreeVertices checks.
        rig.click(map, R.id.bt_next_f);
    }

    /** Fills the detail form and saves; waits until the station list reloaded from the server holds name. */
    private void save(String name) {
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        ((EditText) form.getView().findViewById(R.id.et_station_name)).setText(name);
        rig.click(form, R.id.et_station_type);
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with its first item, which is the same call a tap on that
        // item makes.
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(0));
        rig.click(form, R.id.bt_enter);
        // The wait ends only once a station with exactly this name has been reloaded into the
        // table.
        TestBackend.await(() -> station(name) != null);
    }

    private static Station.StationTable station(String name) {
        // Returns the first station whose name matches exactly, or null when none does.
        for (Station.StationTable s : new TaskController().getAllItemFromStationTable()) if (s.getStationName().equals(name)) return s;
        return null;
    }

    /** Drags the map to a station and taps the marker the app placed for it (its snippet holds the station id). */
    private void tapStation(AddStationFragment map, LatLng at, String id) {
        pan(map, at);
        GoogleMap google = google(map);
        Marker[] marker = new Marker[1];
        // The marker is searched for again on each try, because markers appear only after the
        // camera move loads the stations in view.
        TestBackend.await(() -> (marker[0] = google.getMarkers().stream().filter(m -> id.equals(m.getSnippet())).findFirst().orElse(null)) != null);
        View view = map.getChildFragmentManager().findFragmentById(R.id.framelayout_map).getView();
        // The marker's position is turned into screen pixels. The tap lands one pixel above that
        // point, inside the marker image, which sits above its position under the map's default
        // bottom-centre anchor.
        Point p = google.getProjection().toScreenLocation(marker[0].getPosition());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y - 1, 0));
        RepRig.idle();
    }

    /** Home, then back to the app: the activity stops and starts again, its screens kept. */
    private void leaveAndReturn() {
        // Calls the activity's lifecycle steps directly in the order that leaving for home and
        // coming back produce: pause, stop, restart, resume. The activity is never destroyed, so
        // its fragments stay.
        ActivityReflector life = reflector(ActivityReflector.class, rig.main);
        life.performPause();
        life.performStop(true, "home");
        life.performRestart(true);
        life.performResume(false, "back");
        RepRig.idle();
    }

    @Test
    public void cancelAfterAnEditOrAChangeOfShapeAddsTheNextStationAsNew() {
        AddStationFragment map = openAddStation();
        // Opening a station for edit and then cancelling must drop it, so the point drawn next is
        // saved as a new station and not as station 1.
        tapStation(map, DEPOT, "1");
        rig.click(map, R.id.im_edit);
        rig.click(map, R.id.bt_cancel);
        draw(map, 0, A);
        save("New Point");
        // Repeated once for editing and once for swapping the shape, each time cancelled before a
        // fresh polygon is drawn.
        for (int shape : new int[]{R.id.im_edit, R.id.tv_swap}) {
            AddStationFragment again = openAddStation();
            tapStation(again, DEPOT, "1");
            rig.click(again, shape);
            rig.click(again, R.id.bt_cancel);
            draw(again, 1, A, B, C);
            save("New Polygon " + shape);
            // map is only used to turn the stored polygon into points; each round's polygon must
            // be its own ring, A, B, C, A.
            assertEquals(Arrays.asList(A, B, C, A), map.getLatLng(station("New Polygon " + shape).getStationPolygon()));
        }
        assertEquals(A, new LatLng(station("New Point").getStationLatitude(), station("New Point").getStationLongitude()));
        // Five starting stations plus New Point and two polygons make 8, so none of the three
        // saves replaced station 1.
        assertEquals(8, new TaskController().getAllItemFromStationTable().size());
    }

    @Test
    public void aModeChosenBeforeLeavingTheAppStillWorksOnReturn() {
        AddStationFragment map = openAddStation();
        // For each mode, Cancel must still work after the activity comes back, and it must hide
        // itself.
        for (int kind : new int[]{0, 1}) {
            chooseMode(kind);
            leaveAndReturn();
            rig.click(map, R.id.bt_cancel);
            assertFalse(map.getView().findViewById(R.id.bt_cancel).isShown());
        }
        chooseMode(1);
        leaveAndReturn();
        // Polygon mode chosen before leaving must still take vertices, so three presses of + give
        // the closed ring A, B, C, A.
        add(map, A, B, C);
        rig.click(map, R.id.bt_next_f);
        save("Polygon After Home");
        assertEquals(Arrays.asList(A, B, C, A), map.getLatLng(station("Polygon After Home").getStationPolygon()));
        AddStationFragment again = openAddStation();
        chooseMode(0);
        leaveAndReturn();
        ((EditText) again.getView().findViewById(R.id.et_detail)).setText("250");
        add(again, B);
        rig.click(again, R.id.bt_next_f);
        save("Point After Home");
        assertEquals(B, new LatLng(station("Point After Home").getStationLatitude(), station("Point After Home").getStationLongitude()));
    }

    @Test
    public void aPolygonStationSwapsToAPointBeforeARadiusIsTyped() {
        AddStationFragment map = openAddStation();
        tapStation(map, BANG_NA, "4");
        // Swapping a polygon to a point must show the radius field, and the saved station is then
        // a point (type "C").
        rig.click(map, R.id.tv_swap);
        assertTrue(map.getView().findViewById(R.id.et_detail).isShown());
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("200");
        add(map, BANG_NA);
        rig.click(map, R.id.bt_next_f);
        save("Customer B Bang Na Point");
        assertEquals("C", station("Customer B Bang Na Point").getPolygonType());
    }

    @Test
    public void aPointStationSwappedToAPolygonGetsASquareThatGrowsWithItsRadius() {
        // Main Depot's radius (300) is twice Fuel Station Hua Mak's (150)
        LatLng[] at = {DEPOT, HUA_MAK};
        String[] id = {"1", "3"};
        double[] half = new double[2];
        for (int i = 0; i < 2; i++) {
            AddStationFragment map = openAddStation();
            tapStation(map, at[i], id[i]);
            rig.click(map, R.id.tv_swap);
            LatLng centre = at[i];
            // Of all the polygons drawn, this picks the one with four points whose first and third
            // corners lie symmetrically about the station's latitude, that is, the square centred
            // on the tapped station.
            com.google.android.gms.maps.model.Polygon square = google(map).getPolygons().stream()
                    .filter(p -> p.getPoints().size() == 4 && Math.abs(p.getPoints().get(0).latitude + p.getPoints().get(2).latitude - 2 * centre.latitude) < 1e-9)
                    .findFirst().get();
            // The latitude offset of the first corner from the centre, half the square's height.
            // With radius 300 against 150 it must come out twice as large.
            half[i] = square.getPoints().get(0).latitude - centre.latitude;
            // Cancel drops the swap, so the stations stay unchanged for the next round.
            rig.click(map, R.id.bt_cancel);
        }
        assertEquals(2 * half[1], half[0], 1e-9);
    }

    @Test
    public void addPointStationAfterAnEmptyName() {
        AddStationFragment map = openAddStation();
        View cancel = map.getView().findViewById(R.id.bt_cancel);
        assertFalse(cancel.isShown()); // Cancel waits for a mode
        chooseMode(0);
        assertTrue(cancel.isShown());
        rig.click(map, R.id.bt_cancel);
        assertFalse(cancel.isShown());
        draw(map, 0, A);
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        // Saving with an empty name must show the put_station_name toast and leave the form open,
        // so save can then fill in a name.
        rig.click(form, R.id.bt_enter);
        assertEquals(form.getString(R.string.put_station_name), ShadowToast.getTextOfLatestToast());
        save("Test Point");
        assertEquals("C", station("Test Point").getPolygonType());
        assertEquals(A, new LatLng(station("Test Point").getStationLatitude(), station("Test Point").getStationLongitude()));
    }

    @Test
    public void aPhoneInAnotherLanguageStillChoosesAStationType() {
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH); // as the app does for a user who logged in on a French phone
        try {
            draw(openAddStation(), 0, A);
            save("Point En Francais");
        } finally {
            Locale.setDefault(phone);
        }
        // The first type in the French popup must still save as a point station, "C".
        assertEquals("C", station("Point En Francais").getPolygonType());
    }

    @Test
    public void addPolygonStationNeedsThreeVertices() {
        AddStationFragment map = openAddStation();
        // Two vertices and then Next must give the less_points toast. A third vertex added on the
        // same screen then lets Next go on.
        draw(map, 1, A, B);
        assertEquals(map.getString(R.string.less_points), ShadowToast.getTextOfLatestToast());
        add(map, C);
        rig.click(map, R.id.bt_next_f);
        save("Test Polygon");
        assertEquals("P", station("Test Polygon").getPolygonType());
        assertEquals(Arrays.asList(A, B, C, A), map.getLatLng(station("Test Polygon").getStationPolygon()));
        LatLng centre = new LatLng(station("Test Polygon").getStationLatitude(), station("Test Polygon").getStationLongitude());
        AddStationFragment again = openAddStation(); // rename it unmoved: same ring, same centre
        // The station is found again by the id and centre it was saved with, then opened for edit
        // and saved under a new name without moving any vertex.
        tapStation(again, centre, station("Test Polygon").getStationId());
        rig.click(again, R.id.im_edit);
        rig.click(again, R.id.bt_next_f);
        save("Test Polygon 2");
        assertEquals(Arrays.asList(A, B, C, A), map.getLatLng(station("Test Polygon 2").getStationPolygon()));
        // An edit with no vertex change must keep both the ring and the stored centre.
        assertEquals(centre, new LatLng(station("Test Polygon 2").getStationLatitude(), station("Test Polygon 2").getStationLongitude()));
    }

    @Test
    public void afterTheMonitorShortcutAnEditFromTheMarkerEditsThenDeletes() {
        // monitor map of Truck 01 -> menu "add station (polygon)" -> a polygon there
        rig.main.changePage(1);
        // clickRowWith runs inside the wait, so it is retried until the row is listed and the
        // click succeeds.
        TestBackend.await(() -> RepRig.clickRowWith(rig.screen(MainMonitorFragment.class).getView(), "Bangkok North"));
        TestBackend.await(() -> RepRig.clickRowWith(rig.screen(MonitorVehicleFragment.class).getView(), "Truck 01"));
        rig.screen(MonitorMapFragment.class);
        RepRig.idle();
        menu(R.id.action_to_point_to_polygon);
        rig.click(rig.screen(AddStationFragment.class), R.id.bt_cancel); // Cancel shown at once, and no location to move to
        // Back from the add-station map returns to the monitor map, from which the shortcut is
        // opened again.
        rig.main.onBackPressed();
        RepRig.idle();
        rig.screen(MonitorMapFragment.class);
        menu(R.id.action_to_point_to_polygon);
        AddStationFragment shortcut = rig.screen(AddStationFragment.class);
        RepRig.idle();
        // No mode is chosen here: the shortcut already opens polygon mode, so three presses of +
        // are enough.
        add(shortcut, A, B, C);
        rig.click(shortcut, R.id.bt_next_f);
        save("Truck 01 Yard");

        AddStationFragment map = openAddStation();
        tapStation(map, DEPOT, "1");
        rig.click(map, R.id.im_edit);
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("300");
        rig.click(map, R.id.fab_add);
        rig.click(map, R.id.bt_next_f);
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        assertEquals("Main Depot", ((EditText) form.getView().findViewById(R.id.et_station_name)).getText().toString());
        // The form comes prefilled with the station's current name and latitude, so only the name
        // is changed.
        assertEquals("13.7", ((EditText) form.getView().findViewById(R.id.et_latitude)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.et_station_name)).setText("Main Depot 2");
        rig.click(form, R.id.bt_enter);
        // The wait needs the new name present and the old one gone, which shows the edit replaced
        // station 1 rather than adding one.
        TestBackend.await(() -> station("Main Depot 2") != null && station("Main Depot") == null);
        assertEquals("1", station("Main Depot 2").getStationId());
        assertEquals(DEPOT, new LatLng(station("Main Depot 2").getStationLatitude(), station("Main Depot 2").getStationLongitude()));

        AddStationFragment again = openAddStation();
        tapStation(again, CHATUCHAK, "2");
        rig.click(again, R.id.im_delete);
        // The delete confirmation is the platform android.app.AlertDialog, not the androidx one
        // used elsewhere, so the cast must match it.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> station("Customer A Chatuchak") == null);
        // Only the tapped station is removed; the renamed depot remains.
        assertTrue(station("Main Depot 2") != null);
    }

    @Test
    public void zoomedOutRightAfterAPanEachStationHasOneArea() {
        AddStationFragment map = openAddStation();
        pan(map, DEPOT);
        GoogleMap google = google(map);
        // The zoom out to 9 follows straight after the zoom-16 pan, while stations loaded for the
        // close view may still be drawing.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(DEPOT, 9));
        // the five stations in view, once drawing has settled
        long settled = System.currentTimeMillis() + 3000;
        // Waits at least three seconds of wall time and for exactly five markers.
        TestBackend.await(() -> System.currentTimeMillis() > settled && google.getMarkers().size() == 5);
        // Each station must have exactly one area, a circle or a polygon, so the close and wide
        // loads leave no duplicates.
        assertEquals(5, google.getCircles().size() + google.getPolygons().size());
    }
}
