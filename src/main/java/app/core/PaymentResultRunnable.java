/*
 * Stores the five arguments of a payment result when constructed. When run, it delivers them
 * unchanged, in the same order, to the static dispatchPaymentResult.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPayMainActivity;

public class PaymentResultRunnable implements Runnable {
    private final InAppPayMainActivity activity;
    private final int code;
    private final String message;
    private final String detail;
    private final boolean success;

    public PaymentResultRunnable(InAppPayMainActivity activity, int code,
                                 String message, String detail, boolean success) {
        this.activity = activity;
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.success = success;
    }

    @Override
    public void run() {
        // The argument order here must match the parameters of dispatchPaymentResult.
        InAppPayMainActivity.dispatchPaymentResult(activity, code, message, detail, success);
    }
}
