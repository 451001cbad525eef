package app.core;

import android.view.View;

/**
 * Defers an action on one view. When run, it passes the stored view to CardSwitchAdapter's
 * access$2300.
 */
class ViewUpdateRunnable implements Runnable {
    
    private final View view;

    public ViewUpdateRunnable(final View view) {
        this.view = view;
    }

    @Override
    public void run() {
        CardSwitchAdapter.access$2300(view);
    }
}
