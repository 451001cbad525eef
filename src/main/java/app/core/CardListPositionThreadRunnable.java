/*
 * A Runnable that, when run, calls CardListController.dispatchRecordLabelAndQuit with the
 * controller, position and HandlerThread captured at construction; run takes no input of its own.
 */
package app.core;

import android.os.HandlerThread;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListPositionThreadRunnable implements Runnable {
    private final CardListController controller;
    private final int position;
    /**
     * Only handed through; this class neither starts nor quits the thread.
     */
    private final HandlerThread thread;

    public CardListPositionThreadRunnable(CardListController cardListController, int position, HandlerThread handlerThread) {
        this.controller = cardListController;
        this.position = position;
        this.thread = handlerThread;
    }

    @Override
    public void run() {
        CardListController.dispatchRecordLabelAndQuit(this.controller, this.position, this.thread);
    }
}
