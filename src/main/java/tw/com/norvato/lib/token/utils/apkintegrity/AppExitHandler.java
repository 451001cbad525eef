/*
 * Opens a key store once, in the static initializer, and offers key lookup, entry lookup and entry
 * deletion, each of which passes that shared store to KeyStoreHelper. Setup fills an int key table
 * and a byte table. When isModernSdk agrees, it rebuilds from those tables the store type and the
 * class and method names it needs, and reaches them through reflection. The decoded type goes to a
 * static factory whose result is cast to KeyStore, and a one-argument method is then invoked on
 * the store with null. Most methods update the two shared counters and branch on their parity, so
 * the order of calls changes which branch runs.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.os.Build;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import app.core.BlockCipher;

public final class AppExitHandler {
  /**
   * Works as a pair with flowRemainder. Each update adds a positive constant to one counter and
   * stores the sum modulo 128 in the other, so both stay in 0..127.
   */
  private static int flowCounter;
  private static int flowRemainder;

  private AppExitHandler() {
  }

  /**
   * Returns false below KitKat; otherwise returns whether flowRemainder + 109 is even. Traced from
   * setup: initTables leaves flowCounter at 120, the first step sets flowRemainder to 49, and 49 +
   * 109 = 158 is even, so setup sees true on KitKat or later.
   */
  public static boolean isModernSdk() {
    int step = flowCounter + 57;
    flowRemainder = step % 128;
    if (step % 2 == 0) {
    }
    boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    switch (isAtLeastKitKat ? 18 : 60) {
      case 60:
        return false;
      default:
        int step2 = flowRemainder + 109;
        flowCounter = step2 % 128;
        return step2 % 2 == 0;
    }
  }

  // Decodes an obfuscated string from pairs of ints using the int table.
  private static String decodeString(int[] encoded, int length) {
    int step = flowCounter + 123;
    flowRemainder = step % 128;
    char[] block;
    char[] chars;
    int[] keys;
    // During setup the counters make step 153, which is odd, so the four-char branch runs. It
    // sizes chars at twice the int count because each int yields two 16-bit chars.
    switch (step % 2 == 0 ? 24 : 87) {
      case 87:
        block = new char[4];
        chars = new char[encoded.length << 1];
        // transform receives a copy, so nothing it does to the array reaches INT_KEYS.
        keys = INT_KEYS.clone();
        break;
      default:
        block = new char[3];
        chars = new char[encoded.length >> 1];
        keys = INT_KEYS.clone();
        break;
    }
    int i = 0;
    while (true) {
      switch (i < encoded.length ? 1 : 0) {
        case 1:
          int step2 = flowRemainder + 97;
          flowCounter = step2 % 128;
          if (step2 % 2 != 0) {
          }
          // Each pair of ints becomes four chars: the high then low 16 bits of the first int, then
          // the same for the second. The loop reads encoded[i + 1], so it expects an even count.
          block[0] = (char) (encoded[i] >> 16);
          block[1] = (char) encoded[i];
          block[2] = (char) (encoded[i + 1] >> 16);
          block[3] = (char) encoded[i + 1];
          // The chars written out are whatever transform leaves in block.
          BlockCipher.transform(block, keys, false);
          chars[i << 1] = block[0];
          chars[(i << 1) + 1] = block[1];
          chars[(i << 1) + 2] = block[2];
          chars[(i << 1) + 3] = block[3];
          i += 2;
          break;
        default:
          // Trims the output to the requested length; the setup call passes 8 ints, which fill 16
          // chars, and keeps 15.
          return new String(chars, 0, length);
      }
    }
  }

  // Decodes an obfuscated string from running sums over the byte table.
  private static String decodeBytes(int indexSeed, byte valueSeed, int lengthSeed) {
    int step = flowCounter + 45;
    flowRemainder = step % 128;
    int pos;
    int length;
    byte[] table;
    int index;
    byte[] out;
    int value;
    init:
    {
      // Parity picks the seed formulas. The even branch divides, so a zero seed throws
      // ArithmeticException; the odd branch subtracts, giving length 41 - lengthSeed and start
      // index 112 - indexSeed.
      switch (step % 2 == 0 ? 1 : 0) {
        case 1:
          pos = 0;
          value = valueSeed + 17;
          length = 52 / lengthSeed;
          table = BYTE_KEYS;
          index = 55 / indexSeed;
          out = new byte[length];
          if (table == null) {
            break;
          }
          break init;
        default:
          pos = 0;
          value = valueSeed + 103;
          length = 41 - lengthSeed;
          table = BYTE_KEYS;
          index = 112 - indexSeed;
          out = new byte[length];
          switch (table == null ? 79 : 18) {
            case 18:
              break init;
            default:
              break;
          }
          break;
      }
      int previous = index;
      index++;
      value = (previous + value) - 3;
    }
    while (true) {
      // Each output byte is the running value cut to its low 8 bits. The next table byte is then
      // added and 3 subtracted, so a start of 100 with table bytes 5 and -2 gives 100, 102, 97.
      out[pos++] = (byte) value;
      if (pos == length) {
        // String(byte[], int) with high byte 0 maps each byte to one char, so -1 becomes U+00FF.
        String str = new String(out, 0);
        int step2 = flowCounter + 109;
        flowRemainder = step2 % 128;
        if (step2 % 2 == 0) {
          return str;
        }
        return str;
      }
      byte delta = table[index];
      int step3 = flowCounter + 81;
      flowRemainder = step3 % 128;
      if (step3 % 2 == 0) {
      }
      index++;
      value = (value + delta) - 3;
    }
  }

  /**
   * Must run before decodeString clones INT_KEYS, which is why setup calls it first.
   */
  static void initIntKeys() {
    INT_KEYS = new int[]{
        669111227, -1004917677, -2088521271, -966836611, 1668324891, -138452706, 1639699269, 1309890950, 1402137280,
        -211039549, 1612333548, -12948274, -1043287092, -475983272, -2016010800, 1454111226, -522392761, -841877995
    };
  }

  /**
   * The store opened by setup. It stays null when isModernSdk says no or when the factory throws
   * KeyStoreException, and the three KeyStoreHelper calls pass it on as it is.
   */
  private static KeyStore cache;
  /**
   * Set to 8 by initTables and mixed into the decodeBytes seeds.
   */
  private static int byteSeed;
  private static byte[] BYTE_KEYS;
  private static int[] INT_KEYS;


  static {
    try {
      // Every later branch choice during setup follows from these two starting values.
      flowCounter = 0;
      flowRemainder = 1;
      // Both tables must exist before any decode call below.
      initIntKeys();
      initTables();
      switch (isModernSdk() ? 1 : 0) {
        case 0:
          cache = null;
          break;
        default:
          int step = flowCounter + 21;
          flowRemainder = step % 128;
          if (step % 2 == 0) {
          }
          KeyStore ks = null;
          try {
            // Decoded once and interned; it is the only argument given to the reflective factory.
            String type = decodeString(new int[]{302409137, -1526287361, 54328015, 735017421, 429049678, 1065220835, 817813051, 1312207128}, 15).intern();
            int step2 = flowCounter + 95;
            flowRemainder = step2 % 128;
            if (step2 % 2 == 0) {
            }
            int step3 = flowCounter + 53;
            flowRemainder = step3 % 128;
            if (step3 % 2 == 0) {
            }
            try {
              byte b1 = BYTE_KEYS[11];
              byte b2 = (byte) (byteSeed - 5);
              Class<?> c = Class.forName(decodeBytes(b1, b2, (byte) (b2 | 0x10)));
              byte b3 = BYTE_KEYS[12];
              // The null receiver means a static method is called.
              ks = (KeyStore) c.getMethod(decodeBytes(b3, b3, (byte) -BYTE_KEYS[81]), String.class)
                  .invoke(null, new Object[]{type});
            } catch (Throwable th) {
              // Method.invoke wraps what the target throws in InvocationTargetException.
              // Rethrowing the cause lets the outer catch match KeyStoreException, and anything
              // else reaches the final rethrow.
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          } catch (KeyStoreException e) {
            try {
              // On KeyStoreException, a no-argument method is invoked on the exception and setup
              // goes on with ks still null.
              Class.forName(decodeBytes((byte) -BYTE_KEYS[2], (byte) (byteSeed - 5), (byte) -BYTE_KEYS[24]))
                  .getMethod(decodeBytes((byte) -BYTE_KEYS[20], BYTE_KEYS[32], (byte) (byteSeed | 0x12)), new Class[0])
                  .invoke(e, new Object[0]);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          }
          cache = ks;
          // Only a non-null store gets the second reflective call.
          switch (cache != null ? 13 : 10) {
            case 10:
              break;
            default:
              KeyStore keyStore = cache;
              int step4 = flowRemainder + 39;
              flowCounter = step4 % 128;
              if (step4 % 2 != 0) {
              }
              try {
                try {
                  byte b1 = BYTE_KEYS[11];
                  byte b2 = (byte) (byteSeed - 5);
                  Class<?> c = Class.forName(decodeBytes(b1, b2, (byte) (b2 | 0x10)));
                  byte b4 = BYTE_KEYS[28];
                  String methodName = decodeBytes((byte) (byteSeed | 0x46), b4, (byte) (b4 | 0x20));
                  byte b5 = (byte) (byteSeed | 0x43);
                  Class<?> paramType = Class.forName(decodeBytes(b5, (byte) (b5 & 7), BYTE_KEYS[12]));
                  // The null is wrapped in a one-element Object array so that invoke passes one
                  // null argument rather than an empty argument list.
                  c.getMethod(methodName, paramType).invoke(keyStore, new Object[]{null});
                } catch (Throwable th) {
                  Throwable cause = th.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw th;
                }
              } catch (NoSuchAlgorithmException | CertificateException | IOException e) {
                try {
                  Exception.class.getMethod(decodeBytes((byte) -BYTE_KEYS[20], BYTE_KEYS[32], (byte) (byteSeed | 0x12)), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                  Throwable cause = th.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw th;
                }
              }
          }
          break;
      }
    } catch (Throwable undeclared) {
      // Any other failure is rethrown unchanged. Coming from a static initializer, a non-Error
      // exception reaches the class's first user as ExceptionInInitializerError.
      throw rethrow(undeclared);
    }
  }

  public static Key getKey(String name) {
    int i = flowCounter + 51;
    flowRemainder = i % 128;
    if (i % 2 == 0) {
    }
    Key key = tw.com.norvato.lib.token.utils.signature.KeyStoreHelper.getKey(cache, name);
    int i2 = flowCounter + 7;
    flowRemainder = i2 % 128;
    switch (i2 % 2 == 0 ? 95 : 73) {
      case 73:
        return key;
      default:
        Object obj = null;
        obj.hashCode();
        return key;
    }
  }

  /**
   * Returns whatever KeyStoreHelper finds under alias in the cached store.
   */
  public static KeyStore.Entry getEntry(String alias) {
    int i = flowCounter + 29;
    flowRemainder = i % 128;
    if (i % 2 == 0) {
    }
    KeyStore.Entry entry = tw.com.norvato.lib.token.utils.signature.KeyStoreHelper.getEntry(cache, alias);
    int step2 = flowCounter + 105;
    flowRemainder = step2 % 128;
    if (step2 % 2 == 0) {
    }
    return entry;
  }

  public static void deleteEntry(String name) {
    int i = flowCounter + 33;
    flowRemainder = i % 128;
    // Both parity branches make the same call.
    switch (i % 2 == 0 ? 1 : 0) {
      case 0:
        tw.com.norvato.lib.token.utils.signature.KeyStoreHelper.deleteEntry(cache, name);
        break;
      default:
        tw.com.norvato.lib.token.utils.signature.KeyStoreHelper.deleteEntry(cache, name);
        break;
    }
  }

  /**
   * Besides filling the table, it moves flowCounter: starting from flowRemainder 1, it becomes 46
   * and then 120.
   */
  private static void initTables() {
    int step = flowRemainder + 45;
    flowCounter = step % 128;
    if (step % 2 != 0) {
    }
    BYTE_KEYS = new byte[]{
        90, 44, -108, -72, -6, 24, -18, -48, 72,
        -11, 1, 21, 0, -6, 14, 8, -72, 32, 29,
        23, -35, 36, -2, 6, -10, -29, 54, -18,
        5, 14, 7, -8, 9, 2, 6, -11, 6, -6, 24,
        -18, -48, 72, -11, 1, 21, 0, -6, 14, 8,
        -72, 32, 29, 23, -35, 36, -2, 6, -10,
        -62, 43, 38, -11, 6, -14, 36, -2, 6, -10,
        -18, 20, 20, -14, 15, -5, 18, -12, 16, 5,
        -6, 8, 9, -30, 36, -16, 5, 11, -20, 33,
        -14, 5, 5, -6, 24, -18, -48, 72, -11, 1,
        21, 0, -6, 14, 8, -72, 32, 29, 23, -35,
        36, -2, 6, -10, 1, 18, -40, 40, 8, 4,
        -16, 16, -8, 5
    };
    byteSeed = 8;
    int step2 = flowRemainder + 119;
    flowCounter = step2 % 128;
    switch (step2 % 2 != 0 ? 94 : 88) {
      case 88:
        return;
      default:
        return;
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause. The
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
