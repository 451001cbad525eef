/*
 * Logs each result with its success flag, then reports it to every callback in the inherited
 * config list as a list of items, an Integer value or a failure.
 */
package app.core;

public class ValueDispatcher extends ItemListBase<TaskListCallback> {

   private static long key = 7390504598916554846L;
   /**
    * decodeString reads length chars starting at position, so position plus length must not exceed
    * this array's size.
    */
   private static char[] table = {};

   private static String decodeString(int length, char xor, int position) {
      char[] result = new char[length];

      for (int i = 0; i < length; i++) {
         // i * key is long arithmetic; the char cast keeps only the low 16 bits of the combined
         // XOR.
         result[i] = (char) (table[i + position] ^ i * key ^ xor);
      }

      return new String(result);
   }

   public ValueDispatcher() {
      super(7);
   }

   @Override
   protected void dispatch(boolean success, Object item) {
      try {
         CrashLogger.logCrashWithIds(
            decodeString(54, '\ueb69', 0).intern() + success
         );

         // The two type checks below run independently, and a successful item matching neither
         // returns without notifying anyone.
         if (success && item != null) {
            if (Class.forName("").isInstance(item)) {
               for (int i = 0; i < this.config.size(); i++) {
                  this.config.get(i).onItems(((ItemList2) item).getItems());
               }
            }

            if (item instanceof Integer) {
               for (int i = 0; i < this.config.size(); i++) {
                  this.config.get(i).onValue((Integer) item);
               }
            }
            return;
         }

         // Reached on failure and also on success without an item.
         for (int i = 0; i < this.config.size(); i++) {
            this.config.get(i).onFailure();
         }
      } catch (ClassNotFoundException e) {
         // ClassNotFoundException escapes unchecked, so dispatch keeps the overridden signature.
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
