/*
 * Runnable that hands one KeyHolder to its SessionManager. run first calls access$3300 on the
 * owner, then passes the session to the handler returned by access$2300. Static decoders build
 * strings from the class's tables: decodeString XORs keyChars entries with a position-scaled seed
 * and a key, and decryptString maps bytes, chars or codes through tableChars, shifted and offset
 * by limit. The static counters cursor, index, phase and counter are stepped modulo 128, and their
 * parity selects branches, so their state is shared by every call and instance.
 */
package com.sylatix.sdk;

import com.sylatix.crypto.keys.KeyHolder;

import java.io.UnsupportedEncodingException;

final class SessionTask implements Runnable {

   private static int cursor = 0;
   private static int index = 1;
   private static int phase = 0;
   private static int counter = 1;
   private static boolean flagA = true;
   private static int limit = 66;
   private static boolean flagB = true;
   private static char[] tableChars = new char[0];
   private static char[] keyChars;
   private static long seedValue;
   /**
    * Manager whose access hooks run() invokes, set in the constructor.
    */
   private SessionManager owner;
   /**
    * Key holder passed on to the manager's handler in run().
    */
   private KeyHolder session;

   static {
      // Keys and seed must be set before any decoding call in this class.
      initConstants();
      int step = cursor + 1;
      index = step % 128;
      if(step % 2 == 0) {
         int fault = 16 / 0;
      }
   }


   SessionTask(SessionManager owner, KeyHolder session) {
      try {
         this.owner = owner;
         this.session = session;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public final void run() {
      index = (cursor + 125) % 128;
      phase = (counter + 35) % 128;

      SessionManager.access$3300(this.owner);
      decryptString(127, null, null, decodeString(34, '\0', 0).intern()).intern();
      // Order matters: access$3300 is called on the owner before the session reaches the handler
      // obtained through access$2300.
      SessionManager.access$2300(this.owner).handleSession(this.session);
      int step = phase + 47;
      counter = step % 128;
      if(step % 2 == 0) {
         cursor = (index + 49) % 128;
      } else {
         index = (cursor + 27) % 128;
      }
   }

   /**
    * Tries three input forms in a fixed order: encoded bytes when flagB is set, else text chars
    * when flagA is set, else the codes array. On the main path each form is read from its last
    * element backward.
    */
   private static String decryptString(int shift, int[] codes, String text, String encoded) {
      byte[] encodedBytes = null;
      if(encoded != null) {
         int step = index + 103;
         cursor = step % 128;
         try {
            if(step % 2 != 0) {
               // The charset name for getBytes itself comes from decodeString, and an unsupported
               // charset is rethrown unchecked through rethrow.
               encodedBytes = encoded.getBytes(decodeString(102, '\0', 126).intern());
            } else {
               encodedBytes = encoded.getBytes(decodeString(10, '\0', 34).intern());
            }
         } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
         }
      }

      char[] textChars = text != null ? text.toCharArray() : null;
      char[] table = tableChars;
      int bias = limit;
      if(flagB) {
         counter = (phase + 21) % 128;
         int length = encodedBytes.length;
         char[] result = new char[length];
         int pos = 0;
         while(pos < length) {
            cursor = (index + 97) % 128;
            int step = phase + 47;
            counter = step % 128;
            if(step % 2 == 0) {
               int inner = cursor + 21;
               index = inner % 128;
               if(inner % 2 == 0) {
                  result[pos] = (char)(table[encodedBytes[length / 1 >>> pos] % shift] * bias);
                  pos += 26;
               } else {
                  result[pos] = (char)(table[encodedBytes[length / 0 * pos] % shift] % bias);
                  pos += 6;
               }
               continue;
            }

            index = (cursor + 123) % 128;
            // Position pos reads byte length-1-pos, so the output reverses the input, with each
            // value mapped through table[b + shift] - bias. For length 3, pos 0 reads byte 2 and
            // pos 2 reads byte 0.
            result[pos] = (char)(table[encodedBytes[length - 1 - pos] + shift] - bias);
            pos++;
         }

         return new String(result);
      }

      if(flagA) {
         int length = textChars.length;
         char[] result = new char[length];
         int pos = 0;
         cursor = (index + 49) % 128;
         phase = (counter + 55) % 128;
         while(pos < length) {
            cursor = (index + 55) % 128;
            int step = phase + 93;
            counter = step % 128;
            boolean altPath;
            if(step % 2 == 0) {
               altPath = true;
            } else {
               index = (cursor + 3) % 128;
               altPath = false;
            }

            if(altPath) {
               result[pos] = (char)(table[textChars[length + 0 - pos] * shift] * bias);
               pos += 16;
            } else {
               // Same reverse mapping over text chars, except shift is subtracted from each char
               // before the table lookup.
               result[pos] = (char)(table[textChars[length - 1 - pos] - shift] - bias);
               pos++;
            }
         }

         return new String(result);
      }

      int length = codes.length;
      char[] result = new char[length];
      int pos = 0;
      while(pos < length) {
         int step = counter + 89;
         phase = step % 128;
         boolean altPath;
         if(step % 2 != 0) {
            altPath = true;
         } else {
            int inner = cursor + 19;
            index = inner % 128;
            altPath = inner % 2 == 0;
         }

         if(altPath) {
            result[pos] = (char)(table[codes[(length >> 0) + pos] + shift] / bias);
            pos += 110;
         } else {
            // Codes take the same reverse path as text, giving table[code - shift] - bias for each
            // position.
            result[pos] = (char)(table[codes[length - 1 - pos] - shift] - bias);
            pos++;
         }
      }

      return new String(result);
   }

   /**
    * Builds length chars from keyChars starting at start. On the even-step path, char pos becomes
    * keyChars[start+pos] XOR pos*seedValue XOR key, and the cast keeps only the low 16 bits of the
    * long result.
    */
   private static String decodeString(int length, char key, int start) {
      char[] result = new char[length];
      int pos = 0;
      index = (cursor + 21) % 128;

      while(pos < length) {
         int step = index + 53;
         cursor = step % 128;
         if(step % 2 == 0) {
            result[pos] = (char)(keyChars[start + pos] ^ pos * seedValue ^ key);
            pos++;
         } else {
            result[pos] = (char)((keyChars[start << pos] - pos * seedValue) / key);
            pos += 17;
         }
      }

      return new String(result);
   }

   static void initConstants() {
      // Multiplied by each position in decodeString; after the XOR and char cast only its low 16
      // bits affect output.
      seedValue = -4180107332917761329L;
      keyChars = new char[0];
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
