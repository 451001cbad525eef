/*
 * Pairs a BaseTask built from a code with an Android Bundle of extras and a wallet-state exception
 * that callers read back.
 */
package app.core;

import android.os.Bundle;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class WalletResponse extends BaseTask {

    public WalletResponse(int code) {
        super(code);
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public WalletResponse setExtras(final Bundle extras) {
        this.extras = extras;
        return this;
    }

    public IllegalWalletStateException getError() {
        return error;
    }

    private Bundle extras;
    private IllegalWalletStateException error;
}
