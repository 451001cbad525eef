/*
 * Runnable that bundles an activity, an index, two strings and a boolean so they can be handed to
 * CoBrandedCardActivateSelectionActivity.showIndexed later, in the order they were given.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateIndexedTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    /**
     * Not range-checked here; any int is forwarded.
     */
    private final int index;
    private final String title;
    private final String message;
    private final boolean flag;

    public CoBrandedActivateIndexedTask(CoBrandedCardActivateSelectionActivity activity, int index, String title, String message, boolean flag) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.showIndexed(activity, index, title, message, flag);
    }
}
