/*
 * Turns focus changes into calls on the bank account add activity, passing the held activity, the
 * view and whether it gained focus to the static handleFocusChange method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class BankAccountFocusListener implements View.OnFocusChangeListener {
    private final SpayBankAccountAddActivity activity;

    public BankAccountFocusListener(SpayBankAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SpayBankAccountAddActivity.handleFocusChange(activity, v, hasFocus);
    }
}
