/*
 * Runnable that calls ClickDelegate2.MonthSelectionListener.applyMonth on the listener captured at
 * construction whenever it runs.
 */
package app.core;

class LandingOwnerTask implements Runnable {
    private final ClickDelegate2.MonthSelectionListener listener;

    public LandingOwnerTask(ClickDelegate2.MonthSelectionListener monthSelectionListener) {
        this.listener = monthSelectionListener;
    }

    @Override
    public void run() {
        ClickDelegate2.MonthSelectionListener.applyMonth(this.listener);
    }
}
