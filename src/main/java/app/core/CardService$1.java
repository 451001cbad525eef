package app.core;

import java.util.List;

class CardService$1 extends Mj<List<PackageData2>> {
   final CardService this$0;

   CardService$1(CardService outer) {
      try {
         this.this$0 = outer;
      } catch (ArrayStoreException e) {
         throw e;
      }
   }
}
