/*
 * Adapts a SecureSession to the SDK's A1001100 container. wrapResponse passes raw bytes to the
 * session's wrap and boxes the output, while unwrapBytes takes the bytes out with A1001011 and
 * passes them to unwrap. On a DecryptionException, both methods first call a no-argument method,
 * named by a decoded string, on the failure through reflection. They then build and throw an
 * instance of a class named by decoded bytes, passing a one-string constructor argument. The
 * static keys, table and key array feed these string decoders, and the cursor fields only take
 * modular arithmetic.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.security.GeneralSecurityException;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import app.core.CipherUtil;

/**
 * Wraps a {@link SecureSession} for use with the SDK's byte container.
 */
final class PayloadCodec3 {

  private static char keyA;
  private static char keyB;
  private static char[] table;
  private static char keyC;
  private static char keyD;
  private static int cursorA;
  private static int cursorB;
  private static int cursorC;
  private static int cursorD;
  /**
   * Source of the running deltas that decodeBytes reads, and of the marker byte the error paths
   * pass to it.
   */
  private static final byte[] key;
  private static int seed;
  /**
   * The session that does the actual wrapping and unwrapping. It is set at construction and used
   * by both public operations.
   */
  SecureSession delegate;

  static {
    cursorA = 0;
    cursorB = 1;
    // The keys have to be in place before any literal is decoded, because readLiteral passes them
    // to CipherUtil.transform.
    initKeys();
    cursorC = 0;
    cursorD = 1;
    initTables();
    key = new byte[] {};
    seed = 41;
    int step = cursorD + 27;
    cursorC = step % 128;
    if (step % 2 != 0) {
      step = cursorB + 37;
      cursorA = step % 128;
      step = cursorA + 61;
      cursorB = step % 128;
      step = cursorA + 107;
      cursorB = step % 128;
    }
  }

  PayloadCodec3(SecureSession delegate) {
    this.delegate = delegate;
  }

  A1001100 wrapResponse(byte[] data) throws GeneralSecurityException {
    try {
      try {
        // The output of the session's wrap is boxed straight into a new A1001100, with no copy
        // made here.
        return new A1001100(delegate.wrap(data));
      } catch (MdesTokenService.DecryptionException failure) {
        try {
          String name = readLiteral(new char[] {}).intern();
          int[] params = {};
          MdesTokenService.DecryptionException.class
                  .getMethod(decodeString(name, params, false).intern())
                  .invoke(failure);
        } catch (Throwable reflectionError) {
          // When the reflective call itself threw, the wrapped cause is the real exception from
          // the invoked method, so it is rethrown in preference to the reflection wrapper.
          Throwable cause = reflectionError.getCause();
          if (cause != null) {
            throw cause;
          }
          cursorA = (cursorB + 113) % 128;
          throw reflectionError;
        }
        int step = cursorD + 103;
        cursorC = step % 128;
        step = cursorC + 79;
        cursorD = step % 128;
        // Replace the failure with an exception of the decoded class
        try {
          // The thrown object is caught by the catch just below, which rethrows it unless a
          // constructor failure carries a cause.
          Object[] args = {""};
          byte marker = key[12];
          throw (Throwable) Class.forName(decodeBytes(marker, marker, marker))
                  .getDeclaredConstructor(String.class)
                  .newInstance(args);
        } catch (Throwable created) {
          Throwable cause = created.getCause();
          if (cause != null) {
            step = cursorA + 109;
            cursorB = step % 128;
            if (step % 2 == 0) {
              int trap = 50 / 0;
            }
            throw cause;
          }
          step = cursorA + 75;
          cursorB = step % 128;
          if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
          }
          throw created;
        }
      }
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves through rethrow, so reflection exceptions escape
      // even though only GeneralSecurityException is declared.
      throw rethrow(thrown);
    }
  }

  byte[] unwrapBytes(A1001100 data) throws GeneralSecurityException {
    try {
      int step = cursorD + 5;
      cursorC = step % 128;
      if (step % 2 != 0) {
        step = cursorA + 103;
        cursorB = step % 128;
      }
      try {
        // A1001011 yields the raw bytes from the container, and the session's unwrap result is
        // returned unchanged.
        return delegate.unwrap(data.A1001011());
      } catch (MdesTokenService.DecryptionException failure) {
        try {
          String name = readLiteral(new char[] {}).intern();
          int[] params = {};
          MdesTokenService.DecryptionException.class
                  .getMethod(decodeString(name, params, false).intern())
                  .invoke(failure);
        } catch (Throwable reflectionError) {
          Throwable cause = reflectionError.getCause();
          // Unlike wrapResponse, this tests for a missing cause first and rethrows the reflection
          // error itself in that case.
          if (cause == null) {
            throw reflectionError;
          }
          step = cursorA + 125;
          cursorB = step % 128;
          if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
          }
          throw cause;
        }
        step = cursorA + 83;
        cursorB = step % 128;
        if (step % 2 != 0) {
          step = cursorD + 65;
          cursorC = step % 128;
        } else {
          cursorC = (cursorD >> 91) - 32109;
        }
        // Replace the failure with an exception of the decoded class
        try {
          Object[] args = {""};
          byte marker = key[12];
          throw (Throwable) Class.forName(decodeBytes(marker, marker, marker))
                  .getDeclaredConstructor(String.class)
                  .newInstance(args);
        } catch (Throwable created) {
          Throwable cause = created.getCause();
          if (cause != null) {
            throw cause;
          }
          step = cursorA + 79;
          cursorB = step % 128;
          throw created;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Decodes a slice of {@link #table} using the bit string, rotation, reversal and shift.
   */
  private static String decodeString(String bitString, int[] params, boolean reverse) {
    try {
      Object input = bitString;
      int step = cursorC + 23;
      cursorD = step % 128;
      boolean keepInput;
      if (bitString != null) {
        step = cursorA + 89;
        cursorB = step % 128;
        keepInput = step % 2 == 0;
      } else {
        keepInput = true;
        step = cursorB + 51;
        cursorA = step % 128;
      }
      if (!keepInput) {
        input = bitString.getBytes(readLiteral(new char[] {}).intern());
      }
      byte[] bits = (byte[]) input;
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      System.arraycopy(table, offset, chars, 0, length);
      if (bits != null) {
        char[] unpacked = new char[length];
        char previous = '\0';
        for (int index = 0; index < length; index++) {
          step = cursorB + 81;
          cursorA = step % 128;
          step = cursorD + 105;
          cursorC = step % 128;
          // Each output char is twice the table char, plus the bit, minus the previous output
          // char. For chars 3 and 5 with bits 1 and 0, this gives 6+1-0=7 and then 10-7=3.
          if (bits[index] == 1) {
            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
          } else {
            unpacked[index] = (char) ((chars[index] << 1) - previous);
          }
          previous = unpacked[index];
        }
        chars = unpacked;
      }
      // This rotates the slice left by rotation places: for length 4 and rotation 1, abcd becomes
      // bcda.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - rotation, rotation);
        System.arraycopy(copy, rotation, chars, 0, length - rotation);
      }
      if (reverse) {
        step = cursorD + 111;
        cursorC = step % 128;
        if (step % 2 != 0) {
          step = cursorA + 1;
          cursorB = step % 128;
        }
        char[] reversed = new char[length];
        for (int index = 0; index < length; index++) {
          step = cursorB + 85;
          cursorA = step % 128;
          step = cursorD + 19;
          cursorC = step % 128;
          reversed[index] = chars[length - index - 1];
        }
        chars = reversed;
      }
      if (shift > 0) {
        step = cursorB + 37;
        cursorA = step % 128;
        for (int index = 0; index < length; index++) {
          step = cursorB + 27;
          cursorA = step % 128;
          step = cursorB + 59;
          cursorA = step % 128;
          // The shift is taken off every char after rotation and reversal, so it is applied last.
          chars[index] -= shift;
        }
      }
      String result = new String(chars);
      step = cursorB + 121;
      cursorA = step % 128;
      if (step % 2 == 0) {
        step = cursorD + 11;
        cursorC = step % 128;
      } else {
        cursorC = (cursorD << 97) + 12288;
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Decodes a literal whose first decoded char holds the length of the text.
   */
  private static String readLiteral(char[] encoded) {
    try {
      int step = cursorA + 57;
      cursorB = step % 128;
      char[] decoded = new char[encoded.length];
      int index = 0;
      char[] pair = new char[2];
      while (index < encoded.length) {
        step = cursorB + 97;
        cursorA = step % 128;
        pair[0] = encoded[index];
        pair[1] = encoded[index + 1];
        CipherUtil.transform(pair, keyA, keyB, keyC, keyD);
        decoded[index] = pair[0];
        decoded[index + 1] = pair[1];
        index += 2;
      }
      // The first decoded char holds the text length, so decoded chars 1, 2 and 3 of 3abc give
      // abc.
      char length = decoded[0];
      String result = new String(decoded, 1, length);
      step = cursorA + 35;
      cursorB = step % 128;
      if (step % 2 == 0) {
        ((PayloadCodec3) null).hashCode();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initTables() {
    int step = cursorB + 115;
    cursorA = step % 128;
    table = new char[] {};
    step = cursorB + 99;
    cursorA = step % 128;
  }

  /**
   * Builds a string from a start value and running deltas taken from {@link #key}.
   */
  private static String decodeBytes(short startValue, int start, byte size) {
    int step = cursorA + 69;
    cursorB = step % 128;
    step = cursorC + 45;
    cursorD = step % 128;
    int index = 4 - start * 4;
    byte[] source = key;
    int value = startValue * 4 + 106;
    int length = size * 3 + 38;
    int written = 0;
    byte[] output = new byte[length];
    int last = length - 1;
    boolean startFromIndex;
    if (source == null) {
      step = cursorB + 19;
      cursorA = step % 128;
      startFromIndex = step % 2 == 0;
    } else {
      step = cursorB + 109;
      cursorA = step % 128;
      startFromIndex = false;
    }
    decode:
    {
      int delta;
      if (startFromIndex) {
        delta = index;
        step = cursorD + 3;
        cursorC = step % 128;
        if (step % 2 != 0) {
          step = cursorB + 107;
        } else {
          step = cursorB + 95;
        }
        cursorA = step % 128;
      } else {
        // The start value is written before any delta is read.
        output[written] = (byte) value;
        if (written++ == last) {
          break decode;
        }
        delta = source[index];
      }
      while (true) {
        index++;
        // Each byte is the previous one plus the next key delta minus 3, so 110 followed by a
        // delta of 5 gives 112.
        value = value + delta - 3;
        step = cursorC + 31;
        cursorD = step % 128;
        output[written] = (byte) value;
        if (written++ == last) {
          break decode;
        }
        delta = source[index];
      }
    }
    // This String constructor sets the high byte of every char to zero, so each char is its byte's
    // unsigned value, from 0 to 255.
    return new String(output, 0);
  }

  static void initKeys() {
    // These four chars are the fixed parameters passed to CipherUtil.transform for every pair
    // readLiteral decodes.
    keyB = '\u70e5';
    keyD = '\ue87f';
    keyC = '\u5205';
    keyA = '\u6081';
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure turns this cast into no check, so the original throwable is thrown as it is.
    // The RuntimeException return type only lets callers write throw rethrow(x) so the compiler
    // accepts that the path ends.
    throw (T) thrown;
  }
}
