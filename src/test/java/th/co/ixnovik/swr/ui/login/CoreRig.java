package th.co.ixnovik.swr.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.FleetBackend;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.main.MainActivity;

/** The core part's test rig: backend stand-in, device id, looper waits, log in. */
public final class CoreRig implements AutoCloseable {

    public final FleetBackend.Running backend;

    public CoreRig() {
        backend = TestBackend.start();
    }

    /** Runs the main looper once, then until the condition holds. */
    public static void await(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(condition);
    }

    /** Waits until the dashboard (the first page) shows its vehicle list and no loading dialog. */
    public static void awaitDashboardLoaded(MainActivity main) {
        await(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            if (list == null || list.getAdapter() == null) return false;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
            return true;
        });
    }

    /** Installs a launcher that takes ShortcutBadger's badge broadcasts. */
    public static void launcherTakesBadges() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "test.launcher";
        home.activityInfo.name = "test.launcher.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), home);
    }

    /** The badge counts sent to the launcher, oldest first. */
    public static List<Integer> badges() {
        List<Integer> counts = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) counts.add(sent.getIntExtra("badge_count", -1));
        }
        return counts;
    }

    public static int lastBadge() {
        List<Integer> counts = badges();
        return counts.isEmpty() ? -1 : counts.get(counts.size() - 1);
    }

    /** Taps the view and waits for the one more log of this code (see TestBackend.sent) that the tap sends. */
    public static void tapSending(View view, String code) {
        int before = TestBackend.sent(code);
        view.performClick();
        await(() -> TestBackend.sent(code) == before + 1);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types the user and password on the log-in screen and presses the button. */
    public static void typeAndLogIn(LogInActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_log_in).performClick();
    }

    /** Logs in from the launcher screen and opens MainActivity as the app does. */
    public ActivityController<MainActivity> logInToMain(String user, String password) {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        typeAndLogIn(login, user, password);
        Intent[] started = new Intent[1];
        await(() -> {
            Dialog policy = ShadowDialog.getLatestDialog();
            if (policy != null && policy.isShowing() && policy.findViewById(R.id.wv_Policy) != null) {
                policy.findViewById(R.id.btn_Accept).performClick(); // privacy_flag "0"
            }
            return (started[0] = nextStarted(login)) != null;
        });
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    public static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Override
    public void close() throws Exception {
        TestBackend.freshDatabase();
    }
}
