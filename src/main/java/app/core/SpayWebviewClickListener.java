/*
 * Click listener that forwards the clicked view and the captured SpayWebviewActivity to that
 * class's static onCloseClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayWebviewActivity;

public class SpayWebviewClickListener implements View.OnClickListener {
    private final SpayWebviewActivity activity;

    public SpayWebviewClickListener(SpayWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayWebviewActivity.onCloseClicked(activity, view);
    }
}
