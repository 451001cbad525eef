/*
 * Defers a refresh of the given main pay activity. When run, it hands that activity to the static
 * dispatchRefresh of its class.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPayMainActivity;

public class ActivityRefreshRunnable2 implements Runnable {
    private final InAppPayMainActivity activity;

    public ActivityRefreshRunnable2(InAppPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InAppPayMainActivity.dispatchRefresh(activity);
    }
}
