/*
 * Runnable that holds three strings and a boolean for an activity and, on run, passes them to
 * CoBrandedCardActivateSelectionActivity.submitWithFlag.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateThreeStringTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    private final String first;
    private final String second;
    private final String third;
    private final boolean flag;

    public CoBrandedActivateThreeStringTask(CoBrandedCardActivateSelectionActivity activity, String first, String second, String third, boolean flag) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Order is first, second, third, then the flag, matching the constructor, so callers must
        // build the task with arguments in the order submitWithFlag expects.
        CoBrandedCardActivateSelectionActivity.submitWithFlag(activity, first, second, third, flag);
    }
}
