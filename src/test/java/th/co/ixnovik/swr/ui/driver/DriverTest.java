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
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.ui.driver.sms.DriverSmsFragment;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;

/** Drivers from the More menu: list, dial, SMS with a station's directions link. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {
    private CoreRig rig;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        main = rig.logInToMain("demo", "demo1234").get();
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        CoreRig.await(() -> main.findViewById(R.id.ll_menu_contact_driver) != null);
        main.findViewById(R.id.ll_menu_contact_driver).performClick();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private View firstDriver() {
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DriverFragment);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView().findViewById(R.id.recycler_view);
        CoreRig.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void callDialsTheDriver() {
        View row = firstDriver();
        assertEquals("Somchai Jaidee", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());
        row.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0811111111"), dial.getData());
    }

    @Test
    public void smsCarriesTheStationDirections() {
        firstDriver().findViewById(R.id.iv_sms).performClick();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof DriverSmsFragment);
        View sms = main.getSupportFragmentManager().findFragmentById(R.id.container_main).getView();
        assertEquals("0811111111", ((TextView) sms.findViewById(R.id.tv_mobile)).getText().toString());
        sms.findViewById(R.id.list_stationAttached1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Station.StationTable depot = new Station.StationTable();
        depot.setStationName("Main Depot");
        depot.setStationLatitude(13.7);
        depot.setStationLongitude(100.53);
        shadowOf(main).receiveResult(pick.intent, 3, new Intent().putExtra("station", Parcels.wrap(depot)));
        assertEquals("Main Depot", ((TextView) sms.findViewById(R.id.tv_stationAttached1)).getText().toString());
        ((EditText) sms.findViewById(R.id.et_message)).setText("Go to ");
        sms.findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:"), sent.getData());
        assertEquals("0811111111", sent.getStringExtra("address"));
        String body = sent.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("Go to Main Depot https://www.google.com/maps/dir/") && body.contains("destination=13.7,100.53"));
    }

    @Test
    public void rowOpensThatDriversProfile() {
        RecyclerView list = (RecyclerView) firstDriver().getParent();
        CoreRig.await(() -> list.getChildCount() == 2);
        String[][] shown = new String[2][];
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            Dialog profile = ShadowDialog.getLatestDialog();
            shown[i] = new String[] {((EditText) profile.findViewById(R.id.et_cardInfo)).getText().toString(),
                    ((EditText) profile.findViewById(R.id.et_mobile)).getText().toString(), ((EditText) profile.findViewById(R.id.et_profile)).getText().toString()};
            profile.findViewById(R.id.btnClose).performClick();
            assertTrue(!profile.isShowing());
        }
        assertEquals(Arrays.asList("1100000000011", "0811111111", "Day shift"), Arrays.asList(shown[0]));
        assertEquals(Arrays.asList("1100000000022", "0822222222", "Night shift"), Arrays.asList(shown[1]));
    }
}
