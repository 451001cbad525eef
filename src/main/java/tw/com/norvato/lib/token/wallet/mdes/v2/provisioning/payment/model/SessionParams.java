/*
 * Creates a session parameter set: a whole-second timestamp plus a 32-byte key buffer and a
 * 16-byte IV buffer, kept as text through HexCodec. getKeyBytes and getIvBytes turn that text back
 * into bytes. If decoding fails, they report the stack trace through ReportUtils and return null.
 * toString emits the JSON form. The private static helpers build strings at runtime from the
 * tables set in the static initializer, so those tables must be set before any helper runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import app.core.CipherUtil;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.apkintegrity.IntegrityChecker;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
import tw.com.norvato.lib.token.utils.clock.CertificateClock;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;

public final class SessionParams {
   /**
    * charsReversed and stringsReversed choose which input decodeChars reads; initTables sets both
    * to true.
    */
   private static boolean charsReversed;
   private static char[] charTable;
   private static int charOffset;
   private static char charC;
   private static char charB;
   private static char charA;
   private static char charD;
   private static boolean stringsReversed;
   private static final byte[] tableBytes;
   private static int tableSize;
   @FieldName(
      name = ""
   )
   @NotNull
   public long timestamp;
   @FieldName(
      name = "key"
   )
   @Sensitive
   @NotNull
   public String key;
   @FieldName(
      name = "iv"
   )
   @Sensitive
   @NotNull
   public String iv;

   static {
      // initCharTables sets the seed chars that decodePairs needs, and initTables sets the flags
      // and table for decodeChars.
      initCharTables();
      initTables();
      tableBytes = new byte[]{};
      tableSize = 94;
   }

   /**
    * Returns null rather than throwing when the key text cannot be decoded, so callers must check
    * for null.
    */
   public byte[] getKeyBytes() {
      try {
         return HexCodec.decodeBytes(this.key);
      } catch (Exception e) {
         // Invokes a no-argument method of Exception on the caught exception; its name is decoded at runtime.
         try {
            // The same derived value serves as all three decodeName arguments.
            byte nameKey = (byte)(tableBytes[2] - 1);
            Exception.class.getMethod(decodeName(nameKey, nameKey, nameKey), (Class<?>[])null).invoke(e, (Object[])null);
         } catch (Throwable t) {
            // Method.invoke wraps an exception thrown by the invoked method, so the cause is
            // unwrapped to rethrow the original. A failure with no cause, such as a missing
            // method, is rethrown as it is.
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
         }

         // The event name is built at runtime and passed to ReportUtils with the full stack trace
         // text.
         ReportUtils.reportEvent(decodeChars((String)null, (int[])null, 127, decodePairs(new char[]{}).intern()).intern(), Log.getStackTraceString(e));
         return null;
      }
   }

   /**
    * Mirrors getKeyBytes for the IV, including the null return on failure.
    */
   public byte[] getIvBytes() {
      try {
         return HexCodec.decodeBytes(this.iv);
      } catch (Exception e) {
         // Invokes a no-argument method of Exception on the caught exception; its name is decoded at runtime.
         try {
            byte nameKey = (byte)(tableBytes[2] - 1);
            Exception.class.getMethod(decodeName(nameKey, nameKey, nameKey), (Class<?>[])null).invoke(e, (Object[])null);
         } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
         }

         ReportUtils.reportEvent(decodeChars((String)null, (int[])null, 127, decodePairs(new char[]{}).intern()).intern(), Log.getStackTraceString(e));
         return null;
      }
   }

   public SessionParams() {
      Calendar instance;
      // The device calendar is used only when the integrity status is PASSED. Any other status
      // takes the time from CertificateClock instead.
      if(IntegrityChecker.getStatus() == IntegrityChecker.Status.PASSED) {
         instance = Calendar.getInstance();
      } else {
         instance = CertificateClock.getCalendar();
      }

      // Integer division truncates to whole seconds, for example 12345 ms becomes 12.
      this.timestamp = instance.getTimeInMillis() / 1000L;
      // The key buffer is 32 bytes and the IV buffer is 16 bytes.
      this.key = HexCodec.bytesToText(SignatureVerifier.loadBuffer(32));
      this.iv = HexCodec.bytesToText(SignatureVerifier.loadBuffer(16));
   }

   @Override
   public String toString() {
      return JsonBinder.toJson(this).toString();
   }

   /**
    * Builds a string by reading the chosen source from its last element to its first. Each element
    * indexes charTable, and charOffset is subtracted from the looked-up char.
    */
   private static String decodeChars(String chars, int[] codes, int offset, String text) {
      byte[] bytes = null;
      if(text != null) {
         try {
            // The encoding name comes from decodePairs, and an unsupported encoding is rethrown
            // unchecked.
            bytes = text.getBytes(decodePairs(new char[]{}).intern());
         } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
         }
      }

      char[] charArray = chars != null ? chars.toCharArray() : null;
      char[] table = charTable;
      int shift = charOffset;

      // The source is read back to front: bytes first, then int codes, else chars.
      if(stringsReversed) {
         int length = bytes.length;
         char[] result = new char[length];
         for(int i = 0; i < length; i++) {
            // The byte path adds offset to the index, while the code and char paths subtract it.
            result[i] = (char)(table[bytes[length - 1 - i] + offset] - shift);
         }
         return new String(result);
      }

      if(!charsReversed) {
         int length = codes.length;
         char[] result = new char[length];
         for(int i = 0; i < length; i++) {
            result[i] = (char)(table[codes[length - 1 - i] - offset] - shift);
         }
         return new String(result);
      }

      int length = charArray.length;
      char[] result = new char[length];
      for(int i = 0; i < length; i++) {
         result[i] = (char)(table[charArray[length - 1 - i] - offset] - shift);
      }
      return new String(result);
   }

   /**
    * Decodes two chars at a time through CipherUtil.decodePair using the four seed chars. The
    * input length must be even.
    */
   private static String decodePairs(char[] input) {
      char[] result = new char[input.length];
      char[] pair = new char[2];

      for(int i = 0; i < input.length; i += 2) {
         pair[0] = input[i];
         pair[1] = input[i + 1];
         CipherUtil.decodePair(pair, charD, charA, charC, charB);
         result[i] = pair[0];
         result[i + 1] = pair[1];
      }

      // The first decoded char holds the length of the text that follows.
      return new String(result, 1, result[0]);
   }

   /**
    * Produces 2*lengthSeed+15 bytes. The first is 3*valueSeed+112, and each later byte adds the
    * next table entry, starting at index 4-3*start. For example, start 0 and lengthSeed 0 give 15
    * bytes built from entries 4 to 17.
    */
   private static String decodeName(int start, byte valueSeed, byte lengthSeed) {
      int length = lengthSeed * 2 + 15;
      int value = valueSeed * 3 + 112;
      int index = 0;
      byte[] table = tableBytes;
      int position = 3 - start * 3;
      byte[] result = new byte[length];
      int last = length - 1;

      if(table == null) {
         value += last;
      }

      while(true) {
         result[index] = (byte)value;
         if(index == last) {
            // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
            return new String(result, 0);
         }

         index++;
         position++;
         value += table[position];
      }
   }

   static void initTables() {
      charsReversed = true;
      charOffset = 184;
      stringsReversed = true;
      charTable = new char[]{};
   }

   /**
    * decodePairs passes these to CipherUtil in the order D, A, C, B.
    */
   static void initCharTables() {
      charA = 30809;
      charB = 7232;
      charC = 31666;
      charD = 11635;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because generics are erased, the cast never fails at runtime. The RuntimeException return
      // type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
