/*
 * Defers CreditDetectActivity.runUpdate for one activity instance; each run makes that single call
 * with the stored activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectUpdateRunnable implements Runnable {

    private final CreditDetectActivity activity;

    public CreditDetectUpdateRunnable(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.runUpdate(activity);
    }

}
