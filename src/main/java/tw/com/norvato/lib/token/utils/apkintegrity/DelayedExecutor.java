/*
 * Sends Runnables to the main thread of the Context that ContextHolder holds: at once, after a
 * delay, or wrapped in a DelayedTask that queues follow-up work.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.content.Context;
import android.os.Handler;

import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.device.ContextHolder;

public final class DelayedExecutor {
  private static int flowCounter = 0;
  private static int flowRemainder = 1;

  private DelayedExecutor() {
  }

  /**
   * On the main thread the runnable runs inline and finishes before post returns. From any other
   * thread it is posted to the main looper and runs later.
   */
  public static void post(Runnable runnable) {
    int i = flowCounter + 33;
    flowRemainder = i % 128;
    if (i % 2 == 0) {
    }
    switch (ContextHolder.isMainThread() ? 36 : 27) {
      case 27:
        new Handler(((Context) ContextHolder.getContext()).getMainLooper()).post(runnable);
        break;
      default:
        runnable.run();
        int i2 = flowCounter + 81;
        flowRemainder = i2 % 128;
        if (i2 % 2 == 0) {
        }
        break;
    }
  }

  /** Same as {@link #post}: runs at once on the main thread, else queues on the main looper. */
  public static void execute(Runnable runnable) {
    post(runnable);
  }

  /**
   * Always goes through a main-looper Handler, even on the main thread.
   */
  public static void postDelayed(Runnable runnable, long delay) {
    new Handler(((Context) ContextHolder.getContext()).getMainLooper()).postDelayed(runnable, delay);
    int i = flowCounter + 19;
    flowRemainder = i % 128;
    if (i % 2 == 0) {
    }
  }

  /**
   * The task runs on the main looper and then adds key, callback and errorListener to queue.
   */
  public static void postQueued(Runnable runnable, TaskQueue queue, String key, Runnable callback,
      TaskQueue.ErrorListener errorListener) {
    new Handler(((Context) ContextHolder.getContext()).getMainLooper()).post(new DelayedTask(runnable, queue, key, callback, errorListener));
    int i = flowRemainder + 125;
    flowCounter = i % 128;
    if (i % 2 != 0) {
    }
  }
}
