/*
 * Callback given to ApiClient4 that sends an error to the device reporter and data to the captured
 * listener. On error, it decodes a category and a label with decodeString and packs the outer
 * ConfigState's tag, the error and the captured value into a JSON entry. It then passes all of
 * these to DeviceReporter.report with a nested callback. On data, it forwards the event message to
 * the StoreListener along with a decoded string. The static counters stateIndex and stateToggle
 * are shared by every instance and by decodeString, and each call rewrites them.
 */
package app.core;
import com.google.gson.JsonObject;

class ConfigState$3 implements ApiClient4.ResultCallback {
   // Branch counters; their parity picks which code path runs.
   private static int stateIndex = 0;
   private static int stateToggle = 1;
   /**
    * Subtracted from every decoded char after base is added, so base and charOffset together set
    * the net offset.
    */
   private static int charOffset = 128;
   /**
    * Outer instance, value and listener captured from the enclosing scope when the callback was
    * created.
    */
   final ConfigState this$0;
   final String val$value;
   final StoreListener val$listener;

   ConfigState$3(ConfigState outer, String value, StoreListener listener) {
      this.this$0 = outer;
      this.val$value = value;
      this.val$listener = listener;
   }

   @Override
   public void onError(String error) {
      try {
         int next = stateIndex + 95;
         stateToggle = next % 128;
         DeviceReporter reporter;
         int shift;
         int length;
         char[] encoded;
         int base;
         // Parity of next picks the decode parameters: with stateIndex 0, next is 95, which is
         // odd, so the second set (shift 5, length 7, base 237) is used.
         if (next % 2 == 0) {
            reporter = DeviceReporter.getInstance();
            shift = 2;
            length = 8;
            encoded = new char[]{};
            base = 30953;
         } else {
            reporter = DeviceReporter.getInstance();
            shift = 5;
            length = 7;
            encoded = new char[]{};
            base = 237;
         }
         String category = decodeString(shift, false, length, encoded, base).intern();
         char[] keyChars = {};
         int toggle = stateToggle;
         // Same as toggle + 31, because a^b plus (a&b)<<1 always equals a+b.
         int step = (toggle ^ 0x1f) + ((toggle & 0x1f) << 1);
         stateIndex = step % 128;
         String label = decodeString(5, false, 13, keyChars, 228).intern();
         String tag = ConfigState.access$2300(this$0);
         if (step % 2 != 0) {
            // Throws NullPointerException on this path.
            int nullLength = ((Object[]) null).length;
         }
         // The entry joins the outer tag, the error text and the captured value, and is built
         // before report so it can travel with the report.
         JsonObject entry = ConfigState.BundleLoader.addTaggedEntry(tag, error, val$value);
         ConfigState$3$3 callback = new ConfigState$3$3(this);
         int counter = stateToggle + 38 - 1;
         stateIndex = counter % 128;
         reporter.report(error, category, label, entry, callback);
         int last = stateIndex + 62 - 1;
         stateToggle = last % 128;
         if (last % 2 == 0) {
            ((ConfigState$3) null).superHashCode();
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, checked exceptions included, without
         // wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onData(Event event) {
      int index = stateIndex;
      // Equals index + 17, written as (a|b)<<1 minus a^b.
      int first = ((index | 0x11) << 1) - (index ^ 0x11);
      stateToggle = first % 128;
      StoreListener listener = val$listener;
      String message = event.message;
      char[] keyChars = new char[]{};
      int current = stateIndex;
      // Equals current + 41, because a&b plus a|b equals a+b.
      int second = (current & 0x29) + (current | 0x29);
      stateToggle = second % 128;
      // The listener gets the event message as both its first and third argument, with the decoded
      // string in the middle.
      listener.notifyChange(message, decodeString(7, true, 10, keyChars, 15677).intern(), event.message);
      int third = stateToggle + 108 - 1;
      stateIndex = third % 128;
   }

   // Decodes an obfuscated string constant by offsetting, rotating and optionally reversing its characters.
   private static String decodeString(int shift, boolean reverse, int length, char[] encoded, int base) {
      int next = stateToggle + 61;
      stateIndex = next % 128;
      char[] chars = new char[length];
      int i = 0;
      while (i < length) {
         // Each char is base plus the encoded char, then minus charOffset; for example, base 237
         // and encoded 10 give 247, then 119.
         chars[i] = (char) (base + encoded[i]);
         chars[i] -= charOffset;
         i++;
         int step = stateToggle + 45;
         stateIndex = step % 128;
      }
      if (shift > 0) {
         char[] copy = new char[length];
         System.arraycopy(chars, 0, copy, 0, length);
         // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; shift must
         // not exceed length.
         System.arraycopy(copy, 0, chars, length - shift, shift);
         System.arraycopy(copy, shift, chars, 0, length - shift);
      }
      if (reverse) {
         char[] reversed = new char[length];
         int j = 0;
         while (j < length) {
            int step = stateIndex + 19;
            stateToggle = step % 128;
            if (step % 2 == 0) {
               reversed[j] = chars[length - j];
               j += 89;
               continue;
            }
            reversed[j] = chars[length - j - 1];
            j++;
         }
         chars = reversed;
      }
      return new String(chars);
   }

   /**
    * T is erased, so the cast never fails at runtime; the RuntimeException return type lets
    * callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
