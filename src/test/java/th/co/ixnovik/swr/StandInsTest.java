package th.co.ixnovik.swr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.ui.language.LanguageActivity;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.map.MonitorMapFragment;

/** The library stand-ins (stubs/com) as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest {

    private CoreRig rig;
    private final Locale startLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
        Locale.setDefault(startLocale);
    }

    /** Logs in as "demo" (the log-in keeps the device language, en) and returns MainActivity once it shows a page. */
    private MainActivity logIn() {
        ActivityController<MainActivity> main = rig.logInToMain("demo", "demo1234");
        CoreRig.await(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.container_main) != null);
        return main.get();
    }

    @Test
    public void languageRowTapRecreatesTheScreenInTheNewLocale() {
        logIn();
        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity before = language.get();
        assertEquals("en", before.getResources().getConfiguration().getLocales().get(0).getLanguage());
        RecyclerView rows = before.findViewById(R.id.recycler_view);
        CoreRig.await(() -> rows.findViewHolderForAdapterPosition(0) != null);

        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // Thai

        CoreRig.await(() -> language.get() != before);
        assertNotSame(before, language.get());
        assertEquals("th", language.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("th", Locale.getDefault().getLanguage());
    }

    @Test
    public void monitorMapGetsItsMapAndShowsTheVehicleMarkers() {
        MainActivity main = logIn();
        main.toMonitorMapFragment();
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof MonitorMapFragment);
        MonitorMapFragment monitor = (MonitorMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        SupportMapFragment mapFragment = (SupportMapFragment) monitor.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] ready = new GoogleMap[1];
        mapFragment.getMapAsync(map -> ready[0] = map);
        CoreRig.await(() -> ready[0] != null && !vehicleMarkers(ready[0]).isEmpty());

        Marker vehicle = vehicleMarkers(ready[0]).get(0);
        assertNotNull(vehicle.getPosition());
        assertNotNull(vehicle.getIcon().getBitmap());
        assertTrue(vehicle.isVisible());
    }

    private static List<Marker> vehicleMarkers(GoogleMap map) {
        List<Marker> vehicles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getSnippet() != null && marker.getSnippet().startsWith("v/")) {
                vehicles.add(marker);
            }
        }
        return vehicles;
    }

    @Test
    public void dashboardPieChartShowsOneSlicePerStatus() {
        MainActivity main = logIn();
        PieChart pie = main.findViewById(R.id.pie_chart);
        // the chart is first drawn before the vehicles arrive (all slices 0), then again with them
        CoreRig.await(() -> pie.getData() != null && sliceTotal(pie.getData().getDataSet()) > 0);

        PieDataSet slices = pie.getData().getDataSet();
        assertEquals(8, slices.getEntryCount());
        assertEquals("Running", slices.getEntryForIndex(0).getLabel());
        for (int i = 0; i < slices.getEntryCount(); i++) {
            assertFalse(slices.getEntryForIndex(i).getValue() < 0);
        }
    }

    private static float sliceTotal(PieDataSet slices) {
        float total = 0;
        for (int i = 0; i < slices.getEntryCount(); i++) {
            total += slices.getEntryForIndex(i).getValue();
        }
        return total;
    }
}
