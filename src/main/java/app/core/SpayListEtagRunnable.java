/*
 * Captures a string and a SpayListEtagActivity; run passes both unchanged to the static
 * showAmountFailureFromListener.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListEtagActivity;

public class SpayListEtagRunnable implements Runnable {
    private final SpayListEtagActivity activity;
    private final String text;

    public SpayListEtagRunnable(SpayListEtagActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        SpayListEtagActivity.showAmountFailureFromListener(activity, text);
    }
}
