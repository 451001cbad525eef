/*
 * Runnable that captures an activity and an Android HandlerThread and, when run, passes both to
 * CoBrandedCardDetailActivity.quitHandlerThread.
 */
package app.core;

import android.os.HandlerThread;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailThreadTask implements Runnable {

    private final CoBrandedCardDetailActivity activity;
    /**
     * Held by reference, so the task keeps the thread object reachable until the task itself is
     * released.
     */
    private final HandlerThread thread;

    public CoBrandedDetailThreadTask(CoBrandedCardDetailActivity activity, HandlerThread thread) {
        this.activity = activity;
        this.thread = thread;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.quitHandlerThread(activity, thread);
    }
}
