/*
 * Runnable holding one RedeemModActivity$2 that calls the static RedeemModActivity$2.close on it
 * each time it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$2;

public class RedeemModCloseRunnable implements Runnable {

    private final RedeemModActivity$2 data;

    public RedeemModCloseRunnable(RedeemModActivity$2 data) {
        this.data = data;
    }

    @Override
    public void run() {
        RedeemModActivity$2.close(this.data);
    }
}
