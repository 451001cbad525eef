/*
 * Runnable that passes a CardRequest2 and a message string, both captured at construction, to
 * CardRequestHandler.access$3800.
 */
package app.core;

class WalletMessageRunnable implements Runnable {
    private final CardRequest2 request;
    private final String message;

    public WalletMessageRunnable(CardRequest2 w, String s) {
        request = w;
        message = s;
    }

    @Override
    public void run() {
        CardRequestHandler.access$3800(request, message);
    }
}
