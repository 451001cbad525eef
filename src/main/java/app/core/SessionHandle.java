/*
 * A WalletWebpage built from a WalletBundle, whose constructor only this package can call.
 */
package app.core;

public final class SessionHandle extends WalletWebpage {
   SessionHandle(WalletBundle bundle) {
      super(bundle);
   }
}
