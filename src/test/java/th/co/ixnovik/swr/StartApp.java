package th.co.ixnovik.swr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.CameraStandIn;

/**
 * The app's start on this machine (README): `mvn test -Dtest=StartApp [-Dswr.user=U -Dswr.pass=P]`.
 * Starts the backend and camera stand-ins, launches the launcher's activity as the launcher does, logs in with the
 * given user and prints each screen reached with the texts it shows. Not a test: Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        CameraStandIn.Running camera = CameraStandIn.start(6605, 24680);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded from the launch intent's component, so this builds the activity the
        // manifest marks for the launcher. asSubclass throws if that class is not an Activity, and
        // setup() takes it through create, start and resume.
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        show(login);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(System.getProperty("swr.user", "demo"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("swr.pass", "demo1234"));
        login.findViewById(R.id.btn_log_in).performClick();
        // A one-slot array, because the lambda below can only capture effectively final locals; it
        // carries the started intent out of the wait.
        Intent[] next = new Intent[1];
        try {
            TestBackend.await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_Accept) != null) {
                    dialog.findViewById(R.id.btn_Accept).performClick(); // the privacy policy, for a user who has not accepted it
                }
                // getNextStartedActivity removes the intent it returns, so it is kept here at the
                // moment it is taken; calling it again later would give null.
                return (next[0] = shadowOf(login).getNextStartedActivity()) != null;
            });
        } catch (AssertionError stayed) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== still on the log-in screen" + (dialog == null ? "" : "; dialog: " + texts(dialog.getWindow().getDecorView())));
            camera.stop();
            return;
        }
        Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
        // Waits until no dialog shows, so the texts printed are those of the next screen rather
        // than of a dialog over it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        show(main);
        camera.stop();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    /**
     * Works depth first in child order. A view that is not VISIBLE returns at once, so none of its
     * children's texts are printed either.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
