/*
 * Runnable holding one RedeemModActivity$2 that calls the static RedeemModActivity$2.loadData with
 * it each time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$2;

public class RedeemModLoadRunnable implements Runnable {

    private final RedeemModActivity$2 grayscaleBitmap;

    public RedeemModLoadRunnable(RedeemModActivity$2 grayscaleBitmap) {
        this.grayscaleBitmap = grayscaleBitmap;
    }

    @Override
    public void run() {
        RedeemModActivity$2.loadData(this.grayscaleBitmap);
    }
}
