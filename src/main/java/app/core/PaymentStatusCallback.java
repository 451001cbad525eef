/*
 * A completion callback tied to one activity and a numeric id. The outcome flag and the error are
 * forwarded, together with both, to dispatchPaymentStatus.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPayMainActivity;

public class PaymentStatusCallback implements FailureCallback {
    private final InAppPayMainActivity activity;
    private final long id;

    public PaymentStatusCallback(InAppPayMainActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onComplete(boolean success, ApiError error) {
        InAppPayMainActivity.dispatchPaymentStatus(activity, id, success, error);
    }
}
