/*
 * Declares secure element access: read its serial, acquire a WalletBase2 by numeric type (possibly
 * null, or refused by exception), and close.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.norvato.lib.wallet.sewallet.AccessSecureElementNotAllowedException;

public interface SecureElementAccess {
   String getSerial();

   @Nullable
   WalletBase2 acquire(int type, @NonNull RequestOptions2 options) throws AccessSecureElementNotAllowedException;

   void close();
}
