/*
 * Click listener that sends the clicked view, together with the SpayBankAccountListActivity
 * captured at construction, to that class's static onViewClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListClickListener implements View.OnClickListener {
    private final SpayBankAccountListActivity activity;

    public SpayBankListClickListener(SpayBankAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayBankAccountListActivity.onViewClicked(activity, view);
    }
}
