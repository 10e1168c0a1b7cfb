package th.co.ixnovik.swr.ui.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.robolectric.Robolectric;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.ui.login.CoreRig;
import th.co.ixnovik.swr.ui.login.LogInActivity;
import th.co.ixnovik.swr.ui.main.MainActivity;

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

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        TestBackend.await(condition);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container_main)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }
}
