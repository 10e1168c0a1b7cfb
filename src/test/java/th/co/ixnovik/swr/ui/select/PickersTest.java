/*
 * Checks that each picker activity finishes with the result code and the Parceler-wrapped extra
 * its caller reads. Group answers 0 with "group"; single vehicle 1, all vehicles 4 and one vehicle
 * from a detail list 5, each with "vehicle"; all station types 2 with "station_type". setUp logs
 * in as demo before each test. Each picker is built with Robolectric.buildActivity, either from
 * the intent MainActivity started or from one the test assembles. One test also checks that
 * opening the single vehicle picker removes a stored truck the server no longer lists.
 */
package th.co.ixnovik.swr.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.select.SelectStationTypeItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.select.group.SelectGroupActivity;
import th.co.ixnovik.swr.ui.select.stationtype.SelectStationTypeActivity;
import th.co.ixnovik.swr.ui.select.vehicle.multiple.SelectMultipleVehicleActivity;
import th.co.ixnovik.swr.ui.select.vehicle.single.SelectSingleVehicleActivity;
import th.co.ixnovik.swr.ui.report.RepRig;
import th.co.ixnovik.swr.utils.TaskController;

/** The pickers answer with the extras and result codes their callers read. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private CoreRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        main = rig.logInToMain("demo", "demo1234").get();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /**
     * Waits until the adapter has more than position items, then lays the list out so the row view
     * exists. Tests also use it only to wait for rows.
     */
    private static View row(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        CoreRig.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RepRig.layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void groupPickerAnswersCodeZeroAndTheShellShowsThatGroup() {
        // Robolectric records the started intent without launching it, so the picker is built from
        // that same intent.
        main.toSelectGroupActivity();
        Intent open = shadowOf(main).getNextStartedActivity();
        SelectGroupActivity picker = Robolectric.buildActivity(SelectGroupActivity.class, open).setup().get();
        row(picker, 2).performClick();
        assertTrue(picker.isFinishing());
        // 0 is the value of Activity.RESULT_CANCELED. Main still takes the group from the extra
        // when receiveResult passes code 0 back.
        assertEquals(0, shadowOf(picker).getResultCode());
        Intent answer = shadowOf(picker).getResultIntent();
        Group.GroupTable group = Parcels.unwrap(answer.getParcelableExtra("group"));
        assertTrue(group.getGroupId().startsWith("G"));

        shadowOf(main).receiveResult(open, 0, answer);
        assertEquals(group.getGroupId(), main.getGroup().getGroupId());
    }

    @Test
    public void vehiclePickersAnswerCodesOneFourAndFive() {
        // The "history" item makes toSelectVehicleActivity start the single vehicle picker.
        main.setSelectVehicleItem(new SelectVehicleItem("history", "all", null));
        main.toSelectVehicleActivity();
        SelectSingleVehicleActivity single = Robolectric.buildActivity(SelectSingleVehicleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        row(single, 0).performClick();
        assertEquals(1, shadowOf(single).getResultCode());
        Vehicle.VehicleTable vehicle = Parcels.unwrap(shadowOf(single).getResultIntent().getParcelableExtra("vehicle"));
        assertEquals(single.getVehicleFromFilterList().get(0).getBlackBoxId(), vehicle.getBlackBoxId());

        Intent filter = new Intent(main, SelectMultipleVehicleActivity.class).putExtra("filter", Parcels.wrap(new SelectVehicleItem("filter", "all", null)));
        SelectMultipleVehicleActivity all = Robolectric.buildActivity(SelectMultipleVehicleActivity.class, filter).setup().get();
        // Waits until four rows are loaded before pressing the all-vehicle button.
        row(all, 3);
        all.findViewById(R.id.list_all_vehicle).performClick();
        assertEquals(4, shadowOf(all).getResultCode());
        List<Vehicle.VehicleTable> every = Parcels.unwrap(shadowOf(all).getResultIntent().getParcelableExtra("vehicle"));
        // The result lists all four of demo's vehicles.
        assertEquals(4, every.size());

        // The "detail" extra supplies the list to pick from. Tapping row 1 answers code 5 with a
        // one-item list holding that vehicle.
        Intent detail = new Intent(main, SelectMultipleVehicleActivity.class)
                .putExtra("filter", Parcels.wrap(new SelectVehicleItem("detail", "all", null))).putExtra("detail", Parcels.wrap(every));
        SelectMultipleVehicleActivity one = Robolectric.buildActivity(SelectMultipleVehicleActivity.class, detail).setup().get();
        row(one, 1).performClick();
        assertEquals(5, shadowOf(one).getResultCode());
        List<Vehicle.VehicleTable> picked = Parcels.unwrap(shadowOf(one).getResultIntent().getParcelableExtra("vehicle"));
        assertEquals(every.get(1).getBlackBoxId(), picked.get(0).getBlackBoxId());
    }

    @Test
    public void singleVehiclePickerForgetsATruckTheServerNoLongerSends() {
        // Waits for the dashboard before storing the extra truck BB1009.
        CoreRig.awaitDashboardLoaded(main);
        Vehicle.TruckTable removed = new Vehicle.TruckTable();
        removed.setBlackBoxId("BB1009");
        new TaskController().createItemToGetTruckResultTable(removed);
        main.setSelectVehicleItem(new SelectVehicleItem("history", "all", null));
        main.toSelectVehicleActivity();
        // Building the picker and waiting for its first row makes it load the server's trucks.
        // Afterwards the store holds four, so BB1009 is gone.
        row(Robolectric.buildActivity(SelectSingleVehicleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(), 0);
        assertEquals(4, new TaskController().getAllTruck().size());
    }

    @Test
    public void stationTypePickerAnswersCodeTwoAndAllTypes() {
        Intent open = new Intent(main, SelectStationTypeActivity.class).putExtra("activity", Parcels.wrap(new SelectStationTypeItem("report", "all", "all", null)));
        SelectStationTypeActivity picker = Robolectric.buildActivity(SelectStationTypeActivity.class, open).setup().get();
        // The station type picker lists three types in "report" mode.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        picker.findViewById(R.id.list_all_station_type).performClick();
        assertEquals(2, shadowOf(picker).getResultCode());
        StationType.StationTypeTable type = Parcels.unwrap(shadowOf(picker).getResultIntent().getParcelableExtra("station_type"));
        // The all button answers with the type id "all".
        assertEquals("all", type.getStationTypeId());
    }
}
