/*
 * Receives the result listener and the array of wallet hosts to work with.
 */
package app.core;

import androidx.annotation.NonNull;

interface WalletListener3 {
    void setListener(@NonNull WalletResult listener);

    void setWallets(@NonNull SecureElementCallback[] hosts);
}
