/*
 * Runnable that calls SingleCardDetailActivity$3.invokePostStatusMessage with the task instance
 * captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity$3;

public class CardDetailTask3Runnable implements Runnable {
    private final SingleCardDetailActivity$3 task;

    public CardDetailTask3Runnable(SingleCardDetailActivity$3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        SingleCardDetailActivity$3.invokePostStatusMessage(task);
    }
}
