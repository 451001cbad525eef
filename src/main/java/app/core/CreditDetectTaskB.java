/*
 * Runnable that, when run, calls CreditDetectActivity.finishDetect with the activity captured at
 * construction; it holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectTaskB implements Runnable {

    private final CreditDetectActivity activity;

    public CreditDetectTaskB(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.finishDetect(activity);
    }
}
