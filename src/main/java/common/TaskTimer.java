/*
 * Runs delayed or repeating work on the main thread through one Handler.
 */
package common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay, then every period (a period of 0 runs it
 * once). The callback gets how many times it ran before. A new start replaces the pending one.
 */
public class TaskTimer {
    public interface Callback {
        void onTick(long count);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task;

    public void start(long delayMs, long periodMs, Callback callback) {
        stop();
        task = new Runnable() {
            long count;

            @Override
            public void run() {
                if (periodMs > 0) {
                    // Rescheduling before the callback lets the callback call stop and cancel the
                    // next run. With delay 1000 and period 500, ticks 0, 1 and 2 come at 1000,
                    // 1500 and 2000 ms.
                    handler.postDelayed(this, periodMs);
                }
                callback.onTick(count++);
            }
        };
        handler.postDelayed(task, delayMs);
    }

    public void stop() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
