package app.core;

/**
 * Passes a card to the activity through its accessor.
 */
class TermsCardTask implements Runnable {
    private final CardScanActivity presenter;
    /**
     * The card is captured at construction and passed on at run time.
     */
    private final SessionManager2 card;

    public TermsCardTask(CardScanActivity presenter, SessionManager2 card) {
        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public void run() {
        // Forwards activity then card through the static accessor.
        CardScanActivity.access$3600(presenter, card);
    }
}
