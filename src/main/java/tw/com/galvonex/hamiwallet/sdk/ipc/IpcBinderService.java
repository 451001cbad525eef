/*
 * Service whose bind call logs two strings decoded from a shared static character table and then
 * returns the binder of the inherited messenger. Both onBind and decode advance two static
 * counters, each kept in 0..127 by a modulo, so all calls share that state.
 */
package tw.com.galvonex.hamiwallet.sdk.ipc;

import android.content.Intent;
import android.os.IBinder;

import core.Logger;
import app.core.SecureService;

public class IpcBinderService extends SecureService {
  private static int stateCounter;
  private static int stepCounter;
  /**
   * Source table that decode slices by offset and length; it holds 20 chars.
   */
  private static char [] encodedChars;

  static {
    stepCounter = 1;
    encodedChars = new char[]{'W', '\u00af', '\u00af', '\u00af', '\u009f', '\u009b', '\u00a9', '\u00ac', '\u00af',
        '\u00af', '\u00af', '\u00af', '\u00af', '\u00af', '!', 'X', 'G', '1', 'B', 'J'};
  }

  @Override
  public IBinder onBind(Intent intent) {
    int step = stepCounter + 119;
    stateCounter = step % 128;

    // The first decode takes 14 chars from offset 0 and the second 6 from offset 14, so together
    // they span all 20 table entries; each flags array matches its length.
    Logger.d.log(decode(true, new byte [] {1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0 , 0, 0, 0}, new int [] {0, 14, 77, 6}).intern(), decode(true, new byte [] {0, 1, 1, 1, 0, 0}, new int [] {14, 6, 0, 0}).intern());
    IBinder binder = messenger.getBinder();

    step = stateCounter + 49;
    stepCounter = step % 128;

    return binder;
  }

  /**
   * Copies params[1] chars starting at params[0], then in order applies the flag-driven transform,
   * rotates left by params[3], reverses if asked and subtracts params[2] from each char; flags
   * must hold at least length entries.
   */
  private static String decode(boolean reverse, byte [] flags, int [] params) {
    int step = stepCounter + 121;
    stateCounter = step % 128;

    int offset = params[0];
    int length = params[1];
    int shift = params[2];
    int rotation = params[3];
    char[] source = encodedChars;
    char[] chars = new char[length];

    System.arraycopy(source, offset, chars, 0, length);

    if(flags != null) {
      step = stepCounter + 87;
      stateCounter = step % 128;
      char[] decoded = new char[length];
      char prev = 0;
      step = stepCounter + 13;
      stateCounter = step % 128;

      for(int index = 0; index < length; index++) {

        if (flags[index] == 1) {
          step = stepCounter + 49;
          stateCounter = step % 128;

          // Each output depends on the previous output prev, so chars must be handled left to
          // right; for a zero flag a char 3 after prev 1 gives 2*3-1 = 5.
          decoded[index] = (char) (step % 2 != 0 ? (chars[index] + 1 + 1 - prev) : ((chars[index] << 1) + 1 - prev));

        } else {

          decoded[index] = (char)((chars[index] << 1) - prev);
        }

        prev = decoded[index];
      }

      chars = decoded;
    }

    // Left rotation: with length 6 and rotation 2, positions 2..5 move to 0..3 and positions 0..1
    // to 4..5; rotation must not exceed length.
    if(rotation > 0) {
      char[] copy = new char[length];

      System.arraycopy(chars, 0, copy, 0, length);


      System.arraycopy(copy, 0, chars, length - rotation, rotation);

      System.arraycopy(copy, rotation, chars, 0, length - rotation);
    }

    if(reverse) {
      char[] reversed = new char[length];

      for(int index = 0; index < length; ++index) {
        reversed[index] = chars[length - index - 1];
      }

      chars = reversed;
    }

    if(shift > 0) {
      step = stepCounter + 113;
      stateCounter = step % 128;

      for(int index = 0; index < length; ++index) {

        // Char subtraction wraps modulo 65536, so a char below the shift underflows to a high
        // value instead of failing.
        chars[index] -= params[2];
        step = stateCounter + 109;
        stepCounter = step % 128;
      }
    }

    return new String(chars);
  }
}
