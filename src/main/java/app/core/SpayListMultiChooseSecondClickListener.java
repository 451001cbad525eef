/*
 * Click listener that forwards the clicked view and the captured SpayListMultiChooseActivity to
 * that class's static onCancelClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListMultiChooseActivity;

public class SpayListMultiChooseSecondClickListener implements View.OnClickListener {
    private final SpayListMultiChooseActivity activity;

    public SpayListMultiChooseSecondClickListener(SpayListMultiChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListMultiChooseActivity.onCancelClicked(activity, view);
    }
}
