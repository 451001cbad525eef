package com.sylatix.text.codec.block;

import com.sylatix.text.codec.StringCodec;

import static java.lang.System.arraycopy;
import static java.util.Arrays.fill;

/**
 * Byte-backed, dynamically extendable byte block.
 */
@SuppressWarnings("unused")
public final class ByteBlock {
  private static int counterA = 0;
  private static int counterB = 1;

  private byte[] bytes;

  /**
   * Private constructor.
   *
   * @param initialString Initial string of a ByteBlock, decoded into its bytes.
   */
  private ByteBlock(String initialString) {
    bytes = StringCodec.decodeAlphabet(initialString);
  }

  /**
   * Private constructor.
   *
   * @param init   Array of bytes to use as a working set.
   * @param length Available length of the source array block.
   */
  private ByteBlock(byte[] init, int length) {
    bytes = new byte[length];
    arraycopy(init, 0, bytes, 0, length);
  }

  /**
   * Provides a new ByteBlock instance wrapping the specified string value.
   *
   * @param str String to embed into a new byte block. Null is not allowed.
   * @return A ByteBlock instance.
   */
  public static ByteBlock fromString(String str) {
    ByteBlock _ByteBlock = new ByteBlock(str);
    counterA = (counterB + 13) % 128;
    if (counterA % 2 != 0) {
    }
    return _ByteBlock;
  }

  /**
   * Provides a ByteBlock instance holding a copy of the provided bytes.
   *
   * @param bytes Array of bytes to embed in a new byte block. Null is not,
   *              under any circumstance, allowed.
   * @return A ByteBlock instance.
   */
  public static ByteBlock copyOf(byte[] bytes) {
    ByteBlock _ByteBlock = new ByteBlock(bytes, bytes.length);
    counterB = (counterA + 61) % 128;
    switch (counterB % 2 == 0 ? 60 : 59) {
      case 59:
        return _ByteBlock;
    }
    return _ByteBlock;
  }

  /**
   * Transforms a ByteBlock into its encoded, upper-case string form.
   *
   * @return A string form of this ByteBlock.
   */
  @Override
  public final String toString() {
    String encoded = new String(StringCodec.toEncodedString(bytes)).toUpperCase();
    counterA = (counterB + 95) % 128;
    switch (counterA % 2 != 0 ? 0 : 1) {
      case 0:
        return encoded;
    }
    return encoded;
  }

  public final String toUpperString() {
    String encoded = new String(StringCodec.toEncodedString(bytes)).toUpperCase();
    counterB = (counterA + 107) % 128;
    if (counterB % 2 == 0) {
    }
    return encoded;
  }

  /**
   * Retrieves the bytes of this ByteBlock instance.
   *
   * @return Underlying bytes of the byte block source.
   */
  public final byte[] getBytes() {
    counterA = (counterB + 93) % 128;
    if (counterA % 2 != 0) {
    }
    counterB = (counterA + 37) % 128;
    switch (counterB % 2 == 0 ? 0 : 1) {
      case 1:
        return bytes;
    }
    return bytes;
  }

  /**
   * Appends another block of data to the end of this ByteBlock instance.
   *
   * @param other Next block to append.
   * @return A modified ByteBlock in which provided other ByteBlock was
   * appended to.
   */
  public final ByteBlock append(ByteBlock other) {
    ByteBlock _other;
    counterB = (counterA + 1) % 128;
    if (other == null) {
      return this;
    }
    if (other.bytes == null) return this;
    if (other == this) {
      _other = new ByteBlock(other.bytes, other.bytes.length);
    } else {
      _other = other;
    }

    int currentIndex = bytes.length;

    // Create a new instance of a byte array containing the proper number of
    // bytes.
    int requiredLength = bytes.length + _other.bytes.length;

    if (requiredLength > bytes.length) {
      byte[] r = new byte[requiredLength];
      arraycopy(bytes, 0, r, 0, bytes.length);
      bytes = r;
    }

    arraycopy(_other.bytes, 0, bytes, currentIndex, _other.bytes.length);

    // Clear the temporary copy.
    if (other == this) {
      switch (_other.bytes != null ? 95 : 8) {
        case 95:
          counterA = (counterB + 69) % 128;
          switch (counterA % 2 != 0 ? 1 : 0) {
            case 0:
              fill(_other.bytes, (byte) 0);
              break;
            default:
              fill(_other.bytes, (byte) 0);
          }
      }
    }

    return this;
  }

  public final int getLength() {
    counterB = (counterA + 13) % 128;
    if (counterB % 2 == 0) {
    }
    int length = bytes.length;
    counterA = (counterB + 69) % 128;
    switch (counterA % 2 != 0 ? 8 : 88) {
      case 88:
        return length;
    }
    return length;
  }
}
