/*
 * Click listener bound to one PointRedEnvelopeActivity that passes each click, with its view, to
 * the activity's static handleBackClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeClickListener implements View.OnClickListener {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeClickListener(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PointRedEnvelopeActivity.handleBackClick(this.activity, view);
    }
}
