/*
 * Runnable that captures a RedeemModActivity$5$2 and a string at construction and, when run,
 * passes both to the static RedeemModActivity$5$2.callShowSuccessMessage.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5$2;

public class RedeemModTextRunnable implements Runnable {

    private final String advertisementData;

    private final RedeemModActivity$5$2 exerciseSet;

    public RedeemModTextRunnable(RedeemModActivity$5$2 exerciseSet, String advertisementData) {
        this.exerciseSet = exerciseSet;
        this.advertisementData = advertisementData;
    }

    @Override
    public void run() {
        RedeemModActivity$5$2.callShowSuccessMessage(
                this.exerciseSet,
                this.advertisementData
        );
    }
}
