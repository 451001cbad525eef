/*
 * Runnable that captures a RedeemModActivity$2 and a payload string and, when run, passes both to
 * the static RedeemModActivity$2.showError.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$2;

public class RedeemModErrorRunnable implements Runnable {

    private final RedeemModActivity$2 classLoaderArray;

    private final String payload;

    public RedeemModErrorRunnable(RedeemModActivity$2 classLoaderArray, String payload) {
        this.classLoaderArray = classLoaderArray;
        this.payload = payload;
    }

    @Override
    public void run() {
        RedeemModActivity$2.showError(
                this.classLoaderArray,
                this.payload
        );
    }
}
