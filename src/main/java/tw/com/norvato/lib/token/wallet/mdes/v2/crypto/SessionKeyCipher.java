/*
 * Derives a per-token key for TokenCipher. The constructor passes the base cipher's keyBytes and
 * the token's session code to deriveKey, which uses keyBytes as the HMAC-SHA256 key over the
 * session code and keeps a prefix of the 32-byte MAC. computeMac produces that truncated MAC.
 * decodeBytes builds the class name that computeMac uses when a requested size exceeds the MAC
 * length.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.macs.HMac;
import com.sylatix.mpsdk.componentinterface.A1001101.A0001101;

final class SessionKeyCipher extends TokenCipher {
   /**
    * flowRight starts at 1 and is reassigned only when computeMac returns a full 32-byte MAC.
    */
   private static int flowLeft = 0;
   private static int flowRight = 1;
   private static final byte[] encodedBytes = {};
   private static int byteSeed = 108;

   /**
    * A size above the 32 bytes HMAC-SHA256 yields leads to a reflectively built Throwable. A size
    * of exactly 32 returns the full MAC, and any smaller size returns a copy of its first size
    * bytes.
    */
   private static byte[] computeMac(byte[] data, byte[] key, int size) {
      try {
         HMac mac = new HMac(new SHA256Digest());
         if(mac.getMacSize() < size) {
            int step = flowRight + 81;
            flowLeft = step % 128;
            int route = step % 2 != 0 ? 0 : 1;
            try {
               switch(route) {
               case 0: {
                  Object[] arguments = {""};
                  byte code = (byte) encodedBytes[1];
                  byte codeCopy = (byte) code;
                  Class<?> type = Class.forName(decodeBytes(code, codeCopy, (byte) codeCopy));
                  Class[] parameterTypes = new Class[0];
                  parameterTypes[1] = String.class;
                  throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(arguments);
               }
               default: {
                  Object[] arguments = {""};
                  byte code = (byte) encodedBytes[12];
                  byte codeCopy = (byte) code;
                  throw (Throwable) Class.forName(decodeBytes(code, codeCopy, (byte) codeCopy))
                        .getDeclaredConstructor(String.class).newInstance(arguments);
               }
               }
            } catch (Throwable failure) {
               Throwable cause = failure.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw failure;
            }
         }
         mac.init(new KeyParameter(key));
         mac.update(data, 0, data.length);
         int macSize = mac.getMacSize();
         byte[] full = new byte[macSize];
         int written = mac.doFinal(full, 0);
         if(size == written && written == macSize) {
            int next = flowLeft + 105;
            flowRight = next % 128;
            switch(next % 2 == 0 ? 16 : 64) {
            case 64:
               return full;
            default:
               return full;
            }
         }
         // Keep only the requested number of bytes and wipe the full result.
         byte[] truncated = new byte[size];
         ByteUtils.copyInto(truncated, full, 0, size);
         ByteUtils.clearArray(full);
         int next = flowRight + 123;
         flowLeft = next % 128;
         if(next % 2 != 0) {}
         return truncated;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Picks the MAC size from flowRight's parity: with flowRight at 1, step is 48, which is even,
    * so the default case asks for 16 bytes. computeMac changes flowRight only for 32-byte
    * requests, so every call here asks for 16.
    */
   private static byte[] deriveKey(byte[] key, byte[] data) {
      int step = flowRight + 47;
      flowLeft = step % 128;
      byte[] derived;
      switch(step % 2 != 0 ? 0 : 1) {
      case 0:
         derived = computeMac(data, key, 46);
         break;
      default:
         derived = computeMac(data, key, 16);
         break;
      }
      int next = flowRight + 3;
      flowLeft = next % 128;
      switch(next % 2 != 0 ? 97 : 20) {
      case 20:
         return derived;
      default:
         return derived;
      }
   }

   SessionKeyCipher(TokenCipher base, A0001101 token) {
      // The base cipher's keyBytes is the HMAC key and the token's session code is the message;
      // the 16-byte result becomes this cipher's key.
      super(deriveKey(base.keyBytes, token.getSessionCode()));
   }

   /**
    * Builds bytes by a running sum. The output is 38 - lengthSeed * 3 bytes long, so lengthSeed 2
    * gives 32 bytes. The first byte is valueSeed * 4 + 106, and each later byte subtracts
    * source[offset] + 3. Reading starts at offsetSeed * 4 + 4 and moves upward.
    */
   private static String decodeBytes(short offsetSeed, short lengthSeed, byte valueSeed) {
      byte[] source = encodedBytes;
      int offset = offsetSeed * 4 + 4;
      int length = 38 - lengthSeed * 3;
      int position = 0;
      int value = valueSeed * 4 + 106;
      byte[] output = new byte[length];
      if(source == null) {
         int previous = offset;
         offset++;
         value = previous + -length - 3;
      }
      while(true) {
         output[position] = (byte) value;
         if(++position == length) {
            return new String(output, 0);
         }
         byte next = source[offset];
         offset++;
         value = value + -next - 3;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
