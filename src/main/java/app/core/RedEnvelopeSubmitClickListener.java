/*
 * Click listener bound to one PointRedEnvelopeActivity that passes each click, with its view, to
 * the activity's static openReadme.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeSubmitClickListener implements View.OnClickListener {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeSubmitClickListener(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PointRedEnvelopeActivity.openReadme(this.activity, view);
    }
}
