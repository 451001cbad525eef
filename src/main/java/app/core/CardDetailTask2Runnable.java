/*
 * Runnable that calls SingleCardDetailActivity$2.invokeShowDragPanel with the task instance
 * captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity$2;

public class CardDetailTask2Runnable implements Runnable {
    private final SingleCardDetailActivity$2 task;

    public CardDetailTask2Runnable(SingleCardDetailActivity$2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        SingleCardDetailActivity$2.invokeShowDragPanel(task);
    }
}
