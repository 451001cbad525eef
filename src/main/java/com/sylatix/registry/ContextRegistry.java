/*
 * ContextRegistry holds the working state of one context: ContextEntry objects keyed by their tag,
 * plus a current DataBlock, SecureSession handler, FieldEncoder key and ByteCodec store, each
 * written and read through paired methods. register fills the map and findEntry reads it back
 * through the shared ExportPair.valueKey, while dispatch builds a fresh SecureSession and sets
 * bits on it according to a HandlerMode. Most methods also update a group of static int fields,
 * mostly by small additions reduced modulo 128, and branch on their parity. These static fields
 * are shared by every instance and every thread, with no synchronization. decrypt and decodeChars
 * turn char data into strings through StringCipher and charTable.
 */
package com.sylatix.registry;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.cache.table.ExportPair;
import com.sylatix.sdk.model.ItemConfig;
import com.sylatix.sdk.model.SecurityLevels;
import com.sylatix.codec2.ByteCodec;
import com.sylatix.codec2.DataBlock;
import com.sylatix.codec2.FieldEncoder;
import com.sylatix.codec2.SecureSession;
import com.sylatix.sdk.types.kinds.HandlerMode;
import com.sylatix.sdk.types.kinds.ItemKind;

import java.util.LinkedHashMap;
import java.util.List;

import app.core.StringCipher;

public final class ContextRegistry {
   /**
    * Set only by initDecodeKey from the static block; decodeChars uses it both as the StringCipher
    * key and as a per-position XOR multiplier.
    */
   private static long decodeKey;
   private static int counter = 0;
   private static int cursor;
   private static int mixState;
   private static int mixSeed;
   private static boolean flagOn;
   private static int shiftAmount;
   private static boolean flagReady;
   /**
    * Lookup table indexed by decrypt; the static block sets it to an empty array and no method
    * here reassigns it.
    */
   private static char[] charTable;
   private DataBlock currentEntry;
   private SecureSession currentHandler;
   private FieldEncoder currentKey;
   private ByteCodec entryStore;
   private Marker provider;
   /**
    * Insertion-ordered, so a put with an existing tag replaces the entry but keeps its original
    * position.
    */
   private LinkedHashMap<ByteSequence, ContextEntry> entries;

   static {
      cursor = 1;
      // Must run before any decodeChars call, because decodeChars reads decodeKey.
      initDecodeKey();
      mixState = 0;
      mixSeed = 1;
      flagOn = true;
      shiftAmount = 230;
      flagReady = true;
      charTable = new char[]{};
      // counter is still 0 here, so cursor ends at 77.
      int step = counter + 77;
      cursor = step % 128;
   }

   public ContextRegistry() {
      this.provider = CryptoContext.getInstance();
      this.entries = new LinkedHashMap<ByteSequence, ContextEntry>();
   }

   /**
    * Stores the entry under entry.getTag(); the string work before the put has no effect on the
    * map.
    */
   public final void register(ContextEntry entry) {
      int unused = 2 % 2;
      int step = mixSeed + 43;
      mixState = step % 128;

      String charset = decodeChars(new char[]{});
      decrypt(null, null, 127, charset.intern()).intern();
      Object[] args = new Object[1];
      args[0] = entry;
      // A second entry with an equal tag replaces the first.
      entries.put(entry.getTag(), entry);

      step = cursor + 25;
      counter = step % 128;
      step = mixState + 87;
      mixSeed = step % 128;
      // Both parity branches only move the counters; the entry is already stored either way.
      if (step % 2 == 0) {
         step = counter + 77;
         cursor = step % 128;
         if (step % 2 == 0) {
            unused = 5 / 2;
         } else {
            unused = 2 % 2;
         }
      } else {
         step = counter + 47;
         cursor = step % 128;
         unused = 2 % 2;
      }
   }

   /**
    * Takes no key argument and always looks up ExportPair.valueKey, returning null if nothing is
    * registered under it.
    */
   public final ContextEntry findEntry() {
      int step = counter + 77;
      cursor = step % 128;
      step = counter + 99;
      // With counter at 0, step is 99, which is odd, so the else branch runs.
      cursor = step % 128;

      boolean advance;
      if (step % 2 == 0) {
         int seed = mixSeed / 109;
         mixState = seed / 22108;
         advance = seed % 4 != 0;
      } else {
         int seed = mixSeed + 77;
         mixState = seed % 128;
         advance = seed % 2 != 0;
      }

      if (advance) {
         step = counter + 85;
         cursor = step % 128;
      }

      return entries.get(ExportPair.valueKey);
   }

   /**
    * Wraps the key in a new FieldEncoder on each call, replacing the previous one.
    */
   public final void setContextKey(ByteSequence key) {
      int step = cursor + 31;
      counter = step % 128;
      currentKey = new FieldEncoder(key);
      step = mixState + 63;
      mixSeed = step % 128;
      if (step % 2 != 0) {
         step = cursor + 101;
         counter = step % 128;
      }
   }

   public final FieldEncoder getContextKey() {
      int step = mixState + 65;
      mixSeed = step % 128;
      if (step % 2 == 0) {
         step = counter + 19;
         cursor = step % 128;
         FieldEncoder key = currentKey;
         // Deliberately dereferences null on this path
         ((ContextRegistry) null).superHashCode();
         return key;
      }

      // When mixState + 65 is odd (mixState 0 gives 65), this path returns currentKey, which is
      // null until setContextKey has run.
      step = counter + 71;
      cursor = step % 128;
      return currentKey;
   }

   /**
    * Replaces entryStore with a new ByteCodec and drops the old one; getEntryStore returns null
    * until this has been called.
    */
   public final void resetStore() {
      int step = cursor + 9;
      counter = step % 128;
      entryStore = new ByteCodec();
      step = cursor + 121;
      counter = step % 128;
      step = mixState + 55;
      mixSeed = step % 128;
   }

   public final ByteCodec getEntryStore() {
      int step = cursor + 5;
      counter = step % 128;
      step = cursor + 53;
      counter = step % 128;

      boolean advance;
      if (step % 2 == 0) {
         int seed = mixSeed + 37;
         mixState = seed % 128;
         advance = seed % 2 != 0;
      } else {
         int seed = mixSeed / 2;
         mixState = seed % 14928;
         advance = seed * 5 != 0;
      }

      if (advance) {
         step = counter + 75;
         cursor = step % 128;
      } else {
         step = cursor + 9;
         counter = step % 128;
      }

      return entryStore;
   }

   /**
    * Both branches set currentHandler to null; they differ only in which counter they advance.
    */
   public final void clearHandler() {
      int step = cursor + 13;
      counter = step % 128;
      step = mixSeed + 37;
      mixState = step % 128;
      if (step % 2 != 0) {
         currentHandler = null;
         step = cursor + 15;
         counter = step % 128;
      } else {
         step = counter + 19;
         cursor = step % 128;
         currentHandler = null;
      }
   }

   /**
    * currentHandler is replaced before the switch, so modes that set no bits still leave a fresh
    * session behind. A null mode throws NullPointerException at the switch.
    */
   public final void dispatch(int level, HandlerMode mode, ItemConfig config) {
      currentHandler = new SecureSession();
      int step;
      switch (mode) {
      case BY_LEVEL:
         // LEVEL_THREE and LEVEL_SIX both call setBit4; any other level leaves the session without
         // bits.
         if (level == SecurityLevels.LEVEL_THREE) {
            step = cursor + 101;
            counter = step % 128;
            currentHandler.setBit4();
         } else if (level == SecurityLevels.LEVEL_SIX) {
            currentHandler.setBit4();
         }

         step = cursor + 43;
         counter = step % 128;
         if (step % 2 != 0) {
            // Java masks an int shift distance to five bits, so >> 86 shifts by 22.
            mixState = (mixSeed >> 86) / 25114;
         } else {
            int seed = mixSeed + 11;
            mixState = seed % 128;
         }
         return;
      case BY_ITEMS:
         // config must be non-null in this mode; a null item list, or one without PRIMARY, leaves
         // no bits set.
         List<ItemKind> items = config.getItems();
         if (items != null) {
            if (items.contains(ItemKind.PRIMARY)) {
               int seed = mixSeed + 27;
               mixState = seed % 128;
               if (seed % 2 == 0) {
                  step = cursor + 35;
                  counter = step % 128;
               }
               currentHandler.setBit0();
               step = mixState + 11;
               mixSeed = step % 128;
            } else {
               step = counter + 59;
               cursor = step % 128;
            }
         }
         return;
      case FIXED:
         // FIXED ignores level and config.
         currentHandler.setBit3();
         return;
      default:
         return;
      }
   }

   public final SecureSession getCurrentHandler() {
      int step = cursor + 11;
      counter = step % 128;

      boolean advance;
      if (step % 2 != 0) {
         // The shift distance 59 is masked to 27.
         int seed = mixSeed >> 59;
         mixState = seed << 31;
         advance = seed >>> 5 != 0;
      } else {
         int seed = mixSeed + 39;
         mixState = seed % 128;
         advance = seed % 2 != 0;
      }

      if (advance) {
         step = counter + 73;
         cursor = step % 128;
      }

      // Null before dispatch has run or after clearHandler.
      SecureSession handler = currentHandler;
      step = mixState + 69;
      mixSeed = step % 128;
      if (step % 2 == 0) {
         step = counter + 47;
         cursor = step % 128;
      } else {
         step = counter + 123;
         cursor = step % 128;
      }

      return handler;
   }

   /**
    * Both branches store the entry; the counters only decide which branch runs.
    */
   public final void setEntry(DataBlock entry) {
      int step = cursor + 35;
      counter = step % 128;
      step = counter + 107;
      cursor = step % 128;
      step = mixSeed + 71;
      mixState = step % 128;
      if (step % 2 != 0) {
         step = counter + 37;
         cursor = step % 128;
         currentEntry = entry;
         // Deliberately dereferences null on this path
         ((ContextRegistry) null).superHashCode();
      } else {
         currentEntry = entry;
      }

      step = mixState + 101;
      mixSeed = step % 128;
   }

   /**
    * Returns currentEntry, which is null until setEntry has run.
    */
   public final DataBlock getEntry() {
      int step = mixState + 21;
      mixSeed = step % 128;
      if (step % 2 != 0) {
         step = counter + 105;
         cursor = step % 128;
      }

      DataBlock result = currentEntry;
      step = counter + 107;
      cursor = step % 128;
      step = mixState + 35;
      mixSeed = step % 128;
      if (step % 2 == 0) {
         step = cursor + 13;
         counter = step % 128;
      }

      return result;
   }

   // Maps each input value, read back to front, through charTable.
   private static String decrypt(String base64, int[] keys, int length, String encoding) {
      try {
         byte[] bytes = null;
         if (encoding != null) {
            int step = mixSeed + 65;
            mixState = step % 128;
            if (step % 2 == 0) {
               step = counter + 33;
               cursor = step % 128;
            }
            // The charset name comes from decodeChars; an unknown name throws
            // UnsupportedEncodingException, which the catch passes on through rethrow.
            bytes = encoding.getBytes(decodeChars(new char[]{}).intern());
         }

         char[] chars = base64 != null ? base64.toCharArray() : null;
         char[] cipherChars = charTable;
         int shift = shiftAmount;

         // flagReady is set true in the static block and never cleared here, so this loop is the
         // path that runs. On it, encoding must be non-null, or bytes.length fails.
         if (flagReady) {
            int step = mixState + 113;
            mixSeed = step % 128;
            int count = bytes.length;
            char[] out = new char[count];
            for (int idx = 0; idx < count; idx++) {
               // Reads the bytes from the end: out[0] comes from the last byte plus length, looked
               // up in charTable, minus shift.
               out[idx] = (char) (cipherChars[bytes[count - 1 - idx] + length] - shift);
            }
            String result = new String(out);

            step = cursor + 25;
            counter = step % 128;
            step = cursor + 67;
            counter = step % 128;
            if (step % 2 == 0) {
               int seed = mixState + 21;
               mixSeed = seed % 128;
            } else {
               int seed = mixState % 18;
               mixSeed = seed << 25;
            }
            return result;
         }

         // Reached only when flagReady is false. Starting at index 1 when step is odd leaves
         // out[0] as '\0'.
         if (flagOn) {
            int step = cursor + 25;
            counter = step % 128;
            int count = chars.length;
            char[] out = new char[count];
            int idx = step % 2 != 0 ? 1 : 0;
            while (true) {
               boolean more;
               if (idx < count) {
                  step = cursor + 79;
                  counter = step % 128;
                  more = step % 2 == 0;
                  step = counter + 87;
                  cursor = step % 128;
               } else {
                  more = false;
               }

               if (!more) {
                  return new String(out);
               }

               int seed = mixState + 21;
               mixSeed = seed % 128;
               out[idx] = (char) (cipherChars[chars[count - 1 - idx] - length] - shift);
               idx++;
            }
         }

         // Reached only when both flags are false; it reads the keys array instead of a string.
         int count = keys.length;
         char[] out = new char[count];
         for (int idx = 0; idx < count; ) {
            int step = counter + 59;
            cursor = step % 128;
            int seed = mixState + 107;
            mixSeed = seed % 128;
            out[idx] = (char) (cipherChars[keys[count - 1 - idx] - length] - shift);
            idx++;
            step = cursor + 5;
            counter = step % 128;
         }
         return new String(out);
      } catch (Throwable t) {
         // Any Throwable, checked or not, leaves unchanged through rethrow.
         throw rethrow(t);
      }
   }

   // XOR-decodes the StringCipher output; the first four chars are only key material.
   private static String decodeChars(char[] encrypted) {
      int step = counter + 91;
      cursor = step % 128;
      char[] decoded = StringCipher.transform(decodeKey, encrypted);
      // Each char from index 4 on is XORed with one of the first four, cycling, and with (idx - 4)
      // * decodeKey, keeping the low 16 bits. For example, idx 6 uses decoded[2] and 2 *
      // decodeKey.
      for (int idx = 4; idx < decoded.length; idx++) {
         decoded[idx] = (char) (int) (decoded[idx] ^ decoded[idx % 4] ^ (idx - 4) * decodeKey);
      }

      // Drops the four key chars and returns the rest.
      String result = new String(decoded, 4, decoded.length - 4);
      step = counter + 59;
      cursor = step % 128;
      return result;
   }

   static void initDecodeKey() {
      decodeKey = -3988228904007160185L;
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, so the compiler accepts the throw. The
      // cast is erased, so the original throwable is thrown as it is. The return type lets callers
      // write throw rethrow(t).
      throw (T) thrown;
   }

   private int superHashCode() {
      // Returns Object's identity hash code, bypassing any override.
      return super.hashCode();
   }
}
