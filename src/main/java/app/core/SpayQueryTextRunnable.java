/*
 * Captures a string and a SpayQueryActivity; run passes both to the static showMessage, using the
 * text given at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryTextRunnable implements Runnable {
    private final SpayQueryActivity activity;
    private final String text;

    public SpayQueryTextRunnable(SpayQueryActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        SpayQueryActivity.showMessage(activity, text);
    }
}
