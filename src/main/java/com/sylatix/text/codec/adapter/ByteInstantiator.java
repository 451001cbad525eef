/*
 * Turns a deserialized value into a byte for flexjson by decoding its string form with
 * StringCodec.decodeAlphabet and keeping only the first decoded byte. On failure, the exception is
 * passed to a reflectively looked-up Throwable method and null is returned. Any throwable raised
 * while doing that is unwrapped to its cause where it has one and is thrown unchecked through
 * rethrow.
 */
package com.sylatix.text.codec.adapter;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;
import com.sylatix.text.codec.StringCodec;

/**
 * Instantiates a byte from its encoded string form.
 */
@SuppressWarnings("unused")
public final class ByteInstantiator implements ObjectFactory {
  private static int counterA = 0;
  private static int counterB = 1;
  private static final byte[] EMPTY_BYTES = new byte[]{};
  private static int counterC = 118;

  @Override
  public final Object instantiate(ObjectBinder context, Object value, Type type, Class targetClass) {
    try {
      counterA = (counterB + 119) % 128;
      try {
        // counterB stays 1, so counterA is (1 + 119) % 128 = 120. That is even and selects case
        // 92, and both cases return the same boxed first byte.
        switch (counterA % 2 != 0 ? 27 : 92) {
          case 92:
            // If the decoded array is empty, the [0] index throws, and that error is caught below
            // like any other decoding error.
            return StringCodec.decodeAlphabet(value.toString())[0];
          default: {
            Byte decoded = StringCodec.decodeAlphabet(value.toString())[0];
            return decoded;
          }
        }
      } catch (Exception e) {
        try {
          Throwable.class.getMethod(
              decodeName((short) 0, (short) 0, (byte) 0),
              null).invoke(e, null);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) throw cause;
          throw t;
        }
        counterA = (counterB + 51) % 128;
        if (counterA % 2 != 0) {
        }
        return null;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Decodes an embedded literal.
   */
  private static String decodeName(short start, short offset, byte size) {
    int value = start * 3 + 112;
    int length = 15 - size * 3;
    byte[] source = EMPTY_BYTES;
    int position = offset * 2 + 4;
    int index = 0;
    byte[] result = new byte[length];
    int last = length - 1;
    if (source == null) {
      value = last + -value;
      position++;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        break;
      }
      index++;
      value += -source[position];
      position++;
    }
    return new String(result, 0);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
