/*
 * Runnable that captures a RedeemModActivity$5 and an Event and, when run, passes both to the
 * static RedeemModActivity$5.dispatchError.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5;

public class RedeemModResultRunnable implements Runnable {

    private final Event subscribe;

    private final RedeemModActivity$5 length;

    public RedeemModResultRunnable(RedeemModActivity$5 length, Event result) {
        this.length = length;
        this.subscribe = result;
    }

    @Override
    public void run() {
        RedeemModActivity$5.dispatchError(
                this.length,
                this.subscribe
        );
    }
}
