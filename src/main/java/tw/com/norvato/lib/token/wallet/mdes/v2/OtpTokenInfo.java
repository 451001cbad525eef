/*
 * Holds the one-time-password and card-token fields that JsonBinder maps to and from JSON keys
 * named by each @FieldName annotation. parse builds an instance from JSON text, and toString
 * writes the fields back out as a JSON object. The two-argument constructor keeps only the holder
 * name and the last four characters of the card number. Every call also updates shared static
 * counters with modulo-128 arithmetic. The default for panLast4 comes from decodeKeyed and then
 * decodeString, which read the keys and table that the static initializer sets up.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharMixer;
import java.io.UnsupportedEncodingException;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProvisionResults.Decision;

class OtpTokenInfo {
   private static char xorChar;
   private static long xorLong;
   private static int xorInt;
   @FieldName(
      name = "expiryYear"
   )
   String expiryYear;
   @FieldName(
      name = "additionalData"
   )
   String additionalData;
   @FieldName(
      name = "decision"
   )
   Decision decision;
   @FieldName(
      name = "tokenUniqueReference"
   )
   public String tokenUniqueReference;
   /**
    * Boxed type, so it stays null until something assigns it, unlike the primitive boolean fields
    * below.
    */
   @FieldName(
      name = "maxOTPVerificationAllowed"
   )
   public Integer maxOTPVerificationAllowed;
   @FieldName(
      name = "alias"
   )
   String alias;
   @FieldName(
      name = "expiryMonth"
   )
   String expiryMonth;
   @FieldName(
      name = "codeExpiration"
   )
   public Integer codeExpiration;
   @FieldName(
      name = "otpRequestTimeStamp"
   )
   Long otpRequestTimeStamp;
   @FieldName(
      name = "maxOTPRequestsAllowed"
   )
   public Integer maxOTPRequestsAllowed;
   @FieldName(
      name = "panLast4"
   )
   String panLast4 = decodeString(null, null, 127,
         decodeKeyed(0, new char[]{}, '\ubbd1', new char[]{},
         new char[]{}).intern()).intern();
   @FieldName(
      name = "authenticateCodeRequested"
   )
   boolean authenticateCodeRequested = false;
   /**
    * Defaults to true, while authenticateCodeRequested defaults to false; an instance built in
    * code keeps these until they are set.
    */
   @FieldName(
      name = "isVisaNeedReplenish"
   )
   boolean isVisaNeedReplenish = true;
   @FieldName(
      name = "holderName"
   )
   String holderName;
   /**
    * These four counters are shared by all instances and move on each call; parse and toString
    * return the same result whatever their values.
    */
   private static int branchState;
   private static int branchSeed;
   private static int decodeState;
   private static int decodeSeed;
   private static boolean useCharInput;
   private static int charOffset;
   private static boolean useByteInput;
   private static char[] charTable;

   static {
      branchState = 0;
      branchSeed = 1;
      // Sets the XOR keys here in class initialization, before any instance field initializer can
      // call decodeKeyed.
      initKeys();
      decodeState = 0;
      decodeSeed = 1;
      useCharInput = true;
      charOffset = 261;
      useByteInput = true;
      // The table has a single entry, so each lookup index that decodeString computes must come
      // out as zero.
      charTable = new char[]{'\u0144'};
      int step = branchSeed + 93;
      branchState = step % 128;
      if (step % 2 != 0) {
         ((OtpTokenInfo) null).superHashCode();
      }
   }

   private OtpTokenInfo() {
   }

   /**
    * pan must hold at least four characters, or substring gets a negative start and throws; for
    * example, "4111111111111111" keeps "1111".
    */
   OtpTokenInfo(String holderName, StringBuffer pan) {
      this.holderName = holderName;
      this.panLast4 = pan.substring(pan.length() - 4, pan.length());
   }

   static OtpTokenInfo parse(String json) {
      int step = decodeSeed + 17;
      decodeState = step % 128;
      if (step % 2 != 0) {
         int next = branchSeed + 67;
         branchState = next % 128;
         next = branchSeed + 55;
         branchState = next % 128;
      }
      // The counter updates above do not change this result; the JSON text alone decides the
      // fields.
      return JsonBinder.parse(json, OtpTokenInfo.class);
   }

   @Override
   public String toString() {
      int step = branchSeed + 49;
      branchState = step % 128;
      boolean oddBranch;
      if (step % 2 != 0) {
         int shifted = decodeSeed >> 42;
         decodeState = shifted - 28296;
         oddBranch = shifted * 2 != 0;
      } else {
         int next = decodeSeed + 71;
         decodeState = next % 128;
         oddBranch = next % 2 != 0;
      }
      if (oddBranch) {
         int next = branchState + 101;
         branchSeed = next % 128;
      } else {
         int next = branchState + 117;
         branchSeed = next % 128;
      }
      // The instance is serialized by the same binder and annotation names that parse reads.
      return JsonBinder.buildJsonObject(this, false).toString();
   }

   // Maps each input unit (read back to front) through the char table.
   private static String decodeString(String charInput, int[] intInput, int offset, String byteSource) {
      byte[] bytes = null;
      // A null byteSource leaves bytes null, so the byte branch below needs a non-null source
      // while useByteInput is set.
      if (byteSource != null) {
         try {
            bytes = byteSource.getBytes(decodeKeyed(0, new char[]{}, '\0',
                  new char[]{}, new char[]{}).intern());
         } catch (UnsupportedEncodingException e) {
            // The checked exception is rethrown as it is, with no wrapping, through the unchecked
            // cast in sneakyThrow.
            throw OtpTokenInfo.<RuntimeException>sneakyThrow(e);
         }
         int next = branchSeed + 57;
         branchState = next % 128;
      }
      char[] chars = charInput != null ? charInput.toCharArray() : null;
      char[] table = charTable;
      int shift = charOffset;
      if (useByteInput) {
         int step = decodeState + 83;
         decodeSeed = step % 128;
         int length = bytes.length;
         char[] out = new char[length];
         // An even step starts the loop at 1 and leaves out[0] as '\0'; for example, a step of 83
         // is odd, so filling starts at 0.
         int index = step % 2 == 0 ? 1 : 0;
         for (; index < length; index++) {
            // The output is reversed: with three bytes, out[0] comes from bytes[2]. offset is
            // added here but subtracted in the char and int branches.
            out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
         }
         String result = new String(out);
         int next = decodeSeed + 117;
         decodeState = next % 128;
         return result;
      }
      if (useCharInput) {
         int step = decodeSeed + 33;
         decodeState = step % 128;
         if (step % 2 != 0) {
            int next = branchSeed + 121;
            branchState = next % 128;
         } else {
            int next = branchSeed + 27;
            branchState = next % 128;
         }
         int length = chars.length;
         char[] out = new char[length];
         for (int index = 0; index < length; index++) {
            int next = decodeSeed + 105;
            decodeState = next % 128;
            out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            int after = branchSeed + 17;
            branchState = after % 128;
         }
         return new String(out);
      }
      int step = branchSeed + 51;
      branchState = step % 128;
      int length = intInput.length;
      char[] out = new char[length];
      // This branch has the opposite parity to the byte branch: an odd step skips out[0].
      int index = step % 2 != 0 ? 1 : 0;
      for (; index < length; index++) {
         out[index] = (char) (table[intInput[length - 1 - index] - offset] - shift);
      }
      return new String(out);
   }

   // XORs the input with a rolling key mixed per position and the static keys.
   private static String decodeKeyed(int increment, char[] stateSeed, char keyMask, char[] input, char[] keySeed) {
      // Both arrays are cloned, so the caller's arrays stay unchanged. keySeed needs at least four
      // entries and stateSeed at least three for the indexing below.
      char[] key = keySeed.clone();
      char[] state = stateSeed.clone();
      key[0] ^= keyMask;
      state[2] += (char) increment;
      int length = input.length;
      char[] out = new char[length];
      for (int index = 0; index < length; index++) {
         int next = branchSeed + 115;
         branchState = next % 128;
         CharMixer.mix(key, state, index);
         // The key slot rotates with position: index 0 uses key[3], index 1 uses key[0], and index
         // 4 uses key[3] again.
         out[index] = (char) (int) (input[index] ^ key[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
      }
      String result = new String(out);
      int step = branchState + 53;
      branchSeed = step % 128;
      if (step % 2 == 0) {
         int trap = 85 / 0;
      }
      return result;
   }

   /**
    * Called once from the static initializer; calling it again resets the three XOR keys that
    * decodeKeyed folds into every character.
    */
   static void initKeys() {
      xorChar = '\u6027';
      xorLong = 0L;
      xorInt = 0;
   }

   /**
    * Type erasure makes the cast to T unchecked, so a checked exception escapes even though the
    * caller does not declare it.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
