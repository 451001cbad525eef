/*
 * Stateless Runnable whose run calls the static CardScanActivity.runDelegate; one shared copy sits
 * in the static field.
 */
package app.core;

class DelegatingRunnable implements Runnable {
    public static final DelegatingRunnable instance = new DelegatingRunnable();

    public DelegatingRunnable() {
    }

    @Override
    public void run() {
        CardScanActivity.runDelegate();
    }
}
