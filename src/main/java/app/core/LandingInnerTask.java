/*
 * Runnable that calls applySelection on the ClickDelegate2.ItemSelectionListener it was built
 * with, each time it runs.
 */
package app.core;

class LandingInnerTask implements Runnable {
    private final ClickDelegate2.ItemSelectionListener listener;

    public LandingInnerTask(ClickDelegate2.ItemSelectionListener itemSelectionListener) {
        this.listener = itemSelectionListener;
    }

    @Override
    public void run() {
        this.listener.applySelection();
    }
}
