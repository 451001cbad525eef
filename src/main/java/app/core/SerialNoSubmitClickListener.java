/*
 * Click listener bound to one PointSerialNoActivity that passes each click, with its view, to the
 * activity's static forwardClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SerialNoSubmitClickListener implements View.OnClickListener {

    private final PointSerialNoActivity activity;

    public SerialNoSubmitClickListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PointSerialNoActivity.forwardClick(this.activity, view);
    }
}
