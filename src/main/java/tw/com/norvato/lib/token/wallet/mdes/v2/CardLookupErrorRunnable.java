/*
 * Runs on the delayed executor after a card lookup's queued follow-up has failed, and turns the
 * thrown error into a failed WalletResult for the listener of the task's parent.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CardLookupErrorRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final CardLookupErrorListener errorListener;
    final Throwable error;

    CardLookupErrorRunnable(CardLookupErrorListener cardLookupErrorListener, Throwable th) {
        this.errorListener = cardLookupErrorListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Walks lookupRunnable, task and parent to get the context and the listener; code 29
        // differs from the 30 used on the fallback path and the 28 used for provisioning.
        this.errorListener.lookupRunnable.task.parent.listener.onResult(new WalletResult(this.errorListener.lookupRunnable.task.parent.walletContext,
                this.errorListener.lookupRunnable.task.parent.walletContext, (byte) 29, WalletErrorCode.UNEXPECTED_ERROR, this.error));
        int i = toggle + 39;
        counter = i % 128;
    }
}
