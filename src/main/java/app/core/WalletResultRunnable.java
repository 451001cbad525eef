/*
 * Runnable that defers CardRequestHandler.access$3900 with a CardRequest2 and an MdesToken, both
 * captured at construction and passed unchanged.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

class WalletResultRunnable implements Runnable {
    private final CardRequest2 request;
    private final MdesToken token;

    public WalletResultRunnable(CardRequest2 w, MdesToken q) {
        request = w;
        token = q;
    }

    @Override
    public void run() {
        CardRequestHandler.access$3900(request, token);
    }
}
