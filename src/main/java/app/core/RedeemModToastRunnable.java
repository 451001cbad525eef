/*
 * Runnable that captures a RedeemModActivity$5$2 and a string at construction and, when run,
 * passes both to the static RedeemModActivity$5$2.callShowFailure.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5$2;

public class RedeemModToastRunnable implements Runnable {

    private final RedeemModActivity$5$2  току;

    private final String currentTimeInSeconds;

    public RedeemModToastRunnable(RedeemModActivity$5$2 ток, String currentTimeInSeconds) {
        this. току = ток;
        this.currentTimeInSeconds = currentTimeInSeconds;
    }

    @Override
    public void run() {
        RedeemModActivity$5$2.callShowFailure(
                this. току,
                this.currentTimeInSeconds
        );
    }
}
