/*
 * Reports the outcome of an operation to every callback in the inherited config list. dispatch
 * first logs a title built from a decoded string and the success flag. It then sends a failure
 * notice, a pair of values plus a stored preference, a single trimmed text, or a null value,
 * chosen by the flag and the item.
 */
package app.core;

public class ActionDispatcher extends ItemListBase<StringCallback3> {

   /**
    * Only the low 16 bits of key reach the output, because each XOR result is cast to char.
    */
   private static long key = -3496809397152623179L;

   public ActionDispatcher() {
      super(0);
   }

   // The first char is the seed; each following char is XORed with its index times the seed and the key.
   private static String decodeString(char[] data) {
      char seed = data[0];
      // data[0] is the seed and is not part of the output, so the result is one char shorter and
      // data needs at least one element.
      char[] result = new char[data.length - 1];

      for (int i = 1; i < data.length; i++) {
         // i * seed is int arithmetic; XOR with the long key widens it to long before the cast
         // truncates it.
         result[i - 1] = (char) (data[i] ^ i * seed ^ key);
      }

      return new String(result);
   }

   @Override
   protected void dispatch(boolean success, Object item) {
      try {
         String title = new StringBuilder()
            .append(decodeString(new char[]{}).intern())
            .append(success)
            .toString();
         // Logging runs before any callback, on every call including failures.
         CrashLogger.logCrashWithIds(title);

         if (!success) {
            for (int i = 0; i < this.config.size(); i++) {
               this.config.get(i).onFailure();
            }
            return;
         }

         // A success with no item notifies no callback at all.
         if (item == null) {
            return;
         }

         if (Class.forName("").isInstance(item)) {
            ProfileSettings settings = (ProfileSettings) item;
            // Trimming before the comparison means surrounding whitespace does not change which
            // branch runs.
            String text = settings.text.trim();

            if (text.equals(decodeString(new char[]{}).intern())) {
               // The preference is stored once, before any callback sees the values.
               PrefsManager.storePreference(settings.header);
               for (int i = 0; i < this.config.size(); i++) {
                  this.config.get(i).onValues(settings.header, settings.subject);
               }
            } else {
               for (int i = 0; i < this.config.size(); i++) {
                  this.config.get(i).onValue(settings.text.trim());
               }
            }
            return;
         }

         // A successful item that fails the class check gives each callback onValue(null).
         for (int i = 0; i < this.config.size(); i++) {
            this.config.get(i).onValue(null);
         }
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
      // return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
