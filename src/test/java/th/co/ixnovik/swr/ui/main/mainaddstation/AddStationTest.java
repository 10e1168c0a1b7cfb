package th.co.ixnovik.swr.ui.main.mainaddstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.report.RepRig;
import th.co.ixnovik.swr.utils.TaskController;

/** Add a point or polygon station through the map and the detail form; edit and delete one from its map marker. */
@RunWith(RobolectricTestRunner.class)
public class AddStationTest {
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
        rig.main.changePage(5);
        rig.click(rig.screen(th.co.ixnovik.swr.ui.main.BottomNavMoreFragment.class), R.id.ll_menu_add_marker);
        AddStationFragment map = rig.screen(AddStationFragment.class);
        RepRig.idle();
        return map;
    }

    /** Menu "add" -> point (0) or polygon (1), then the + button vertices times. */
    private void draw(AddStationFragment map, int kind, int vertices) {
        ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        RepRig.idle();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, kind, 0);
        choose.dismiss();
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("250");
        for (int i = 0; i < vertices; i++) rig.click(map, R.id.fab_add);
        rig.click(map, R.id.bt_next_f);
    }

    /** Fills the detail form and saves; waits until the station list reloaded from the server holds name. */
    private void save(String name) {
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        ((EditText) form.getView().findViewById(R.id.et_station_name)).setText(name);
        rig.click(form, R.id.et_station_type);
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(0));
        rig.click(form, R.id.bt_enter);
        TestBackend.await(() -> station(name) != null);
    }

    private static Station.StationTable station(String name) {
        for (Station.StationTable s : new TaskController().getAllItemFromStationTable()) if (s.getStationName().equals(name)) return s;
        return null;
    }

    @Test
    public void addPointStationAfterAnEmptyName() {
        draw(openAddStation(), 0, 1);
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        rig.click(form, R.id.bt_enter);
        assertEquals(form.getString(R.string.put_station_name), ShadowToast.getTextOfLatestToast());
        save("Test Point");
        assertEquals("C", station("Test Point").getPolygonType());
    }

    @Test
    public void addPolygonStationNeedsThreeVertices() {
        AddStationFragment map = openAddStation();
        draw(map, 1, 2);
        assertEquals(map.getString(R.string.less_points), ShadowToast.getTextOfLatestToast());
        rig.click(map, R.id.fab_add);
        rig.click(map, R.id.bt_next_f);
        save("Test Polygon");
        assertEquals("P", station("Test Polygon").getPolygonType());
    }

    @Test
    public void editThenDeleteFromTheMarker() {
        AddStationFragment map = openAddStation();
        TestBackend.await(() -> station("Main Depot") != null); // the stations MainActivity loads at its start
        map.onMarkerClick(new Marker(new MarkerOptions().snippet("1"), new ArrayList<>(), () -> { }));
        rig.click(map, R.id.im_edit);
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("300");
        rig.click(map, R.id.fab_add);
        rig.click(map, R.id.bt_next_f);
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        assertEquals("Main Depot", ((EditText) form.getView().findViewById(R.id.et_station_name)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.et_station_name)).setText("Main Depot 2");
        rig.click(form, R.id.bt_enter);
        TestBackend.await(() -> station("Main Depot 2") != null && station("Main Depot") == null);

        AddStationFragment again = openAddStation();
        again.onMarkerClick(new Marker(new MarkerOptions().snippet("2"), new ArrayList<>(), () -> { }));
        rig.click(again, R.id.im_delete);
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> station("Customer A Chatuchak") == null);
        assertTrue(station("Main Depot 2") != null);
    }
}
