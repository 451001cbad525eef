/*
 * Anonymous TypeToken subclass that keeps the List<PackageData2> type argument available to Gson
 * at runtime.
 */
package app.core;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CardService$1 extends TypeToken<List<PackageData2>> {
   /**
    * Reference to the enclosing CardService.
    */
   final CardService this$0;

   CardService$1(CardService outer) {
      try {
         this.this$0 = outer;
      } catch (ArrayStoreException e) {
         throw e;
      }
   }
}
