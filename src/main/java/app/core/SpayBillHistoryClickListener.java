/*
 * Click listener that forwards the clicked view and the SpayBillHistoryActivity captured at
 * construction to that class's static handleClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryActivity;

public class SpayBillHistoryClickListener implements View.OnClickListener {
    private final SpayBillHistoryActivity activity;

    public SpayBillHistoryClickListener(SpayBillHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayBillHistoryActivity.handleClick(activity, view);
    }
}
