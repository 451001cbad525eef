/*
 * Click listener that forwards the clicked view and the captured SpayListMultiChooseActivity to
 * the static onRadioClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListMultiChooseActivity;

public class SpayListMultiChooseClickListener implements View.OnClickListener {
    private final SpayListMultiChooseActivity activity;

    public SpayListMultiChooseClickListener(SpayListMultiChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListMultiChooseActivity.onRadioClicked(activity, view);
    }
}
