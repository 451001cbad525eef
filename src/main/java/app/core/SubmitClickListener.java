/*
 * Click listener for a PointSerialNoActivity that passes each click, with the clicked view, to the
 * activity class's static forwardViewEvent method.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class SubmitClickListener implements android.view.View.OnClickListener {
    private final PointSerialNoActivity activity;

    public SubmitClickListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        PointSerialNoActivity.forwardViewEvent(activity, v);
    }
}
