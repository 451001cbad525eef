package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletResult;

/** Hears the outcome of an operation on a token (update, delete, suspend, resume, activate). */
public interface TokenAction {
    void onResult(WalletResult result);
}
