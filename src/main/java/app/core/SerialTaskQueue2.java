package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * This is a pool of one thread. It differs from {@link Executors#newSingleThreadExecutor()}
 * in that each queued task can provide a name and a special error handler.
 *
 * The worker thread waits on a Semaphore for each submitted task and
 * stops when interrupted while waiting.
 */
public final class SerialTaskQueue2 {
    private ExecutorService executor;
    private List<QueuedTask>     tasks;
    private Map<String, Runnable> runnablesByName;
    private Semaphore permits;

    /**
     * Creates a new instance of the {@link SerialTaskQueue2}
     * @param taskQueueName This is the name of the thread that will be spawned
     */
    public SerialTaskQueue2(@NonNull final String taskQueueName) {
        tasks = new ArrayList<>();
        runnablesByName = new HashMap<>();
        permits = new Semaphore(0);
        executor = Executors.newFixedThreadPool(1);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName(taskQueueName);
                while(true) {
                    try {
                        permits.acquire();
                    } catch (InterruptedException e) {
                        return;
                    }
                    QueuedTask task = tasks.get(0);
                    task.run();
                    tasks.remove(0);
                }
            }
        });
    }

    /**
     * Submits a task to the queue and provides it with a name. The task
     * will be wrapped so that every exception will be caught.
     * @param errorHandler - If not null, this callback is called with
     * anything the task throws.
     */
    public synchronized void submitTask(@NonNull String taskName,
                                        @NonNull Runnable task,
                                        @Nullable ErrorHandler errorHandler) {
        enqueue(new QueuedTask(taskName, task, errorHandler));
    }

    /**
     * Enqueues the task and releases a permit for the worker thread
     */
    private synchronized void enqueue(@NonNull QueuedTask task) {
        tasks.add(task);
        permits.release();
    }

    /**
     * Returns true if a queued task matches the taskName
     */
    public synchronized boolean hasTask(@NonNull String taskName) {
        for (QueuedTask queued : tasks) {
            if (queued.name.equals(taskName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defines how an error should be handled
     */
    public interface ErrorHandler {
        /**
         * Is executed when an error needs to be handled
         */
        void onError(@NonNull Throwable throwable);
    }

    /**
     * Runnable queued task. Anything the task throws is logged and
     * passed to the ErrorHandler, if there is one.
     */
    static class QueuedTask implements Runnable {
        private String name;
        private Runnable task;
        private ErrorHandler errorHandler;

        private QueuedTask(
                @NonNull String name,
                @NonNull Runnable task,
                @Nullable ErrorHandler errorHandler) {
            this.name = name;
            this.task = task;
            this.errorHandler = errorHandler;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch(Throwable ex) {
                ErrorLogger2.log(ex);
                if (errorHandler != null) {
                    errorHandler.onError(ex);
                }
            }
        }
    }
}
