package app.core;

/**
 * Passes a string to the activity through its accessor.
 */
class TermsTextTask implements Runnable {
    /**
     * Fixed at construction; the accessor is always called on this activity.
     */
    private final CardScanActivity presenter;
    private final String text;

    public TermsTextTask(CardScanActivity presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void run() {
        // Forwards the captured text through the activity's static accessor.
        CardScanActivity.access$3800(presenter, text);
    }
}
