/*
 * Queue error listener bound straight to a CardLookupTask. When the task fails, it posts a
 * CardLookupFallbackRunnable holding the error to the delayed executor, so the report is made
 * there and not inside onError.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.TaskQueue;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class CardLookupFallbackListener implements TaskQueue.ErrorListener {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * The task's parent supplies both the wallet context and the listener for the report.
     */
    final CardLookupTask task;

    CardLookupFallbackListener(CardLookupTask cardLookupTask) {
        this.task = cardLookupTask;
    }

    @Override // tw.com.norvato.lib.token.utils.TaskQueue.ErrorListener
    public void onError(Throwable error) {
        DelayedExecutor.post(new CardLookupFallbackRunnable(this, error));
        int i = counter + 5;
        toggle = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
