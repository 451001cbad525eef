package app.core;

import android.os.Looper;

final class DelayedRunnable implements Runnable {
    private final DelayedTask task;

    DelayedRunnable(DelayedTask delayedTask) {
        this.task = delayedTask;
    }

    @Override
    public final void run() {
        // Never run the task on the main thread; hand it to the tracker's dispatcher instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((DelayedTask) this.task).tracker.getDispatcher().submit(this);
            return;
        }
        // Reads the running state before clearing it so that a cancel() racing in first leaves the
        // task unexecuted.
        boolean isRunning = this.task.isRunning();
        // Marks the task idle before runTask() so the task can schedule itself again from inside
        // runTask().
        this.task.startTime = 0;
        if (isRunning) {
            this.task.runTask();
        }
    }
}
