/*
 * Handles the reply to the authenticated request that RemoteRequest$3 enqueues, reporting through
 * that object's listener. A 200 response has its body text placed in Event2.content and delivered.
 * Any other status is logged with a decoded prefix and passed on as the status digits. A transport
 * failure is logged and its message forwarded. Four static key chars feed CipherUtil.decode, and
 * the counters are advanced on each call.
 */
package app.core;

import java.io.IOException;

class RemoteRequest$3$3 implements Callback {
   final RemoteRequest$3 outer;

   // branch selectors, updated on every call
   private static int counterA = 0;

   private static int counterB = 1;

   /**
    * The four key parts are passed to CipherUtil.decode in the order D, A, C, B.
    */
   private static char keyPartA = '\u7aff';

   private static char keyPartB = '\u9db6';

   private static char keyPartC = '\u7e1f';

   private static char keyPartD = '\u06ee';

   RemoteRequest$3$3(RemoteRequest$3 outer) {
      this.outer = outer;
   }

   @Override
   public void onFailure(Call call, IOException error) {
      int unused = 2 % 2;
      StringBuilder message = new StringBuilder();
      String prefix = decodeChars(new char[]{}).intern();
      int state = counterB + 26 - 1;
      counterA = state % 128;
      if(state % 2 != 0) {
         CrashLogger.logError(message.append(prefix).append(error.getMessage()).toString());
         int length = ((Object[]) null).length;
      } else {
         CrashLogger.logError(message.append(prefix).append(error.getMessage()).toString());
      }

      // Reports through the listener held by the RemoteRequest$3 that created this callback.
      this.outer.listener.onFailure(error.getMessage());
      int previous = counterA;
      // (p ^ 95) + ((p & 95) << 1) equals p + 95.
      state = (previous ^ 95) + ((previous & 95) << 1);
      counterB = state % 128;
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         int unused = 2 % 2;
         int previous = counterB;
         // Same identity with 49: the state becomes p + 49.
         int state = (previous ^ 49) + ((previous & 49) << 1);
         counterA = state % 128;
         if(response.code() == 200) {
            Event2 event = new Event2();
            // The body is read once and passed on unparsed, as the raw text.
            String text = response.body().string();
            previous = counterB;
            state = (previous ^ 105) + ((previous & 105) << 1);
            counterA = state % 128;
            if(state % 2 != 0) {
               event.content = text;
               this.outer.listener.onResponse(event);
               ((RemoteRequest$3$3) null).hashCode();
            } else {
               event.content = text;
               this.outer.listener.onResponse(event);
            }

            state = counterB + 21;
            counterA = state % 128;
         } else {
            StringBuilder message = new StringBuilder()
                  .append(decodeChars(new char[]{}).intern())
                  .append(response.code());
            previous = counterB;
            // With p = 1 this gives 62 + 2 = 64, which is even.
            state = (previous ^ 63) + ((previous & 63) << 1);
            counterA = state % 128;
            ResponseListener2 target;
            if(state % 2 != 0) {
               CrashLogger.logError(message.toString());
               target = this.outer.listener;
               int length = ((Object[]) null).length;
            } else {
               CrashLogger.logError(message.toString());
               target = this.outer.listener;
            }

            StringBuilder failure = new StringBuilder().append("");
            state = counterA + 29;
            counterB = state % 128;
            if(state % 2 != 0) {
               // As in the success path, the listener gets the status code as a decimal string.
               target.onFailure(failure.append(response.code()).toString());
            } else {
               target.onFailure(failure.append(response.code()).toString());
               int length = ((Object[]) null).length;
            }
         }

         state = counterB + 16 - 1;
         counterA = state % 128;
      } catch (Throwable thrown) {
         // Exceptions from reading the body or from listener code leave here unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decodes chars two at a time with CipherUtil.decode, so the data length must be even. The
    * decoded result carries its text length in slot 0. For example, if result[0] is 5, chars 1 to
    * 5 form the string.
    */
   private static String decodeChars(char[] data) {
      try {
         int unused = 2 % 2;
         int state = counterB + 41;
         counterA = state % 128;
         char[] result = new char[data.length];
         int index = 0;
         char[] pair = new char[2];
         while(index < data.length) {
            state = counterA + 9;
            counterB = state % 128;
            pair[0] = data[index];
            pair[1] = data[index + 1];
            CipherUtil.decode(pair, keyPartD, keyPartA, keyPartC, keyPartB);
            result[index] = pair[0];
            result[index + 1] = pair[1];
            index += 2;
         }

         // the first decoded char holds the text length
         String text = new String(result, 1, result[0]);
         state = counterB + 121;
         counterA = state % 128;
         return text;
      } catch (Throwable thrown) {
         // Rethrows unchecked, so callers see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
