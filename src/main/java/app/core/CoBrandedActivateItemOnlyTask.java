/*
 * Runnable carrying only a SessionManager2 item, which it passes to the static
 * CoBrandedCardActivateSelectionActivity.processItem when run; no activity instance is captured.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateItemOnlyTask implements Runnable {

    private final SessionManager2 item;

    public CoBrandedActivateItemOnlyTask(SessionManager2 item) {
        this.item = item;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.processItem(item);
    }
}
