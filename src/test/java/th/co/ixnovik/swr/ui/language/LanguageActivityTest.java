/*
 * Drives a full language switch through the screens. It logs in as the demo user and checks that
 * the shell shows English texts. It then goes More, then settings, then language, taps row 0 to
 * switch to Thai, and from the new shell taps row 1 to switch back to English. Each pick asserts
 * the stored language id and builds the MainActivity that the language screen starts. shown()
 * reads what that shell displays, and expected() resolves the same string ids under a forced
 * locale, in the same order.
 */
package th.co.ixnovik.swr.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.ui.report.RepRig;

/** Language switch: More -> settings -> language list -> a row saves the language and reopens the shell in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Made fresh for each test, so each test gets its own backend and is logged out at its start.
     */
    private CoreRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
    }

    @After
    public void tearDown() throws Exception {
        // Resets the database so the stored language and user do not carry into the next test.
        rig.close();
    }

    private static void openMore(MainActivity main) {
        // The last tab is More; with the five tabs expected() lists, getItemsCount() is 5 and
        // index 4 is selected.
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        // The settings row only exists once the More page has been inflated, so later clicks wait
        // for it.
        CoreRig.await(() -> main.findViewById(R.id.ll_menu_setting) != null);
    }

    /** More -> settings -> language, taps the row and opens the shell the language screen starts. */
    private static MainActivity pick(MainActivity main, int row, String name, String id) {
        openMore(main);
        main.findViewById(R.id.ll_menu_setting).performClick();
        CoreRig.await(() -> main.findViewById(R.id.core_ll_language) != null);
        main.findViewById(R.id.core_ll_language).performClick();
        // Robolectric only records the started intent, so the test has to build LanguageActivity
        // from it by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        RecyclerView rows = RepRig.layOut(language.findViewById(R.id.recycler_view));
        // findViewByPosition returns null for rows that are not laid out, so the list goes through
        // RepRig.layOut first.
        View picked = rows.getLayoutManager().findViewByPosition(row);
        assertEquals(name, ((TextView) picked.findViewById(R.id.tv_language)).getText().toString());
        picked.performClick();
        // Asserted right after the click with no looper wait, so saving the language id to the
        // user table must happen during the click itself.
        assertEquals(id, new TaskController().getLanguageIdFromUserTable());
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand the intent it found back to the enclosing
        // method.
        CoreRig.await(() -> (next[0] = shadowOf(language).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The texts are read only after the dashboard list is set and no dialog is showing.
        CoreRig.awaitDashboardLoaded(shell);
        return shell;
    }

    /** The tab titles, a dashboard count label and a More menu row as the shell shows them. */
    private static List<String> shown(MainActivity main) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < main.ahBottomNavigation.getItemsCount(); i++) texts.add(main.ahBottomNavigation.getItem(i).getTitle(main));
        // The dashboard label is read before openMore switches away from the first page.
        texts.add(label(main.findViewById(R.id.list_all_vehicle)));
        openMore(main);
        texts.add(label(main.findViewById(R.id.ll_menu_setting)));
        return texts;
    }

    private static String label(ViewGroup row) {
        // The text is taken from the row's first child, which must be a TextView.
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    private static List<String> expected(String language) {
        // Copies the configuration so that setting the locale leaves the application's own
        // configuration unchanged.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        Resources res = RuntimeEnvironment.getApplication().createConfigurationContext(config).getResources();
        List<String> texts = new ArrayList<>();
        // The order must match shown(): the five tab titles, then the dashboard label, then the
        // settings row.
        for (int id : new int[] {R.string.dashboard, R.string.monitor, R.string.history, R.string.report, R.string.more,
                R.string.dash_all_vehicle, R.string.core_setting}) texts.add(res.getString(id));
        return texts;
    }

    @Test
    public void thaiThenEnglishSwitchTheScreensTexts() {
        MainActivity main = rig.logInToMain("demo", "demo1234").get();
        CoreRig.awaitDashboardLoaded(main);
        assertEquals(expected("en"), shown(main));

        MainActivity thai = pick(main, 0, "ภาษาไทย", "th");
        List<String> texts = shown(thai);
        assertEquals(expected("th"), texts);
        // Requires that no Thai text equals any English one, so a string left untranslated makes
        // this fail and prints the list.
        assertTrue(texts.toString(), Collections.disjoint(texts, expected("en")));

        MainActivity english = pick(thai, 1, "English", "en");
        assertEquals(expected("en"), shown(english));
    }
}
