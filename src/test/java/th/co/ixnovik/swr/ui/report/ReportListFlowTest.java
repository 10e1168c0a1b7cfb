package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.report.intospace.instation.detail.ReportInStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.instation.filter.ReportInStationFilterFragment;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.detail.ReportStationToStationDetailFragment;
import th.co.ixnovik.swr.ui.report.intospace.stationtostation.filter.ReportStationToStationFilterFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.ReportSpeedGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.map.ReportMapFragment;
import th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.detail.ReportTripDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.trip.filter.ReportTripFilterFragment;

/** Reports with no calendar: trip (several vehicles), station to station and in station, each on two vehicles or days. */
@RunWith(RobolectricTestRunner.class)
public class ReportListFlowTest {
    private RepRig rig;

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** Searches, waits for the list and returns what it shows; taps row tap (when >= 0) and expects the map. */
    private String search(Fragment f, Class<? extends Fragment> detail, int tap) {
        rig.click(f, R.id.btn_search);
        Fragment d = rig.screen(detail);
        TestBackend.await(() -> RepRig.rows(d, R.id.recycler_view) > 0);
        RepRig.layOut(d.getView().findViewById(R.id.recycler_view));
        String shown = RepRig.allText(d.getView());
        if (tap >= 0) {
            View list = d.getView().findViewById(R.id.recycler_view);
            TestBackend.await(() -> RepRig.clickRow(list, null, tap));
            rig.screen(ReportMapFragment.class);
        }
        return shown;
    }

    private String trip(int day) {
        Fragment f = rig.openFilter(R.id.list_report_trip, ReportTripFilterFragment.class, null);
        rig.setDate(f, R.id.list_start_date, 2024, 5, day, 0, 0);
        rig.setDate(f, R.id.list_end_date, 2024, 5, day, 0, 0);
        return search(f, ReportTripDetailFragment.class, -1);
    }

    @Test
    public void tripOfAllVehiclesDiffersByDayThenSwitchSheet() {
        String first = trip(1);
        assertTrue(first, first.contains(rig.main.getString(R.string.summary)) && first.contains("km"));
        assertNotEquals(first, trip(2));
        rig.click(rig.screen(ReportTripDetailFragment.class), R.id.tv_speed_graph_report);
        rig.screen(ReportSpeedGraphTypeFragment.class);
    }

    private String stationToStation(String vehicle) {
        Fragment f = rig.openFilter(R.id.list_report_station_to_station, ReportStationToStationFilterFragment.class, vehicle);
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        return search(f, ReportStationToStationDetailFragment.class, 0);
    }

    @Test
    public void stationToStationListAndMapThenSwitchSheet() {
        String truck1 = stationToStation("Truck 01");
        // the map marks the start and the end station, each at its own place
        SupportMapFragment shown = (SupportMapFragment) rig.screen(ReportMapFragment.class).getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        shown.getMapAsync(m -> map[0] = m);
        TestBackend.await(() -> map[0] != null && map[0].getMarkers().size() >= 2);
        assertNotEquals(map[0].getMarkers().get(0).getPosition(), map[0].getMarkers().get(1).getPosition());
        assertNotEquals(truck1, stationToStation("Truck 02"));
        rig.main.onBackPressed();
        rig.click(rig.screen(ReportStationToStationDetailFragment.class), R.id.tv_stop_report);
        rig.screen(ReportStopDetailFragment.class);
    }

    private String inStation(String vehicle) {
        Fragment f = rig.openFilter(R.id.list_report_in_station, ReportInStationFilterFragment.class, vehicle);
        rig.click(f, R.id.list_station_type);
        rig.pick(p -> RepRig.clickRowWith(p.getWindow().getDecorView(), "Depot") || RepRig.clickRowWith(p.getWindow().getDecorView(), "คลังสินค้า"));
        rig.click(f, R.id.list_station);
        rig.pick("Main Depot");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        // row 0 is the summary; row 1 is the first visit
        return search(f, ReportInStationDetailFragment.class, 1);
    }

    @Test
    public void inStationListAndMapThenSwitchSheet() {
        assertNotEquals(inStation("Truck 01"), inStation("Truck 02"));
        rig.main.onBackPressed();
        rig.click(rig.screen(ReportInStationDetailFragment.class), R.id.tv_DailyReport);
        rig.screen(ReportDailyDetailFragment.class);
    }
}
