/*
 * Runs tasks on one fixed-size thread pool created when the class loads, and lets callers group
 * submitted tasks into a batch. A batch keeps its futures in submission order, so results are read
 * by index or awaited together. Its methods synchronize on the batch instance, so while awaitAll
 * runs, add and getResult calls from other threads wait until it returns.
 */
package tw.com.norvato.lib.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ErrorLogger;
import app.core.MatchingFileCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskExecutor {

  private static ExecutorService executor;

  static {
    int count = MatchingFileCounter.countMatchingFiles();
    // Pool size is twice the count plus one, so a count of 3 gives 7 threads and a count of 0
    // still gives 1.
    executor = Executors.newFixedThreadPool(count * 2 + 1);
  }

  @Nullable
  public static <T> Future<T> submit(@NonNull Callable<T> task) {
    return executor.submit(task);
  }

  /**
   * The returned future is dropped, so an exception thrown by command never reaches the caller.
   */
  public static void execute(@NonNull Runnable command) {
    executor.submit(command);
  }

  public static class TaskBatch<T> {
    private final List<Future<T>> futures;
    private String label;

    public TaskBatch(@NonNull String label) {
      futures = new ArrayList<>();
      this.label = label;
    }

    @Nullable
    public synchronized T getResult(int index) throws ExecutionException, InterruptedException {
      // Blocks until the task at that submission position has finished.
      return futures.get(index).get();
    }

    public synchronized void add(@NonNull Callable<T> task) {
      futures.add(submit(task));
    }

    /**
     * Waits on each future in order and keeps going after a failure, logging the cause of each
     * failed task; if any failed or a wait was interrupted, one BatchFailedException is thrown
     * after every future is checked.
     */
    public synchronized void awaitAll() throws BatchFailedException {
      boolean error = false;
      boolean interrupt = false;
      for (int i = 0; i < futures.size(); ++i) {
        try {
          getResult(i);
        } catch (ExecutionException e) {
          ErrorLogger.logError(e.getCause());
          error = true;
        } catch (InterruptedException e) {
          interrupt = true;
        }
      }

      if (error || interrupt) {
        throw new BatchFailedException();
      }
    }

    public static class BatchFailedException extends Exception {

    }
  }
}
