package th.co.ixnovik.swr.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs view updates on the main thread again and again at a fixed period (countdowns, refresh
 * timers, history playback) until they end themselves or cancelAll() stops them.
 */
public class ViewRefreshHandler extends Handler {

    private final List<ViewRunnable<?>> runnables = new ArrayList<>();

    public ViewRefreshHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Runs the runnable now and then every periodMillis until it is terminated.
     */
    public void executePeriodically(ViewRunnable<?> runnable, long periodMillis) {
        runnable.handler = this;
        runnable.period = periodMillis;
        runnable.terminated = false;
        runnables.add(runnable);
        post(runnable);
    }

    /**
     * Stops every runnable started here; none of them runs again.
     */
    public void cancelAll() {
        for (ViewRunnable<?> runnable : runnables) {
            runnable.terminated = true;
        }
        runnables.clear();
        removeCallbacksAndMessages(null);
    }

    /**
     * A periodic update of one view. The view is held weakly: once it is gone the runnable ends.
     */
    public abstract static class ViewRunnable<V extends View> implements Runnable {
        private final WeakReference<V> view;
        private final Bundle data;
        private ViewRefreshHandler handler;
        private long period;
        private boolean terminated;

        public ViewRunnable(V view, Bundle data) {
            this.view = new WeakReference<>(view);
            this.data = data;
        }

        protected abstract void run(@NonNull V view, Bundle data);

        /**
         * Ends this runnable: it is not run again.
         */
        public void terminate() {
            terminated = true;
            if (handler != null) {
                handler.removeCallbacks(this);
                handler.runnables.remove(this);
            }
        }

        @Override
        public final void run() {
            if (terminated) {
                return;
            }
            V v = view.get();
            if (v == null) {
                terminate();
                return;
            }
            run(v, data);
            if (!terminated && handler != null) {
                handler.postDelayed(this, period);
            }
        }
    }
}
