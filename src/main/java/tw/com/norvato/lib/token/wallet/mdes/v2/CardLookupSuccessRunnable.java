/*
 * Follow-up that CardLookupRunnable queues after a token was not found. It drops the token's
 * pending callback and then tells the wallet service that the token's status is UPDATED.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class CardLookupSuccessRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final CardLookupRunnable lookupRunnable;

    CardLookupSuccessRunnable(CardLookupRunnable cardLookupRunnable) {
        this.lookupRunnable = cardLookupRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = toggle + 87;
        counter = i % 128;
        // CardLookupRunnable has already marked this callback completed; here its entry leaves the
        // context's callbacks.
        this.lookupRunnable.task.parent.walletContext.callbacks.remove(this.lookupRunnable.task.tokenId);
        this.lookupRunnable.task.parent.walletContext.service.updateStatus(this.lookupRunnable.task.tokenId, TokenStore.StatusKind.UPDATED);
        int i2 = toggle + 75;
        counter = i2 % 128;
    }
}
