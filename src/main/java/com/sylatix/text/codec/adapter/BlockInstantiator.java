/*
 * Converts a deserialized value into a ByteBlock for flexjson by passing its string form to
 * ByteBlock.fromString. If that conversion throws, the caught exception is passed to a no-argument
 * Throwable method that is looked up by a name built in decodeName, and the factory then returns
 * null. Anything thrown while handling the failure leaves unchecked through rethrow. The static
 * counters only choose between branches that give the same result.
 */
package com.sylatix.text.codec.adapter;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;
import com.sylatix.text.codec.block.ByteBlock;

/**
 * Converts a string representation of a field into a byte block.
 */
@SuppressWarnings("unused")
public final class BlockInstantiator implements ObjectFactory {
  private static int counterA = 0;
  private static int counterB = 1;
  private static final byte[] EMPTY_BYTES = new byte[]{};
  private static int counterC = 108;

  @Override
  public final Object instantiate(ObjectBinder ctx, Object val, Type type, Class targetClass) {
    try {
      counterA = (counterB + 47) % 128;
      if (counterA % 2 != 0) {
      }
      try {
        // A null val fails on toString with an exception, so it also ends in the catch path below.
        return ByteBlock.fromString(val.toString());
      } catch (Exception e) {
        try {
          Throwable.class.getMethod(
              decodeName((short) 0, (short) -1, 0),
              null).invoke(e, null);
        } catch (Throwable t) {
          // Reflection wraps a failure raised inside the invoked method in another exception, so
          // the cause is thrown instead so that callers see the original error.
          Throwable cause = t.getCause();
          if (cause != null) throw cause;
          throw t;
        }
        counterA = (counterB + 17) % 128;
        switch (counterA % 2 != 0 ? 0 : 1) {
          case 0:
            return null;
          default:
            return null;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Decodes an embedded literal.
   */
  private static String decodeName(short size, short offset, int start) {
    int length = 15 - size * 2;
    int value = start * 4 + 112;
    byte[] source = EMPTY_BYTES;
    int index = 0;
    int position = offset + 4;
    byte[] result = new byte[length];
    int last = length - 1;
    if (source == null) {
      value += position;
    }
    while (true) {
      position++;
      result[index] = (byte) value;
      if (index == last) {
        break;
      }
      index++;
      value += source[position];
    }
    return new String(result, 0);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
