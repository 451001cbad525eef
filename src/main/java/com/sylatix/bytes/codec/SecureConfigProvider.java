/*
 * Holds a ByteSequence built by turning a hex string into bytes, where the hex string is rebuilt
 * from encoded character data at call time. decodeChars unpacks character pairs with the four
 * static key chars, and decode mixes three such strings into the final text. Static counters and
 * indexes are advanced modulo 128 by every method and their parity picks branches, so branch
 * choice depends on earlier calls across all instances. The static initializer must run initKeys2
 * before any decoding.
 */
package com.sylatix.bytes.codec;

import app.core.ArrayMixer;
import app.core.CipherUtil;
import com.sylatix.bytes.ByteSequence;

/**
 * Holder for a {@link ByteSequence} whose value is decoded from obfuscated string data.
 */
public class SecureConfigProvider extends BaseHolder<ByteSequence> {
  /**
   * Set only by initKeys2 and passed to CipherUtil.decryptPair in the order B, D, C, A, so
   * reordering the arguments changes every decoded string.
   */
  private static char keyCharA;
  private static char keyCharB;
  private static char keyCharC;
  private static char keyCharD;
  /**
   * Shared branch state: each assignment keeps the value in 0..127, and the parity of these sums
   * chooses paths in decode, createHandle and setHandle.
   */
  private static int counterA2 = 0;
  private static int counterB2 = 1;
  private static int indexA = 0;
  private static int indexB = 1;
  private static int indexC = 0;
  /**
   * Only the low 16 bits matter, because decode casts the XOR with a char back to char.
   */
  private static long seedKey = 2822084811657809046L;
  private static char padChar2 = 0;

  static {
    // Runs first so the key chars hold their values before any decodeChars call.
    initKeys2();
    try {
      counterB2 = (counterA2 + 17) % 128;
      int t2 = (counterA2 + 17) % 2;
    } catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * The byte is ignored; this package-private entry point lets the factory reach the private
   * constructor.
   */
  SecureConfigProvider(byte unused) {
    this();
  }

  private SecureConfigProvider() {
    // encapsulate default constructor
  }

  /**
   * Returns a {@link Factory} that creates new {@link SecureConfigProvider} instances.
   *
   * @return container factory
   */
  public static Factory<ByteSequence> factory() {
    try {
      int t2 = 2 % 2;
      // Each createHolder call returns a fresh provider, so holders share only the static state.
      Factory<ByteSequence> factory = new Factory<ByteSequence>() {
        private static int counterA3 = 0;
        private static int counterB3 = 1;

        @Override
        public final BaseHolder<ByteSequence> createHolder() {
          SecureConfigProvider provider = new SecureConfigProvider((byte) 0);
          counterB3 = (counterA3 + 37) % 128;
          int t3 = (counterA3 + 37) % 2;
          return provider;
        }
      };
      counterA2 = (counterB2 + 37) % 128;
      switch ((counterB2 + 37) % 2 != 0 ? 0 : 1) {
        case 0:
          break;
        default: {
          int t3 = 2 % 2;
          break;
        }
      }
      counterA2 = (counterB2 + 43) % 128;
      int t4 = (counterB2 + 43) % 2;
      try {
        indexB = (indexA + 87) % 128;
        int t5 = (indexA + 87) % 2;
        return factory;
      } catch (Exception ex) {
        throw ex;
      }
    } catch (Throwable th) {
      // Rethrows the original throwable unwrapped, checked or not.
      throw sneakyRethrow(th);
    }
  }

  /**
   * Output has one char per char of keyBeta; keyAlpha's copy must hold at least four chars and
   * encoded's copy at least three, since indexes 0..3 and 2 are read.
   */
  private static String decode(String encoded, int offset, String keyAlpha, String keyBeta, char flag) {
    try {
      Object partB = keyBeta;
      Object partC = keyAlpha;
      Object partA = encoded;
      int t5 = 2 % 2;
      int t6 = 2 % 2;
      int sum = indexB + 67;
      indexA = sum % 128;
      int branch;
      if (sum % 2 != 0) {
        branch = 0;
      } else {
        counterA2 = (counterB2 + 1) % 128;
        branch = 1;
      }
      switch (branch) {
        case 0:
          // the receiver is null, so this throws a NullPointerException
          ((SecureConfigProvider) null).superHashCode();
          if (keyBeta != null) {
            partB = keyBeta.toCharArray();
          }
          break;
        default:
          if (keyBeta != null) {
            partB = keyBeta.toCharArray();
          }
          break;
      }
      char[] rawA = (char[]) partB;
      if (keyAlpha != null) {
        indexB = (indexA + 13) % 128;
        partC = keyAlpha.toCharArray();
        counterB2 = (counterA2 + 75) % 128;
        try {
          indexA = (indexB + 77) % 128;
        } catch (Exception ex) {
          throw ex;
        }
      }
      char[] rawC = (char[]) partC;
      if (encoded != null) {
        indexB = (indexA + 27) % 128;
        partA = encoded.toCharArray();
      } else {
        counterA2 = (counterB2 + 71) % 128;
      }
      char[] rawEncoded = (char[]) partA;

      char[] rawKeyA;
      try {
        rawKeyA = ((char[]) rawC.clone());
      } catch (Exception ex) {
        throw ex;
      }

      // Clones keep the caller's strings' arrays untouched while the key copies are altered in
      // place.
      char[] rawKeyB = ((char[]) rawEncoded.clone());
      rawKeyA[0] = (char) (rawKeyA[0] ^ flag);
      // Offset is 0 or 1 from createHandle, so the two handle variants differ only through this
      // char.
      rawKeyB[2] = (char) (rawKeyB[2] + offset);
      char[] result = new char[rawA.length];
      for (int idx = 0; idx < rawA.length; idx++) {
        indexB = (indexA + 57) % 128;
        // ArrayMixer.mix updates the key arrays before each char, so key state depends on every
        // earlier index.
        ArrayMixer.mix(rawKeyA, rawKeyB, idx);
        // Key slot cycles 3, 0, 1, 2: idx 0 reads rawKeyA[3], idx 1 reads rawKeyA[0].
        char mixed = (char) (rawA[idx] ^ rawKeyA[(idx + 3) % 4]);
        char withSeed = (char) (mixed ^ seedKey);
        char withIndex = (char) (withSeed ^ indexC);
        result[idx] = (char) (withIndex ^ padChar2);
      }
      return new String(result);
    } catch (Throwable th) {
      throw sneakyRethrow(th);
    }
  }

  /**
   * Works in pairs, so data needs an even length; the first decoded char gives the text length,
   * e.g. a value of 5 returns result[1..5].
   */
  private static String decodeChars(char[] data) {
    int t13 = 2 % 2;
    char[] result = new char[data.length];
    char[] pair = new char[2];
    counterB2 = (counterA2 + 81) % 128;
    for (int idx = 0; idx < data.length; idx += 2) {
      pair[0] = data[idx];
      pair[1] = data[idx + 1];
      CipherUtil.decryptPair(pair, keyCharB, keyCharD, keyCharC, keyCharA);
      result[idx] = pair[0];
      result[idx + 1] = pair[1];
      counterA2 = (counterB2 + 85) % 128;
    }

    // the first decoded char holds the length of the text that follows
    return new String(result, 1, (int) result[0]);
  }

  @Override
  public final ByteSequence createHandle() {
    int t16 = 2 % 2;
    int sum = counterA2 + 27;
    counterB2 = sum % 128;
    boolean direct;
    if (sum % 2 == 0) {
      // indexA stays in 0..127, so remainder is 0..113 and direct is true only when indexA is 2 or
      // 116.
      int remainder = indexA % 114;
      indexB = remainder + 17223;
      direct = remainder - 2 == 0;
    } else {
      int next = indexA + 57;
      indexB = next % 128;
      direct = next % 2 == 0;
    }
    int variant;
    if (direct) {
      variant = 1;
      counterA2 = (counterB2 + 99) % 128;
    } else {
      int next = counterA2 + 79;
      counterB2 = next % 128;
      variant = next % 2 == 0 ? 1 : 0;
    }

    // Both cases build the same three decoded strings and differ only in the offset given to
    // decode.
    switch (variant) {
      case 0:
        return ByteSequence.fromHex(decode(decodeChars(new char[] {}).intern(), 0, decodeChars(new char[] {}).intern(), decodeChars(new char[] {}).intern(), '\u7b5b').intern());
      default:
        return ByteSequence.fromHex(decode(decodeChars(new char[] {}).intern(), 1, decodeChars(new char[] {}).intern(), decodeChars(new char[] {}).intern(), '\u7b5b').intern());
    }
  }

  /**
   * Stores the value through both setHandle and setValue of the superclass on either branch.
   */
  @Override
  public final void setHandle(ByteSequence value) {
    int t23 = 2 % 2;
    int t24 = 2 % 2;
    counterB2 = (counterA2 + 57) % 128;
    int sum = indexB + 53;
    indexA = sum % 128;
    int mode;
    if (sum % 2 != 0) {
      counterA2 = (counterB2 + 51) % 128;
      mode = 76;
    } else {
      mode = 93;
    }
    switch (mode) {
      case 93:
        super.setHandle(value);
        super.setValue(value);
        break;
      default:
        super.setHandle(value);
        super.setValue(value);
        // the receiver is null, so this throws a NullPointerException
        ((SecureConfigProvider) null).superHashCode();
        break;
    }
  }

  /**
   * Package-private; calling it again rewrites the same four values.
   */
  static void initKeys2() {
    keyCharD = '\ua227';
    keyCharA = '\uf731';
    keyCharC = '\u602d';
    keyCharB = '\ubd35';
  }

  /**
   * The unchecked cast to T lets checked throwables pass without a throws clause; the
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * Calls the superclass hashCode.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
