/*
 * Runnable wrapping a RedeemModActivity$5$2 callback; running it passes that callback to the
 * static callShowModError.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5$2;

public class RedeemSuccessRunnable implements Runnable {
    private final RedeemModActivity$5$2 callback;

    public RedeemSuccessRunnable(RedeemModActivity$5$2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RedeemModActivity$5$2.callShowModError(callback);
    }
}
