/*
 * Runs key and message operations for the A0101001 interface over wrapped A1001100 keys.
 * cryptoEngine unwraps secrets to raw bytes and wraps raw bytes back, keyStore serializes channel
 * data, and packer (an MdesKeySession) seals assembled payloads. The two asynchronous methods
 * submit two tasks through TaskRunner and hand back an adapter holding both Futures. The
 * payload-sealing A0000010 reads packer, which only A0111011(A1001100) assigns, so that call must
 * come first. Temporary key copies are cleared in finally blocks, and GeneralSecurityException
 * handlers report a stack trace through reportEvent before the error leaves, unchecked, through
 * sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.os.SystemClock;

import com.sylatix.mpsdk.componentinterface.A1001101.A0101001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.core.BlockCipher;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;

import static android.util.Log.getStackTraceString;
import static tw.com.norvato.lib.token.utils.ReportUtils.reportEvent;
import static tw.com.norvato.lib.token.utils.TaskRunner.submit;
import static tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils.clearArray;
import static tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils.copyArray;
import static tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils.copyInto;
import static tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils.copyAt;

final class SecureSession2 implements A0101001 {
   
   /**
    * Package-private, unlike the other two fields; every method that touches key material goes
    * through it to unwrap or wrap.
    */
   PayloadCodec3 cryptoEngine;
   /**
    * Holds the codec given to the constructor; read only by the channel-based A1110011 to
    * serialize channel data.
    */
   private PayloadCodec keyStore;
   /**
    * Stays null until A0111011(A1001100) builds it; the payload-sealing A0000010 reads its size
    * and clears it after each use.
    */
   private MdesKeySession packer;
   
   @Override
   public A0101001.A0111101 A0000010(final byte[] data, A1001100 secret1, final A1001100 secret2) {
      long startTime = SystemClock.elapsedRealtime();
      final Future<byte[]> phase1 = submit(new KeyDecryptTask(this, secret1, data));
      final Future<byte[]> phase2 = submit(new Callable<byte[]>() {
         
         @Override
         public byte[] call() {
            return fetchKey();
         }
         
         // The unwrapped key length picks the path: 16 bytes are padded to 24 and then share the
         // 24-byte path, 24 bytes are used as they are, and any other length reaches default and
         // throws.
         public byte[] fetchKey() {
            try {
               byte[] keyBytes = cryptoEngine.unwrapBytes(secret2);
               switch (keyBytes.length) {
                  case 16:
                     byte[] newBytes = pad(keyBytes);
                     // Wipes the original 16-byte array once the padded copy exists, so only the
                     // 24-byte copy is left to clean up.
                     clearArray(keyBytes);
                     keyBytes = newBytes;
                     // falls through
                  case 24:
                     final CipherHelper cipher = new CipherHelper(keyBytes);
                     try {
                        return cipher.encrypt(data);
                     } catch (GeneralSecurityException e) {
                        // invokes a method resolved by encoded name on the exception
                        try {
                           Class<?> exceptionClass = Class.forName(decodeTaskBytes(taskEncodedBytes[10],
                                 taskEncodedBytes[12], taskEncodedBytes[12]));
                           exceptionClass.getMethod(decodeTaskBytes((byte) -taskEncodedBytes[46],
                                 (byte) -taskEncodedBytes[10], (byte) -taskEncodedBytes[10]), null).invoke(e, null);
                        } catch (Throwable reflectionError) {
                           // Reflective invoke wraps whatever the target throws, so the cause is
                           // unwrapped and rethrown to surface the original error.
                           Throwable cause = reflectionError.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw reflectionError;
                        }
                        // Reports the failure with its stack trace, then rethrows the same
                        // exception so phase2 completes exceptionally.
                        reportEvent(decodeTaskChars('\0', 0, 3).intern(), getStackTraceString(e));
                        throw e;
                     } finally {
                        // Runs on success and on failure alike, so the cipher is always prepared
                        // after its one encrypt call.
                        cipher.prepare();
                     }
                  // Reached for any length other than 16 or 24, for example a 32-byte key.
                  default:
                     // throws an exception whose class is resolved by encoded name
                     try {
                        // The single String argument handed to the constructor below.
                        Object[] args = {""};
                        throw (Throwable) Class.forName(decodeTaskBytes(taskEncodedBytes[10],
                              taskEncodedBytes[12], taskEncodedBytes[12]))
                              .getDeclaredConstructor(String.class).newInstance(args);
                     } catch (Throwable e) {
                        // The new Throwable is thrown inside this try and caught here; its cause
                        // is usually null, so it is rethrown as it is, while reflective
                        // construction errors are unwrapped first.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
               }
            } catch (Throwable undeclared) {
               // call() declares no checked exceptions, so sneakyThrow is what lets any Throwable
               // from above escape the task.
               throw sneakyThrow(undeclared);
            }
         }
      });
      // The adapter receives this session plus both futures; neither future is awaited here.
      final PairFutureAdapter1 phase4 = new PairFutureAdapter1(this, phase1, phase2);
      // decoded message and elapsed time are computed but not used
      decodeInts(new int[]{1755262554, 1603792836, 507935035, 346444287, -20095692, 1651046592}, 11).intern();
      (new Object[1])[0] = SystemClock.elapsedRealtime() - startTime;
      return phase4;
   }
   
   SecureSession2(final PayloadCodec3 cryptoEngine, final PayloadCodec codec) {
      this.cryptoEngine = cryptoEngine;
      keyStore = codec;
   }
   
   @Override
   public A0101001.A0111101 A1001011(final byte[] data, final A1001100 local, final A1001100 remote) {
      long startTime = SystemClock.elapsedRealtime();
      final Future<byte[]> step1 = submit(new KeyDecryptTask(this, local, data));
      final Future<byte[]> step2 = submit(new KeyDecryptTask(this, remote, data));
      final PairFutureAdapter2 step3 = new PairFutureAdapter2(this, step1, step2);
      decodeInts(new int[]{1755262554, 1603792836, 507935035, 346444287, -20095692, 1651046592}, 11).intern();
      (new Object[1])[0] = SystemClock.elapsedRealtime() - startTime;
      return step3;
   }
   
   @Override
   public byte[] A0000010(final byte[] data1, final byte[] secret1, final byte[] data2, final byte[] secret2, final A1001100 secret3) {
      try {
         byte[] keyBytes = null, valueBytes = null;
         byte[] chunk = null;
         long startTime = SystemClock.elapsedRealtime();
         try {
            keyBytes = cryptoEngine.unwrapBytes(secret3);
            valueBytes = new byte[8];
            // The source offset is 8 for a 16-byte key and 0 for any other length, so the second
            // half of a 16-byte key supplies the eight value bytes.
            copyInto(valueBytes, keyBytes, keyBytes.length == 16 ? 8 : 0, 8);
            chunk = new byte[8 + data2.length + 1 + secret2.length];
            copyArray(chunk, data2);
            chunk[data2.length] = 8;
            copyAt(chunk, data2.length + 1, valueBytes, valueBytes.length);
            copyAt(chunk, data2.length + 1 + 8, secret2, secret2.length);
         } catch (final GeneralSecurityException e) {
            // invokes a method resolved by encoded name on the exception
            try {
               Class.forName(decodeText((byte) -encodedBytes[10], encodedBytes[12], encodedBytes[10]))
                     .getMethod(decodeText(encodedBytes[46], encodedBytes[10], encodedBytes[12]), null).invoke(e, null);
            } catch (Throwable reflectionError) {
               Throwable cause = reflectionError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            reportEvent(decodeInts(new int[]{1190030571, -331878165}, 3).intern(), getStackTraceString(e));
            throw e;
         } finally {
            // Runs on success and failure, so unwrapped key bytes never outlive this block.
            clearArray(keyBytes);
         }
         
         // The eight value bytes already live inside chunk, so the separate copy can be wiped.
         clearArray(valueBytes);
         final byte[] hashedChunk = A0111011(chunk);
         // The payload is sized to packer's value minus the transformed chunk and two bytes. For
         // example, a value of 128 with a 20-byte transformed chunk gives 106. packer must already
         // be set by A0111011(A1001100).
         final int padLength = packer.getValue() - hashedChunk.length - 2;
         // Layout: data1, then padLength bytes from the start of chunk, then the transformed
         // chunk, then secret1, each placed at the running offset.
         final byte[] payload = new byte[padLength + data1.length + hashedChunk.length + secret1.length];
         copyArray(payload, data1);
         copyAt(payload, data1.length, chunk, padLength);
         // chunk is wiped as soon as its bytes are copied in, before sealing starts.
         clearArray(chunk);
         copyAt(payload, data1.length + padLength, hashedChunk, hashedChunk.length);
         copyAt(payload, data1.length + padLength + hashedChunk.length, secret1, secret1.length);
         clearArray(hashedChunk);
         try {
            final byte[] sealed = packer.transform(payload);
            decodeInts(new int[]{1755262554, 1603792836, 507935035, 346444287, -20095692, 1651046592}, 11).intern();
            (new Object[1])[0] = SystemClock.elapsedRealtime() - startTime;
            return sealed;
         } catch (final GeneralSecurityException e) {
            try {
               Class.forName(decodeText((byte) -encodedBytes[10], encodedBytes[12], encodedBytes[10]))
                     .getMethod(decodeText(encodedBytes[46], encodedBytes[10], encodedBytes[12]), null).invoke(e, null);
            } catch (Throwable reflectionError) {
               Throwable cause = reflectionError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            reportEvent(decodeInts(new int[]{1190030571, -331878165}, 3).intern(), getStackTraceString(e));
            throw e;
         } finally {
            // Whether sealing succeeds or fails, packer's state and the assembled payload are
            // cleared before the method returns.
            packer.clear();
            clearArray(payload);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   @Override
   public byte[] A0111100(final byte[] hashedChunk) {
      return SignatureVerifier.transformAll(hashedChunk);
   }
   
   @Override
   public A1001100 A1110011(final com.sylatix.mpsdk.componentinterface.A1001101.A0111101 channel, final A1001100 secret2) {
      try {
         byte[] key = null;
         byte[] nextData = null;
         byte[] nextKey = null;
         long startTime = SystemClock.elapsedRealtime();
         try {
            nextKey = keyStore.serializePayload(channel.A0000010());
            nextData = new byte[nextKey.length];
            for (int i = 0; i < nextData.length; i++) {
               nextData[i] = (byte) (nextKey[i] << 1);
            }
            key = cryptoEngine.unwrapBytes(secret2);
            // Touches key[j] and key[j + 8] for j up to 7, so the unwrapped key must be at least
            // 16 bytes whenever the channel data has eight or more bytes.
            for (int j = 0; j < (nextKey.length < 8 ? nextKey.length : 8); j++) {
               key[j] ^= nextData[j];
               key[j + 8] ^= nextData[j];
            }
            // Wraps the modified key before the finally block wipes all three temporary arrays.
            final A1001100 result = cryptoEngine.wrapResponse(key);
            decodeInts(new int[]{1755262554, 1603792836, 507935035, 346444287, -20095692, 1651046592}, 11).intern();
            (new Object[1])[0] = SystemClock.elapsedRealtime() - startTime;
            return result;
         } catch (final GeneralSecurityException e) {
            try {
               Class.forName(decodeText((byte) -encodedBytes[10], encodedBytes[12], encodedBytes[10]))
                     .getMethod(decodeText(encodedBytes[46], encodedBytes[10], encodedBytes[12]), null).invoke(e, null);
            } catch (Throwable reflectionError) {
               Throwable cause = reflectionError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            reportEvent(decodeInts(new int[]{1190030571, -331878165}, 3).intern(), getStackTraceString(e));
            throw e;
         } finally {
            clearArray(nextKey);
            clearArray(nextData);
            clearArray(key);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   @Override
   public A1001100 A1110011(final byte[] keyData) {
      try {
         long startTime = SystemClock.elapsedRealtime();
         try {
            final A1001100 secret = cryptoEngine.wrapResponse(keyData);
            decodeInts(new int[]{1755262554, 1603792836, 507935035, 346444287, -20095692, 1651046592}, 11).intern();
            (new Object[1])[0] = SystemClock.elapsedRealtime() - startTime;
            return secret;
         } catch (final GeneralSecurityException e) {
            try {
               Class.forName(decodeText((byte) -encodedBytes[10], encodedBytes[12], encodedBytes[10]))
                     .getMethod(decodeText(encodedBytes[46], encodedBytes[10], encodedBytes[12]), null).invoke(e, null);
            } catch (Throwable reflectionError) {
               Throwable cause = reflectionError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            reportEvent(decodeInts(new int[]{1190030571, -331878165}, 3).intern(), getStackTraceString(e));
         }
         return null;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   @Override
   public int A0111011(final A1001100 inputKey) {
      try {
         try {
            final byte[] keyData = cryptoEngine.unwrapBytes(inputKey);
            this.packer = new MdesKeySession(keyData);
            return packer.getValue();
         } catch (final GeneralSecurityException e) {
            try {
               Class.forName(decodeText((byte) -encodedBytes[10], encodedBytes[12], encodedBytes[10]))
                     .getMethod(decodeText(encodedBytes[46], encodedBytes[10], encodedBytes[12]), null).invoke(e, null);
            } catch (Throwable reflectionError) {
               Throwable cause = reflectionError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw reflectionError;
            }
            reportEvent(decodeInts(new int[]{1190030571, -331878165}, 3).intern(), getStackTraceString(e));
            throw e;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   @Override
   public byte[] A0111011(byte[] rawInput) {
      return SignatureVerifier.transformBlock(rawInput);
   }
   
   /**
    * Expands a 16-byte key K1|K2 into 24 bytes K1|K2|K1 by appending the first eight bytes;
    * fetchKey only calls it for 16-byte input.
    */
   final byte[] pad(byte[] data) {
      byte[] retval = new byte[24];
      copyArray(retval, data);
      copyAt(retval, 16, data, 8);
      return retval;
   }
   
   /**
    * Static tables read by the four decode helpers below; keyTable is cloned on every decodeInts
    * call.
    */
   private static int[] keyTable;
   private static final byte encodedBytes[];
   private static int mode = 181;
   private static char[] taskCharTable;
   private static long taskCharKey;
   private static final byte[] taskEncodedBytes;
   
   // key table used by decodeInts
   private static void initTables() {
      keyTable = new int[]{
            -1998025115, 890618362, -1216113943, 1070660981, -308268843, 2097837458, -311475148, 463562357,
            -158139958, 1781663046, -11911631, 1404679230, -1220367559, -1385600276, 369391465, 108045004,
            -2135557675, 1795852807
      };
   }
   
   static {
      // keyTable must be set before any decodeInts call, so it is filled first in the static
      // initializer.
      initTables();
      encodedBytes = new byte[]{33, 35, -122, -116, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 28, 33, 12, -6, 16, -14, 14, -22, 21, 1, 21, 0, -6, 14, 8, -49, 54, -18, 5, 14, 7, -8, 9, 2, 5, -6, 8, 9, -30, 36, -16, 5, 11, -20, 33, -14, 5, 5};
      taskCharTable = new char[]{'6', '\u53fa', '\ua7a6'};
      taskCharKey = 2462985851002835914L;
      taskEncodedBytes = new byte[]{109, 8, 94, 61, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -28, -33, -12, 6, -16, 14, -14, 22, -21, -1, -21, 0, 6, -14, -8, 49, -54, 18, -5, -14, -7, 8, -9, -2, -5, 6, -8, -9, 30, -36, 16, -5, -11, 20, -33, 14, -5, -5};
   }
   
   // builds a string byte by byte from running differences in encodedBytes
   private static String decodeText(short flag, int input, int offset) {
      // Output length is offset * 23 + 15 bytes, so offset 0 yields 15. The first byte is input *
      // 6 + 106, and each later byte adds the next table entry minus 3, starting at index flag +
      // 5.
      int key = input * 6 + 106;
      byte[] cipherBytes = encodedBytes;
      int index = flag + 4;
      int start = offset * 23 + 15;
      int startIndex = -1;
      byte[] buffer = new byte[start];
      int end = start - 1;
      while (true) {
         startIndex++;
         index++;
         buffer[startIndex] = (byte) key;
         if (startIndex == end) {
            // The high-byte constructor with 0 maps each byte to a char from 0 to 255, independent
            // of any charset.
            return new String(buffer, 0);
         }
         int b = cipherBytes[index];
         key = key + b - 3;
      }
   }
   
   // builds a string byte by byte from running differences in taskEncodedBytes
   private static String decodeTaskBytes(byte flag, byte input, byte offset) {
      // Mirrors decodeText over taskEncodedBytes: length is 38 - input * 23, the start value uses
      // offset, and the table entries are negated before the minus-3 step.
      byte[] cipherBytes = taskEncodedBytes;
      int key = offset * 6 + 106;
      int start = 38 - input * 23;
      int index = flag + 4;
      int startIndex = 0;
      byte[] buffer = new byte[start];
      int end = start - 1;
      while (true) {
         index++;
         buffer[startIndex] = (byte) key;
         if (startIndex++ == end) {
            return new String(buffer, 0);
         }
         key = key + -cipherBytes[index] - 3;
      }
   }
   
   // xors each char of taskCharTable with a position-dependent key
   private static String decodeTaskChars(char key, int offset, int length) {
      char[] chars = new char[length];
      for (int i = 0; i < length; i++) {
         // i * taskCharKey is a long; the XOR runs in 64 bits and the cast keeps only the low 16
         // bits.
         chars[i] = (char) (taskCharTable[offset + i] ^ i * taskCharKey ^ key);
      }
      return new String(chars);
   }
   
   // decodes a string packed two chars per int, deciphered in blocks of four chars
   private static String decodeInts(int[] enc, int chrCnt) {
      // Each int yields two chars, so 6 ints give 12 chars, and chrCnt 11 then keeps the first 11.
      // enc must have an even length, or enc[i + 1] goes out of bounds.
      final char[] res = new char[enc.length << 1];
      // Works on a copy, so whatever transform does to its key array leaves keyTable unchanged for
      // later calls.
      final int[] keys = (int[]) keyTable.clone();
      final char[] temp = new char[4];
      for (int i = 0; i < enc.length; i += 2) {
         temp[0] = (char) (enc[i] >> 16);
         temp[1] = (char) enc[i];
         temp[2] = (char) (enc[i + 1] >> 16);
         temp[3] = (char) enc[i + 1];
         BlockCipher.transform(temp, keys, false);
         res[i << 1] = temp[0];
         res[(i << 1) + 1] = temp[1];
         res[(i << 1) + 2] = temp[2];
         res[(i << 1) + 3] = temp[3];
      }
      return new String(res, 0, chrCnt);
   }
   
   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
