/*
 * Calls ShowPointCardTermsActivity.show on the stored activity each time run() is invoked. No flag
 * stops a second call.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.ShowPointCardTermsActivity;

/**
 * Task: invoke ShowPointCardTermsActivity.show.
 */
public class ShowTermsTask implements Runnable {
    private final ShowPointCardTermsActivity activity;

    public ShowTermsTask(ShowPointCardTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShowPointCardTermsActivity.show(activity);
    }
}
