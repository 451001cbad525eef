/*
 * Stores a SessionManager2 and a CardData request; run forwards both, owner first, to
 * SessionManager2.access$5700 without changing them.
 */
package app.core;

class RetryRequestTask extends Object implements Runnable {
    public RetryRequestTask(SessionManager2 owner, CardData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        SessionManager2.access$5700(this.owner, this.request);
    }

    private final CardData request;

    private final SessionManager2 owner;
}
