/*
 * Holds a PointCardController and a RelativeLayout, so that running it later calls the
 * controller's invalidateLayout on that layout.
 */
package app.core;

import android.widget.RelativeLayout;

class LayoutRunner implements Runnable {
    private final PointCardController owner;
    private final RelativeLayout layout;

    public LayoutRunner(PointCardController owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        owner.invalidateLayout(layout);
    }
}
