/*
 * Calls SingleCardDetailActivity.refreshCardDetail on the stored activity whenever run() is
 * invoked. The task records nothing between runs.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.refreshCardDetail.
 */
public class SingleCardPauseTask implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardPauseTask(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.refreshCardDetail(activity);
    }
}
