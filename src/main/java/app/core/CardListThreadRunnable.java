/*
 * A Runnable that, when run, passes the controller, SettingsStore3, position and HandlerThread
 * captured at construction to CardListController.dispatchRecordAndQuit; all four stay fixed for
 * the life of the instance.
 */
package app.core;

import android.os.HandlerThread;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListThreadRunnable implements Runnable {
    private final SettingsStore3 cardInfo;
    private final CardListController controller;
    private final int position;
    /**
     * Only forwarded; this class neither starts nor stops the thread.
     */
    private final HandlerThread thread;

    public CardListThreadRunnable(CardListController cardListController, SettingsStore3 cardInfo, int position, HandlerThread handlerThread) {
        this.controller = cardListController;
        this.cardInfo = cardInfo;
        this.position = position;
        this.thread = handlerThread;
    }

    @Override
    public void run() {
        CardListController.dispatchRecordAndQuit(this.controller, this.cardInfo, this.position, this.thread);
    }
}
