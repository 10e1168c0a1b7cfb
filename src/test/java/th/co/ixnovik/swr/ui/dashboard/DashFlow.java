package th.co.ixnovik.swr.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static th.co.ixnovik.swr.TestBackend.await;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.login.LogInActivity;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;

/** The app from its start for the dashboard and monitor tests: log in to the backend stand-in, land on the dashboard. */
public final class DashFlow {
    public static standin.backend.FleetBackend.Running backend;

    public static MainActivity start() throws Exception {
        return start("demo", "demo1234", data -> data);
    }

    public static MainActivity start(String user, String password, UnaryOperator<String> dataEdit) throws Exception {
        // as TestBackend.start(), but with the stand-in's two days of data moved to yesterday and today, so "today" has tracks
        backend = TestBackend.start(data -> dataEdit.apply(data.replace("2024-05-01", LocalDate.now().minusDays(1).toString())
                .replace("2024-05-02", LocalDate.now().toString())));
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        CoreRig.typeAndLogIn(login, user, password);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        await(() -> activity.findViewById(R.id.recyclerView) != null
                && ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        return activity;
    }

    public static void stop() {
        if (backend != null) backend.stop();
    }

    /**
     * With the user's intercom setting on, {@code call} opens each vehicle's talk sheet: the camera (talk port 24680) gets the
     * talk until the sheet closes, and no web intercom loads. Gives the stopped camera, for its requests.
     */
    public static CameraStandIn.Running talkToEach(MainActivity activity, Consumer<String> call, String... vehicles) throws Exception {
        CameraStandIn.Running cam = CameraStandIn.start(0, 24680);
        try {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            TaskController tasks = new TaskController();
            DisplaySetting.DisplayUserSetting setting = tasks.tkDisplaySetting.getDisplayUserSetting(activity, tasks.getItemFromUserTable().getUserLogIn()).get(0);
            setting.setIntercom(true);
            tasks.tkDisplaySetting.createItemToDisplaySetting(activity, setting);
            for (String vehicle : vehicles) {
                call.accept(vehicle);
                Dialog sheet = ShadowDialog.getLatestDialog();
                int before = cam.talkSeqs.size();
                await(() -> cam.talkSeqs.size() >= before + 3);
                assertEquals(null, shadowOf((WebView) sheet.findViewById(R.id.talk)).getLastLoadedUrl()); // no web intercom
                sheet.findViewById(R.id.constraintLayout3).performClick();
                Thread.sleep(400); // what was on the way
                int after = cam.talkSeqs.size();
                Thread.sleep(400);
                assertEquals(after, cam.talkSeqs.size()); // the talk ends with the sheet
            }
        } finally {
            cam.stop();
        }
        return cam;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container_main)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }
}
