/*
 * Serializes a byte field for flexjson. The boxed value is unboxed through a Number method found
 * by reflection under a name from decodeLiteral, wrapped in a one-element array, encoded with
 * StringCodec.toEncodedString and written upper-cased to the serializer context. Failures of the
 * reflective call are unwrapped to their cause, and every throwable leaves transform unchecked
 * through rethrow.
 */
package com.sylatix.text.codec.adapter;

import flexjson.transformer.AbstractTransformer;
import com.sylatix.text.codec.StringCodec;

/**
 * Writes a byte value to the serialization context in its encoded, upper-case form.
 */
public final class ByteWriter extends AbstractTransformer {
  private static int counterA = 0;
  private static int counterB = 1;
  private static final byte[] EMPTY_BYTES = new byte[]{};
  private static int counterC = 176;

  @Override
  public final void transform(Object value) {
    try {
      Byte _value = (Byte) value;
      counterA = (counterB + 61) % 128;
      byte byteValue;
      try {
        // With counterB fixed at 1, counterA is (1 + 61) % 128 = 62, which is even, so the default
        // case runs and calls decodeLiteral with offset -1.
        switch (counterA % 2 != 0 ? 4 : 94) {
          case 4:
            byteValue = (Byte) Number.class.getMethod(
                decodeLiteral(0, (byte) 0, 0),
                null).invoke(_value, null);
            break;
          default:
            byteValue = (Byte) Number.class.getMethod(
                decodeLiteral(0, (byte) 0, -1),
                null).invoke(_value, null);
        }
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) throw cause;
        throw t;
      }
      // Encoding a one-element array gives a single byte the same upper-cased text form that
      // ByteBlock.toString produces for a whole block.
      String alphabetValue = StringCodec.toEncodedString(new byte[]{byteValue});
      getContext().write(alphabetValue.toUpperCase());
      counterA = (counterB + 51) % 128;
      switch (counterA % 2 != 0 ? 0 : 1) {
        case 1:
          return;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final Boolean isInline() {
    counterA = (counterB + 119) % 128;
    Boolean isInline_;
    // counterA becomes (1 + 119) % 128 = 120, which selects case 17; either branch yields FALSE.
    switch (counterA % 2 != 0 ? 41 : 17) {
      case 17:
        isInline_ = Boolean.FALSE;
        break;
      default:
        isInline_ = Boolean.FALSE;
    }
    return isInline_;
  }

  /**
   * Decodes an embedded literal.
   */
  private static String decodeLiteral(int start, byte size, int offset) {
    byte[] source = EMPTY_BYTES;
    int position = offset + 4;
    int index = 0;
    int value = (start * 4) + 98;
    // With size 0 the result is 9 chars long. Each char is the low byte of a running value that
    // starts at 98 + 4 * start and then grows by the next source byte plus 3.
    int length = (size * 4) + 9;
    byte[] result = new byte[length];
    int last = length - 1;
    if (source == null) {
      value = position + value + 3;
    }
    while (true) {
      position++;
      result[index] = (byte) value;
      if (index == last) {
        break;
      }
      byte next = source[position];
      index++;
      value = value + next + 3;
    }
    return new String(result, 0);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
