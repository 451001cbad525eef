/*
 * Toolbar navigation click handler for PointSerialNoCaptureActivity that forwards each click and
 * its View to the activity's onBackClicked.
 */
package app.core;

import android.view.View;

class CaptureBackClickListener implements View.OnClickListener {

    private final PointSerialNoCaptureActivity activity;

    public CaptureBackClickListener(PointSerialNoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked(v);
    }
}
