/*
 * Click listener bound to one PointRedEnvelopeActivity that passes each click, with the clicked
 * view, to the activity's static validateAndSend.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeCancelClickListener implements View.OnClickListener {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeCancelClickListener(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PointRedEnvelopeActivity.validateAndSend(this.activity, view);
    }
}
