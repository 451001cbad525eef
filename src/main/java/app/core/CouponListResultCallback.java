/*
 * Result callback that forwards each message string it receives to the owning
 * ProductSendActivity's handleResultMessage.
 */
package app.core;

class CouponListResultCallback implements AppUtils2.ResultCallback {

    private final ProductSendActivity owner;

    public CouponListResultCallback(ProductSendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String message) {
        owner.handleResultMessage(message);
    }
}
