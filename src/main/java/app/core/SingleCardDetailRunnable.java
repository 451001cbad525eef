/*
 * Runnable that, when run, calls SingleCardDetailActivity.hideProgress on the activity given at
 * construction; it keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

public class SingleCardDetailRunnable implements Runnable {
    private final SingleCardDetailActivity activity;

    public SingleCardDetailRunnable(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.hideProgress(this.activity);
    }
}
