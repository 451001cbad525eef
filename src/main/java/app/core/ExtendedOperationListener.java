/*
 * Adds start, success and failure callbacks to OperationListener, each given the operation and
 * wallet plus a flag: cancelable, or destructive on success.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ExtendedOperationListener extends OperationListener {
    void onStarted(@NonNull AbstractOperation operation, @NonNull WalletFacade wallet, boolean cancelable);
    void onSucceeded(@NonNull AbstractOperation operation, @NonNull WalletFacade wallet, boolean destructive);
    void onFailed(@NonNull AbstractOperation operation, @NonNull WalletFacade wallet, boolean cancelable);
}
