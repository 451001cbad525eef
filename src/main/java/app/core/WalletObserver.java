/*
 * Observer callbacks for a wallet: ready facade, failure result, progress, state changes, and
 * title-and-message notices.
 */
package app.core;

public interface WalletObserver {
   void onWalletReady(WalletFacade wallet);

   void onFailure(WalletResult result);

   void onProgress(int progress);

   void onStateChanged(int state);

   void onMessage(String title, String message);
}
