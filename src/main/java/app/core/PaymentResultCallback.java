/*
 * Result callback that captures a PaymentCallback and three strings. On onMessage it hands all of
 * them, plus the received text, to the static PaymentCallback.processPayment in that order.
 */
package app.core;

class PaymentResultCallback implements AppUtils2.ResultCallback {
    private final PaymentCallback owner;
    private final String first;
    private final String second;
    private final String third;

    public PaymentResultCallback(PaymentCallback owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onMessage(String text) {
        PaymentCallback.processPayment(this.owner, this.first, this.second, this.third, text);
    }
}
