/*
 * Runnable that, when run, calls CoBrandedCardActivateSelectionActivity.applyFlag with the
 * activity and the boolean fixed at construction; each instance always applies the same value.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateFlagTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    private final boolean flag;

    public CoBrandedActivateFlagTask(CoBrandedCardActivateSelectionActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.applyFlag(activity, flag);
    }
}
