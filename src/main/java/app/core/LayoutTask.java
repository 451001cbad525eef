/*
 * Runnable that calls the owner's invalidateLayout on the captured layout when run, so that call
 * can be scheduled later.
 */
package app.core;

import android.widget.RelativeLayout;

class LayoutTask implements Runnable {
    private final PointCardController owner;
    private final RelativeLayout layout;

    public LayoutTask(PointCardController owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        owner.invalidateLayout(layout);
    }
}
