/*
 * Robolectric tests for the station list and the landmark finder. choose goes from the More page
 * to the add-station map, runs the toolbar's stations action, presses one button on
 * SelectStationOrLandMarkFragment and returns the fragment shown in container_search. The
 * toolbar's SearchView filters the station list as text is set, and runs a landmark query when
 * submitted. Each row's focus button returns to the add-station map, where the list test edits the
 * focused station and checks the table, and the landmark test checks the camera target.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkFragment;
import th.co.ixnovik.swr.ui.report.RepRig;
import th.co.ixnovik.swr.utils.TaskController;

/** Station list and landmark search, reached from the add-station map through SelectStationOrLandMarkFragment. */
@RunWith(RobolectricTestRunner.class)
public class StationListTest {
    private RepRig rig;

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** Map -> menu "stations" -> the choice screen -> one of its two buttons; returns the screen shown below them. */
    private Fragment choose(int button) {
        // The stations must be in the local table before the map and the list read them.
        TestBackend.awaitStationsWritten();
        rig.main.changePage(5);
        rig.click(rig.screen(th.co.ixnovik.swr.ui.main.BottomNavMoreFragment.class), R.id.ll_menu_add_marker);
        rig.screen(AddStationFragment.class);
        RepRig.idle();
        ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_station, 0);
        rig.click(rig.screen(SelectStationOrLandMarkFragment.class), button);
        Fragment[] shown = new Fragment[1];
        // The wait needs both the fragment and its view, because the fragment can be found before
        // its view exists, and callers read rows from that view.
        TestBackend.await(() -> (shown[0] = rig.main.getSupportFragmentManager().findFragmentById(R.id.container_search)) != null
                && shown[0].getView() != null);
        return shown[0];
    }

    private SearchView searchBox() {
        // The search box is the action view of the toolbar's search item, not part of the list
        // fragment's layout.
        return (SearchView) ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    private static boolean clickFocus(View rows, String text) {
        View row = RepRig.rowWith(rows, text);
        // performClick returns true only when a click listener ran, so the surrounding wait
        // retries until the row is bound with its listener.
        return row != null && row.findViewById(R.id.focus).performClick();
    }

    @Test
    public void searchTheListThenEditTheStationFocused() {
        Fragment list = choose(R.id.rep_bt_station_list);
        assertEquals(5, RepRig.rows(list, R.id.recyclerView));
        // Setting the query without submitting it filters the five rows down to the two customer
        // stations.
        searchBox().setQuery("customer", false);
        TestBackend.await(() -> RepRig.rows(list, R.id.recyclerView) == 2);
        View rows = list.getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> clickFocus(rows, "Chatuchak"));
        AddStationFragment map = rig.screen(AddStationFragment.class);
        // The activity holds the station picked through focus; it is the one the later edit
        // changes.
        assertEquals("Customer A Chatuchak", rig.main.getAddStationInstance().getStationTable().getStationName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the map moves to the station
        assertFalse(map.getView().findViewById(R.id.bt_cancel).isShown()); // no mode yet, so no Cancel

        rig.click(map, R.id.im_edit);
        ((EditText) map.getView().findViewById(R.id.et_detail)).setText("400");
        rig.click(map, R.id.fab_add);
        rig.click(map, R.id.bt_next_f);
        AddStationDetailFragment form = rig.screen(AddStationDetailFragment.class);
        ((EditText) form.getView().findViewById(R.id.et_station_name)).setText("Customer A North");
        rig.click(form, R.id.et_station_type);
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is scanned for the item titled "Depot" rather than taken by position, and that
        // item's listener is called.
        for (int i = 0; i < types.getMenu().size(); i++) {
            MenuItem type = types.getMenu().getItem(i);
            if (type.getTitle().toString().equals("Depot")) shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(type);
        }
        rig.click(form, R.id.bt_enter);
        Station.StationTable[] saved = new Station.StationTable[1];
        // The station with id 2 is reread on each try until the new name has arrived.
        TestBackend.await(() -> (saved[0] = new TaskController().getFromStationById("2").get(0)).getStationName().equals("Customer A North"));
        // The Depot type saves as type id "2", and the typed radius of 400 becomes the area.
        assertEquals("2", saved[0].getStationTypeId()); // Depot
        assertEquals(400, saved[0].getStationArea());
        // Fields the edit did not touch, the latitude 13.8 and the code CA01, must keep their
        // values.
        assertEquals(13.8, saved[0].getStationLatitude(), 1e-9);
        assertEquals("CA01", saved[0].getStationCode());
        // Still five stations, so the edit changed station 2 in place.
        assertEquals(5, new TaskController().getAllItemFromStationTable().size());
        View again = choose(R.id.rep_bt_station_list).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> RepRig.rowWith(again, "Customer A North") != null);
    }

    /** Types text in the finder's search box and submits it, as the user does; the names it then lists. */
    private List<String> find(FindLandMarkFragment finder, String text) {
        RecyclerView rows = finder.getView().findViewById(R.id.recyclerView);
        // The finder gives the list a new adapter for each query. Keeping the old one lets the
        // wait detect that this query's results arrived and not the previous one's.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        searchBox().setQuery(text, true);
        TestBackend.await(() -> rows.getAdapter() != before);
        List<String> names = new ArrayList<>();
        // The rows are laid out first, because only laid-out rows are children to read names from.
        RepRig.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    @Test
    public void landmarkSearchListsMatchesAndTheOnePickedFocusesTheMap() {
        FindLandMarkFragment finder = (FindLandMarkFragment) choose(R.id.rep_bt_find_landmark);
        assertEquals(Arrays.asList("สยามพารากอน", "สยามสแควร์", "สยามดิสคัฟเวอรี่"), find(finder, "Siam"));
        // A query with no match must list nothing.
        assertEquals(Collections.emptyList(), find(finder, "Atlantis"));
        assertEquals(Arrays.asList("ท่าอากาศยานดอนเมือง", "ท่าอากาศยานสุวรรณภูมิ"), find(finder, "airport"));
        View rows = finder.getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> clickFocus(rows, "สุวรรณภูมิ"));
        AddStationFragment map = rig.screen(AddStationFragment.class);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.framelayout_map)).getMapAsync(g -> google[0] = g);
        TestBackend.await(() -> google[0] != null);
        // After two seconds of main-looper time, the camera target must be exactly the picked
        // landmark's coordinates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the map moves to the landmark
        assertEquals(new LatLng(13.69, 100.7501), google[0].getCameraPosition().target);
    }
}
