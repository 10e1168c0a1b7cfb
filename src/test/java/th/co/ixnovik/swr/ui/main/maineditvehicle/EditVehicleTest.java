/*
 * Drives the edit-vehicle screen, reached from the More page, through a RepRig. It waits for the
 * truck list to fill and narrows it with the toolbar search. It then submits three edits through
 * the edit helper: a non-numeric mileage that must raise an error dialog, an empty mileage that
 * must rename the row, and a rename with the backend stopped that must leave the list at full
 * opacity. The rig is built before each test and closed after it, so each test gets its own.
 */
package th.co.ixnovik.swr.ui.main.maineditvehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.report.RepRig;

/** More -> edit vehicle: the truck list, its search, a refused edit, then a saved one. */
@RunWith(RobolectricTestRunner.class)
public class EditVehicleTest {
    /**
     * Built in setUp and closed in tearDown, so no backend or screen state carries over between
     * tests.
     */
    private RepRig rig;

    @Before
    public void setUp() {
        rig = new RepRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    /** Taps the row showing truck, types the name and mileage in the edit dialog and presses OK. */
    private void edit(View list, String truck, String name, String mileage) {
        // wait for any list reload still running, then tap the row
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        TestBackend.await(() -> RepRig.clickRowWith(list, truck));
        // The tap is expected to leave the edit dialog as the newest dialog; the cast throws
        // ClassCastException if something other than an AlertDialog is on top.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rep_et_truck_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.rep_et_distance)).setText(mileage);
        // Pressing OK is what submits the two fields; the outcome (error dialog, renamed row or
        // failed call) is checked by the caller.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RepRig.idle();
    }

    @Test
    public void listSearchAndEdit() {
        // Index 5 selects the page whose BottomNavMoreFragment the next line clicks on.
        rig.main.changePage(5);
        rig.click(rig.screen(th.co.ixnovik.swr.ui.main.BottomNavMoreFragment.class), R.id.ll_menu_edit_vehicle);
        EditVehicleFragment screen = rig.screen(EditVehicleFragment.class);
        // Requiring more than one row first makes the narrowing to a single row below observable.
        TestBackend.await(() -> RepRig.rows(screen, R.id.recyclerView) > 1);
        SearchView search = (SearchView) ((Toolbar) rig.main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Passing false changes the query text without submitting it.
        search.setQuery("BB1002", false);
        TestBackend.await(() -> RepRig.rows(screen, R.id.recyclerView) == 1);
        View list = screen.getView().findViewById(R.id.recyclerView);

        edit(list, "Truck 02", "Truck 02 X", "not a number");
        // A mileage that is not a number is refused with a dialog titled with the error string.
        TestBackend.await(() -> RepRig.sawDialog(screen.getString(R.string.error)));
        // Every shown dialog is closed so the next edit finds its own dialog as the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        // An empty mileage, unlike "not a number", is accepted and saved.
        edit(list, "Truck 02", "Truck 02 X", "");
        TestBackend.await(() -> RepRig.rowWith(list, "Truck 02 X") != null);
        // The renamed row still shows BB1002, so a rename keeps the blackbox id.
        assertTrue(RepRig.rowWith(list, "BB1002") != null);

        // a failed call leaves the list usable again
        rig.backend.stop();
        edit(list, "Truck 02 X", "Truck 02 Y", "");
        // The await holds until the list's alpha is back at 1f, which the test takes as the sign
        // the list is usable again.
        TestBackend.await(() -> list.getAlpha() == 1f);
        assertEquals(1f, list.getAlpha(), 0f);
    }
}
