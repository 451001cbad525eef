/*
 * Dialog button callback that forwards the dialog and its ClientResponse, together with the stored
 * PointSerialNoActivity, to that class's static forwardResult method.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class FailureListener2 implements DialogBuilder.ButtonCallback {
    private final PointSerialNoActivity activity;

    public FailureListener2(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogBuilder dialog, ClientResponse response) {
        PointSerialNoActivity.forwardResult(activity, dialog, response);
    }
}
