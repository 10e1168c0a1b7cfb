package th.co.ixnovik.swr.ui.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.main.MainActivity;

/** The rep part's rig: backend stand-in, log in as the user does, then drive MainActivity's screens. */
public final class RepRig implements AutoCloseable {
    public final MainActivity main;
    public final standin.backend.FleetBackend.Running backend;

    public RepRig() {
        CoreRig core = new CoreRig();
        backend = core.backend;
        main = core.logInToMain("demo", "demo1234").get();
        idle();
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the main container, once it is of the given class. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T screen(Class<T> type) {
        Fragment[] f = new Fragment[1];
        TestBackend.await(() -> type.isInstance(f[0] = main.getSupportFragmentManager().findFragmentById(R.id.container_main)));
        return (T) f[0];
    }

    /** Reports tab -> a report row -> its filter with group "Bangkok North" and a vehicle (all vehicles when null). */
    public Fragment openFilter(int row, Class<? extends Fragment> filter, String vehicle) {
        openReport(row);
        Fragment f = screen(filter);
        click(f, R.id.list_group);
        pick("Bangkok North");
        click(f, R.id.list_vehicle);
        if (vehicle == null) pick(p -> p.findViewById(R.id.list_all_vehicle).performClick());
        else pick(vehicle);
        return f;
    }

    /** Reports tab -> the report row, which the user can tap only when it is shown. */
    public void openReport(int row) {
        main.changePage(3);
        View item = screen(th.co.ixnovik.swr.ui.main.mainreport.MainReportFragment.class).getView().findViewById(row);
        if (!item.isShown()) throw new AssertionError("the report row is hidden");
        item.performClick();
        idle();
    }

    /** More -> settings -> the battery switch, which shows the battery report row. */
    public void showBatteryReport() {
        main.ahBottomNavigation.setCurrentItem(main.ahBottomNavigation.getItemsCount() - 1);
        idle();
        main.findViewById(R.id.ll_menu_setting).performClick();
        TestBackend.await(() -> main.findViewById(R.id.core_sw_battery) != null);
        main.findViewById(R.id.core_sw_battery).performClick();
    }

    public void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    /** Opens the picker a screen started, taps the row showing text and hands its answer back, as the user does. */
    public void pick(String text) {
        pick(picker -> clickRowWith(picker.getWindow().getDecorView(), text));
    }

    public void pick(java.util.function.Predicate<Activity> tap) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(classOf(asked.intent), asked.intent).setup().get();
        TestBackend.await(() -> tap.test(picker));
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first list row (in any RecyclerView under root) that shows text (any row when null). */
    public static boolean clickRowWith(View root, String text) {
        return clickRow(root, text, 0);
    }

    public static boolean clickRow(View root, String text, int skip) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = layOut((RecyclerView) root);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((text == null || shows(rv.getChildAt(i), text)) && skip-- == 0) {
                    rv.getChildAt(i).performClick();
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), text, skip)) return true;
            }
        }
        return false;
    }

    /** The row (of a RecyclerView under root) that shows text, or null. */
    public static View rowWith(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = layOut((RecyclerView) root);
            for (int i = 0; i < rv.getChildCount(); i++) if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Lays a list out on a tall screen so its rows exist. */
    public static RecyclerView layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The rows a RecyclerView of the screen holds (its adapter count; 0 with no adapter). */
    public static int rows(Fragment f, int id) {
        RecyclerView rv = f.getView().findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the first day the screen's month calendar marks as having data. */
    public void clickFirstDay(Fragment f) {
        com.applandeo.materialcalendarview.CalendarView cv = f.getView().findViewById(R.id.calendar_view2);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cv.getSelectedDates().get(0).getTime());
        TestBackend.await(() -> clickDay(f.getView(), day));
        idle();
    }

    private static boolean clickDay(View v, String day) {
        if (v instanceof AdapterView && v.isShown()) {
            AdapterView<?> grid = (AdapterView<?>) v;
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            for (int i = 0; i < grid.getCount(); i++) {
                Object item = grid.getItemAtPosition(i);
                if (item instanceof Date && fmt.format((Date) item).equals(day)) {
                    return grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getItemIdAtPosition(i));
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickDay(((ViewGroup) v).getChildAt(i), day)) return true;
        }
        return false;
    }

    /** All text a view tree shows, one line per TextView. */
    public static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Asserts that shown (one text a line) holds the wanted lines in this order. A wanted line with a letter must match a line
     * whole; one without is matched by the numbers of a line alone, as the unit words follow the user's language.
     */
    public static void assertInOrder(String shown, String... wanted) {
        String[] lines = shown.split("\n");
        int at = 0;
        for (String want : wanted) {
            boolean text = want.matches(".*\\p{L}.*");
            while (at < lines.length && !(text ? lines[at] : numbers(lines[at])).equals(want)) at++;
            if (at++ == lines.length) throw new AssertionError("no " + want + " in order in:\n" + shown);
        }
    }

    private static String numbers(String line) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+([.:]\\d+)*").matcher(line);
        java.util.StringJoiner found = new java.util.StringJoiner(" ");
        while (m.find()) found.add(m.group());
        return found.toString();
    }

    /** Whether a shown dialog holds text. */
    public static boolean sawDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    /** Picks a date (and a time when the screen asks for one) on a date row, as the pickers answer. */
    public void setDate(Fragment filter, int rowId, int y, int m, int d, int h, int min) {
        click(filter, rowId);
        ((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) filter).onDateSet(null, y, m - 1, d);
        if (filter instanceof com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener) {
            ((com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener) filter).onTimeSet(null, h, min, 0);
        }
        idle();
        for (Fragment f : filter.getParentFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss();
        }
        idle();
    }

    @Override
    public void close() {
        TestBackend.freshDatabase();
    }
}
