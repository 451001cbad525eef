/*
 * Runnable that holds an AsyncRequestTask for a CreditDetectActivity and, when run, passes both to
 * CreditDetectActivity.handleResult.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectResultTask implements Runnable {

    private final CreditDetectActivity activity;
    /**
     * Passed through unchanged, including null.
     */
    private final AsyncRequestTask result;

    public CreditDetectResultTask(CreditDetectActivity activity, AsyncRequestTask result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        CreditDetectActivity.handleResult(activity, result);
    }
}
