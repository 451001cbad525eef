package app.core;

/**
 * Runnable that carries a request and its handler so the handler can run later on another thread.
 */
class CardRequestCallbackTask implements Runnable {
    private final CardRequestHandler callback;
    private final CardRequest2 owner;

    public CardRequestCallbackTask(CardRequest2 card, CardRequestHandler callback) {
        this.owner = card;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The owner is passed in explicitly because the access method is static.
        CardRequest2.access$3700(this.owner, this.callback);
    }
}
