/*
 * Runnable whose run simply calls the activity's refreshInvoice, so it can be posted wherever a
 * Runnable is accepted.
 */
package app.core;

class EInvoiceRefreshRunnable implements Runnable {
    private final EInvoiceActivity activity;

    public EInvoiceRefreshRunnable(EInvoiceActivity eInvoiceActivity) {
        this.activity = eInvoiceActivity;
    }

    @Override
    public void run() {
        this.activity.refreshInvoice();
    }
}
