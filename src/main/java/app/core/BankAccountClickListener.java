/*
 * Turns a view click into a call on the bank account add activity: each click passes the held
 * activity and the clicked view to the static handleClick method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class BankAccountClickListener implements View.OnClickListener {
    private final SpayBankAccountAddActivity activity;

    public BankAccountClickListener(SpayBankAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpayBankAccountAddActivity.handleClick(activity, v);
    }
}
