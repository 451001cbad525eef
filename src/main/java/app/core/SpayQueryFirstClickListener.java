/*
 * Click listener that forwards the clicked view and the captured SpayQueryActivity to that class's
 * static handleViewSelect.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryFirstClickListener implements View.OnClickListener {
    private final SpayQueryActivity activity;

    public SpayQueryFirstClickListener(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayQueryActivity.handleViewSelect(activity, view);
    }
}
