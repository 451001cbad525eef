package app.core;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named queue that runs the app's background work one task at a time, in order, and counts the
 * requests that are still waiting for an answer.
 */
public class TaskQueue {
    private static final String TAG = "TaskQueue";
    private static TaskQueue instance;

    private final String name;
    private final ExecutorService executor;
    private final AtomicInteger pending = new AtomicInteger();

    /** Told when a task submitted with {@link #submitTask} throws. */
    public interface ErrorHandler {
        void onError(Throwable error);
    }

    public TaskQueue(String name) {
        this.name = name;
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue("app");
        }
        return instance;
    }

    public static TaskQueue instance() {
        return getInstance();
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }

    /**
     * Fetches the device's identifier off the main thread and hands it to the callback's onError,
     * the method through which these callbacks take their text.
     */
    public void submit(final ApiClient4.ResultCallback callback) {
        AppUtils2.requestValue(new AppUtils2.ResultCallback() {
            @Override
            public void onMessage(String message) {
                callback.onError(message);
            }
        });
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    public void enqueue(ApiClient4.ResultCallback callback) {
        submit(callback);
    }

    public void post(ApiClient4.ResultCallback callback) {
        submit(callback);
    }

    /** Runs the task under the given name; a throw goes to the handler, or to the log. */
    public void submitTask(final String taskName, final Runnable task, final ErrorHandler handler) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Throwable error) {
                if (handler != null) {
                    handler.onError(error);
                } else {
                    Log.e(TAG, name + ": " + taskName + " failed", error);
                }
            }
        });
    }

    /** Runs a named task, if one is given; the name goes to the log either way. */
    public void enqueue(String taskName, Runnable task) {
        Log.d(TAG, name + ": " + taskName);
        if (task != null) {
            submitTask(taskName, task, null);
        }
    }

    public void send(String taskName) {
        enqueue(taskName, null);
    }

    /** Sets the number of requests waiting for an answer. */
    public void reset(int count) {
        pending.set(count);
    }

    public void onResponse() {
        pending.updateAndGet(n -> n > 0 ? n - 1 : 0);
    }

    public void onFailure() {
        pending.updateAndGet(n -> n > 0 ? n - 1 : 0);
    }

    /** A registration request waiting for its answer. */
    public class RegisterTask {
        public final Object name;
        public final String data;
        public final Object callback;

        public RegisterTask(Object name, String data, Object callback) {
            this.name = name;
            this.data = data;
            this.callback = callback;
            pending.incrementAndGet();
        }
    }
}
