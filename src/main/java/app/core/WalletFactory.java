/*
 * Script factory that maps three categories to concrete script classes and delegates module
 * creation and support checks to a registered ScriptListener. register must run before
 * createRunner or canHandle, because both dereference the listener, which starts out null.
 */
package app.core;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public class WalletFactory implements ScriptFactory {
   private ScriptListener listener = null;
   
   @Override
   public final void register(ScriptListener listener) {
      this.listener = listener;
   }

   @Override
   public Script createScript(ScriptHost host, WalletCategory category, ScriptParams params) throws ScriptErrorException {
      // Transport, Financial and Identification give TransportBalance, ScriptRunnerBase2 and
      // ScriptSessionBase; any other category, null included, yields null.
      return (Script)(category == WalletCategory.Transport ? new TransportBalance(host, params) : (category == WalletCategory.Financial ? new ScriptRunnerBase2(host, params) : (category == WalletCategory.Identification ? new ScriptSessionBase(host, params) : null)));
   }

   @Override
   public final ScriptModule createRunner(ScriptHost host, WalletCategory category) throws ScriptErrorException {
      // The host is cast to ScriptCandidate, so a host of another type throws ClassCastException.
      ScriptModule module = this.listener.create(this, (ScriptCandidate)host, category);
      // A module whose class does not match its category is rejected, for example a
      // ScriptRunnerBase2 for Transport; a null module fails these three categories but is
      // returned as is for any other.
      if (category == WalletCategory.Transport && !(module instanceof TransportBalance)) {
         throw new ScriptErrorException("");
      } else if (category == WalletCategory.Financial && !(module instanceof ScriptRunnerBase2)) {
         throw new ScriptErrorException("");
      } else if (category == WalletCategory.Identification && !(module instanceof ScriptSessionBase)) {
         throw new ScriptErrorException("");
      } else {
         return module;
      }
   }

   @Override
   public final boolean canHandle(ScriptCandidate candidate, WalletCategory category) {
      return this.listener.isSupported(candidate, category);
   }
}
