/*
 * Turns the outcome of one HTTP call into calls on a ResponseListener2. On a transport failure it
 * logs a decoded prefix plus the exception message and passes that message on. On a response with
 * the success status, the body is parsed as an integer and delivered inside an Event2. Any other
 * status is logged and reported as a failure string. The two static counters are rewritten on
 * every call, and their parity picks between branches that do the same logging and delivery.
 */
package app.core;

import java.io.IOException;

class RemoteRequest$1 implements Callback {
   /**
    * Receives every outcome of this call, either one onResponse or one onFailure per callback.
    */
   final ResponseListener2 listener;
   final RemoteRequest outer;

   // branch selectors, updated on every call
   private static int counterA = 0;

   private static int counterB = 1;

   /**
    * Cloned on each decode, so BlockCipher.decode works on a copy and never on the shared array.
    */
   private static int[] keyTable = new int[0];

   RemoteRequest$1(RemoteRequest outer, ResponseListener2 listener) {
      this.outer = outer;
      this.listener = listener;
   }

   @Override
   public void onFailure(Call call, IOException error) {
      int unused = 2 % 2;
      StringBuilder message = new StringBuilder();
      String prefix = decodeString(34, new int[]{}).intern();
      int state = counterA + 61;
      counterB = state % 128;
      if(state % 2 == 0) {
         CrashLogger.logError(message.append(prefix).append(error.getMessage()).toString());
         int length = ((Object[]) null).length;
      } else {
         CrashLogger.logError(message.append(prefix).append(error.getMessage()).toString());
      }

      // Only the exception's message reaches the listener, not the IOException itself.
      this.listener.onFailure(error.getMessage());
      int previous = counterB;
      // ((p | 79) << 1) - (p ^ 79) equals p + 79; with p = 1 that is 158 - 78 = 80.
      state = ((previous | 79) << 1) - (previous ^ 79);
      counterA = state % 128;
      if(state % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         int unused = 2 % 2;
         int previous = counterA;
         // (p & 75) + (p | 75) equals p + 75; with p = 0 the state is 75, which is odd.
         int state = (previous & 75) + (previous | 75);
         counterB = state % 128;
         boolean success;
         if(state % 2 == 0) {
            success = response.code() == 18416;
         } else {
            success = response.code() == 200;
         }

         if(success) {
            // Trimming lets a trailing newline pass parseInt; a non-numeric body throws
            // NumberFormatException, which the catch rethrows.
            int value = Integer.parseInt(response.body().string().trim());
            Event2 event = new Event2();
            state = counterA + 24 - 1;
            counterB = state % 128;
            event.setNumber(value);
            this.listener.onResponse(event);
            state = counterA + 86 - 1;
            counterB = state % 128;
            return;
         }

         StringBuilder message = new StringBuilder();
         int[] encoded = new int[]{};
         state = counterA + 87;
         counterB = state % 128;
         message.append(decodeString(40, encoded).intern());
         int code = response.code();
         previous = counterA;
         // (p ^ 101) + ((p & 101) << 1) is another form of p + 101.
         state = (previous ^ 101) + ((previous & 101) << 1);
         counterB = state % 128;
         ResponseListener2 target;
         if(state % 2 == 0) {
            CrashLogger.logError(message.append(code).toString());
            target = this.listener;
            ((RemoteRequest$1) null).hashCode();
         } else {
            CrashLogger.logError(message.append(code).toString());
            target = this.listener;
         }

         // The failure text is just the status digits, for example "404".
         target.onFailure(new StringBuilder().append("").append(response.code()).toString());
         state = counterB + 56 - 1;
         counterA = state % 128;
      } catch (Throwable thrown) {
         // Rethrows the original throwable unwrapped, including an IOException from reading the
         // body.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Each int carries two chars, in its high and low 16 bits, and two ints form one four-char
    * block for BlockCipher.decode. Four ints therefore yield eight chars. The data length must be
    * even.
    */
   private static String decodeString(int length, int[] data) {
      int unused = 2 % 2;
      char[] block = new char[4];
      char[] result = new char[data.length << 1];
      int[] key = keyTable.clone();
      int index = 0;
      while(index < data.length) {
         int state = counterA + 97;
         counterB = state % 128;
         block[0] = (char)(data[index] >> 16);
         block[1] = (char)data[index];
         block[2] = (char)(data[index + 1] >> 16);
         block[3] = (char)data[index + 1];
         BlockCipher.decode(block, key, false);
         result[index << 1] = block[0];
         result[(index << 1) + 1] = block[1];
         result[(index << 1) + 2] = block[2];
         result[(index << 1) + 3] = block[3];
         index += 2;
         state = counterA + 79;
         counterB = state % 128;
      }

      // length may not exceed twice data.length, or the String constructor throws
      // StringIndexOutOfBoundsException.
      return new String(result, 0, length);
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so any throwable propagates as is; the return type only lets callers
      // write throw.
      throw (T) thrown;
   }
}
