/*
 * For each of twelve report filters, opens the filter screen and presses search three times: with
 * no group chosen, with a group but no vehicle, and with a vehicle over a two-month period. Each
 * press must raise a dialog with the expected text and leave the same filter fragment in the main
 * container, so no report is run. filters() supplies the list row that opens the filter and the
 * two date rows to set; the runner passes each array to the constructor. setUp builds a fresh rig
 * for each case and tearDown closes it.
 */
package th.co.ixnovik.swr.ui.report;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;

/** Each filter refuses a search with no group, with no vehicle, and over a period longer than it allows; nothing is run. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReportFilterRulesTest {

    /**
     * The {0} pattern names each run by the first element. Only the trip filter uses date-only
     * rows; all the others share the date-time rows.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> filters() {
        // se and ee hold the date-time row ids shared by eleven of the twelve filters.
        int se = R.id.list_start_date_time, ee = R.id.list_end_date_time;
        return Arrays.asList(new Object[][]{
                {"daily", R.id.list_report_daily, se, ee}, {"trip", R.id.list_report_trip, R.id.list_start_date, R.id.list_end_date},
                {"stop", R.id.list_report_stop, se, ee}, {"idle", R.id.list_report_idle, se, ee},
                {"overspeed", R.id.list_report_overspeed, se, ee}, {"gpslost", R.id.list_report_gps_lost, se, ee},
                {"pto", R.id.list_report_pto, se, ee}, {"ha", R.id.list_report_harsh_acceleration, se, ee},
                {"hd", R.id.list_report_harsh_break, se, ee}, {"tostation", R.id.list_report_station_to_station, se, ee},
                {"speed", R.id.list_report_speed_graph, se, ee}, {"battery", R.id.list_report_battery_graph, se, ee},
        });
    }

    /**
     * row opens the filter from the report list; start and end are the date rows this case sets.
     */
    private final int row, start, end;
    private RepRig rig;

    /**
     * name feeds only the runner's {0} label and is not kept.
     */
    public ReportFilterRulesTest(String name, int row, int start, int end) {
        this.row = row;
        this.start = start;
        this.end = end;
    }

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /**
     * After the click, sawDialog must report the given text. Every shown dialog is then dismissed
     * and the looper idled before the container is checked. The assertSame proves search stayed on
     * the filter rather than opening a result screen.
     */
    private void searchIsRefusedWith(Fragment filter, String text) {
        rig.click(filter, R.id.btn_search);
        assertTrue(text, RepRig.sawDialog(text));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        RepRig.idle();
        assertSame(filter, rig.main.getSupportFragmentManager().findFragmentById(R.id.container_main));
    }

    @Test
    public void noGroupNoVehicleAndTooLongAPeriodAreRefused() {
        // The battery report row has to be enabled through showBatteryReport before openReport can
        // open it.
        if (row == R.id.list_report_battery_graph) rig.showBatteryReport();
        rig.openReport(row);
        Fragment f = rig.main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        searchIsRefusedWith(f, rig.main.getString(R.string.please_select_group));
        rig.click(f, R.id.list_group);
        rig.pick("Bangkok North");
        searchIsRefusedWith(f, rig.main.getString(R.string.please_select_vehicle));
        rig.click(f, R.id.list_vehicle);
        // The trip filter's vehicle picker is the multiple one, so its all-vehicle button is
        // pressed instead of a named row.
        if (row == R.id.list_report_trip) rig.pick(p -> p.findViewById(R.id.list_all_vehicle).performClick());
        else rig.pick("Truck 01");
        // With months counted from 1, 1 March to 1 May 2024 is 31 + 30 = 61 days; the refusal is
        // expected to mention days.
        rig.setDate(f, start, 2024, 3, 1, 0, 0);
        rig.setDate(f, end, 2024, 5, 1, 0, 0);
        searchIsRefusedWith(f, "days");
    }
}
