/*
 * Runnable that defers SingleCardDetailActivity$9.callShowAvatar until run. It passes the task
 * instance and a Bitmap, both fixed at construction.
 */
package app.core;

import android.graphics.Bitmap;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity$9;

public class CardDetailBitmapRunnable implements Runnable {
    private final SingleCardDetailActivity$9 task;
    private final Bitmap bitmap;

    public CardDetailBitmapRunnable(SingleCardDetailActivity$9 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        SingleCardDetailActivity$9.callShowAvatar(task, bitmap);
    }
}
