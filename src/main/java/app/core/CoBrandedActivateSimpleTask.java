/*
 * Runnable whose only state is the activity; running it calls
 * CoBrandedCardActivateSelectionActivity.resetActivity on that activity, and each further run
 * repeats the same call.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateSimpleTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;

    public CoBrandedActivateSimpleTask(CoBrandedCardActivateSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.resetActivity(activity);
    }
}
