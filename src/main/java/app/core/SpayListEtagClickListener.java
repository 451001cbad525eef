/*
 * Click listener that passes the clicked view and the captured SpayListEtagActivity to the static
 * refreshFromListener.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListEtagActivity;

public class SpayListEtagClickListener implements View.OnClickListener {
    private final SpayListEtagActivity activity;

    public SpayListEtagClickListener(SpayListEtagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListEtagActivity.refreshFromListener(activity, view);
    }
}
