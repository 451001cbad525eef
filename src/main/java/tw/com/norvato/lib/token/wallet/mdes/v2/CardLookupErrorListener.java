/*
 * Queue error listener for the follow-up task that a card lookup enqueues. It does not report the
 * failure inside onError; instead it posts a CardLookupErrorRunnable carrying the error to the
 * delayed executor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class CardLookupErrorListener implements TaskQueue.ErrorListener {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * Through this lookup the posted runnable reaches the task's parent, which holds the wallet
     * context and the listener.
     */
    final CardLookupRunnable lookupRunnable;

    CardLookupErrorListener(CardLookupRunnable cardLookupRunnable) {
        this.lookupRunnable = cardLookupRunnable;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable error) {
        DelayedExecutor.post(new CardLookupErrorRunnable(this, error));
        int i = counter + 9;
        toggle = i % 128;
    }
}
