/*
 * Each run() calls CreditDetectActivity.stopScanning on the captured activity. Repeated runs
 * repeat the call, because no state marks the stop as done.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.stopScanning.
 */
public class CreditDetectStopTask implements Runnable {
    private final CreditDetectActivity activity;

    public CreditDetectStopTask(CreditDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditDetectActivity.stopScanning(activity);
    }
}
