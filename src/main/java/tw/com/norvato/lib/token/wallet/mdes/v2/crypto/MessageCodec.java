/*
 * Converts A0001101 values to and from bytes through a SecureSession: encode passes
 * value.A1001011() to session.wrap, and decode wraps session.unwrap(data) in a new A0001101. When
 * either call throws MdesTokenService.DecryptionException, the handler calls a no-argument method
 * on that exception, named by a string from decryptString. It then builds a Throwable reflectively
 * from a class name produced by decodeBytes and throws it. Four static counters (flowLeft,
 * flowRight, auxLeft, auxRight) are shared by all methods; each step adds a constant, stores the
 * sum modulo 128 and branches on its parity. The static initializer must run initCharTable and
 * initXorKeys before any string is built, and the codec and string-building methods rethrow any
 * Throwable unchecked through sneakyThrow.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.security.GeneralSecurityException;
import app.core.ArrayMixer;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;

final class MessageCodec {
   /**
    * Lookup table read by decryptChars; each output char is an entry of this table, chosen by a
    * supplied index plus or minus base, minus charShift.
    */
   private static char[] charTable;
   /**
    * XOR term applied to every char decryptString produces, together with xorLong and xorChar; set
    * once by initXorKeys.
    */
   private static int xorInt;
   private static long xorLong;
   /**
    * When true, decryptChars reads only byteIndices and returns before looking at the other index
    * arrays.
    */
   private static boolean byteMode;
   private static boolean charMode;
   private static int charShift;
   private static char xorChar;
   /**
    * Branch counters shared by every method here: each update stores (counter + constant) % 128,
    * so stored values stay in 0..127, and the parity of the unreduced sum picks a branch.
    */
   private static int flowLeft;
   private static int flowRight;
   private static int auxLeft;
   private static int auxRight;
   /**
    * Source bytes that decodeBytes walks, at offsets derived from its seed arguments, to build
    * class names.
    */
   private static final byte[] encodedBytes;
   private static int byteSeed;
   /**
    * Performs the actual wrap and unwrap; set by the constructor and used by both encode and
    * decode.
    */
   SecureSession session;

   static {
      // The counters need these start values before initXorKeys runs, because it branches on
      // flowRight: with flowRight 1 its step is 22, which is even, so xorInt becomes 0.
      flowLeft = 0;
      flowRight = 1;
      initCharTable();
      auxLeft = 0;
      auxRight = 1;
      initXorKeys();
      encodedBytes = new byte[]{};
      byteSeed = 248;
      // Traced from the start state: flowLeft is 54 after initXorKeys, so step is 79, flowRight
      // becomes 79 and branch is 0. The default case then gives auxLeft 10, which is even, so
      // control breaks out of inner, sets marker 27 and leaves flowRight at 103.
      int branch;
      try {
         int step = flowLeft + 25;
         flowRight = step % 128;
         branch = step % 2 == 0 ? 1 : 0;
      } catch (Exception failure) {
         throw failure;
      }
      int marker;
      outer: {
         inner: {
            // A plain break inside a case leaves only the switch and falls to the flowLeft update
            // below; break inner skips that update and goes to the marker-27 block.
            switch(branch) {
            case 1: {
               int step = auxRight + 43;
               auxLeft = step % 31214;
               if(step + 5 != 0) {
                  break;
               }
               break inner;
            }
            default: {
               int step = auxRight + 9;
               auxLeft = step % 128;
               if(step % 2 != 0) {
                  break;
               }
               break inner;
            }
            }
            int step = flowRight + 69;
            flowLeft = step % 128;
            switch(step % 2 != 0 ? 0 : 1) {
            case 1:
               marker = 74;
               break;
            default:
               marker = 60;
               break;
            }
            break outer;
         }
         int pad = 2 % 2;
         marker = 27;
         int step = flowLeft + 49;
         flowRight = step % 128;
         if(step % 2 == 0) {}
         int pad2 = 2 % 2;
      }
      switch(marker) {
      case 74:
         break;
      default:
         break;
      }
   }

   /**
    * encode and decode call through this session, so a null session makes them fail with
    * NullPointerException.
    */
   MessageCodec(SecureSession session) {
      this.session = session;
   }

   /**
    * Returns only on success, because every path through the DecryptionException handler ends in a
    * throw.
    */
   byte[] encode(A0001101 value) {
      try {
         int pad = 2 % 2;
         int pad2 = 2 % 2;
         try {
            int step = flowRight + 123;
            flowLeft = step % 128;
            int parity = step % 2;
         } catch (Exception failure) {
            throw failure;
         }
         try {
            if(false) {
               throw (MdesTokenService.DecryptionException) null;
            }
            return session.wrap(value.A1001011());
         } catch (MdesTokenService.DecryptionException error) {
            try {
               // The method name is assembled from decrypted parts: counterPart and payloadPart
               // become decryptString's counter and payload, and a third decryptChars result
               // becomes its state.
               String counterPart = decryptChars(127, new byte[]{}, null, null).intern();
               String payloadPart = decryptChars(127,
                     new byte[]{}, null, null).intern();
               byte[] stateBytes = {};
               // getMethod with null parameter types looks up a public no-argument method, and
               // invoke with null arguments calls it on the caught exception.
               MdesTokenService.DecryptionException.class
                     .getMethod(decryptString(37012313, counterPart, '\u9c4c', payloadPart, decryptChars(127, stateBytes, null, null).intern()).intern(), null)
                     .invoke(error, null);
            } catch (Throwable failure) {
               // Reflection wraps an exception thrown by the invoked method in
               // InvocationTargetException; getCause unwraps it so the original propagates, while
               // a failure with no cause is rethrown as it is.
               Throwable cause = failure.getCause();
               if(cause != null) {
                  int pad3 = 2 % 2;
                  throw cause;
               }
               throw failure;
            }
            // These counter steps only move shared state; the route switch below has only a
            // default case, so every route still ends by throwing.
            int step = flowLeft + 111;
            flowRight = step % 128;
            if(step % 2 == 0) {}
            int auxStep = auxLeft + 109;
            auxRight = auxStep % 128;
            int route;
            if(auxStep % 2 == 0) {
               route = 1;
            } else {
               int next = flowRight + 37;
               flowLeft = next % 128;
               switch(next % 2 != 0 ? 0 : 1) {
               case 0:
                  route = 0;
                  break;
               default:
                  route = 0;
                  break;
               }
            }
            switch(route) {
            default: {
               int next = auxLeft + 65;
               auxRight = next % 128;
               if(next % 2 == 0) {
                  int inner = flowRight + 71;
                  flowLeft = inner % 128;
                  switch(inner % 2 != 0 ? 48 : 70) {
                  case 70: {
                     int pad4 = 2 % 2;
                     break;
                  }
                  default:
                     break;
                  }
               }
               try {
                  // Creates a Throwable through its single String constructor with an empty
                  // message and throws it; the handler rethrows the cause of a reflective failure
                  // when there is one, otherwise the Throwable itself.
                  Object[] arguments = {""};
                  byte code = (byte) encodedBytes[12];
                  throw (Throwable) Class.forName(decodeBytes(code, (byte) code, (byte) -encodedBytes[10]))
                        .getDeclaredConstructor(String.class).newInstance(arguments);
               } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  int retry = flowLeft + 13;
                  flowRight = retry % 128;
                  // Both branches leave by throwing, so encode never returns from this point.
                  switch(retry % 2 == 0 ? 56 : 57) {
                  case 57:
                     throw failure;
                  default:
                     try {
                        int length = ((Object[]) null).length;
                        throw failure;
                     } catch (Throwable nested) {
                        throw nested;
                     }
                  }
               }
            }
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions escape here undeclared, so callers of encode can receive any
         // Throwable, not just runtime exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The outer handler rethrows any Throwable unchecked, so GeneralSecurityException is not the
    * only checked type that can reach a caller.
    */
   A0001101 decode(byte[] data) throws GeneralSecurityException {
      try {
         int pad = 2 % 2;
         int pad2 = 2 % 2;
         A0001101 result;
         try {
            if(false) {
               throw (MdesTokenService.DecryptionException) null;
            }
            result = new A0001101(session.unwrap(data));
         } catch (MdesTokenService.DecryptionException error) {
            try {
               String counterPart = decryptChars(127, new byte[]{}, null, null).intern();
               String payloadPart = decryptChars(127,
                     new byte[]{}, null, null).intern();
               byte[] stateBytes = {};
               MdesTokenService.DecryptionException.class
                     .getMethod(decryptString(37012313, counterPart, '\u9c4c', payloadPart, decryptChars(127, stateBytes, null, null).intern()).intern(), null)
                     .invoke(error, null);
            } catch (Throwable failure) {
               Throwable cause = failure.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw failure;
            }
            int step = flowLeft + 3;
            flowRight = step % 128;
            if(step % 2 == 0) {}
            int parity;
            try {
               int auxStep = auxLeft + 77;
               auxRight = auxStep % 128;
               parity = auxStep % 2;
            } catch (Exception failure) {
               throw failure;
            }
            int route;
            if(parity == 0) {
               int pad3 = 2 % 2;
               route = 88;
            } else {
               int next = flowLeft + 67;
               flowRight = next % 128;
               if(next % 2 == 0) {}
               route = 54;
            }
            // Only a default case exists, so route 88 and route 54 lead to the same throw, and the
            // handler never falls through to the return below.
            switch(route) {
            default:
               try {
                  Object[] arguments = {""};
                  byte code = (byte) encodedBytes[12];
                  throw (Throwable) Class.forName(decodeBytes(code, (byte) code, (byte) -encodedBytes[10]))
                        .getDeclaredConstructor(String.class).newInstance(arguments);
               } catch (Throwable failure) {
                  Throwable cause = failure.getCause();
                  if(cause != null) {
                     int pad4 = 2 % 2;
                     throw cause;
                  }
                  throw failure;
               }
            }
         }
         // Reached only when unwrap succeeded; these updates advance the shared counters before
         // the result is returned.
         int step = flowLeft + 3;
         flowRight = step % 128;
         if(step % 2 == 0) {}
         int auxStep = auxLeft + 19;
         auxRight = auxStep % 128;
         if(auxStep % 2 == 0) {}
         int next = flowLeft + 61;
         flowRight = next % 128;
         if(next % 2 == 0) {}
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds a string by XORing payload with a keystream. state is cloned into working and its
    * first char is XORed with mask; the counter is cloned and offset is added to its third char.
    * For each position, ArrayMixer.mix updates the working and counter copies, and working[(i + 3)
    * % 4] is XORed into the payload char. counterText needs at least three chars, and state needs
    * at least four chars whenever payload is non-empty.
    */
   private static String decryptString(int offset, String counterText, char mask, String payload, String stateText) {
      try {
         Object stateSource = stateText;
         Object payloadSource = payload;
         Object counterSource = counterText;
         int pad = 2 % 2;
         int step = auxLeft + 59;
         auxRight = step % 128;
         if(step % 2 == 0) {
            int next = flowLeft + 107;
            flowRight = next % 128;
            if(next % 2 == 0) {}
            try {
               ((MessageCodec) null).superHashCode();
            } catch (Throwable failure) {
               throw failure;
            }
            if(stateText != null) {
               stateSource = stateText.toCharArray();
            }
         } else {
            // A null stateText stays null, so the later state.clone() throws NullPointerException,
            // which the decode block catches and rethrows.
            switch(stateText != null ? 0 : 1) {
            case 1:
               break;
            default:
               stateSource = stateText.toCharArray();
               break;
            }
         }
         char[] state = (char[]) stateSource;
         // A null payload leaves data null, so reading data.length fails inside the decode block
         // and that exception is rethrown.
         char[] data = (char[]) (payload != null ? payload.toCharArray() : payloadSource);
         Exception error;
         decode: {
            Exception rethrown;
            if(counterText != null) {
               int current;
               try {
                  current = auxLeft;
               } catch (Exception caught) {
                  rethrown = caught;
                  throw rethrown;
               }
               int sum = current + 47;
               int reduced = sum % 128;
               int parity;
               try {
                  auxRight = reduced;
                  parity = sum % 2;
               } catch (Exception caught) {
                  error = caught;
                  break decode;
               }
               int route;
               if(parity == 0) {
                  route = 0;
                  int pad2 = 2 % 2;
               } else {
                  route = 1;
               }
               switch(route) {
               case 1: {
                  counterSource = counterText.toCharArray();
                  int next = flowRight + 59;
                  flowLeft = next % 128;
                  if(next % 2 != 0) {}
                  int pad3 = 2 % 2;
                  break;
               }
               default: {
                  counterSource = counterText.toCharArray();
                  try {
                     ((MessageCodec) null).superHashCode();
                  } catch (Throwable caught) {
                     throw caught;
                  }
                  int next = flowLeft + 75;
                  flowRight = next % 128;
                  switch(next % 2 == 0 ? 43 : 75) {
                  case 75: {
                     int pad3 = 2 % 2;
                     break;
                  }
                  default:
                     break;
                  }
                  break;
               }
               }
            }
            char[] counter;
            Object stateCopy;
            try {
               counter = (char[]) counterSource;
               // Cloning keeps the in-place mixing below from changing the arrays made from the
               // argument strings.
               stateCopy = state.clone();
            } catch (Exception caught) {
               error = caught;
               break decode;
            }
            char[] working;
            try {
               try {
                  working = (char[]) stateCopy;
               } catch (Exception caught) {
                  error = caught;
                  break decode;
               }
            } catch (Exception caught) {
               rethrown = caught;
               throw rethrown;
            }
            char[] counterCopy;
            int length;
            char[] output;
            try {
               counterCopy = (char[]) counter.clone();
               // Folding mask and offset into the copies makes different arguments yield different
               // keystreams from the same state and counter. The char addition keeps only 16 bits:
               // offset 37012313 is first cast to char, giving 50009, and the sum with
               // counterCopy[2] wraps modulo 65536.
               working[0] ^= mask;
               counterCopy[2] += (char) offset;
               output = new char[length = data.length];
            } catch (Exception caught) {
               error = caught;
               break decode;
            }
            int index = 0;
            int pad4 = 2 % 2;
            while(index < length) {
               ArrayMixer.mix(working, counterCopy, index);
               // xorLong widens the expression to long and the casts keep the low 16 bits; index 0
               // takes working[3], index 1 takes working[0], and so on around the four slots.
               output[index] = (char) (int) (data[index] ^ working[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
               index++;
               int next = auxRight + 83;
               auxLeft = next % 128;
               if(next % 2 != 0) {}
            }
            return new String(output);
         }
         // Reached only when a step in the decode block caught an Exception and broke out; that
         // exception is the one thrown.
         throw error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Maps index values through charTable, reading the chosen index array from its last element to
    * its first, so output[0] comes from the final index. Subtracting charShift is done in int and
    * cast back to char, so the result wraps modulo 65536. When byteMode is set, charIndices and
    * intIndices are not read and may be null.
    */
   private static String decryptChars(int base, byte[] byteIndices, char[] charIndices, int[] intIndices) {
      try {
         int pad = 2 % 2;
         int step = flowLeft + 95;
         flowRight = step % 128;
         if(step % 2 == 0) {}
         char[] table = charTable;
         int shift = charShift;
         if(byteMode) {
            int current;
            Exception rethrown;
            try {
               current = flowRight;
            } catch (Exception caught) {
               rethrown = caught;
               throw rethrown;
            }
            int sum = current + 119;
            int reduced = sum % 128;
            int parity;
            try {
               flowLeft = reduced;
               parity = sum % 2;
            } catch (Exception caught) {
               rethrown = caught;
               throw rethrown;
            }
            int length;
            char[] output;
            int index;
            if(parity != 0) {
               output = new char[length = byteIndices.length];
               index = 1;
            } else {
               output = new char[length = byteIndices.length];
               index = 0;
            }
            while(true) {
               switch(index < length ? 1 : 0) {
               case 1: {
                  int next = flowLeft + 45;
                  flowRight = next % 128;
                  if(next % 2 == 0) {}
                  // For byteIndices {4, 7, 9} with base 127 and filling from index 0, output[0] is
                  // table[136] - shift, output[1] is table[134] - shift and output[2] is
                  // table[131] - shift.
                  output[index] = (char) (table[byteIndices[length - 1 - index] + base] - shift);
                  index++;
                  continue;
               }
               default:
                  return new String(output);
               }
            }
         }
         switch(charMode ? 1 : 0) {
         case 0: {
            int length;
            char[] output = new char[length = intIndices.length];
            int index = 0;
            int next = flowRight + 31;
            flowLeft = next % 128;
            if(next % 2 != 0) {}
            int pad2 = 2 % 2;
            while(index < length) {
               int inner = flowLeft + 17;
               flowRight = inner % 128;
               if(inner % 2 == 0) {
                  output[index] = (char) (table[intIndices[length % 0 >>> index] + base] >>> shift);
                  index += 15;
               } else {
                  output[index] = (char) (table[intIndices[length - 1 - index] - base] - shift);
                  index++;
               }
               int pad3 = 2 % 2;
            }
            return new String(output);
         }
         default: {
            int length;
            char[] output = new char[length = charIndices.length];
            int index = 0;
            while(true) {
               switch(index < length ? 0 : 1) {
               case 1:
                  return new String(output);
               default:
                  // charIndices are also read in reverse, but base is subtracted from each index
                  // instead of added.
                  output[index] = (char) (table[charIndices[length - 1 - index] - base] - shift);
                  index++;
                  continue;
               }
            }
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * byteMode is set only here and is never cleared, so decryptChars always takes its byteIndices
    * branch.
    */
   static void initCharTable() {
      charTable = new char[]{};
      charMode = true;
      byteMode = true;
      charShift = 298;
   }

   /**
    * Generates bytes by a running sum. The output is lengthSeed * 2 + 38 bytes long, so lengthSeed
    * 1 gives 40 bytes. The first byte is 106 - valueSeed * 3, and each later byte adds
    * source[offset] - 3. new String(output, 0) turns each byte into a char with a zero high byte,
    * so negative bytes become chars 0x80 to 0xFF.
    */
   private static String decodeBytes(byte lengthSeed, byte valueSeed, short offsetSeed) {
      try {
         int pad = 2 % 2;
         int current;
         Exception rethrown;
         try {
            current = flowLeft;
         } catch (Exception caught) {
            rethrown = caught;
            throw rethrown;
         }
         int sum = current + 93;
         int reduced = sum % 128;
         try {
            flowRight = reduced;
         } catch (Exception caught) {
            rethrown = caught;
            throw rethrown;
         }
         if(sum % 2 == 0) {}
         int pad2 = 2 % 2;
         try {
            int step = flowLeft + 47;
            flowRight = step % 128;
            int parity = step % 2;
         } catch (Exception caught) {
            rethrown = caught;
            throw rethrown;
         }
         int position = 0;
         int length = lengthSeed * 2 + 38;
         int value = 106 - valueSeed * 3;
         int offset = offsetSeed + 4;
         byte[] source = encodedBytes;
         byte[] output = new byte[length];
         int route;
         if(source == null) {
            int step = flowLeft + 59;
            flowRight = step % 128;
            route = step % 2 == 0 ? 0 : 1;
            int later;
            Exception nestedError;
            try {
               later = flowLeft;
            } catch (Exception caught) {
               nestedError = caught;
               throw nestedError;
            }
            int laterSum = later + 65;
            int laterReduced = laterSum % 128;
            int marker;
            try {
               flowRight = laterReduced;
               marker = laterSum % 2 == 0 ? 91 : 73;
            } catch (Exception caught) {
               nestedError = caught;
               throw nestedError;
            }
            switch(marker) {
            case 73: {
               int pad3 = 2 % 2;
               break;
            }
            default:
               break;
            }
         } else {
            int step = flowRight + 119;
            flowLeft = step % 128;
            if(step % 2 != 0) {}
            route = 0;
         }
         // Route 0, the only route when source is non-null, keeps the first byte as computed; the
         // default case shifts it by length - 3.
         switch(route) {
         case 0:
            break;
         default: {
            int step = auxRight + 1;
            auxLeft = step % 128;
            int check;
            if(step % 2 != 0) {
               int next = flowLeft + 125;
               flowRight = next % 128;
               if(next % 2 == 0) {}
               check = 1;
            } else {
               check = 0;
            }
            switch(check) {
            case 1:
               try {
                  ((MessageCodec) null).superHashCode();
                  break;
               } catch (Throwable caught) {
                  throw caught;
               }
            default:
               break;
            }
            value = length + value - 3;
            break;
         }
         }
         // offset is advanced before each write, so the first byte read from source is at
         // offsetSeed + 5.
         while(true) {
            offset++;
            output[position++] = (byte) value;
            // Completion is checked right after each write, so exactly length bytes are produced
            // and source is read length - 1 times.
            if(position == length) {
               String result = new String(output, 0);
               int step = auxRight + 101;
               auxLeft = step % 128;
               if(step % 2 != 0) {
                  try {
                     ((MessageCodec) null).superHashCode();
                  } catch (Throwable caught) {
                     throw caught;
                  }
                  int next = flowRight + 29;
                  flowLeft = next % 128;
                  switch(next % 2 != 0 ? 52 : 8) {
                  case 8:
                     return result;
                  default:
                     try {
                        int size = ((Object[]) null).length;
                        return result;
                     } catch (Throwable caught) {
                        throw caught;
                     }
                  }
               }
               return result;
            }
            int step = flowLeft + 117;
            flowRight = step % 128;
            if(step % 2 == 0) {}
            value = value + source[offset] - 3;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Chooses the XOR keys from flowRight's parity: an even flowRight + 21 gives xorInt 0 and an
    * odd one gives xorInt 1, while xorLong and xorChar are the same in both cases. It then stores
    * (flowRight + 53) % 128 in flowLeft; with flowRight at 1 during static initialization, that is
    * 54.
    */
   static void initXorKeys() {
      int pad = 2 % 2;
      int step = flowRight + 21;
      flowLeft = step % 128;
      switch(step % 2 != 0 ? 1 : 73) {
      case 73:
         xorInt = 0;
         xorLong = 0L;
         xorChar = '\u653c';
         break;
      default:
         xorInt = 1;
         xorLong = 0L;
         xorChar = '\u653c';
         break;
      }
      int next = flowRight + 53;
      flowLeft = next % 128;
      switch(next % 2 != 0 ? 63 : 88) {
      case 63:
         try {
            ((MessageCodec) null).superHashCode();
            return;
         } catch (Throwable failure) {
            throw failure;
         }
      default:
         return;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * super resolves to Object here, so this returns the identity-based hash of the instance,
    * bypassing any override.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
