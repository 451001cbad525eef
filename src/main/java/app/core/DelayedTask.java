/*
 * Runs an abstract task once after a delay, posting to a handler that every instance shares. The
 * posted DelayedRunnable moves the work off the main thread before it calls runTask. The volatile
 * startTime also serves as state: zero means idle, and any other value is the clock time of the
 * post, which reschedule and getElapsedTime measure against.
 */
package app.core;

import android.os.Handler;

abstract class DelayedTask {
    private static volatile Handler handler;
    volatile long startTime;
    final AnalyticsTracker tracker;
    private final Runnable runnable;

    DelayedTask(AnalyticsTracker analyticsTracker) {
        Preconditions.checkNotNull(analyticsTracker);
        this.tracker = analyticsTracker;
        this.runnable = new DelayedRunnable(this);
    }

    public final void schedule(long j) {
        // Any pending post is dropped first, so a negative delay leaves the task idle.
        cancel();
        if (j >= 0) {
            this.startTime = this.tracker.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.runnable, j)) {
                this.tracker.getMonitor().logWarning("Failed to schedule delayed post. time", Long.valueOf(j));
            }
        }
    }

    public final void reschedule(long j) {
        if (isRunning()) {
            if (j < 0) {
                cancel();
                return;
            }
            // Subtract the time already elapsed since the task was scheduled.
            long abs = j - Math.abs(this.tracker.getClock().currentTimeMillis() - this.startTime);
            // Example: started at 1000 with the clock now at 1300, reschedule(500) posts after 200
            // ms. Had 700 ms passed, the clamp gives 0 and the task runs at once. startTime is
            // kept, so the first post still anchors later timing.
            if (abs < 0) {
                abs = 0;
            }
            getHandler().removeCallbacks(this.runnable);
            if (!getHandler().postDelayed(this.runnable, abs)) {
                this.tracker.getMonitor().logWarning("Failed to adjust delayed post. time", Long.valueOf(abs));
            }
        }
    }

    public final long getElapsedTime() {
        if (this.startTime == 0) {
            return 0;
        }
        return Math.abs(this.tracker.getClock().currentTimeMillis() - this.startTime);
    }

    public final boolean isRunning() {
        return this.startTime != 0;
    }

    public final void cancel() {
        this.startTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    // Lazily creates the handler shared by all tasks, bound to the main looper.
    private final Handler getHandler() {
        Handler result;
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new MainHandler(this.tracker.getContext().getMainLooper());
            }
            result = handler;
        }
        return result;
    }

    public abstract void runTask();
}
