package th.co.ixnovik.swr.ui.main.mainaddstation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkFragment;
import th.co.ixnovik.swr.ui.report.RepRig;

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
        rig.main.changePage(5);
        rig.click(rig.screen(th.co.ixnovik.swr.ui.main.BottomNavMoreFragment.class), R.id.ll_menu_add_marker);
        rig.screen(AddStationFragment.class);
        RepRig.idle();
        ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_station, 0);
        rig.click(rig.screen(SelectStationOrLandMarkFragment.class), button);
        Fragment[] shown = new Fragment[1];
        TestBackend.await(() -> (shown[0] = rig.main.getSupportFragmentManager().findFragmentById(R.id.container_search)) != null
                && shown[0].getView() != null);
        return shown[0];
    }

    @Test
    public void searchTheListThenFocusAStation() {
        Fragment list = choose(R.id.rep_bt_station_list);
        assertEquals(5, RepRig.rows(list, R.id.recyclerView));
        SearchView search = (SearchView) ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("customer", false);
        TestBackend.await(() -> RepRig.rows(list, R.id.recyclerView) == 2);
        View rows = list.getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> clickFocus(rows, "Bang Na"));
        rig.screen(AddStationFragment.class);
        assertEquals("Customer B Bang Na", rig.main.getAddStationInstance().getStationTable().getStationName());
    }

    private static boolean clickFocus(View rows, String text) {
        View row = RepRig.rowWith(rows, text);
        return row != null && row.findViewById(R.id.focus).performClick();
    }

    @Test
    public void landmarkResultFocusesOnTheMap() {
        FindLandMarkFragment find = (FindLandMarkFragment) choose(R.id.rep_bt_find_landmark);
        // the landmark service is a third party's: its answer is handed over as the presenter does
        LandMark.LandMarkResult result = new LandMark.LandMarkResult();
        result.setLM_TNAME("Lumphini Park");
        result.setLAT("13.7310");
        result.setLON("100.5410");
        find.setLandMarkResultList(Arrays.asList(result));
        find.setupAdapter();
        View rows = find.getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> clickFocus(rows, "Lumphini Park"));
        rig.screen(AddStationFragment.class);
        assertEquals(13.731, rig.main.getAddStationInstance().getStationTable().getStationLatitude(), 1e-6);
    }
}
