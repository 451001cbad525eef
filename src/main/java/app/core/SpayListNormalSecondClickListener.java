/*
 * Click listener that forwards the clicked view and the captured SpayListNormalActivity to the
 * static onBackClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListNormalActivity;

public class SpayListNormalSecondClickListener implements View.OnClickListener {
    private final SpayListNormalActivity activity;

    public SpayListNormalSecondClickListener(SpayListNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListNormalActivity.onBackClick(activity, view);
    }
}
