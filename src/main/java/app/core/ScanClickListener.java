/*
 * Click listener bound to a PointSerialNoActivity; every click on the view it is set on goes, with
 * that view, to forwardDisplay.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class ScanClickListener implements android.view.View.OnClickListener {
    private final PointSerialNoActivity activity;

    public ScanClickListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        PointSerialNoActivity.forwardDisplay(activity, v);
    }
}
