/*
 * Runs a Runnable posted by DelayedExecutor, then adds a key with its callback and error listener
 * to a TaskQueue. A RuntimeException from the Runnable is passed to a no-argument method found by
 * reflection, with class and method names built by decode from BYTE_TABLE. Other throwables escape
 * through rethrow and skip the queue.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import tw.com.norvato.lib.token.utils.TaskQueue;

final class DelayedTask implements Runnable {
  private static final byte[] BYTE_TABLE = new byte[]{69, -127, -64, 66, 0, -11, 3, 4, -35, 31, -21, 0, 6, -25, 28, -19, 0,
      0, -11, 19, -23, -53, 60, -13, 11, -9, -59, 34, 33, -9, 4, -13, 2, -10, -34, 49,
      -23, 0, 9, 2, -13, 4, -3};
  private static int tableSeed = 212;
  private static int flowCounter;
  private static int flowRemainder;
  /**
   * Constructor arguments, held unchanged for run.
   */
  final Runnable val$callback;
  final TaskQueue.ErrorListener val$listener;
  final String val$key;
  final Runnable val$runnable;
  final TaskQueue val$queue;

  static {
    flowCounter = 0;
    flowRemainder = 1;
  }

  DelayedTask(Runnable runnable, TaskQueue queue, String key, Runnable callback, TaskQueue.ErrorListener listener) {
    val$runnable = runnable;
    val$queue = queue;
    val$key = key;
    val$callback = callback;
    val$listener = listener;
  }

  @Override
  public void run() {
    try {
      int i = flowCounter + 19;
      flowRemainder = i % 128;
      // With the counters starting at 0 and 1, the first run computes 19, which is odd, so branch
      // 75 runs the Runnable and goes straight to the queue.
      int branch = i % 2 == 0 ? 79 : 75;
      handled:
      {
        RuntimeException e;
        try {
          switch (branch) {
            case 75:
              val$runnable.run();
              break handled;
            default:
              val$runnable.run();
              break;
          }
          Object obj = null;
          obj.hashCode();
          break handled;
        } catch (RuntimeException ex) {
          e = ex;
        }
        // Report the failure reflectively, then continue with the queued work.
        try {
          byte b = BYTE_TABLE[4];
          byte b1 = b;
          Class<?> c = Class.forName(decode(b, b1, b1));
          byte b2 = (byte) (BYTE_TABLE[32] - 1);
          byte b3 = b2;
          c.getMethod(decode(b2, b3, b3), new Class[0]).invoke(e, new Object[0]);
        } catch (Throwable th) {
          // Rethrows the cause when there is one; for InvocationTargetException, that is what the
          // invoked method threw.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int i2 = flowRemainder + 93;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
      }
      // Reached on success or after the report; a throwable from the report skips it.
      val$queue.add(val$key, val$callback, val$listener);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes an obfuscated string from running sums over the byte table.
  private static String decode(short indexSeed, int lengthSeed, short valueSeed) {
    // The seeds set length, starting value and index linearly; for example, seeds of 1 give length
    // 15, value 112 and index 3.
    int length = 26 - lengthSeed * 11;
    int value = valueSeed * 6 + 106;
    int index = 17 - indexSeed * 14;
    int pos = 0;
    byte[] table = BYTE_TABLE;
    byte[] out = new byte[length];
    if (table == null) {
      value = length + index + 2;
    }
    while (true) {
      // The index moves before each read, so the first table byte used follows the start index,
      // and each step adds that byte plus 2.
      index++;
      out[pos] = (byte) value;
      if (++pos == length) {
        return new String(out, 0);
      }
      value = value + table[index] + 2;
    }
  }
}
