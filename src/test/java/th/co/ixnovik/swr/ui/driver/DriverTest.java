/*
 * Drives MainActivity under Robolectric through a RepRig made before each test and closed after
 * it. setUp opens the last bottom tab and taps the contact-driver entry, and each test waits
 * through firstDriver for the driver list to bind before acting on a row. Outgoing intents are
 * read from the activity's shadow: the dial intent's tel URI, and the SMS intent's address and
 * body. The profile dialog's fields are read through ShadowDialog.
 */
package th.co.ixnovik.swr.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.driver.sms.DriverSmsFragment;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.report.RepRig;

/** Drivers from the More menu: list, dial, SMS with the directions link to the stations picked. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {
    /**
     * A fresh rig is made in setUp and closed in tearDown; main is taken from it.
     */
    private RepRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new RepRig();
        main = rig.main;
        // The last tab is picked by index getItemsCount() - 1; with four items that is index 3.
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        // The contact-driver entry exists only once the tab's page has inflated, so the click
        // waits for it.
        CoreRig.await(() -> main.findViewById(R.id.ll_menu_contact_driver) != null);
        main.findViewById(R.id.ll_menu_contact_driver).performClick();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private View firstDriver() {
        // The container must hold a DriverFragment before its view is read, and the list is then
        // polled until at least one row is bound; that first row is returned.
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DriverFragment);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView().findViewById(R.id.recycler_view);
        CoreRig.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void callDialsTheDriver() {
        View row = firstDriver();
        // The first row must be the first driver served, whose mobile is the one dialled and
        // texted below.
        assertEquals("Somchai Jaidee", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());
        row.findViewById(R.id.iv_call).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read only once.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0811111111"), dial.getData());
    }

    @Test
    public void smsCarriesTheDirectionsToThePickedStations() {
        // The SMS icon swaps the container to DriverSmsFragment with the driver's mobile filled
        // in.
        firstDriver().findViewById(R.id.iv_sms).performClick();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DriverSmsFragment);
        View sms = main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView();
        assertEquals("0811111111", ((TextView) sms.findViewById(R.id.tv_mobile)).getText().toString());
        // the first station picked is the waypoint, the second the destination
        sms.findViewById(R.id.list_stationAttached1).performClick();
        // rig.pick chooses the named station in the sheet that the tap just opened.
        rig.pick("Main Depot");
        sms.findViewById(R.id.list_stationAttached2).performClick();
        rig.pick("Customer A Chatuchak");
        assertEquals("Main Depot", ((TextView) sms.findViewById(R.id.tv_stationAttached1)).getText().toString());
        ((EditText) sms.findViewById(R.id.et_message)).setText("Go to ");
        // The typed text starts the body; the station names, joined by a comma, and the directions
        // link follow it.
        sms.findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The number goes in the address extra and the smsto: URI stays empty.
        assertEquals(Uri.parse("smsto:"), sent.getData());
        assertEquals("0811111111", sent.getStringExtra("address"));
        String body = sent.getStringExtra("sms_body");
        // destination comes from the second pick and waypoints from the first, the reverse of
        // their order in the names.
        assertTrue(body, body.startsWith("Go to Main Depot,Customer A Chatuchak https://www.google.com/maps/dir/")
                && body.endsWith("destination=13.8,100.56&waypoints=13.7,100.53"));
    }

    @Test
    public void rowOpensThatDriversProfile() {
        // The first row's parent is the RecyclerView; the test then waits for both drivers to be
        // bound.
        RecyclerView list = (RecyclerView) firstDriver().getParent();
        CoreRig.await(() -> list.getChildCount() == 2);
        String[][] shown = new String[2][];
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            // The latest dialog is the one this row's click opened, so each pass reads its own
            // profile.
            Dialog profile = ShadowDialog.getLatestDialog();
            shown[i] = new String[] {((EditText) profile.findViewById(R.id.et_cardInfo)).getText().toString(),
                    ((EditText) profile.findViewById(R.id.et_mobile)).getText().toString(), ((EditText) profile.findViewById(R.id.et_profile)).getText().toString()};
            // The close button must dismiss the dialog before the next row is tapped.
            profile.findViewById(R.id.btnClose).performClick();
            assertTrue(!profile.isShowing());
        }
        // Rows keep the order served: the first driver has the day shift, the second the night
        // shift.
        assertEquals(Arrays.asList("1100000000011", "0811111111", "Day shift"), Arrays.asList(shown[0]));
        assertEquals(Arrays.asList("1100000000022", "0822222222", "Night shift"), Arrays.asList(shown[1]));
    }
}
