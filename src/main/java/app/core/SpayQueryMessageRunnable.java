/*
 * Captures two strings and a SpayQueryActivity; run calls the static showPairMessage with the
 * activity, then first, then second.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryMessageRunnable implements Runnable {
    private final SpayQueryActivity activity;
    private final String first;
    private final String second;

    public SpayQueryMessageRunnable(SpayQueryActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        SpayQueryActivity.showPairMessage(activity, first, second);
    }
}
