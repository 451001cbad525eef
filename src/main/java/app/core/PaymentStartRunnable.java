/*
 * Captures an order id, a merchant id and a token with the main pay activity. When run, it
 * forwards them to the static dispatchPaymentStart in that order.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPayMainActivity;

public class PaymentStartRunnable implements Runnable {
    private final InAppPayMainActivity activity;
    private final String orderId;
    private final String merchantId;
    private final String token;

    public PaymentStartRunnable(InAppPayMainActivity activity, String orderId,
                                String merchantId, String token) {
        this.activity = activity;
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.token = token;
    }

    @Override
    public void run() {
        // Null strings are passed through as they are.
        InAppPayMainActivity.dispatchPaymentStart(activity, orderId, merchantId, token);
    }
}
