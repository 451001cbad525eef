/*
 * Wraps one CoBrandedInfoActivity; running it calls the static CoBrandedInfoActivity.reload with
 * that activity, so a reload can be queued for later.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedInfoActivity;

public class CoBrandedInfoReloadTask implements Runnable {
    private final CoBrandedInfoActivity activity;

    public CoBrandedInfoReloadTask(CoBrandedInfoActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        CoBrandedInfoActivity.reload(activity);
    }
}
