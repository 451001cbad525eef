package com.sylatix.text.codec.adapter;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import app.core.StringCipher;
import com.sylatix.text.codec.block.ByteBlock;

/**
 * Converts a byte array to an object representation simply by using a class as the converter source. Converts also an
 * object into a string.
 *
 * @param <T> Specifies the class to use to convert the payload.
 */
@SuppressWarnings("unused")
public final class ReflectiveCodec<T> {
  private static long seed = 0;
  private static int counterA = 0;
  private static int counterB = 1;
  private static int counterC = 0;
  private static int counterD = 1;
  private static long xorKey;
  private Class accepts;

  static {
    initSeed();
    xorKey = -1083637112948367667L;
    counterB = (counterA + 103) % 128;
    if (counterB % 2 == 0) {
    }
  }

  /**
   * Public, explicit constructor.
   *
   * @param accept Class of the objects to decode.
   */
  public ReflectiveCodec(Class accept) {
    this.accepts = accept;
  }

  /**
   * Converts a specified byte array to an object of type same as the declaration of type T.
   *
   * @param payload Byte array containing the serialized form. Any irregularities will cause the call to throw an
   *                exception.
   * @return An object of type same as declared type T.
   */
  public final T decode(byte[] payload) {
    try {
      int x = 2 % 2;
      int y = 2 % 2;
      InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(payload));
      JSONDeserializer jsonMapper = new JSONDeserializer();

      Object result = jsonMapper.use(ByteBlock.class,
          new BlockInstantiator()).use(byte.class,
          new ByteInstantiator()).deserialize(
          reader, accepts);
      int z = 2 % 2;
      counterA = (counterB + 75) % 128;
      switch (counterA % 2 != 0 ? 15 : 19) {
        case 19:
          counterD = (counterC + 105) % 128;
          if (counterD % 2 == 0) {
          }
          break;
        default:
          int next = counterC + 77;
          counterD = next - 2396;
          if (next % 4 == 0) {
          }
          break;
      }
      counterB = (counterA + 55) % 128;
      if (counterB % 2 == 0) {
      }
      return (T) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static void initSeed() {
    seed = 2607341169704839684L;
  }

  /**
   * Converts a specified object into its serialized string form.
   *
   * @param instance Object to be converted.
   * @return A string representing the source object instance.
   */
  public static String encode(Object instance) {
    int x = 2 % 2;
    JSONSerializer jsonSerializer = new JSONSerializer();

    jsonSerializer.rootName(unscramble(decodeChars(new char[0])
        .intern()).intern());

    jsonSerializer.transform(new ValueWriter(), ByteBlock.class);
    jsonSerializer.transform(new ByteWriter(), byte.class);
    jsonSerializer.transform(new InlineTrue(), void.class);
    String result = jsonSerializer.serialize(instance);
    counterB = (counterA + 115) % 128;
    if (counterB % 2 == 0) {
    }
    counterD = (counterC + 61) % 128;
    if (counterD % 2 == 0) {
      int z = 2 % 2;
    }
    counterA = (counterB + 99) % 128;
    switch (counterA % 2 != 0 ? 0 : 1) {
      case 0:
        int trap = 51 / 0;
        return result;
      default:
        return result;
    }
  }

  /**
   * Removes the character-wise scrambling of a literal; the first character is the key.
   */
  private static String unscramble(String scrambled) {
    Object source = scrambled;
    int x = 2 % 2;
    int y = 2 % 2;
    int z = 2 % 2;
    counterB = (counterA + 75) % 128;
    if (counterB % 2 == 0) {
      ((ReflectiveCodec) null).superHashCode();
    }
    if (scrambled != null) {
      counterA = (counterB + 13) % 128;
      if (counterA % 2 != 0) {
      }
      counterC = (counterD + 87) % 128;
      int branch;
      if (counterC % 2 != 0) {
        branch = 24;
      } else {
        counterB = (counterA + 125) % 128;
        branch = counterB % 2 == 0 ? 53 : 57;
      }
      switch (branch) {
        case 57:
          source = scrambled.toCharArray();
          int w = 2 % 2;
          break;
        default:
          source = scrambled.toCharArray();
          ((ReflectiveCodec) null).superHashCode();
      }
    }
    char[] initializedChars = (char[]) source;
    char key = initializedChars[0];
    char[] scrambledChars =
      new char[initializedChars.length - 1];
    counterA = (counterB + 77) % 128;
    boolean advance;
    if (counterA % 2 != 0) {
      int shifted = counterC >> 94;
      counterD = shifted << -85;
      advance = shifted * 5 == 0;
    } else {
      int next = counterC + 59;
      counterD = next % 128;
      advance = next % 2 == 0;
    }
    if (advance) {
      counterA = (counterB + 99) % 128;
      int w = 2 % 2;
    }
    for (int i = 1; i < initializedChars.length; i++) {
      scrambledChars[i - 1] = (char)
        (initializedChars[i] ^ (i * key) ^
          xorKey);
    }
    return new String(scrambledChars);
  }

  /**
   * Decodes an embedded literal with the seed.
   */
  private static String decodeChars(char[] p) {
    int x = 2 % 2;
    counterA = (counterB + 113) % 128;
    char[] chars;
    int index;
    switch (counterA % 2 != 0 ? 55 : 61) {
      case 61:
        chars = StringCipher.decode(seed, p);
        index = 4;
        break;
      default:
        chars = StringCipher.decode(seed, p);
        index = 2;
    }
    int y = 2 % 2;

    while (index < chars.length) {
      counterA = (counterB + 33) % 128;
      switch (counterA % 2 != 0 ? 1 : 0) {
        case 0:
          chars[index] = (char) (chars[index] ^ chars[index % 4] ^ ((index - 4) *
            seed));
          index++;
          break;
        default: {
          int shifted = index >>> 4;
          chars[index] = (char) (chars[index] & chars[index / 2] | shifted % seed);
          index += 110;
        }
      }
    }
    return new String(chars, 4, chars.length - 4);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Invoked on a null receiver as a deliberate trap.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
