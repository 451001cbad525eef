/*
 * Packages an activity and a message string. When the runnable runs, it passes both to the
 * activity class's static showMessage method.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class MessageRunnable implements Runnable {
    private final SpayBankAccountAddActivity activity;
    private final String message;

    public MessageRunnable(SpayBankAccountAddActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SpayBankAccountAddActivity.showMessage(activity, message);
    }
}
