/*
 * Delivers one queued error. run builds a WalletResult with MdesCore.DEFAULT_ID for both ids, byte
 * 39 and WalletErrorCode.GENERIC, attaches the captured Throwable, and passes it to the listener
 * held by the parent DispatchErrorCallback.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ErrorDispatchRunnable implements Runnable {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final Throwable error;
    final DispatchErrorCallback parent;

    ErrorDispatchRunnable(DispatchErrorCallback parent, Throwable th) {
        this.parent = parent;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The byte 39 is the only argument that differs from ErrorNotifyRunnable's otherwise
        // matching result, which uses 41.
        this.parent.listener.onFailure(new WalletResult(MdesCore.DEFAULT_ID, MdesCore.DEFAULT_ID, (byte) 39, WalletErrorCode.GENERIC, this.error));
        int i =  indexA + 15;
        indexB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }
}
