/*
 * Click listener bound to one PointSerialNoActivity that passes each click, with its view, to the
 * activity's static forwardHide.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoClickListener implements View.OnClickListener {

    private final PointSerialNoActivity activity;

    public SerialNoClickListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PointSerialNoActivity.forwardHide(this.activity, view);
    }
}
