/*
 * Script module that reads a transport balance by calling the script function resolved for
 * GetBalance with the TRANSPORT_GETBALANCE argument.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public class TransportBalance extends ScriptModule {
   /**
    * Resolved once per instance; field initializers run after super(host, params) returns, so
    * getFunction sees a constructed ScriptModule.
    */
   protected final String balanceKey = getFunction("GetBalance");
   
   public TransportBalance(ScriptHost host, ScriptParams params) throws ScriptErrorException {
      super(host, params);
   }

   public String getBalance() {
      String balance;
      try {
         balance = (String)this.callFunction(this.balanceKey, "TRANSPORT_GETBALANCE");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

      // A null result is turned into a ScriptErrorException with an empty message instead of being
      // returned.
      if (balance == null) {
         throw sneakyThrow(new ScriptErrorException(""));
      } else {
         return balance;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
