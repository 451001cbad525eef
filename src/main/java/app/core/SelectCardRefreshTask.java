/*
 * A Runnable that, when run, calls SelectCardActivity.triggerErrorDialog on the stored activity to
 * show its error dialog.
 */
package app.core;

import tw.com.galvonex.easyhami.pi.SelectCardActivity;

public class SelectCardRefreshTask implements Runnable {
    private final SelectCardActivity activity;

    public SelectCardRefreshTask(SelectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelectCardActivity.triggerErrorDialog(this.activity);
    }
}
