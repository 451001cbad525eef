/*
 * Click listener that forwards each click and its View to PointSerialNoActivity's static
 * onViewClicked together with the activity captured at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class PointSerialNoClickListener implements View.OnClickListener {

    private final PointSerialNoActivity activity;

    public PointSerialNoClickListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PointSerialNoActivity.onViewClicked(activity, v);
    }
}
