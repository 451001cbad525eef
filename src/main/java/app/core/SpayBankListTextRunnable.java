/*
 * Captures a string and the SpayBankAccountListActivity; run passes both to the static
 * onBankNameChanged, so the text used is the value given at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListTextRunnable implements Runnable {
    private final SpayBankAccountListActivity activity;
    private final String text;

    public SpayBankListTextRunnable(SpayBankAccountListActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity.onBankNameChanged(activity, text);
    }
}
