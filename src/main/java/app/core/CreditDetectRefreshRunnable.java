/*
 * Defers CreditDetectActivity.runRefresh for one activity instance; each run makes that single
 * call with the stored activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectRefreshRunnable implements Runnable {

    private final CreditDetectActivity activity;

    public CreditDetectRefreshRunnable(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.runRefresh(activity);
    }

}
