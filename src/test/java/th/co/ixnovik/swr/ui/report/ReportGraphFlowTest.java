package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.report.graph.battery.BatteryGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.battery.ReportBatteryFilterFragment;
import th.co.ixnovik.swr.ui.report.graph.battery.ReportBatteryGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.ReportFuelGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.FuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.event.type.UsageFuelGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.fuelgraph.filter.ReportFuelGraphFilterFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.ReportSpeedGraphTypeFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog1GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.Analog2GraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.event.type.SpeedGraphFragment;
import th.co.ixnovik.swr.ui.report.graph.speedgraph.filter.ReportSpeedGraphFilterFragment;

/** Graph reports: filter -> type screen -> each tab (or the battery graph), on two vehicles. */
@RunWith(RobolectricTestRunner.class)
public class ReportGraphFlowTest {
    private RepRig rig;

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** Shows each tab in turn and returns what the tabs showed. */
    @SafeVarargs
    private final String run(int row, Class<? extends Fragment> filter, String vehicle, int startRow, int endRow,
                             Class<? extends Fragment> type, Class<? extends Fragment>... tabs) {
        Fragment f = rig.openFilter(row, filter, vehicle);
        rig.setDate(f, startRow, 2024, 5, 1, 0, 0);
        if (endRow != 0) rig.setDate(f, endRow, 2024, 5, 1, 23, 59);
        rig.click(f, R.id.btn_search);
        Fragment t = rig.screen(type);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.length; i++) {
            TabLayout tabLayout = t.getView().findViewById(R.id.tabs);
            if (tabLayout != null) tabLayout.getTabAt(i).select();
            Class<? extends Fragment> tab = tabs[i];
            Fragment[] page = new Fragment[1];
            // the battery graph goes into the activity's fragment manager, the tabs into the type screen's
            TestBackend.await(() -> java.util.stream.Stream.concat(t.getChildFragmentManager().getFragments().stream(),
                    rig.main.getSupportFragmentManager().getFragments().stream())
                    .filter(tab::isInstance).peek(p -> page[0] = p).count() > 0 && page[0].getView() != null);
            shown.append(RepRig.allText(page[0].getView()));
        }
        assertTrue(shown.toString(), shown.toString().contains(vehicle));
        return shown.toString();
    }

    @Test
    public void speedGraphTabsThenSwitchSheet() {
        assertNotEquals(speed("Truck 01"), speed("Truck 02"));
        rig.click(rig.screen(ReportSpeedGraphTypeFragment.class), R.id.tv_stop_report);
        rig.screen(th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment.class);
    }

    private String speed(String vehicle) {
        return run(R.id.list_report_speed_graph, ReportSpeedGraphFilterFragment.class, vehicle, R.id.list_start_date_time, R.id.list_end_date_time,
                ReportSpeedGraphTypeFragment.class, SpeedGraphFragment.class, Analog1GraphFragment.class, Analog2GraphFragment.class);
    }

    @Test
    public void fuelGraphTabsThenSwitchSheet() {
        assertNotEquals(fuel("Truck 01"), fuel("Truck 02"));
        rig.click(rig.screen(ReportFuelGraphTypeFragment.class), R.id.tv_DailyReport);
        rig.screen(th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment.class);
    }

    private String fuel(String vehicle) {
        return run(R.id.list_report_fuel_graph, ReportFuelGraphFilterFragment.class, vehicle, R.id.list_date, 0,
                ReportFuelGraphTypeFragment.class, FuelGraphFragment.class, UsageFuelGraphFragment.class);
    }

    @Test
    public void batteryGraphThenSwitchSheet() {
        assertNotEquals(battery("Truck 01"), battery("Truck 02"));
        rig.click(rig.screen(ReportBatteryGraphTypeFragment.class), R.id.tv_fuel_graph_report);
        rig.screen(ReportFuelGraphTypeFragment.class);
    }

    private String battery(String vehicle) {
        return run(R.id.list_report_battery_graph, ReportBatteryFilterFragment.class, vehicle, R.id.list_start_date_time, R.id.list_end_date_time,
                ReportBatteryGraphTypeFragment.class, BatteryGraphFragment.class);
    }
}
