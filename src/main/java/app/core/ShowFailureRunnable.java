/*
 * Captures the four dialog values at construction so that run, on whatever thread it is posted to,
 * hands exactly those values to the activity's showFailureDialog; no value is checked, so a null
 * reaches the dialog as it is.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

/**
 * Shows the card-selection screen's failure dialog on the UI thread.
 */
public final class ShowFailureRunnable implements Runnable {
    private final InAppPaySelectCreditCardActivity activity;
    private final String tag;
    private final String title;
    private final String message;
    private final String code;

    public ShowFailureRunnable(InAppPaySelectCreditCardActivity activity, String tag, String title, String message, String code) {
        this.activity = activity;
        this.tag = tag;
        this.title = title;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        activity.showFailureDialog(tag, title, message, code);
    }
}
