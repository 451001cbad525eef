/*
 * Defers a call carrying a SessionManager2, a CardData request and a CardEntry; run passes them,
 * in that order, to SessionManager2.access$8400.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.CardEntry;

class WalletTask extends Object implements Runnable {
    public WalletTask(SessionManager2 owner, CardData request, CardEntry wallet) {
        this.owner = owner;
        this.request = request;
        this.wallet = wallet;
    }

    @Override
    public void run() {
        SessionManager2.access$8400(this.owner, this.request, this.wallet);
    }

    private final CardData request;

    private final CardEntry wallet;

    private final SessionManager2 owner;
}
