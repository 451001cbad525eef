/*
 * Runnable that stores a controller and a layout and, when run, passes both to
 * PointCardController.applyLayout, so the call waits until something executes it.
 */
package app.core;

import android.widget.RelativeLayout;

class ApplyLayoutTask implements Runnable {
    private final PointCardController controller;
    private final RelativeLayout layout;

    public ApplyLayoutTask(PointCardController controller, RelativeLayout layout) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void run() {
        PointCardController.applyLayout(controller, layout);
    }
}
