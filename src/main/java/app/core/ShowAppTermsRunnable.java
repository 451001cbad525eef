/*
 * Runnable that, when run, passes its stored ShowAppTermsActivity to
 * ShowAppTermsActivity.runPendingTask and keeps no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.register.activity.ShowAppTermsActivity;

public class ShowAppTermsRunnable implements Runnable {
    private final ShowAppTermsActivity activity;

    public ShowAppTermsRunnable(ShowAppTermsActivity showAppTermsActivity) {
        this.activity = showAppTermsActivity;
    }

    @Override
    public void run() {
        ShowAppTermsActivity.runPendingTask(this.activity);
    }
}
