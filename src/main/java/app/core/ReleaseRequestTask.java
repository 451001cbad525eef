/*
 * Keeps a SessionManager2 and a CardData request so that run can pass both, owner first, to
 * SessionManager2.access$8100.
 */
package app.core;

class ReleaseRequestTask extends Object implements Runnable {
    public ReleaseRequestTask(SessionManager2 owner, CardData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        SessionManager2.access$8100(this.owner, this.request);
    }

    private final CardData request;

    private final SessionManager2 owner;
}
