package th.co.ixnovik.swr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import standin.backend.FleetBackend;
import th.co.ixnovik.swr.helper.DatabaseHelper;
import th.co.ixnovik.swr.service.BackgroundPresenter;
import th.co.ixnovik.swr.utils.TaskController;

/** Test helper: runs the backend stand-in (stubs/standin/backend) and waits on the app's main looper. */
public final class TestBackend {

    private static FleetBackend.Running running;

    private TestBackend() {
    }

    /** Starts a fresh backend stand-in with its shipped data, points ApiService and the landmark search at it, gives the
     * device an id (the app's ssid) and the app a fresh database. */
    public static FleetBackend.Running start() {
        return start(data -> data);
    }

    /** As start(), with the data file's text edited first (e.g. its dates moved to today). */
    public static FleetBackend.Running start(UnaryOperator<String> dataEdit) {
        freshDatabase();
        try {
            if (running != null) {
                running.stop();
            }
            Path data = Files.createTempFile("fleet-data", ".json");
            data.toFile().deleteOnExit();
            Files.writeString(data, dataEdit.apply(Files.readString(Paths.get(FleetBackend.DEFAULT_DATA_FILE))));
            running = FleetBackend.start(data, 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("swr.api.url", running.baseUrl());
        System.setProperty("swr.landmark.url", running.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        return running;
    }

    /** Drops the app's database helper, a static that would outlive the test's application and keep the last test's rows;
     * first lets the thread that BackgroundPresenter starts to write the stations finish, so its rows land in this test. */
    public static void freshDatabase() {
        try {
            joinStationWriters();
            Field helper = DatabaseHelper.class.getDeclaredField("databaseHelper");
            helper.setAccessible(true);
            if (helper.get(null) != null) {
                ((DatabaseHelper) helper.get(null)).close();
            }
            helper.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, as the time a user takes to reach a station screen would, until the thread that BackgroundPresenter starts
     *  after log-in has written the stations: the add-station map and the station list read that table once when they open. */
    public static void awaitStationsWritten() {
        await(() -> !new TaskController().getAllItemFromStationTable().isEmpty());
        try {
            joinStationWriters();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void joinStationWriters() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(BackgroundPresenter.class.getName())) {
                thread.join(5000);
            }
        }
    }

    /** How many logs of this code the app has sent so far: a saveLogOperation_mb's screen code, or "login" for a saveLogLogin_mb. */
    public static int sent(String code) {
        int count = 0;
        for (JsonObject log : running.logs()) {
            String endpoint = log.get("endpoint").getAsString();
            if (endpoint.equals("saveLogOperation_mb") && log.has("screen_code") && log.get("screen_code").getAsString().equals(code)
                    || endpoint.equals("saveLogLogin_mb") && code.equals("login")) count++;
        }
        return count;
    }

    /** Runs the main looper until done holds; fails after 30 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
