package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.main.mainreport.MainReportFragment;
import th.co.ixnovik.swr.ui.report.map.ReportMapFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.calendar.ReportGpsLostCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.detail.ReportGpsLostDetailFragment;
import th.co.ixnovik.swr.ui.report.status.gpslost.filter.ReportGpsLostFilterFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.calendar.ReportHarshAccelerationCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.detail.ReportHarshAccelerationDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshacceleration.filter.ReportHarshAccelerationFilterFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.calendar.ReportHarshBreakCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.detail.ReportHarshBreakDetailFragment;
import th.co.ixnovik.swr.ui.report.status.harshbreak.filter.ReportHarshBreakFilterFragment;
import th.co.ixnovik.swr.ui.report.status.idle.calendar.ReportIdleCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.idle.detail.ReportIdleDetailFragment;
import th.co.ixnovik.swr.ui.report.status.idle.filter.ReportIdleFilterFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.calendar.ReportOverspeedCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.detail.ReportOverspeedDetailFragment;
import th.co.ixnovik.swr.ui.report.status.overspeed.filter.ReportOverspeedFilterFragment;
import th.co.ixnovik.swr.ui.report.status.pto.calendar.ReportPtoCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.pto.detail.ReportPtoDetailFragment;
import th.co.ixnovik.swr.ui.report.status.pto.filter.ReportPtoFilterFragment;
import th.co.ixnovik.swr.ui.report.status.stop.calendar.ReportStopCalendarFragment;
import th.co.ixnovik.swr.ui.report.status.stop.detail.ReportStopDetailFragment;
import th.co.ixnovik.swr.ui.report.status.stop.filter.ReportStopFilterFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.calendar.ReportDailyCalendarFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.detail.ReportDailyDetailFragment;
import th.co.ixnovik.swr.ui.report.summary.daily.filter.ReportDailyFilterFragment;

/** Reports with a calendar: menu row -> filter -> calendar -> day -> detail rows -> map of one row, for two vehicles. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReportCalendarFlowTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> kinds() {
        return Arrays.asList(new Object[][]{
                {"daily", R.id.list_report_daily, ReportDailyFilterFragment.class, ReportDailyCalendarFragment.class, ReportDailyDetailFragment.class},
                {"stop", R.id.list_report_stop, ReportStopFilterFragment.class, ReportStopCalendarFragment.class, ReportStopDetailFragment.class},
                {"idle", R.id.list_report_idle, ReportIdleFilterFragment.class, ReportIdleCalendarFragment.class, ReportIdleDetailFragment.class},
                {"overspeed", R.id.list_report_overspeed, ReportOverspeedFilterFragment.class, ReportOverspeedCalendarFragment.class, ReportOverspeedDetailFragment.class},
                {"gpslost", R.id.list_report_gps_lost, ReportGpsLostFilterFragment.class, ReportGpsLostCalendarFragment.class, ReportGpsLostDetailFragment.class},
                {"pto", R.id.list_report_pto, ReportPtoFilterFragment.class, ReportPtoCalendarFragment.class, ReportPtoDetailFragment.class},
                {"ha", R.id.list_report_harsh_acceleration, ReportHarshAccelerationFilterFragment.class, ReportHarshAccelerationCalendarFragment.class, ReportHarshAccelerationDetailFragment.class},
                {"hd", R.id.list_report_harsh_break, ReportHarshBreakFilterFragment.class, ReportHarshBreakCalendarFragment.class, ReportHarshBreakDetailFragment.class},
        });
    }

    private final int row;
    private final Class<? extends Fragment> filter, calendar, detail;
    private RepRig rig;

    public ReportCalendarFlowTest(String kind, int row, Class<? extends Fragment> filter, Class<? extends Fragment> calendar, Class<? extends Fragment> detail) {
        this.row = row;
        this.filter = filter;
        this.calendar = calendar;
        this.detail = detail;
    }

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** Runs the report for one vehicle on 1-2 May 2024; opens the first day with data, the map of its first row, and returns what the list showed. */
    private String runFor(String vehicle) {
        rig.main.changePage(3);
        rig.click(rig.screen(MainReportFragment.class), row);
        Fragment f = rig.screen(filter);
        rig.click(f, R.id.list_group);
        rig.pick("Bangkok North");
        rig.click(f, R.id.list_vehicle);
        rig.pick(vehicle);
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        rig.click(f, R.id.btn_search);
        String none = f.getString(R.string.no_data_available);
        TestBackend.await(() -> calendar.isInstance(current()) || RepRig.sawDialog(none));
        if (!calendar.isInstance(current())) return none;
        rig.clickFirstDay(rig.screen(calendar));
        Fragment d = rig.screen(detail);
        View list = d.getView().findViewById(R.id.recycler_view);
        TestBackend.await(() -> RepRig.rows(d, R.id.recycler_view) > 0);
        String shown = RepRig.allText(RepRig.layOut((RecyclerView) list));
        TestBackend.await(() -> RepRig.clickRowWith(list, null));
        rig.screen(ReportMapFragment.class);
        return shown;
    }

    private Fragment current() {
        return rig.main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    @Test
    public void filterCalendarDetailMapForTwoVehicles() {
        String truck1 = runFor("Truck 01");
        // back to the list: its switch sheet runs another report for the same vehicle and day
        rig.main.onBackPressed();
        boolean daily = detail == ReportDailyDetailFragment.class;
        rig.click(rig.screen(detail), daily ? R.id.tv_stop_report : R.id.tv_DailyReport);
        Class<? extends Fragment> next = daily ? ReportStopDetailFragment.class : ReportDailyDetailFragment.class;
        rig.screen(next);
        String truck2 = runFor("Truck 02");
        assertNotEquals(rig.main.getString(R.string.no_data_available), truck1);
        assertNotEquals(truck1, truck2);
    }
}
