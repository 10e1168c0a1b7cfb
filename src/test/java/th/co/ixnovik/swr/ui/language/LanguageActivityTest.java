package th.co.ixnovik.swr.ui.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.ui.report.RepRig;

/** Language switch: Settings -> language list -> a row saves the language, tells the server and reopens the shell. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private static RecyclerView list(LanguageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return RepRig.layOut(list);
    }

    @Test
    public void pickingALanguageSavesItAndReopensTheShell() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        new TaskController().getItemFromUserTable(); // user stored by the login chain
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        CoreRig.await(() -> main.findViewById(R.id.ll_menu_setting) != null);
        main.findViewById(R.id.ll_menu_setting).performClick();
        CoreRig.await(() -> main.findViewById(R.id.core_ll_language) != null);
        main.findViewById(R.id.core_ll_language).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        RecyclerView rows = list(language);
        assertEquals(2, rows.getAdapter().getItemCount());
        String current = new TaskController().getLanguageIdFromUserTable();
        int other = current.equals("th") ? 1 : 0;
        View otherRow = rows.getLayoutManager().findViewByPosition(other);
        assertEquals(View.GONE, otherRow.findViewById(R.id.iv_select).getVisibility());
        String otherId = other == 0 ? "th" : "en";
        assertEquals(other == 0 ? "ภาษาไทย" : "English", ((TextView) otherRow.findViewById(R.id.tv_language)).getText().toString());

        otherRow.performClick();
        assertEquals(otherId, new TaskController().getLanguageIdFromUserTable());
        Intent[] next = new Intent[1];
        CoreRig.await(() -> (next[0] = shadowOf(language).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
