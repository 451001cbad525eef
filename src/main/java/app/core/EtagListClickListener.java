/*
 * Routes each click, with the clicked view and the activity captured at construction, to
 * SpayListEtagActivity's static finishFromListener method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayListEtagActivity;

public class EtagListClickListener implements View.OnClickListener {
    private final SpayListEtagActivity activity;

    public EtagListClickListener(SpayListEtagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayListEtagActivity.finishFromListener(activity, view);
    }
}
