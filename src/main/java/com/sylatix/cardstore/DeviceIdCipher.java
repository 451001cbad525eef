/*
 * Derives device-bound key material and uses it to encrypt data, and it wraps, hashes and verifies
 * data through an injected provider. resolveStoredId hashes an identifier, appends optional
 * configured key bytes and a random value that is saved in shared preferences on first use, and
 * then hashes the result again. encryptWithAndroidId passes that result to processBlock, which
 * pads the input and calls cipherOperation. Classes, methods and strings are reached through
 * decodeName and decodeString, so the static tables must be filled before anything is decoded. Two
 * static counters are updated on nearly every call, and a few of their parity checks choose which
 * branch runs.
 */
package com.sylatix.cardstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sylatix.common.memory.Arrays;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.text.codec.StringCodec;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * DeviceIdCipher derives device-bound key material from a secure setting or from the telephony
 * device id, combined with a stored random key, and uses it to protect data.
 */
final class DeviceIdCipher {
  /**
   * Branch state shared by the control flow of this class.
   */
  private static int flowCounterA;
  /**
   * Second branch counter. Each update reads one counter and writes the other modulo 128, so both
   * stay in the range 0 to 127 as long as they start non-negative.
   */
  private static int flowCounterB;

  /**
   * Tables used to decode the embedded strings and class names.
   */
  private static char[] encodedChars;
  /**
   * Mixed into every character by decodeString: character i is XORed with i times this value
   * before the per-call key is applied.
   */
  private static long charKey;
  /**
   * Byte table read by decodeName as running deltas. Callers also index it directly to build their
   * seeds.
   */
  private static final byte[] nameTable;
  /**
   * Masked with small constants by callers to produce decodeName offsets and seeds, so changing it
   * shifts every such lookup.
   */
  private static int nameMask;

  /**
   * Used for the telephony service, the shared preferences and the content resolver. All key
   * derivation depends on it.
   */
  private Context context;
  /**
   * Supplies optional key bytes that resolveStoredId places between the two hashed parts.
   */
  private final CipherConfig settings;
  /**
   * Provider for wrap, hash, verify and decodeTag. The wrap, unwrap and decrypt methods delegate
   * all cryptographic work to it.
   */
  private final CryptoProvider codec;
  private final EncodedLabel cipher = EncodedLabel.getOrCreate(decodeString('\0', 0, 16).intern());

  static {
    flowCounterA = 0;
    flowCounterB = 1;
    // Must run before any decodeString call. The instance field initializer also decodes a string,
    // and it runs only after this static block has finished.
    initStringTables();
    nameTable = new byte[]{};
    nameMask = 243;
    int state = flowCounterB + 105;
    flowCounterA = state % 128;
    if (state % 2 != 0) { }
  }

  /**
   * Stores the collaborators without checking them, so a null context or provider fails later, on
   * first use.
   */
  DeviceIdCipher(final Context context, final CipherConfig settings,
                 final CryptoProvider codec) {
    this.context = context;
    this.settings = settings;
    this.codec = codec;
  }

  /**
   * Gets the derived hash of the telephony device id.
   *
   * @return hash of the device ID
   */
  protected final byte[] getDeviceIdHash() {
    int state = flowCounterB + 93;
    flowCounterA = state % 128;
    if (state % 2 != 0) { }
    // Looks up a system service by a decoded name, casts it to TelephonyManager and passes its
    // device id to resolveStoredId. If that id is null, the call fails there with an exception
    // when the id is converted to bytes.
    final byte[] hash = resolveStoredId((((TelephonyManager) this.context.getSystemService(
            decodeString('\0', 16, 5).intern())).getDeviceId()));
    int next = flowCounterB + 69;
    flowCounterA = next % 128;
    if (next % 2 != 0) { }
    return hash;
  }


  /**
   * Fetches a salt that is a composition of a randomly generated number,
   * the "string" parameter provided (typically a device id), and
   * optionally a salt provided by the secureSettings
   *
   * @param string the key
   * @return a hash digested byte array
   */
  private byte[] resolveStoredId(final String string) {
    try {
      // Opens private shared preferences under a decoded name. These preferences hold a flag, a
      // random value and the first identifier ever seen.
      final SharedPreferences prefrences = this.context.getSharedPreferences(decodeString('\u4532', 21, 4).intern(),
              Context.MODE_PRIVATE);
      // On first use the flag is false. A fresh 16-byte random value is encoded, upper-cased and
      // stored, then the flag is set, so later calls reuse the same value and the derived key
      // stays stable.
      if (!prefrences.getBoolean(decodeString('\u96b0', 25, 11).intern(), false)) {
        final SharedPreferences.Editor editor = prefrences.edit();
        editor.putString(decodeString('\0', 36, 7).intern(),
                StringCodec.toEncodedString(generateRandomBytes()).toUpperCase());
        editor.putBoolean(decodeString('\u96b0', 25, 11).intern(), true);
        editor.apply();
        int state = flowCounterB + 3;
        flowCounterA = state % 128;
        if (state % 2 != 0) { }
      }
      // Records the identifier only if none is stored yet. Later calls with a different identifier
      // leave the stored one as it is.
      if (prefrences.getString(decodeString('\ua165', 43, 8).intern(), null) == null) {
        final SharedPreferences.Editor editor = prefrences.edit();
        editor.putString(decodeString('\ua165', 43, 8).intern(), string);
        editor.apply();
      }
      final byte[] secureSettings;
      // Configured key bytes are used only when they are present and non-empty. A null or
      // zero-length array falls back to the shared empty constant, so that part adds nothing to
      // the hash input.
      if (this.settings.getKeyBytes() != null) {
        int state = flowCounterB + 23;
        flowCounterA = state % 128;
        if (state % 2 != 0) { }
        if (this.settings.getKeyBytes().length > 0) {
          secureSettings = this.settings.getKeyBytes();
        } else {
          secureSettings = ByteConstants.emptyBytes;
        }
      } else {
        secureSettings = ByteConstants.emptyBytes;
      }

      // Uses the platform default charset. A null identifier throws here, and the exception is
      // passed through rethrow.
      final byte[] idBytes = string.getBytes();
      final byte[] deviceId;
      try {
        deviceId = digestBytes(idBytes);
      } catch (final RuntimeException e) {
        // A runtime failure in hashing is turned into a new exception, built by reflection from a
        // decoded class name and a message that ends with the original failure text.
        final String message = decodeString('\0', 51, 31).intern().concat(String.valueOf(e));
        try {
          Object[] conf = new Object[] { message };
          throw (Throwable) Class.forName(decodeName((short) 61, (byte) nameTable[63], (byte) nameTable[110]))
                  .getDeclaredConstructor(String.class).newInstance(conf);
        } catch (final Throwable thrown) {
          // If the reflective constructor itself failed, its cause is rethrown. If it succeeded,
          // the newly thrown exception has no cause and is rethrown as it is.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      int state = flowCounterA + 9;
      flowCounterB = state % 128;
      if (state % 2 == 0) { }
      // A missing random value reads as an empty string, so the third part of the hash input
      // becomes zero-length.
      final byte[] encodedKey = prefrences.getString(decodeString('\0', 36, 7).intern(), "").getBytes();
      // The input is laid out as hash(identifier), then the configured key bytes, then the stored
      // random string bytes. For example, a 32-byte hash with no key bytes and a 32-character
      // value gives 64 bytes.
      final byte[] inputBytes = new byte[deviceId.length + secureSettings.length + encodedKey.length];

      System.arraycopy(deviceId, 0, inputBytes, 0, deviceId.length);
      System.arraycopy(secureSettings, 0, inputBytes, deviceId.length, secureSettings.length);
      System.arraycopy(encodedKey, 0, inputBytes, deviceId.length + secureSettings.length,
              encodedKey.length);

      // Intermediate secrets are cleared as soon as they are copied. The combined input is cleared
      // after the second hash.
      Arrays.wipeBytes(deviceId);
      Arrays.wipeBytes(encodedKey);
      final byte[] output;
      try {
        output = digestBytes(inputBytes);
      } catch (final RuntimeException e) {
        final String message = decodeString('\0', 51, 31).intern().concat(String.valueOf(e));
        try {
          Object[] conf = new Object[] { message };
          throw (Throwable) Class.forName(decodeName((short) 61, (byte) nameTable[63], (byte) nameTable[110]))
                  .getDeclaredConstructor(String.class).newInstance(conf);
        } catch (final Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      int next = flowCounterA + 95;
      flowCounterB = next % 128;
      if (next % 2 == 0) { }
      Arrays.wipeBytes(inputBytes);
      return output;
    } catch (final Throwable t) {
      // Any throwable, checked or not, leaves the method undeclared through rethrow.
      throw rethrow(t);
    }
  }


  /**
   * Random generation of a 16 byte array of bytes.
   *
   * @return a byte array
   */
  private static byte[] generateRandomBytes() {
    try {
      // The 16-byte buffer is filled in place and returned. It is the random value that
      // resolveStoredId stores.
      final byte[] secureSettings = new byte[16];
      strongSource: {
        String target = decodeString('\u4b36', 82, 8).intern();
        int state = flowCounterB + 5;
        flowCounterA = state % 128;
        if (state % 2 != 0) { }
        Object strongRandom;
        try {
          Object[] conf = new Object[] { target };
          // Gets a generator from a static factory on a reflectively loaded class, named by a
          // decoded algorithm string. If that algorithm is missing, the code leaves this block and
          // uses the default constructor below.
          strongRandom = Class.forName(decodeName((short) 203, (byte) nameTable[63], (byte) nameTable[110]))
                  .getMethod(decodeName((short) 36, (byte) nameTable[99], (byte) nameTable[81]), String.class)
                  .invoke(null, conf);
        } catch (final Throwable thrown) {
          try {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          } catch (final NoSuchAlgorithmException e) {
            break strongSource;
          }
        }

        try {
          // Requests one byte from the chosen generator before producing the real output. Failure
          // with a missing algorithm also falls back.
          byte[] seed = new byte[1];
          try {
            Object[] conf = new Object[] { seed };
            Random.class.getMethod(decodeName((short) nameTable[15], (byte) nameTable[43], (byte) nameTable[0]),
                    byte[].class).invoke(strongRandom, conf);
          } catch (final Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        } catch (final NoSuchAlgorithmException e) {
          break strongSource;
        }
        int next = flowCounterB + 15;
        flowCounterA = next % 128;
        if (next % 2 != 0) { }

        try {
          Object[] conf = new Object[] { secureSettings };
          // Fills the 16-byte buffer through a Random method that takes a byte array, and returns
          // it on success.
          Random.class.getMethod(decodeName((short) nameTable[15], (byte) nameTable[43], (byte) nameTable[0]),
                  byte[].class).invoke(strongRandom, conf);
          return secureSettings;
        } catch (final Throwable thrown) {
          try {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          } catch (final NoSuchAlgorithmException e) {
            // falls back to the default generator below
          }
        }
      }

      Object fallbackRandom;
      try {
        // Fallback path: a SecureRandom made with its no-argument constructor fills the same
        // buffer.
        fallbackRandom = SecureRandom.class.getDeclaredConstructor().newInstance();
      } catch (final Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }

      try {
        Object[] conf = new Object[] { secureSettings };
        Random.class.getMethod(decodeName((short) nameTable[15], (byte) nameTable[43], (byte) nameTable[0]),
                byte[].class).invoke(fallbackRandom, conf);
        return secureSettings;
      } catch (final Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Returns the digest of the specified array of bytes
   *
   * @param i array of bytes
   * @return digest
   */
  private static byte[] digestBytes(final byte[] i) {
    try {
      int state = flowCounterB + 77;
      flowCounterA = state % 128;
      final byte[] secureSettings;
      try {
        String target;
        // Counter parity decides which decoded algorithm name is used for the lookup.
        if (state % 2 == 0) {
          target = decodeString('\ud7b4', 90, 7).intern();
        } else {
          target = decodeString('\ud7b4', 110, 108).intern();
        }
        Object messageDigest;
        try {
          Object[] conf = new Object[] { target };
          // Gets a hashing object from a static factory on a decoded class. A second reflective
          // call then passes the input and casts the result to byte[].
          messageDigest = Class.forName(decodeName((short) 122, (byte) -nameTable[9], (byte) nameTable[110]))
                  .getMethod(decodeName((short) 36, (byte) nameTable[99], (byte) nameTable[81]), String.class)
                  .invoke(null, conf);
        } catch (final Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }

        try {
          Object[] conf = new Object[] { i };
          secureSettings = (byte[]) Class.forName(decodeName((short) 122, (byte) -nameTable[9], (byte) nameTable[110]))
                  .getMethod(decodeName((short) (nameMask & 0x168), (byte) nameTable[42], (byte) nameTable[123]),
                  byte[].class).invoke(messageDigest, conf);
        } catch (final Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      } catch (final NoSuchAlgorithmException e) {
        final String message = e.toString();
        try {
          Object[] conf = new Object[] { message };
          throw (Throwable) Class.forName(decodeName((short) 61, (byte) nameTable[63], (byte) nameTable[110]))
                  .getDeclaredConstructor(String.class).newInstance(conf);
        } catch (final Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      int next = flowCounterB + 25;
      flowCounterA = next % 128;
      if (next % 2 != 0) {
        // deliberately fails on this branch
        ((DeviceIdCipher) null).superHashCode();
      }
      return secureSettings;
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Encrypts the data passed with key material derived from a secure setting.
   * The key material is overwritten afterwards.
   *
   * @param bytes data to be encrypted
   * @return encrypted bytes
   */
  public final byte[] encryptWithAndroidId(final byte[] bytes) {
    // Derives key material from a secure setting named by a decoded key, then encrypts with it.
    // The derived bytes are owned by this method and are overwritten whichever way it exits.
    final byte[] androidIdBytes = resolveStoredId(Settings.Secure.getString(this.context.getContentResolver(),
            decodeString('\0', 97, 10).intern()));
    final byte[] encrypted;
    try {
      encrypted = processBlock(bytes, androidIdBytes, Mode.ENCRYPT);
    } catch (final Throwable e) {
      // On failure the key material is zeroed before the original throwable is rethrown unchanged.
      if (androidIdBytes != null) {
        int length = androidIdBytes.length;
        int i = 0;
        int state = flowCounterB + 67;
        flowCounterA = state % 128;
        if (state % 2 != 0) { }
        for (; i < length; i++) {
          androidIdBytes[i] = 0;
        }
      }
      throw e;
    }
    // After success the key material is overwritten in a loop before the ciphertext is returned.
    if (androidIdBytes != null) {
      int state = flowCounterB + 93;
      flowCounterA = state % 128;
      int length = androidIdBytes.length;
      int i = 0;
      int next = flowCounterA + 95;
      flowCounterB = next % 128;
      if (next % 2 == 0) { }
      while (i < length) {
        int step = flowCounterB + 35;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
          androidIdBytes[i] = 1;
          i += 3;
        } else {
          androidIdBytes[i] = 0;
          i++;
        }
      }
      return encrypted;
    }
    return encrypted;
  }


  /**
   * Returns key material derived from a secure setting.
   *
   * @return hash of the device ID
   */
  protected final byte[] getAndroidIdBytes() {
    int state = flowCounterA + 35;
    flowCounterB = state % 128;
    final byte[] idBytes;
    // Counter parity chooses which decoded secure-setting name is read. Either value then goes
    // through the same derivation in resolveStoredId.
    if (state % 2 == 0) {
      idBytes = resolveStoredId(Settings.Secure.getString(this.context.getContentResolver(),
              decodeString('\0', 125, 76).intern()));
    } else {
      idBytes = resolveStoredId(Settings.Secure.getString(this.context.getContentResolver(),
              decodeString('\0', 97, 10).intern()));
    }
    return idBytes;
  }


  /**
   * This is a wrapper around the private methods related to padding of bytes and preparation
   * of final encrypted bytes for both encryption and decryption.
   *
   * @param content    input data
   * @param passPhrase passphrase
   * @param mode       {@link Mode#ENCRYPT} or {@link Mode#DECRYPT}
   * @return transformed byte array
   */
  private static byte[] processBlock(final byte[] content, final byte[] passPhrase, final int mode) {
    int state = flowCounterA + 11;
    flowCounterB = state % 128;
    if (state % 2 == 0) { }
    // Any mode other than ENCRYPT decrypts and then strips the padding, so an unknown mode value
    // is treated as decryption.
    if (mode != Mode.ENCRYPT) {
      final byte[] plain = unpad(cipherOperation(content, passPhrase, Mode.DECRYPT));
      int next = flowCounterA + 115;
      flowCounterB = next % 128;
      if (next % 2 == 0) { }
      return plain;
    }
    int next = flowCounterA + 99;
    flowCounterB = next % 128;
    if (next % 2 != 0) {
      // pads with a 0x80 marker followed by zeros up to the next 16-byte boundary
      final byte[] padded = new byte[content.length + 16 - content.length % 16];
      System.arraycopy(content, 0, padded, 0, content.length);
      padded[content.length] = -128;
      return cipherOperation(padded, passPhrase, Mode.ENCRYPT);
    } else {
      final byte[] padded = new byte[content.length + 38 << content.length * 29];
      System.arraycopy(content, 1, padded, 1, content.length);
      padded[content.length] = 19;
      return cipherOperation(padded, passPhrase, Mode.ENCRYPT);
    }
  }


  /**
   * Runs the cipher over the data in the given mode.
   *
   * @param message    input data
   * @param passPhrase passphrase
   * @param mode       {@link Mode#ENCRYPT} or {@link Mode#DECRYPT}
   * @return transformed bytes
   */
  private static byte[] cipherOperation(final byte[] message, final byte[] passPhrase, final int mode) {
    try {
      // Builds a key object by reflection from the passphrase bytes and a decoded algorithm name.
      // The passphrase length must suit that algorithm.
      String target = decodeString('\uf21d', 107, 3).intern();
      Object key;

      try {
        Object[] conf = new Object[] { passPhrase, target };
        key = Class.forName(decodeName((short) 91, (byte) nameTable[81], (byte) nameTable[110]))
                .getDeclaredConstructor(byte[].class, String.class).newInstance(conf);
      } catch (final Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }

      GeneralSecurityException failure;
      cipherFailed: {
        final String middlePart = decodeString('\0', 110, 3).intern();
        // The transformation string is assembled from three decoded parts, joined in order.
        final String transform = new StringBuilder(decodeString('\ua60a', 113, 4).intern()).append(middlePart)
                .append(decodeString('\u61bf', 117, 10).intern()).toString();
        int state = flowCounterB + 83;
        flowCounterA = state % 128;
        if (state % 2 != 0) { }

        Object transformation;
        try {
          Object[] conf = new Object[] { transform };
          // Gets a transformation object from a static factory. Listed security exceptions are
          // captured into failure and reported at the end of the method; any other throwable
          // propagates.
          transformation = Class.forName(decodeName((short) nameTable[119], (byte) (nameMask & 0x1f),
                  (byte) nameTable[110]))
                  .getMethod(decodeName((short) 36, (byte) nameTable[99], (byte) nameTable[81]), String.class)
                  .invoke(null, conf);
        } catch (final Throwable thrown) {
          try {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
              | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            failure = e;
            break cipherFailed;
          }
        }

        initDone: {
          try {
            // Non-ENCRYPT modes initialise with 2 and skip the initialisation below. ENCRYPT falls
            // through and initialises with 1, so exactly one initialisation runs.
            if (mode != Mode.ENCRYPT) {
              try {
                Object[] conf = new Object[] { 2, key };
                Class.forName(decodeName((short) nameTable[119], (byte) (nameMask & 0x1f), (byte) nameTable[110]))
                        .getMethod(decodeName((short) (nameMask & 0x3ae), (byte) nameTable[98], (byte) nameTable[79]),
                        int.class, Class.forName(decodeName((short) (nameMask & 0x3be), (byte) nameTable[11],
                        (byte) nameTable[110]))).invoke(transformation, conf);
                break initDone;
              } catch (final Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
          } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
              | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            failure = e;
            break cipherFailed;
          }
          int next = flowCounterB + 17;
          flowCounterA = next % 128;
          if (next % 2 != 0) { }
          try {
            Object[] conf = new Object[] { 1, key };
            Class.forName(decodeName((short) nameTable[119], (byte) (nameMask & 0x1f), (byte) nameTable[110]))
                    .getMethod(decodeName((short) (nameMask & 0x3ae), (byte) nameTable[98], (byte) nameTable[79]),
                    int.class, Class.forName(decodeName((short) (nameMask & 0x3be), (byte) nameTable[11],
                    (byte) nameTable[110]))).invoke(transformation, conf);
          } catch (final Throwable thrown) {
            try {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
              failure = e;
              break cipherFailed;
            }
          }
        }

        int last = flowCounterB + 19;
        flowCounterA = last % 128;
        try {
          Object[] conf = new Object[] { message };
          Class<?> cipherClass = Class.forName(decodeName((short) nameTable[119], (byte) (nameMask & 0x1f),
                  (byte) nameTable[110]));
          short nameOffset = (short) nameTable[0];
          // Runs the initialised object over the whole message in one call and returns its output
          // directly.
          return (byte[]) cipherClass.getMethod(decodeName(nameOffset, (byte) (nameOffset | 0x1f),
                  (byte) nameTable[123]), byte[].class).invoke(transformation, conf);
        } catch (final Throwable thrown) {
          try {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
              | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            failure = e;
          }
        }
      }
      // Every captured security failure ends here. It is rethrown as a new exception, built by
      // reflection from a decoded class name with the failure text as its message.
      final String text = failure.toString();
      try {
        Object[] conf = new Object[] { text };
        throw (Throwable) Class.forName(decodeName((short) 159, (byte) nameTable[0], (byte) nameTable[110]))
                .getDeclaredConstructor(String.class).newInstance(conf);
      } catch (final Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Attempts to remove padding from the incoming data.
   *
   * @param paddedData data which has padding
   * @return data without padding
   */
  private static byte[] unpad(final byte[] paddedData) {
    try {
      int state = flowCounterA + 13;
      flowCounterB = state % 128;
      if (state % 2 == 0) { }
      int padLength = 0;
      boolean inPadding = false;
      // Null input, or input shorter than 16 bytes, skips the scan and falls through to the
      // exception below.
      if (paddedData != null) {
        int check = flowCounterA + 67;
        flowCounterB = check % 128;
        if (check % 2 == 0) { }
        if (paddedData.length >= 16) {
          // scans the last block backwards until the 0x80 marker is found
          for (int i = paddedData.length - 1; i >= paddedData.length - 16; i--) {
            int step = flowCounterA + 111;
            flowCounterB = step % 128;
            if (step % 2 == 0) {
              padLength += 76;
            } else {
              padLength++;
            }
            if (paddedData[i] == 0) {
              continue;
            }
            if (paddedData[i] == ((byte) 0x80)) {
              int mark = flowCounterA + 59;
              flowCounterB = mark % 128;
              inPadding = true;
              break;
            }
          }

          // For example, a 32-byte block with the marker at index 20 counts 12 bytes and returns
          // the first 20. If no marker is found, the data is returned unchanged.
          if (inPadding) {
            int copy = flowCounterA + 35;
            flowCounterB = copy % 128;
            if (copy % 2 == 0) { }
            final byte[] unpaddedData = new byte[paddedData.length - padLength];
            System.arraycopy(paddedData, 0, unpaddedData, 0, unpaddedData.length);
            return unpaddedData;
          } else {
            return paddedData;
          }
        }
      }
      // Too-short or null input is rejected with an exception carrying a decoded message.
      final String message = decodeString('\ua719', 127, 18).intern();
      int next = flowCounterB + 61;
      flowCounterA = next % 128;
      if (next % 2 != 0) { }
      try {
        Object[] conf = new Object[] { message };
        throw (Throwable) Class.forName(decodeName((short) 159, (byte) nameTable[0], (byte) nameTable[110]))
                .getDeclaredConstructor(String.class).newInstance(conf);
      } catch (final Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Runs {@link #processBlock} on the given data in {@link Mode#DECRYPT} mode.
   *
   * @param plainData data to be processed
   * @param key       key for the operation
   * @return processed byte array
   */
  protected static byte[] encrypt(final byte[] plainData, final byte[] key) {
    int state = flowCounterB + 7;
    flowCounterA = state % 128;
    // Always passes DECRYPT, so the call removes padding after the cipher step rather than adding
    // it.
    final byte[] result = processBlock(plainData, key, Mode.DECRYPT);
    return result;
  }


  /**
   * Wraps the key and appends the hash of the wrapped data.
   *
   * @param key data to be wrapped
   * @return wrapped data followed by its hash, or null on a security failure
   */
  public final TagBytes unwrap(final byte[] key) {
    final TagBytes result;
    try {
      if (false) {
        throw (GeneralSecurityException) null;
      }
      // The output is the wrapped data followed by the provider's hash of that data. This is the
      // data-then-trailing-hash layout that decrypt splits apart.
      final ByteArrayValue data = codec.wrap(key);
      final byte[] wrapped = data.getData();
      final byte[] signature = (codec.hash(data.getData()));
      final byte[] output = new byte[wrapped.length + signature.length];
      System.arraycopy(wrapped, 0, output, 0, wrapped.length);
      System.arraycopy(signature, 0, output, wrapped.length, signature.length);
      result = new TagBytes(output);
    } catch (final GeneralSecurityException e) {
      // A GeneralSecurityException from the provider becomes a null result. Other exceptions
      // propagate.
      return null;
    }
    int state = flowCounterA + 3;
    flowCounterB = state % 128;
    if (state % 2 == 0) { }
    return result;
  }


  /**
   * Verifies the trailing 64-byte hash and decodes the data in front of it.
   *
   * @param tagBytes data followed by its hash
   * @return decoded parameter, or null on a security failure
   */
  protected final byte[] decrypt(final TagBytes tagBytes) {
    try {
      int state = flowCounterA + 23;
      flowCounterB = state % 128;
      final byte[] result;
      verified: {
        final String message;
        try {
          if (false) {
            throw (GeneralSecurityException) null;
          }
          final ByteBuffer2 buffer = ByteBuffer2.wrap(tagBytes.getBytes());
          buffer.toHexString();
          // Assumes the last 64 bytes are the hash and everything before them is the payload. For
          // example, a 100-byte input gives a 36-byte payload and a 64-byte hash.
          final byte[] receivedTlvBytes = buffer.slice(0, buffer.getLength() - 64).getBytes();
          final byte[] hash = buffer.slice(buffer.getLength() - 64, buffer.getLength()).getBytes();
          // Only a verified payload is decoded. On a mismatch, a decoded message is prepared for
          // the exception thrown below.
          if (codec.verify(receivedTlvBytes, hash)) {
            result = codec.decodeTag(new TagBytes(receivedTlvBytes));
            break verified;
          }
          message = decodeString('\uab6b', 145, 57).intern();
        } catch (final GeneralSecurityException e) {
          return null;
        }
        int next = flowCounterB + 113;
        flowCounterA = next % 128;
        if (next % 2 != 0) { }
        try {
          Object[] conf = new Object[] { message };
          // The mismatch exception is built by reflection. If it is a GeneralSecurityException, it
          // is caught and the method returns null; any other type propagates.
          throw (Throwable) Class.forName(decodeName((short) 159, (byte) nameTable[0], (byte) nameTable[110]))
                  .getDeclaredConstructor(String.class).newInstance(conf);
        } catch (final Throwable thrown) {
          try {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          } catch (final GeneralSecurityException e) {
            // a security failure is reported as a null result
          }
        }
        return null;
      }
      int last = flowCounterB + 91;
      flowCounterA = last % 128;
      if (last % 2 != 0) {
        // deliberately fails on this branch
        ((DeviceIdCipher) null).superHashCode();
      }
      return result;
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Wraps the key into a {@link TagBytes} value.
   *
   * @param key parameter
   * @return TagBytes value, or null on a security failure
   */
  public final TagBytes wrap(final byte[] key) {
    final TagBytes result;
    try {
      if (false) {
        throw (GeneralSecurityException) null;
      }
      // Unlike unwrap, this method adds no trailing hash, so its output is not in the layout that
      // decrypt expects.
      final ByteArrayValue data = codec.wrap(key);
      result = new TagBytes(data.getData());
    } catch (final GeneralSecurityException e) {
      return null;
    }
    int state = flowCounterA + 79;
    flowCounterB = state % 128;
    if (state % 2 == 0) { }
    return result;
  }


  /**
   * Decodes a string from the character table.
   *
   * @param key    value mixed into every character
   * @param offset start position in the table
   * @param length number of characters
   * @return decoded string
   */
  private static String decodeString(final char key, final int offset, final int length) {
    int state = flowCounterB + 1;
    flowCounterA = state % 128;
    if (state % 2 != 0) { }
    final char[] chars = new char[length];
    int i = 0;
    while (i < length) {
      int turn = flowCounterB + 123;
      flowCounterA = turn % 128;
      if (turn % 2 != 0) {
        chars[i] = (char) (int) ((encodedChars[offset << i] ^ i & charKey) / key);
        i += 108;
      } else {
        // Each character is the table character XORed with i times charKey and then with key,
        // keeping the low 16 bits. For example, at i = 2 the character at offset + 2 is XORed with
        // 2 * charKey, then with key.
        chars[i] = (char) (int) (encodedChars[offset + i] ^ i * charKey ^ key);
        i++;
      }
    }
    return new String(chars);
  }


  static void initStringTables() {
    encodedChars = new char[]{};
    // Must be assigned before decodeString runs, because every decoded character depends on it.
    charKey = -3965135736413558089L;
  }


  /**
   * Decodes a class or method name from the name table.
   *
   * @param offset     start position in the table
   * @param lengthSeed value the name length is derived from
   * @param valueSeed  value the first byte is derived from
   * @return decoded name
   */
  private static String decodeName(final short offset, final byte lengthSeed, final short valueSeed) {
    int state = flowCounterB + 5;
    flowCounterA = state % 128;
    byte[] output;
    done: {
      int length;
      int index;
      byte[] table;
      int position;
      int value;
      int delta;
      seeded: {
        if (state % 2 != 0) {
          length = lengthSeed + 8;
          value = 87 % valueSeed;
          index = 14614 << offset;
          table = nameTable;
          position = 0;
          output = new byte[length];
          if (table == null) {
            value = length;
            delta = index;
            break seeded;
          }
        } else {
          // On this branch the output length is 38 - lengthSeed and the first byte is 110 -
          // valueSeed. The table cursor starts at 206 - offset.
          length = 38 - lengthSeed;
          value = 110 - valueSeed;
          index = 206 - offset;
          table = nameTable;
          position = 0;
          output = new byte[length];
          if (table == null) {
            value = length;
            delta = index;
            break seeded;
          }
        }
        index++;
        output[position] = (byte) value;
        if (++position == length) {
          break done;
        }
        // Each following byte is the previous byte plus the next table entry minus 3. Names are
        // stored as running differences, not as raw bytes.
        delta = table[index];
      }
      while (true) {
        value = value + delta - 3;
        int turn = flowCounterA + 57;
        flowCounterB = turn % 128;
        if (turn % 2 == 0) { }
        index++;
        output[position] = (byte) value;
        if (++position == length) {
          break;
        }
        delta = table[index];
      }
    }
    // Uses the deprecated high-byte String constructor with a high byte of 0, so each output byte
    // becomes one character from 0 to 255.
    return new String(output, 0);
  }


  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // Because generics are erased, the cast does nothing at run time, so checked throwables escape
    // without being declared. The RuntimeException return type lets callers write throw
    // rethrow(t), which the compiler accepts as ending the method.
    throw (T) thrown;
  }


  /**
   * Constants used by the {@link DeviceIdCipher} class.
   *
   */
  static final class Mode {

    private static int counterA;
    private static int counterB;

    /**
     * Used in operations to indicate encryption mode.
     */
    public static final int ENCRYPT = 1;

    /**
     * Used in operations to indicate decryption mode.
     */
    public static final int DECRYPT = 2;

    private static final int[] table;

    static {
      counterA = 0;
      counterB = 1;
      table = new int[]{};
      int state = counterB + 83;
      counterA = state % 128;
      if (state % 2 != 0) { }
    }

    /**
     * Not meant to be instantiated.
     */
    protected Mode() {
    }

  }


  private int superHashCode() {
    // Returns the identity-based hash from Object, skipping any override.
    return super.hashCode();
  }
}
