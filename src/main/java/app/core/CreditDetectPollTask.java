/*
 * Every run() calls CreditDetectActivity.pollStatus on the stored activity. The task keeps no
 * count or stop flag of its own.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.pollStatus.
 */
public class CreditDetectPollTask implements Runnable {
    private final CreditDetectActivity activity;

    public CreditDetectPollTask(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.pollStatus(activity);
    }
}
