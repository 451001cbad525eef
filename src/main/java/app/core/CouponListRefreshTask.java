/*
 * Runnable that calls refreshList on the ProductSendActivity it was built with.
 */
package app.core;

class CouponListRefreshTask implements Runnable {

    private final ProductSendActivity owner;

    public CouponListRefreshTask(ProductSendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshList();
    }
}
