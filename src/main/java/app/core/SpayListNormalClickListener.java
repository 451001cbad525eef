/*
 * Click listener that forwards the clicked view and the captured SpayListNormalActivity to the
 * static onRadioClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListNormalActivity;

public class SpayListNormalClickListener implements View.OnClickListener {
    private final SpayListNormalActivity activity;

    public SpayListNormalClickListener(SpayListNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListNormalActivity.onRadioClick(activity, view);
    }
}
