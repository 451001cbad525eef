/*
 * Package-private adapter from AppUtils2.ResultCallback2 to CardScanActivity.access$3300. Each
 * boolean result is passed with the captured presenter, unchanged.
 */
package app.core;

/**
 * Forwards a boolean result to the activity.
 */
class TermsToggleListener implements AppUtils2.ResultCallback2 {
    private final CardScanActivity presenter;

    public TermsToggleListener(CardScanActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean result) {
        CardScanActivity.access$3300(presenter, result);
    }
}
