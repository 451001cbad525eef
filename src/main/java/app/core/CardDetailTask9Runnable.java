/*
 * Runnable that calls SingleCardDetailActivity$9.callShowDefaultAvatar with the task instance
 * captured at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity$9;

public class CardDetailTask9Runnable implements Runnable {
    private final SingleCardDetailActivity$9 task;

    public CardDetailTask9Runnable(SingleCardDetailActivity$9 task) {
        this.task = task;
    }

    @Override
    public void run() {
        SingleCardDetailActivity$9.callShowDefaultAvatar(task);
    }
}
