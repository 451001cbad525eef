/*
 * Defers CreditDetectActivity.showMessage for a stored activity and message string; running it
 * forwards both unchanged and does nothing else.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

public class CreditDetectMessageRunnable implements Runnable {

    private final CreditDetectActivity activity;
    private final String                message;

    public CreditDetectMessageRunnable(CreditDetectActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        CreditDetectActivity.showMessage(activity, message);
    }

}
