/*
 * Holds a SessionManager2 and a CardData so that run can later pass both, owner first, to
 * SessionManager2.access$6400.
 */
package app.core;

class CancelRequestTask extends Object implements Runnable {
    public CancelRequestTask(SessionManager2 owner, CardData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        SessionManager2.access$6400(this.owner, this.request);
    }

    private final CardData request;

    private final SessionManager2 owner;
}
