package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Tracks;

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

/** Reports with no calendar: trip (every vehicle of the group, 1 May 2024), station to station and in station (Truck 01, 1-2 May 2024). */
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

    @Test
    public void tripOfAllVehiclesAddsUpTheirDayThenSwitchSheet() {
        Fragment f = rig.openFilter(R.id.list_report_trip, ReportTripFilterFragment.class, null);
        rig.setDate(f, R.id.list_start_date, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date, 2024, 5, 1, 0, 0);
        String shown = search(f, ReportTripDetailFragment.class, -1);
        Tracks truck1 = new Tracks("BB1001", "2024-05-01"), truck2 = new Tracks("BB1002", "2024-05-01");
        // the summary: distance, then the idle legs (8 + 12 min; 10 + 20 min) and the engine-off legs (4 of Truck 01 with its refuel;
        // 3 of Truck 02) of both trucks' day in fleet-data.json, then the fuel burnt
        RepRig.assertInOrder(shown, rig.main.getString(R.string.summary), String.format(Locale.US, "%.2f", truck1.km() + truck2.km()), "4", "7",
                String.format(Locale.US, "%.2f", truck1.litresBurnt() + truck2.litresBurnt()));
        rig.click(rig.screen(ReportTripDetailFragment.class), R.id.tv_speed_graph_report);
        rig.screen(ReportSpeedGraphTypeFragment.class);
    }

    @Test
    public void tripPickerClosedWithoutAChoiceKeepsTheVehicles() {
        Fragment f = rig.openFilter(R.id.list_report_trip, ReportTripFilterFragment.class, null);
        rig.click(f, R.id.list_vehicle);
        // the toolbar arrow closes the picker with no result
        rig.pick(p -> {
            p.finish();
            return true;
        });
        rig.setDate(f, R.id.list_start_date, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date, 2024, 5, 1, 0, 0);
        search(f, ReportTripDetailFragment.class, -1);
    }

    @Test
    public void stationToStationListAndMapThenSwitchSheet() {
        Fragment f = rig.openFilter(R.id.list_report_station_to_station, ReportStationToStationFilterFragment.class, "Truck 01");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        // Truck 01's legs pass Depot -> Chatuchak -> Hua Mak -> Depot on 1 May and Depot -> Bang Na -> Depot -> Nonthaburi -> Depot on 2 May
        RepRig.assertInOrder(search(f, ReportStationToStationDetailFragment.class, 0), "7", "Main Depot", "Customer A Chatuchak");
        // the map marks the start and the end station, each at its own place
        SupportMapFragment shown = (SupportMapFragment) rig.screen(ReportMapFragment.class).getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        shown.getMapAsync(m -> map[0] = m);
        TestBackend.await(() -> map[0] != null && map[0].getMarkers().size() >= 2);
        assertNotEquals(map[0].getMarkers().get(0).getPosition(), map[0].getMarkers().get(1).getPosition());
        rig.main.onBackPressed();
        rig.click(rig.screen(ReportStationToStationDetailFragment.class), R.id.tv_stop_report);
        rig.screen(ReportStopDetailFragment.class);
    }

    @Test
    public void inStationListAndMapThenSwitchSheet() {
        Fragment f = rig.openFilter(R.id.list_report_in_station, ReportInStationFilterFragment.class, "Truck 01");
        rig.click(f, R.id.list_station_type);
        rig.pick(p -> RepRig.clickRowWith(p.getWindow().getDecorView(), "Depot") || RepRig.clickRowWith(p.getWindow().getDecorView(), "คลังสินค้า"));
        rig.click(f, R.id.list_station);
        rig.pick("Main Depot");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        // row 0 is the summary; row 1 is the first visit. Truck 01's legs come to Main Depot 5 times (each day's start and end, and
        // midday on 2 May) and stand there parked 30 + 120 + 30 + 60 min (4 h) and idling 8 + 4 min: summary total, parked, idle
        RepRig.assertInOrder(search(f, ReportInStationDetailFragment.class, 1), "5", rig.main.getString(R.string.summary), "00:04:00", "00:00:12");
        rig.main.onBackPressed();
        rig.click(rig.screen(ReportInStationDetailFragment.class), R.id.tv_DailyReport);
        rig.screen(ReportDailyDetailFragment.class);
    }

    /** The map type button of the row's map, tapped once the map is ready; gives the map's type after the tap. */
    private int tapMapType() {
        ReportMapFragment shown = rig.screen(ReportMapFragment.class);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) shown.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestBackend.await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        rig.click(shown, R.id.fab_map_type);
        return map[0].getMapType();
    }

    @Test
    public void mapTypeButtonTurnsTheMapOfTheRowOpenedAgainToSatellite() {
        Fragment f = rig.openFilter(R.id.list_report_station_to_station, ReportStationToStationFilterFragment.class, "Truck 01");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        search(f, ReportStationToStationDetailFragment.class, 0);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, tapMapType());
        rig.main.onBackPressed();
        View list = rig.screen(ReportStationToStationDetailFragment.class).getView().findViewById(R.id.recycler_view);
        TestBackend.await(() -> RepRig.clickRow(list, null, 0));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, tapMapType());
    }
}
