/*
 * Click listener that forwards each click and its View to Redeem4gFlowActivity's static
 * onViewClicked together with the activity captured at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.Redeem4gFlowActivity;

public class Redeem4gViewClickListener implements View.OnClickListener {

    private final Redeem4gFlowActivity activity;

    public Redeem4gViewClickListener(Redeem4gFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Redeem4gFlowActivity.onViewClicked(activity, v);
    }
}
