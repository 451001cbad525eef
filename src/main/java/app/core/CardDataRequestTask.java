package app.core;

/**
 * Runnable that holds a session manager and a request and forwards both to it.
 */
class CardDataRequestTask extends Object implements Runnable {
    public CardDataRequestTask(SessionManager2 owner, CardData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // All handling happens in SessionManager2. This class only captures the arguments.
        SessionManager2.access$4500(this.owner, this.request);
    }

    private final CardData request;

    private final SessionManager2 owner;
}
