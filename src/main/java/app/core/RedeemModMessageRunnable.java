/*
 * Runnable that captures a RedeemModActivity$2 and a message string and, when run, passes both to
 * the static RedeemModActivity$2.showMessage.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$2;

public class RedeemModMessageRunnable implements Runnable {

    private final RedeemModActivity$2 activity;

    private final String message;

    public RedeemModMessageRunnable(RedeemModActivity$2 activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        RedeemModActivity$2.showMessage(
                this.activity,
                this.message
        );
    }
}
