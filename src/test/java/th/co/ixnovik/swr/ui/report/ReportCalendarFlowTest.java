/*
 * Runs each calendar report through the same user path, one run per row of kinds(): open the
 * report's filter for one vehicle over two days, search, tap the first marked day on the calendar,
 * check the detail list's lines in order, open the map for a row, then go back and switch to
 * another report from the list. Each test gets a fresh RepRig that logs in and reaches the main
 * screen, and closing it resets the database so one run's data never leaks into the next. The
 * other test checks that the idle and overspeed filters still show a typed condition after coming
 * back from the calendar.
 */
package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Tracks;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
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

/** Reports with a calendar: menu row -> filter -> calendar -> day -> detail rows -> map of one row, for Truck 01 on 1-2 May 2024. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReportCalendarFlowTest {

    /**
     * Each row holds, in the constructor's order, the run's name (used only to label the run
     * through "{0}"), the Reports menu row id, the filter, calendar and detail fragment classes,
     * and the lines the detail list must show in that order. A wanted line with no letter is
     * compared with the numbers of a shown line alone, so "0 30" matches any line whose numbers
     * are 0 and 30, whatever unit words the language adds. The overspeed figure is computed from
     * the track data, so it must print exactly as String.valueOf gives it.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> kinds() {
        // what the list of Truck 01's first day (1 May) shows, from the legs of its track in fleet-data.json (numbers only, as RepRig.assertInOrder
        // matches them): daily: parked 30 min, idle 8 min, then the first drive leg (13.70,100.53 -> 13.80,100.56: 11.58 km); stop: the stop
        // and refuel legs; idle: the idle legs; overspeed: its one run over 80 km/h peaks at the day's top speed; gps lost, pto: the legs;
        // harsh acceleration / braking: the legs' speeds before and after
        return Arrays.asList(new Object[][]{
                {"daily", R.id.list_report_daily, ReportDailyFilterFragment.class, ReportDailyCalendarFragment.class, ReportDailyDetailFragment.class, new String[]{"0 30", "0 8", "11.58"}},
                {"stop", R.id.list_report_stop, ReportStopFilterFragment.class, ReportStopCalendarFragment.class, ReportStopDetailFragment.class, new String[]{"0 30", "0 45", "0 10", "2 0"}},
                {"idle", R.id.list_report_idle, ReportIdleFilterFragment.class, ReportIdleCalendarFragment.class, ReportIdleDetailFragment.class, new String[]{"0 8", "0 12"}},
                {"overspeed", R.id.list_report_overspeed, ReportOverspeedFilterFragment.class, ReportOverspeedCalendarFragment.class, ReportOverspeedDetailFragment.class,
                        new String[]{String.valueOf(new Tracks("BB1001", "2024-05-01").topSpeed())}},
                {"gpslost", R.id.list_report_gps_lost, ReportGpsLostFilterFragment.class, ReportGpsLostCalendarFragment.class, ReportGpsLostDetailFragment.class, new String[]{"0 25"}},
                {"pto", R.id.list_report_pto, ReportPtoFilterFragment.class, ReportPtoCalendarFragment.class, ReportPtoDetailFragment.class, new String[]{"0 20"}},
                {"ha", R.id.list_report_harsh_acceleration, ReportHarshAccelerationFilterFragment.class, ReportHarshAccelerationCalendarFragment.class, ReportHarshAccelerationDetailFragment.class, new String[]{"15", "50"}},
                {"hd", R.id.list_report_harsh_break, ReportHarshBreakFilterFragment.class, ReportHarshBreakCalendarFragment.class, ReportHarshBreakDetailFragment.class, new String[]{"60", "10"}},
        });
    }

    /**
     * Menu row id handed to RepRig.openReport, which fails the test if that row is not shown.
     */
    private final int row;
    private final Class<? extends Fragment> filter, calendar, detail;
    private final String[] shows;
    /**
     * Created anew in setUp for each test, so no screen state carries over between runs.
     */
    private RepRig rig;

    public ReportCalendarFlowTest(String kind, int row, Class<? extends Fragment> filter, Class<? extends Fragment> calendar, Class<? extends Fragment> detail,
                                  String[] shows) {
        this.row = row;
        this.shows = shows;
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

    @Test
    public void filterCalendarDetailMapThenSwitchSheet() {
        Fragment f = rig.openFilter(row, filter, "Truck 01");
        // setDate takes the month as written (5) and passes 4 to the picker listener, which counts
        // months from zero; the hour and minute reach the filter only when it also listens for a
        // time, so the range starts at 00:00 and ends at 23:59 to cover both whole days.
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        rig.click(f, R.id.btn_search);
        // clickFirstDay reads the calendar's first selected date and retries until a shown grid
        // cell for that date takes the tap.
        rig.clickFirstDay(rig.screen(calendar));
        Fragment d = rig.screen(detail);
        View list = d.getView().findViewById(R.id.recycler_view);
        // The list fills after the detail screen appears, so the adapter must hold rows before
        // layOut creates their views; reading earlier would see no text and fail assertInOrder.
        TestBackend.await(() -> RepRig.rows(d, R.id.recycler_view) > 0);
        RepRig.assertInOrder(RepRig.allText(RepRig.layOut((RecyclerView) list)), shows);
        // Null text taps the first row of whatever kind; clickRowWith returns false while the list
        // has no child views, so await retries it.
        TestBackend.await(() -> RepRig.clickRowWith(list, null));
        rig.screen(ReportMapFragment.class);
        // back to the list: its switch sheet runs another report for the same vehicle and day
        rig.main.onBackPressed();
        // The daily list's switch sheet offers the stop report and every other list offers the
        // daily one, so the tapped entry and the screen awaited next are chosen together; a stop
        // run, for example, taps tv_DailyReport and waits for ReportDailyDetailFragment.
        boolean daily = detail == ReportDailyDetailFragment.class;
        rig.click(rig.screen(detail), daily ? R.id.tv_stop_report : R.id.tv_DailyReport);
        Class<? extends Fragment> next = daily ? ReportStopDetailFragment.class : ReportDailyDetailFragment.class;
        rig.screen(next);
    }

    @Test
    public void conditionIsKeptAfterBackFromCalendar() {
        // Only the idle and overspeed filters have a condition row; every other run returns at
        // once and passes.
        if (detail != ReportIdleDetailFragment.class && detail != ReportOverspeedDetailFragment.class) return;
        Fragment f = rig.openFilter(row, filter, "Truck 01");
        rig.setDate(f, R.id.list_start_date_time, 2024, 5, 1, 0, 0);
        rig.setDate(f, R.id.list_end_date_time, 2024, 5, 2, 23, 59);
        rig.click(f, R.id.list_condition);
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The typed value only reaches the filter once the positive button confirms it, and the
        // idle after it lets the dialog's callback update the row.
        input.getInputEditText().setText("1");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        RepRig.idle();
        rig.click(f, R.id.btn_search);
        rig.screen(calendar);
        // back to the filter to search again: it still shows (and sends) the condition the user entered
        rig.main.onBackPressed();
        // Lets the back navigation finish so screen() finds the filter again rather than the
        // calendar.
        RepRig.idle();
        TextView condition = rig.screen(filter).getView().findViewById(R.id.tv_condition);
        // The condition row must still read exactly what was typed, so a search from here sends
        // the same condition.
        assertEquals("1", condition.getText().toString());
    }
}
