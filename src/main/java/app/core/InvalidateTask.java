/*
 * Runnable that stores a controller and a layout and, on each run, hands both to
 * PointCardController.invalidateLayout, deferring that call to its executor.
 */
package app.core;

import android.widget.RelativeLayout;

class InvalidateTask implements Runnable {
    private final PointCardController controller;
    private final RelativeLayout layout;

    public InvalidateTask(PointCardController controller, RelativeLayout layout) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void run() {
        PointCardController.invalidateLayout(controller, layout);
    }
}
