/*
 * Runnable that, when run, calls CreditDetectActivity.startDetect with the activity captured at
 * construction; it holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectTaskA implements Runnable {

    private final CreditDetectActivity activity;

    public CreditDetectTaskA(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.startDetect(activity);
    }
}
