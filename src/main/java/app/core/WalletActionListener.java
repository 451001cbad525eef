/*
 * Callback contract: onUserAction receives a UserAction value and onResult a WalletResult; two of
 * the UserAction constants are deprecated.
 */
package app.core;

public interface WalletActionListener {
   void onUserAction(UserAction action);

   void onResult(WalletResult result);

   enum UserAction {
      SendUserInformation,
      ActivatingUser,
      Logon,
      UpdateUserToken,
      @Deprecated
      AquirePuk,
      @Deprecated
      ResetPin
   }
}
