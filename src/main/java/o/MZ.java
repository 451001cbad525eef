/*
 * Runs a callback once 300000 ms (five minutes) pass while the latest broadcast reports an idle
 * state. A nested receiver is registered in restart and removed in cancel. It drops intents whose
 * action differs from a decoded string, reads one int extra, and posts the resulting idle flag to
 * the handler, where applyState stores it and reschedules. Each schedule first clears all pending
 * handler work, so at most one delayed callback waits at a time.
 */
package o;

import app.core.BlockCipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class MZ {
  private static final String tag;
  /**
   * Guards both directions, since unregistering a receiver that is not registered throws
   * IllegalArgumentException.
   */
  private boolean registered;
  private final BroadcastReceiver receiver;
  private final Context context;
  private Handler handler;
  private Runnable callback;
  /**
   * Starts false, so scheduleCallback only cancels until a broadcast reports idle.
   */
  private boolean isIdle;

  static {
    // Fills the table that decode reads; it has to run before any decode call.
    initKeys();
    tag = MZ.class.getSimpleName();
  }

  public MZ(final Context context, final Runnable callback) {
    this.registered = false;
    this.context = context;
    this.callback = callback;
    this.receiver = new ActionReceiver();
    // A no-argument Handler binds to the calling thread's Looper, so the constructor must run on a
    // Looper thread.
    this.handler = new Handler();
  }

  public void scheduleCallback() {
    // Clearing first makes repeated calls replace the pending callback rather than add another.
    cancelCallbacks();

    if (this.isIdle) {
      this.handler.postDelayed(this.callback, 300000L);
    }
  }

  public void restart() {
    // Registers first, then schedules from the last stored idle flag.
    registerReceiver();
    scheduleCallback();
  }

  public void cancel() {
    cancelCallbacks();
    unregisterReceiver();
  }

  private void unregisterReceiver() {
    if (this.registered) {
      this.context.unregisterReceiver(this.receiver);
      this.registered = false;
    }
  }

  private void registerReceiver() {
    if (!this.registered) {
      this.context.registerReceiver(this.receiver,
          new IntentFilter(decode(37, new int[]{274504346, -1305302350, 1117448096, -1469323864, 520471059, -608775189, -2036659006, -1828421406, 1556027654,
              -1623480827, 1117986094, -1542801323, -1705705846, 998966701, -1532075907, 745627210, 1960658650, 1843735034, -1687455111, 54220374}).intern()));
      this.registered = true;
    }
  }

  private void cancelCallbacks() {
    // A null token removes every callback and message, including applyState posts still pending
    // from the receiver.
    this.handler.removeCallbacksAndMessages(null);
  }

  private void applyState(final boolean isIdle) {
    this.isIdle = isIdle;

    // The flag is stored even while unregistered, so a later restart schedules from it.
    if (this.registered) {
      scheduleCallback();
    }
  }

  final class ActionReceiver extends BroadcastReceiver {
    private static int[] receiverKeys = {-1278610141, 1305284310, 291043128, 817208314, -181818140, -1779876797, -2119610671,
        -1558297853, 353100468, 657986519, 2116733210, -1657125090, 2003903340, -995051789, 1220659260,
        1522971230, 1182869482, -814486516};

    private ActionReceiver() {}

    @Override
    public void onReceive(final Context context, final Intent intent) {
      if (!decodeReceiverString(37, new int[]{-648840378, 218836995, 1647666364, 1653830004, -1224660125, 2140674164, -1861988813, 15540350, -952836176, 557502763, -1504700584,
          -401716796, -1680874167, -820441651, -744532078, 1414392158, -985773130, 315739889, 1957084195, -1742091422}).intern().equals(intent.getAction())) {
        return;
      }

      // A missing extra defaults to -1 and counts as idle; 0 is idle and 3 is not.
      final boolean idle = intent.getIntExtra(decodeReceiverString(7, new int[]{-2026185766, -1962688819, -847450305, 739151926}).intern(), -1) <= 0;

      // Moves state changes onto the handler's thread, where scheduling also happens.
      MZ.this.handler.post(new Runnable() {
        @Override
        public void run() {
          MZ.this.applyState(idle);
        }
      });
    }

    // Decodes an obfuscated string constant with this receiver's own key table.
    private static String decodeReceiverString(final int length, final int[] data) {
      final char[] buffer = new char[4];
      // Each int holds two 16-bit chars, and each pair of ints forms one four-char block, so
      // data.length must be even.
      final char[] out = new char[data.length << 1];
      // Works on a copy, so the static table stays as it is whatever crypt does with the key.
      final int[] key = receiverKeys.clone();
      for (int i = 0; i < data.length; i += 2) {
        buffer[0] = (char) (data[i] >> 16);
        buffer[1] = (char) data[i];
        buffer[2] = (char) (data[i + 1] >> 16);
        buffer[3] = (char) data[i + 1];
        BlockCipher.crypt(buffer, key, false);
        out[i << 1] = buffer[0];
        out[(i << 1) + 1] = buffer[1];
        out[(i << 1) + 2] = buffer[2];
        out[(i << 1) + 3] = buffer[3];
      }
      // Trims block padding; 20 ints give 40 chars, and a length of 37 keeps the first 37.
      return new String(out, 0, length);
    }
  }

  static void initKeys() {
    decodeKeys = new int[]{-2100363130, -839318255, 675501134, 1632521721, 1410747972, -1809625471, 769834788, -1740346704, 2001461892, -1528415781, -248820775,
        951431702, 576765358, 481311548, -149547768, -1591235325, -959061826, 1179624859};
  }

  // Decodes an obfuscated string constant with the outer key table.
  private static String decode(final int length, final int[] data) {
    final char[] buffer = new char[4];
    final char[] out = new char[data.length << 1];
    final int[] key = decodeKeys.clone();
    for (int i = 0; i < data.length; i += 2) {
      buffer[0] = (char) (data[i] >> 16);
      buffer[1] = (char) data[i];
      buffer[2] = (char) (data[i + 1] >> 16);
      buffer[3] = (char) data[i + 1];
      BlockCipher.crypt(buffer, key, false);
      out[i << 1] = buffer[0];
      out[(i << 1) + 1] = buffer[1];
      out[(i << 1) + 2] = buffer[2];
      out[(i << 1) + 3] = buffer[3];
    }
    return new String(out, 0, length);
  }

  /**
   * Has no initializer, so the value set by initKeys in the static block stays.
   */
  private static int decodeKeys[];
}
