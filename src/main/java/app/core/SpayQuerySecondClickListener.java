/*
 * Click listener that forwards the clicked view and the captured SpayQueryActivity to that class's
 * static handleViewTouch.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQuerySecondClickListener implements View.OnClickListener {
    private final SpayQueryActivity activity;

    public SpayQuerySecondClickListener(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayQueryActivity.handleViewTouch(activity, view);
    }
}
