/*
 * Defers CreditDetectActivity.runClose for one activity instance; each run makes that single call
 * with the stored activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectCloseRunnable implements Runnable {

    private final CreditDetectActivity activity;

    public CreditDetectCloseRunnable(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.runClose(activity);
    }

}
