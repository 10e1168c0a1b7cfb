package th.co.ixnovik.swr.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Countdowns and playback: a runnable repeats every period until it ends itself or cancelAll stops it. */
@RunWith(RobolectricTestRunner.class)
public class ViewRefreshHandlerTest {

    static class Count extends ViewRefreshHandler.ViewRunnable<TextView> {
        int runs;
        final int stopAt;

        Count(TextView view, int stopAt) {
            super(view, null);
            this.stopAt = stopAt;
        }

        @Override
        protected void run(@NonNull TextView view, Bundle data) {
            view.setText(String.valueOf(++runs));
            if (runs == stopAt) terminate();
        }
    }

    @Test
    public void repeatsEveryPeriodUntilTerminatedOrCancelled() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ViewRefreshHandler handler = new ViewRefreshHandler();
        Count ends = new Count(view, 3);
        Count runs = new Count(view, -1);
        handler.executePeriodically(ends, 1000L);
        handler.executePeriodically(runs, 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(3, ends.runs);
        assertEquals(5, runs.runs); // now, then at 1, 2, 3 and 4 s
        handler.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(5, runs.runs);
    }
}
