/*
 * Result callback that fixes an activity and four strings at construction and forwards them, with
 * each incoming message, to PointRedEnvelopeActivity.verifyPhone.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeResultCallback implements AppUtils2.ResultCallback {

    private final String phone;
    private final String send;
    private final String storeLimit;
    private final String month;
    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeResultCallback(PointRedEnvelopeActivity activity, String phone, String send, String storeLimit, String month) {
        this.activity = activity;
        this.phone = phone;
        this.send = send;
        this.storeLimit = storeLimit;
        this.month = month;
    }

    /**
     * The four strings stay the same across calls. Only the message changes, and it is passed
     * last, after phone, send, storeLimit and month.
     */
    @Override
    public void onMessage(String message) {
        PointRedEnvelopeActivity.verifyPhone(
                this.activity,
                this.phone,
                this.send,
                this.storeLimit,
                this.month,
                message
        );
    }
}
