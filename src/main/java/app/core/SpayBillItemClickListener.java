/*
 * Click listener that passes the clicked view and the captured SpayBillHistoryItemActivity to that
 * class's static onCheckClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryItemActivity;

public class SpayBillItemClickListener implements View.OnClickListener {
    private final SpayBillHistoryItemActivity activity;

    public SpayBillItemClickListener(SpayBillHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayBillHistoryItemActivity.onCheckClicked(activity, view);
    }
}
