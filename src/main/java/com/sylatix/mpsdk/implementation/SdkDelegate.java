/*
 * Adapts a Status2 and a CardSession to the StatusInfo interface. isFinal answers with
 * delegate.isClosed(), isSuccess with delegate.canHandle(config), getTimestamp with
 * delegate.getTimeout() and isRetryable with delegate.isActive(). The constructor builds a label
 * prefix with the two static decoders and uses it with the class name to obtain an EncodedLabel.
 * Static counters are shared by all instances and methods: each call moves them modulo 128, and
 * their parity picks branches. The static initializer fills the table fields before any instance
 * is built.
 */
package com.sylatix.mpsdk.implementation;

import app.core.ArrayMixer;
import com.sylatix.mpsdk.api.Status2;
import com.sylatix.mpsdk.componentinterface.CardSession;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.callback.StatusInfo;

// The static counters only steer control flow; some parities deliberately dereference null.
public class SdkDelegate implements StatusInfo {
   /**
    * Updated only as (small non-negative sum) % 128, so it stays within 0..127, as stateIndex
    * does.
    */
   private static int counter = 0;
   private static int stateIndex = 1;
   /**
    * Every StatusInfo answer is read from this object, once per call.
    */
   private final Status2 delegate;
   /**
    * Passed unchanged to canHandle by isSuccess.
    */
   private final CardSession config;
   /**
    * Obtained from EncodedLabel.getOrCreate, keyed by the decoded prefix plus this class's fully
    * qualified name.
    */
   private EncodedLabel hasher;
   /**
    * Set by initTables; decodeBytes maps key values to indices into this table.
    */
   private static char[] charTable;
   private static boolean useCharTable;
   private static boolean charTableReady;
   private static int charOffset;
   private static int stateSlotA;
   private static int stateSlotB;
   /**
    * The three seeds are XORed into every char that decodeString produces; the two zero seeds
    * leave it unchanged, so only seedChar alters it.
    */
   private static int seedInt;
   private static long seedLong;
   private static char seedChar;

   public SdkDelegate(Status2 statusDelegate, CardSession configTable) {
      super();
      // decodeBytes returns a string as long as the array passed in, and each result is interned.
      String name = decodeBytes(127, new byte[0], null, null).intern();
      String variant = decodeBytes(127, new byte[0], null, null).intern();
      String modifier = decodeBytes(127, new byte[0], null, null).intern();
      String base = decodeString(0, name, '\u4e6d', variant, modifier).intern();
      // The key is the same for every instance, because it depends only on the static decoders and
      // the class name.
      this.hasher = EncodedLabel.getOrCreate((new StringBuilder(base)).append(SdkDelegate.class.getName()).toString());
      this.delegate = statusDelegate;
      this.config = configTable;
   }

   @Override
   public boolean isFinal() {
      // Example: with counter at 0, stateIndex becomes 87.
      int next = counter + 87;
      stateIndex = next % 128;
      next = stateSlotB + 73;
      stateSlotA = next % 128;
      if(next % 2 == 0) {
         next = stateIndex + 19;
         counter = next % 128;
      }

      // The counter steps around this call never change the value returned.
      boolean flag = this.delegate.isClosed();
      next = stateSlotB + 41;
      stateSlotA = next % 128;
      if(next % 2 != 0) {
         next = counter + 51;
         stateIndex = next % 128;
      }

      return flag;
   }

   @Override
   public boolean isSuccess() {
      int next = counter + 33;
      stateIndex = next % 128;
      next = stateSlotB + 41;
      stateSlotA = next % 128;
      if(next % 2 != 0) {
         next = stateIndex + 55;
         counter = next % 128;
         next = counter + 85;
         stateIndex = next % 128;
      } else {
         next = stateIndex + 79;
         counter = next % 128;
      }

      // The answer depends only on the delegate and the config given at construction.
      boolean flag = this.delegate.canHandle(this.config);
      next = stateSlotA + 53;
      stateSlotB = next % 128;
      if(next % 2 != 0) {
         next = counter + 103;
         stateIndex = next % 128;
      }

      return flag;
   }

   @Override
   public long getTimestamp() {
      int next = stateIndex + 123;
      counter = next % 128;
      next = counter + 121;
      stateIndex = next % 128;
      next = stateSlotA + 67;
      stateSlotB = next % 128;
      if(next % 2 != 0) {
         next = counter + 69;
         stateIndex = next % 128;
      }

      // The delegate's timeout is reported as this object's timestamp.
      return this.delegate.getTimeout();
   }

   @Override
   public boolean isRetryable() {
      int next = stateSlotB + 103;
      stateSlotA = next % 128;
      boolean flag;
      if(next % 2 != 0) {
         flag = this.delegate.isActive();
         // Intentional null dereference: always throws here.
         ((Object) null).hashCode();
      } else {
         // Only this even-parity branch reaches the second counter update; both branches read
         // isActive once.
         next = stateIndex + 87;
         counter = next % 128;
         flag = this.delegate.isActive();
         next = stateIndex + 107;
         counter = next % 128;
      }

      next = stateSlotA + 19;
      stateSlotB = next % 128;
      if(next % 2 == 0) {
         next = counter + 39;
         stateIndex = next % 128;
         next = counter + 47;
         stateIndex = next % 128;
      }

      return flag;
   }

   // Decodes the table key, mixing the data and meta keys per character.
   private static String decodeString(int dataOffset, String dataKey, char xorKey, String tableKey, String metaKey) {
      int next = stateIndex + 93;
      counter = next % 128;
      boolean shortPath;
      if(next % 2 == 0) {
         int slot = stateSlotA + 121;
         stateSlotB = slot % 128;
         shortPath = slot % 2 == 0;
      } else {
         int slot = stateSlotA + 9;
         // Java takes int shift distances modulo 32, so this shifts by 21.
         stateSlotB = slot >> 53;
         shortPath = slot >>> 5 == 0;
      }

      if(shortPath) {
         next = counter + 125;
         stateIndex = next % 128;
      } else {
         next = stateIndex + 63;
         counter = next % 128;
      }

      boolean convertMeta = metaKey != null;
      if(!convertMeta && !shortPath) {
         next = stateIndex + 117;
         counter = next % 128;
         convertMeta = next % 2 != 0;
      }
      // When convertMeta is false, metaChars stays null.
      char[] metaChars = convertMeta ? metaKey.toCharArray() : null;

      char[] tableChars = tableKey != null ? tableKey.toCharArray() : null;

      char[] dataChars = null;
      if(dataKey != null) {
         dataChars = dataKey.toCharArray();
         next = counter + 35;
         stateIndex = next % 128;
         next = stateSlotB + 75;
         stateSlotA = next % 128;
      }

      // Both keys must be non-null here. aux needs at least four chars because of the index below,
      // and scratch needs at least three because of the next lines.
      char[] aux = metaChars.clone();
      char[] scratch = dataChars.clone();
      aux[0] ^= xorKey;
      scratch[2] += (char)dataOffset;
      // The output is as long as tableKey; the data and meta keys only feed the mixing.
      char[] out = new char[tableChars.length];
      next = stateIndex + 111;
      counter = next % 128;

      for(int i = 0; i < out.length; ++i) {
         next = counter + 27;
         stateIndex = next % 128;
         ArrayMixer.mix(aux, scratch, i);
         // Example: for i = 0 the mask is aux[3], for i = 1 it is aux[0], cycling every four chars
         // after ArrayMixer updates aux in place.
         out[i] = (char)(int)(tableChars[i] ^ aux[(i + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
      }

      return new String(out);
   }

   // Maps reversed indices through the char table; the source array depends on the table flags.
   private static String decodeBytes(int indexShift, byte[] keyBytesLong, char[] keyChars, int[] keyInts) {
      int next = stateIndex + 11;
      counter = next % 128;
      char[] table = charTable;
      int offset = charOffset;
      if(next % 2 != 0) {
         // Intentional null dereference: always throws here.
         ((Object) null).hashCode();
      }

      char[] decoded;
      // initTables sets this flag to true, so calls take this byte branch.
      if(charTableReady) {
         decoded = new char[keyBytesLong.length];
         for(int i = 0; i < decoded.length; ++i) {
            // Reads the key back to front. For a length of 3, decoded[0] uses keyBytesLong[2] plus
            // the shift, then subtracts charOffset.
            decoded[i] = (char)(table[keyBytesLong[decoded.length - 1 - i] + indexShift] - offset);
         }
         return new String(decoded);
      }

      if(useCharTable) {
         next = counter + 69;
         stateIndex = next % 128;
         decoded = new char[keyChars.length];
         for(int i = 0; i < decoded.length; ++i) {
            next = stateIndex + 57;
            counter = next % 128;
            // In the char and int branches the shift is subtracted rather than added.
            decoded[i] = (char)(table[keyChars[decoded.length - 1 - i] - indexShift] - offset);
         }
         return new String(decoded);
      }

      decoded = new char[keyInts.length];
      for(int i = 0; i < decoded.length; ++i) {
         decoded[i] = (char)(table[keyInts[decoded.length - 1 - i] - indexShift] - offset);
      }

      String result = new String(decoded);
      next = counter + 31;
      stateIndex = next % 128;
      return result;
   }

   static {
      // Runs first, so the table and flags are in place before a constructor calls decodeBytes.
      initTables();
      stateSlotA = 0;
      stateSlotB = 1;
      seedInt = 0;
      seedLong = 0L;
      seedChar = '\u9443';
      int next = counter + 107;
      stateIndex = next % 128;
      if(next % 2 == 0) {
         // Intentional null dereference: always throws here.
         ((Object) null).hashCode();
      }
   }

   /**
    * Replaces the table, sets both flags to true and sets charOffset to 268 on each call.
    */
   static void initTables() {
      char[] table = new char[0];
      charTable = table;
      useCharTable = true;
      charTableReady = true;
      charOffset = 268;
   }
}
