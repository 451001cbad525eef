/*
 * Runnable that passes the stored handler and name string to CardRequestHandler.access$3600 when
 * run.
 */
package app.core;

class WalletNameRunnable implements Runnable {
    private final CardRequestHandler handler;
    private final String name;

    public WalletNameRunnable(CardRequestHandler h, String s) {
        handler = h;
        name = s;
    }

    @Override
    public void run() {
        CardRequestHandler.access$3600(handler, name);
    }
}
