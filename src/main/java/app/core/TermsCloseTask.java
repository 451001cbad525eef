package app.core;

/**
 * Runs a deferred call on the activity through its accessor.
 */
class TermsCloseTask implements Runnable {
    /**
     * The only state; each run targets this same activity.
     */
    private final CardScanActivity presenter;

    public TermsCloseTask(CardScanActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The accessor takes only the activity, so every run makes the same call.
        CardScanActivity.access$2300(presenter);
    }
}
