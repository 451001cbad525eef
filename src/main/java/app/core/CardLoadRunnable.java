/*
 * Runnable that passes the WalletRequest given at construction to CardRequestHandler.access$4300
 * when run.
 */
package app.core;

class CardLoadRunnable implements Runnable {
    private final WalletRequest request;

    public CardLoadRunnable(WalletRequest e) {
        request = e;
    }

    @Override
    public void run() {
        CardRequestHandler.access$4300(request);
    }
}
