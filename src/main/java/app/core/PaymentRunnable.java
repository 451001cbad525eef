/*
 * Holds an activity plus two ints and three strings captured when constructed. When run, it passes
 * them in the same order to the static dispatchPayment.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPayMainActivity;

public class PaymentRunnable implements Runnable {
    private final InAppPayMainActivity activity;
    private final int code;
    private final int count;
    private final String name;
    private final String value;
    private final String extra;

    public PaymentRunnable(InAppPayMainActivity activity, int code, int count,
                           String name, String value, String extra) {
        this.activity = activity;
        this.code = code;
        this.count = count;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        // All fields are final, so running it more than once repeats the identical call.
        InAppPayMainActivity.dispatchPayment(activity, code, count, name, value, extra);
    }
}
