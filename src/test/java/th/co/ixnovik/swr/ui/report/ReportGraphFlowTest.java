package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Tracks;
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

/** Graph reports of Truck 01 on 1 May 2024: filter -> type screen -> each tab (or the battery graph), checked against its track. */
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

    /** Shows each tab in turn and returns its page. */
    @SafeVarargs
    private final Fragment[] run(int row, Class<? extends Fragment> filter, int startRow, int endRow,
                                 Class<? extends Fragment> type, Class<? extends Fragment>... tabs) {
        Fragment f = rig.openFilter(row, filter, "Truck 01");
        rig.setDate(f, startRow, 2024, 5, 1, 0, 0);
        if (endRow != 0) rig.setDate(f, endRow, 2024, 5, 1, 23, 59);
        rig.click(f, R.id.btn_search);
        Fragment t = rig.screen(type);
        Fragment[] pages = new Fragment[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            TabLayout tabLayout = t.getView().findViewById(R.id.tabs);
            if (tabLayout != null) tabLayout.getTabAt(i).select();
            Class<? extends Fragment> tab = tabs[i];
            int at = i;
            // the battery graph goes into the activity's fragment manager, the tabs into the type screen's
            TestBackend.await(() -> java.util.stream.Stream.concat(t.getChildFragmentManager().getFragments().stream(),
                    rig.main.getSupportFragmentManager().getFragments().stream())
                    .filter(tab::isInstance).peek(p -> pages[at] = p).count() > 0 && pages[at].getView() != null);
        }
        return pages;
    }

    private static LineData chart(Fragment page) {
        return ((LineChart) page.getView().findViewById(R.id.line_chart)).getData();
    }

    private static float maxY(ILineDataSet set) {
        float max = 0;
        for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        return max;
    }

    @Test
    public void speedGraphPlotsEachPointUpToTheTopSpeedThenSwitchSheet() {
        ILineDataSet speed = chart(run(R.id.list_report_speed_graph, ReportSpeedGraphFilterFragment.class, R.id.list_start_date_time, R.id.list_end_date_time,
                ReportSpeedGraphTypeFragment.class, SpeedGraphFragment.class, Analog1GraphFragment.class, Analog2GraphFragment.class)[0]).getDataSetByIndex(0);
        Tracks day = new Tracks("BB1001", "2024-05-01");
        assertEquals(day.count(), speed.getEntryCount());
        assertEquals(day.topSpeed(), maxY(speed), 0);
        rig.click(rig.screen(ReportSpeedGraphTypeFragment.class), R.id.tv_stop_report);
        rig.screen(th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment.class);
    }

    @Test
    public void fuelGraphShowsTheTankLevelAndTheFuelBurntThenSwitchSheet() {
        Fragment[] tabs = run(R.id.list_report_fuel_graph, ReportFuelGraphFilterFragment.class, R.id.list_date, 0,
                ReportFuelGraphTypeFragment.class, FuelGraphFragment.class, UsageFuelGraphFragment.class);
        // Truck 01 starts with 150 L in its 200 L tank, and its 100 L refuel fills the tank
        assertEquals("75.0", ((TextView) tabs[0].getView().findViewById(R.id.tv_percent)).getText().toString());
        float top = 0;
        for (int s = 0; s < chart(tabs[0]).getDataSetCount(); s++) top = Math.max(top, maxY(chart(tabs[0]).getDataSetByIndex(s)));
        assertEquals(100, top, 0);
        // the usage tab adds up the litres burnt: at the day's last point, all of them (the server rounds to 0.01 L)
        ILineDataSet burnt = chart(tabs[1]).getDataSetByIndex(0);
        assertEquals(new Tracks("BB1001", "2024-05-01").litresBurnt(), burnt.getEntryForIndex(burnt.getEntryCount() - 1).getY(), 0.01);
        rig.click(rig.screen(ReportFuelGraphTypeFragment.class), R.id.tv_DailyReport);
        rig.screen(th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment.class);
    }

    @Test
    public void batteryGraphOnceTheSettingShowsItThenSwitchSheet() {
        rig.showBatteryReport();
        Fragment battery = run(R.id.list_report_battery_graph, ReportBatteryFilterFragment.class, R.id.list_start_date_time, R.id.list_end_date_time,
                ReportBatteryGraphTypeFragment.class, BatteryGraphFragment.class)[0];
        // the day starts parked: the stop line starts at the vehicle battery the stand-in gives with the engine off (92 %);
        // and a station mark for each point inside a station
        assertEquals(92, chart(battery).getDataSetByIndex(2).getEntryForIndex(0).getY(), 0);
        // the readout shows the plotted value (the stand-in's batt_percent stays 100): of the first point, then of a tapped one
        TextView readout = battery.getView().findViewById(R.id.tv_speed);
        assertEquals("92", readout.getText().toString());
        ILineDataSet stop = chart(battery).getDataSetByIndex(2);
        Entry parked = stop.getEntryForIndex(0);
        for (int i = 0; i < stop.getEntryCount(); i++) if (stop.getEntryForIndex(i).getY() > 0) parked = stop.getEntryForIndex(i);
        ((OnChartValueSelectedListener) battery).onValueSelected(parked, null);
        assertEquals(parked.getY(), Float.parseFloat(readout.getText().toString()), 0);
        assertEquals(new Tracks("BB1001", "2024-05-01").atStations(), chart(battery).getDataSetByIndex(5).getEntryCount());
        rig.click(rig.screen(ReportBatteryGraphTypeFragment.class), R.id.tv_fuel_graph_report);
        rig.screen(ReportFuelGraphTypeFragment.class);
        // a day without rows (28 April) says so and stays on the filter, not on a graph of the day searched before
        Fragment empty = rig.openFilter(R.id.list_report_battery_graph, ReportBatteryFilterFragment.class, "Truck 01");
        rig.setDate(empty, R.id.list_start_date_time, 2024, 4, 28, 0, 0);
        rig.setDate(empty, R.id.list_end_date_time, 2024, 4, 28, 23, 59);
        rig.click(empty, R.id.btn_search);
        TestBackend.await(() -> RepRig.sawDialog(rig.main.getString(R.string.no_data_available)));
        RepRig.idle();
        assertSame(empty, rig.main.getSupportFragmentManager().findFragmentById(R.id.container_main));
    }

    @Test
    public void batteryGraphKeepsTheFirstAreaUpToTheSecondPointWhereTheStatusChanges() {
        rig.showBatteryReport();
        // Truck 01 stands with the engine off until 07:59 and idles from 08:00 (fleet-data.json)
        Fragment f = rig.openFilter(R.id.list_report_battery_graph, ReportBatteryFilterFragment.class, "Truck 01");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 7, 59);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 1, 8, 5);
        rig.click(f, R.id.btn_search);
        Fragment t = rig.screen(ReportBatteryGraphTypeFragment.class);
        Fragment[] graph = new Fragment[1];
        TestBackend.await(() -> java.util.stream.Stream.concat(t.getChildFragmentManager().getFragments().stream(),
                rig.main.getSupportFragmentManager().getFragments().stream())
                .filter(BatteryGraphFragment.class::isInstance).peek(p -> graph[0] = p).count() > 0 && graph[0].getView() != null);
        // the engine-off area runs on to the second point (60 s in), at that point's level (100 % with the engine on)
        ILineDataSet stop = chart(graph[0]).getDataSetByIndex(2);
        boolean closed = false;
        for (int i = 0; i < stop.getEntryCount(); i++) closed |= stop.getEntryForIndex(i).getX() == 60 && stop.getEntryForIndex(i).getY() == 100;
        assertTrue(closed);
    }
}
