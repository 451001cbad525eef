/*
 * Dialog button callback bound to one PointRedEnvelopeActivity that passes each result's builder
 * and response to the activity's static onDialogDismissed.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeResponseListener implements DialogBuilder.ButtonCallback {

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeResponseListener(PointRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogBuilder builder, ClientResponse response) {
        PointRedEnvelopeActivity.onDialogDismissed(this.activity, builder, response);
    }
}
