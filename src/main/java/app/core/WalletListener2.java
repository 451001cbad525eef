/*
 * Callback pair: a loaded WalletFacade array on success, a WalletResult on error.
 */
package app.core;

public interface WalletListener2 {
   void onWalletsLoaded(WalletFacade[] wallets);

   void onError(WalletResult result);
}
