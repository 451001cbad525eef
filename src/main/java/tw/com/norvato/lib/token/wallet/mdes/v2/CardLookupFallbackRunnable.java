/*
 * Reports a failed card lookup task, delivered by CardLookupFallbackListener, to the parent's
 * listener as a WalletResult with code 30 and UNEXPECTED_ERROR, keeping the original Throwable.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CardLookupFallbackRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final CardLookupFallbackListener fallbackListener;
    final Throwable error;

    CardLookupFallbackRunnable(CardLookupFallbackListener cardLookupFallbackListener, Throwable th) {
        this.fallbackListener = cardLookupFallbackListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The wallet context is passed as both context arguments, the same as in the other error
        // runnables; the listener gets exactly one onResult per run.
        this.fallbackListener.task.parent.listener.onResult(new WalletResult(this.fallbackListener.task.parent.walletContext, this.fallbackListener.task.parent.walletContext, (byte) 30, WalletErrorCode.UNEXPECTED_ERROR, this.error));
        int i = toggle + 87;
        counter = i % 128;
    }
}
