/*
 * Handles the response to a ConfigState$4 request and reports the outcome to the captured
 * StoreListener. A failed status or a missing body leaves the labelled block and leads to a
 * notifyChange with the error 443 string resource and the response code. onFailure reports the
 * error 444 string resource. A readable body is parsed by the outer ConfigState into a JsonObject:
 * a null result reports the raw body text, an empty value under a decoded key reports a message
 * read from the entry, and any other result is passed on with notifyEvent. Every fixed string
 * comes from decodeString, which uses the four static key chars.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;

import tw.com.galvonex.easyhami.R;
import com.google.gson.JsonObject;

class ConfigState$4$2 implements Callback {
   // Branch counters; their parity picks which code path runs.
   private static int stateIndex = 0;
   private static int stateToggle = 1;
   /**
    * The four key chars go to CipherUtil.decryptBlock in the order key4, key1, key3, key2;
    * changing any of them changes every decoded string.
    */
   private static char key1 = '\u0a6e';
   private static char key2 = '\uf605';
   private static char key3 = '\u4fd8';
   private static char key4 = '\u7baf';
   final ConfigState$4 this$1;

   ConfigState$4$2(ConfigState$4 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         // Every break leaves this block for the error report below it, while each path that
         // handles a body returns inside it, so only one notification is sent.
         failure: {
            if (!response.isSuccessful()) {
               break failure;
            }
            int toggle = stateIndex;
            // Equals toggle + 39, because a^b plus (a&b)<<1 equals a+b.
            int step = (toggle ^ 0x27) + ((toggle & 0x27) << 1);
            stateToggle = step % 128;
            if (step % 2 != 0) {
               if (response.body() == null) {
                  break failure;
               }
            } else {
               ResponseBody body = response.body();
               // Throws NullPointerException on this path.
               int nullLength = ((Object[]) null).length;
               if (body == null) {
                  break failure;
               }
            }
            // The body text is kept in content so it can be reused in the detail message if
            // parsing yields null.
            String content = response.body().string();
            ConfigState outer = this$1.this$0;
            int afterBody = stateToggle + 53;
            stateIndex = afterBody % 128;
            // A null entry is treated as an unusable body and reported with the raw text.
            JsonObject entry = ConfigState.access$3300(outer, content);
            if (entry == null) {
               StoreListener listener = this$1.val$listener;
               String encodedTitle = decodeString(new char[]{});
               int current = stateIndex;
               // Equals current + 71.
               int mixed = ((current | 0x47) << 1) - (current ^ 0x47);
               stateToggle = mixed % 128;
               String title = encodedTitle.intern();
               String message = decodeString(new char[]{}).intern();
               StringBuilder builder = new StringBuilder();
               String prefix = decodeString(new char[]{});
               int toggleValue = stateToggle;
               int sum = (toggleValue & 0x17) + (toggleValue | 0x17);
               stateIndex = sum % 128;
               // detail is the decoded prefix followed by the raw body text.
               String detail = builder.append(prefix.intern()).append(content).toString();
               int latest = stateToggle;
               int added = (latest ^ 0x71) + ((latest & 0x71) << 1);
               stateIndex = added % 128;
               listener.notifyChange(title, message, detail);
               int last = stateIndex + 1;
               stateToggle = last % 128;
               if (last % 2 == 0) {
                  ((ConfigState$4$2) null).superHashCode();
               }
               // Returning here keeps the error report after the labelled block from also being
               // sent.
               return;
            }
            String key = decodeString(new char[]{}).intern();
            // value is only tested for emptiness; TextUtils.isEmpty treats null and "" alike.
            String value = ConfigReader.getString(entry, key);
            if (TextUtils.isEmpty(value)) {
               StoreListener listener = this$1.val$listener;
               String encodedTitle = decodeString(new char[]{});
               int current = stateToggle;
               int mixed = ((current | 9) << 1) - (current ^ 9);
               stateIndex = mixed % 128;
               String title = encodedTitle.intern();
               String messageKey = decodeString(new char[]{}).intern();
               if (mixed % 2 != 0) {
                  // Throws NullPointerException on this path.
                  int nullLength = ((Object[]) null).length;
               }
               // The message shown comes from the entry itself, read under a second decoded key.
               listener.notifyChange(title, ConfigReader.getString(entry, messageKey),
                     decodeString(new char[]{}).intern());
               return;
            }
            // Success path: the whole parsed entry goes to the listener with an empty first
            // argument.
            this$1.val$listener.notifyEvent("", entry);
            int current = stateToggle;
            int sum = (current ^ 0x31) + ((current & 0x31) << 1);
            stateIndex = sum % 128;
            return;
         }
         // Reached only through break failure; the detail is a decoded prefix with the status code
         // appended, so a code of 500 adds "500".
         this$1.val$listener.notifyChange(decodeString(new char[]{}).intern(),
               MainApplication.getInstance().getApplicationContext()
                     .getString(R.string.sp_error_443_default_message),
               decodeString(new char[]{}).intern() + response.code());
         int toggle = stateToggle;
         int next = toggle + 97;
         stateIndex = next % 128;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onFailure(Call call, IOException error) {
      try {
         int index = stateIndex;
         int sum = (index & 0x2b) + (index | 0x2b);
         stateToggle = sum % 128;
         StoreListener listener = this$1.val$listener;
         String title = decodeString(new char[]{}).intern();
         int next = stateToggle + 104 - 1;
         stateIndex = next % 128;
         // The message comes from a string resource, looked up through the application context.
         String message = MainApplication.getInstance().getApplicationContext()
               .getString(R.string.sp_error_444_default_message);
         String encodedDetail = decodeString(new char[]{});
         if (next % 2 != 0) {
            // Throws NullPointerException on this path.
            int nullLength = ((Object[]) null).length;
         }
         String detail = encodedDetail.intern();
         listener.notifyChange(title, message, detail);
         int last = stateToggle + 7;
         stateIndex = last % 128;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Decodes character pairs with CipherUtil; the first decoded char holds the string length.
   private static String decodeString(char[] encoded) {
      // Output is the same size as the input; the input length must be even because each pass
      // reads two chars.
      char[] decoded = new char[encoded.length];
      int i = 0;
      char[] block = new char[2];
      while (i < encoded.length) {
         int step = stateIndex + 115;
         stateToggle = step % 128;
         block[0] = encoded[i];
         block[1] = encoded[i + 1];
         // Decrypts the two-char block in place, so block holds plaintext when it is copied out.
         CipherUtil.decryptBlock(block, key4, key1, key3, key2);
         decoded[i] = block[0];
         decoded[i + 1] = block[1];
         i += 2;
         int after = stateIndex + 35;
         stateToggle = after % 128;
      }
      // The first decoded char is the count of chars that follow; a value of 5 takes
      // decoded[1..5], so the input must hold at least count + 1 chars.
      char length = decoded[0];
      return new String(decoded, 1, length);
   }

   /**
    * Rethrows any throwable unchecked through the erased cast, as in onResponse and onFailure.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
