/*
 * Runnable that holds a RedeemModActivity$5$2 callback, a JSONException and a message, and when
 * run passes all three to the static callOpenErrorPage.
 */
package app.core;

import org.json.JSONException;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5$2;

public class RedeemErrorRunnable implements Runnable {
    private final RedeemModActivity$5$2 callback;
    private final JSONException error;
    private final String message;

    public RedeemErrorRunnable(RedeemModActivity$5$2 callback, JSONException error, String message) {
        this.callback = callback;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        RedeemModActivity$5$2.callOpenErrorPage(callback, error, message);
    }
}
