/*
 * Each run asks the held callback target to dismiss its fragment, and does nothing else.
 */
package app.core;

class RefreshRunnable implements Runnable {
    private final GridFragmentCallback target;

    public RefreshRunnable(GridFragmentCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissFragment();
    }
}
