/*
 * Captures a SessionManager2 and a CardData request; run later passes both, owner first, to
 * SessionManager2.access$4100.
 */
package app.core;

class StopRequestTask extends Object implements Runnable {
    public StopRequestTask(SessionManager2 owner, CardData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        SessionManager2.access$4100(this.owner, this.request);
    }

    private final CardData request;

    private final SessionManager2 owner;
}
