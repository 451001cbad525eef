/*
 * Runnable that hands a HandlerThread to SingleCardDetailActivity.setWorkerThread for the given
 * activity when run. The activity and thread are captured at construction and never change.
 */
package app.core;

import android.os.HandlerThread;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

public class CardDetailThreadRunnable implements Runnable {
    private final SingleCardDetailActivity activity;
    private final HandlerThread thread;

    public CardDetailThreadRunnable(SingleCardDetailActivity activity, HandlerThread thread) {
        this.activity = activity;
        this.thread = thread;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.setWorkerThread(activity, thread);
    }
}
