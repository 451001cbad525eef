/*
 * Runnable that calls SingleCardDetailActivity$5.runRefresh with the task instance captured at
 * construction, when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity$5;

public class CardDetailTask5Runnable implements Runnable {
    private final SingleCardDetailActivity$5 task;

    public CardDetailTask5Runnable(SingleCardDetailActivity$5 task) {
        this.task = task;
    }

    @Override
    public void run() {
        SingleCardDetailActivity$5.runRefresh(task);
    }
}
