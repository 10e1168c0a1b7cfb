package th.co.ixnovik.swr.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;

/** Search: the drag opens the vehicle list the user may see, the query filters it, a row shares a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private static SearchFragment openSearch(MainActivity main) {
        CoreRig.awaitDashboardLoaded(main);
        main.ahBottomNavigation.setCurrentItem(1); // Monitor: the dashboard gives the gesture back
        CoreRig.await(() -> true);
        View toolbar = main.findViewById(R.id.toolbar);
        long t = SystemClock.uptimeMillis();
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, toolbar.getWidth() / 2f, 10, 0));
        toolbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toolbar.getWidth() / 2f, 60, 0));
        CoreRig.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        CoreRig.await(() -> search.getVehicleFromFilterList() != null && !search.getVehicleFromFilterList().isEmpty());
        return search;
    }

    private static RecyclerView rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void eachUserSearchesOnlyTheirVehicles() {
        MainActivity demo = rig.logInToMain("demo", "demo1234").get();
        assertEquals(4, openSearch(demo).getVehicleFromFilterList().size());
    }

    @Test
    public void queryFiltersAndShareSendsTheVehicle() {
        MainActivity main = rig.logInToMain("viewer", "view5678").get();
        SearchFragment search = openSearch(main);
        assertEquals(2, search.getVehicleFromFilterList().size()); // BB1002, BB1003
        RecyclerView list = rows(main);
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter("van");
        CoreRig.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Van 03"));
    }
}
