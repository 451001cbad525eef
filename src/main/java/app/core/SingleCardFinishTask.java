/*
 * Each run() calls SingleCardDetailActivity.triggerPointLockedDialog for the captured activity.
 * Nothing prevents that call from happening more than once.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.triggerPointLockedDialog.
 */
public class SingleCardFinishTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardFinishTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.triggerPointLockedDialog(activity);
    }
}
