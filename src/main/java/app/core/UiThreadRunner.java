package app.core;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides convenience methods for manipulating Android's UI thread
 */
public final class UiThreadRunner {

    /**
     * Run the tasks on the UI thread
     */
    public static void postToUiThread(@NonNull Runnable task) {
        runOnUiThread(task, true);
    }

    /**
     * Runs the runnable directly if already on the main thread and posting
     * is not forced; otherwise posts it to the main looper.
     */
    public static void runOnUiThread(@NonNull final Runnable runnable, boolean alwaysPost) {
        if (!alwaysPost) {
            if (EnvironmentInfo.isMainThread()) {
                runnable.run();
                return;
            }
        }

        String TAG = LogHelper.resolveDefault();
        Handler handler = new Handler(((Context) EnvironmentInfo.getContext()).getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }

    /**
     * Posts a task to the UI thread; once it has run, submits a second
     * task to the given queue. Runtime exceptions from the first task
     * are ignored.
     * @param task Main task
     * @param errorHandler If not null, passed on to the queue with the
     * queued task
     */
    public static void runThenQueue(@NonNull final Runnable task,
                                    @NonNull final SerialTaskQueue2 queue,
                                    @NonNull final String queuedTaskName,
                                    @NonNull final Runnable queuedTask,
                                    @Nullable final SerialTaskQueue2.ErrorHandler errorHandler) {
        String TAG = LogHelper.resolveDefault();
        Handler handler = new Handler(((Context) EnvironmentInfo.getContext()).getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException ex) {
                }

                queue.submitTask(
                        queuedTaskName,
                        queuedTask,
                        errorHandler);
            }
        });
    }
}
