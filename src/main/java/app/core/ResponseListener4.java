/*
 * Dialog button callback that forwards the dialog and its ClientResponse, with the stored
 * PointSerialNoActivity, to the static forwardPair method of that activity class.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class ResponseListener4 implements DialogBuilder.ButtonCallback {
    private final PointSerialNoActivity activity;

    public ResponseListener4(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogBuilder dialog, ClientResponse response) {
        PointSerialNoActivity.forwardPair(activity, dialog, response);
    }
}
