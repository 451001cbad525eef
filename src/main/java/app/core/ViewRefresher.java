/*
 * Runnable that, when run, passes the stored view to the static HomeCardAdapter.enableView.
 */
package app.core;

import android.view.View;

class ViewRefresher implements Runnable {
    private final View targetView;

    public ViewRefresher(View view) {
        this.targetView = view;
    }

    @Override
    public void run() {
        HomeCardAdapter.enableView(targetView);
    }
}
