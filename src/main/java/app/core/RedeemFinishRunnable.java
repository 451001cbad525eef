/*
 * Runnable wrapping a RedeemModActivity$5$2 callback; running it passes that callback to the
 * static callShowNetworkError.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5$2;

public class RedeemFinishRunnable implements Runnable {
    private final RedeemModActivity$5$2 callback;

    public RedeemFinishRunnable(RedeemModActivity$5$2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RedeemModActivity$5$2.callShowNetworkError(callback);
    }
}
