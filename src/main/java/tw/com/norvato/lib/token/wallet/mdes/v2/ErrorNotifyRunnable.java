/*
 * Delivers one error captured by a TokenErrorCallback. It builds a GENERIC WalletResult with
 * MdesCore.DEFAULT_ID for both ids, byte 41 and the Throwable, and hands it to the parent's
 * listener.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ErrorNotifyRunnable implements Runnable {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final Throwable error;
    final TokenErrorCallback parent;

    ErrorNotifyRunnable(TokenErrorCallback parent, Throwable th) {
        this.parent = parent;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The listener is read through parent at run time, so it is the one that was given to the
        // TokenErrorCallback.
        this.parent.listener.onFailure(new WalletResult(MdesCore.DEFAULT_ID, MdesCore.DEFAULT_ID, (byte) 41, WalletErrorCode.GENERIC, this.error));
        int i =  indexA + 71;
        indexB = i % 128;
        if (!(i % 2 == 0)) {
        }
    }
}
