/*
 * Runnable that, when run, passes the stored activity and SessionManager2 item to
 * CoBrandedCardActivateSelectionActivity.relayResponse.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateItemTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    /**
     * Held by reference and forwarded unchanged; unlike CoBrandedActivateItemOnlyTask, this task
     * also supplies the activity.
     */
    private final SessionManager2 item;

    public CoBrandedActivateItemTask(CoBrandedCardActivateSelectionActivity activity, SessionManager2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.relayResponse(activity, item);
    }
}
