/*
 * Delivers a provisioning queue failure to the operation listener as a WalletResult with code 28
 * and UNEXPECTED_ERROR, keeping the thrown error.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ProvisionErrorRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final ProvisionErrorListener errorListener;
    final Throwable error;

    ProvisionErrorRunnable(ProvisionErrorListener provisionErrorListener, Throwable th) {
        this.errorListener = provisionErrorListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Unlike the card lookup error runnables, this calls onFailure rather than onResult, and
        // it takes the context from the listener object itself.
        this.errorListener.listener.onFailure(new WalletResult(this.errorListener.walletContext, this.errorListener.walletContext, (byte) 28, WalletErrorCode.UNEXPECTED_ERROR, this.error));
        int i = counter + 25;
        toggle = i % 128;
    }
}
