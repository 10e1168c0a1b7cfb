package th.co.ixnovik.swr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.backend.FleetBackend;

/** Test helper: runs the backend stand-in (stubs/standin/backend) and waits on the app's main looper. */
public final class TestBackend {

    private static FleetBackend.Running running;

    private TestBackend() {
    }

    /** Starts a fresh backend stand-in with its shipped data, points ApiService at it and gives the device an id (the app's ssid). */
    public static FleetBackend.Running start() {
        try {
            if (running != null) {
                running.stop();
            }
            running = FleetBackend.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("swr.api.url", running.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        return running;
    }

    /** Runs the main looper until done holds; fails after 15 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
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
