/*
 * Keeps at most one enum constant per enum class and derives a signature string from them. Each
 * recordEnum call replaces or appends a constant, then rebuilds the signature from every held
 * constant: ordinals plus one, a separator decoded from keyChars, then for each class the length
 * of the array returned by a static no-argument method found under a decoded name. The decoders
 * read static tables set up in the static initializer, and every method advances two shared static
 * counters kept in 0..127.
 */
package tw.com.norvato.lib.token.utils;

import java.util.ArrayList;
import java.util.List;

public final class EnumSignature {
  private static int stateCounter;
  private static int stepCounter;
  private static long xorKey;
  private static char [] keyChars;

  private List<Enum> enums = new ArrayList<>();

  /**
   * Stays empty until the first recordEnum call with a non-null constant.
   */
  private String signature = "";

  private static final byte [] byteTable;
  private static int byteSeed;
  static {
    stepCounter = 1;
    // Must run before any decodeChars call, because it fills keyChars and xorKey.
    initTables();
    byteTable = new byte []{87, 105, -20, -115, -2, 9, -5, -6, 33, -33, 19, -2, -8, 23, -30, 17, -2, -2};
    byteSeed = 187;
    int step = stateCounter + 83;
    stepCounter = step % 128;
  }

  public String getSignature() {
    int step = stepCounter + 59;
    stateCounter = step % 128;
    String result = signature;
    if (step % 2 != 0) {
      // throws NullPointerException on this branch
      ((Object) null).hashCode();
    }
    step = stateCounter + 117;
    stepCounter = step % 128;
    return result;
  }

  public void recordEnum(Enum paramEnum) {
    int step = stepCounter + 103;
    stateCounter = step % 128;
    // A null constant leaves both the list and the signature unchanged.
    if (paramEnum == null) {
      return;
    }

    int index = 0;
    while (index < enums.size()) {
      Class<?> clazz = enums.get(index).getClass();
      if (paramEnum.getClass().equals(clazz)) {
        break;
      }
      index++;
    }

    // A constant of a class already held takes that class's slot, so order stays that of first
    // arrival: holding A.X and B.Y, recording A.Z gives A.Z, B.Y.
    if (index != enums.size()) {
      enums.remove(index);
      enums.add(index, paramEnum);
    }
    else {
      enums.add(paramEnum);
    }

    StringBuilder sig = new StringBuilder();
    StringBuilder lengths = new StringBuilder();
    for (int n = 0; n < enums.size(); n++) {
      step = stateCounter + 97;
      stepCounter = step % 128;
      Enum local = enums.get(n);
      try {
        // The method is looked up on the constant's class and invoked with a null receiver and no
        // arguments, and its result is cast to Object[].
        int length = ((Object[]) local.getClass().getMethod(decodeChars('\0', 0, 6).intern()).invoke(null)).length;
        // Values are appended without separators, so ordinals 0 and 11 produce 1 then 12, giving
        // 112.
        sig.append(local.ordinal() + 1);
        lengths.append(length);
      }
      catch (Exception localException) {
        try {
          Exception.class.getMethod(decodeBytes((byte) 0, (short) 0, (short) 0), (Class<?>[]) null)
              .invoke(localException, (Object[]) null);
        } catch (Throwable localThrowable) {
          Throwable cause = localThrowable.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(localThrowable);
        }
      }
      step = stateCounter + 109;
      stepCounter = step % 128;
    }

    // The separator is the single char at keyChars index 6.
    this.signature = sig.toString() + decodeChars('\u5e3a', 6, 1).intern() + lengths.toString();
    step = stateCounter + 17;
    stepCounter = step % 128;
  }

  private static String decodeChars(char paramChar, int offset, int length) {
    int step = stepCounter + 3;
    stateCounter = step % 128;

    char[] chars = new char[length];
    // When step is odd the loop starts at 1, leaving chars[0] as the zero char.
    int k = step % 2 != 0 ? 1 : 0;
    for (; k < length; k++)
      chars[k] = (char) (int) (keyChars[offset + k] ^ k * xorKey ^ paramChar);

    String result = new String(chars);
    step = stepCounter + 117;
    stateCounter = step % 128;
    return result;
  }

  private static String decodeBytes(byte paramByte, short paramShort1, short paramShort2) {
    int step = stateCounter + 9;
    stepCounter = step % 128;

    byte[] table = byteTable;
    int index = 0;
    // With the arguments passed here, all zero, this gives position 3, length 15 and a starting
    // value of 112.
    int position = 3 - paramShort2 * 3;
    int length = 15 - paramByte * 2;
    int value = paramShort1 * 4 + 112;
    byte[] arrayOfByte = new byte [length];
    int last = length - 1;
    if (table == null) {
      step = stateCounter + 17;
      stepCounter = step % 128;
      if (step % 2 == 0) {
        // throws NullPointerException on this branch
        ((Object) null).hashCode();
      }
      value += -last;
    }
    // Each pass writes the current value, then subtracts the next table byte, so 15 bytes consume
    // table[4..17], the last 14 entries; new String(bytes, 0) gives every char a zero high byte.
    for (;;) {
      position++;
      arrayOfByte[index] = (byte) value;
      if (index == last)
        return new String(arrayOfByte, 0);
      index++;
      value += -table[position];
    }
  }

  static void initTables() {

    keyChars = new char[]{'v', '\u8939', '\u12dc', '\u9c7d', '\u2505', '\uaecb', '\u5e15'};
    xorKey = 178725098957015384L;

  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
