package common;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

/**
 * Shows the hint that a plan must be chosen first.
 */
public class SelectPlanRunnable implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public SelectPlanRunnable(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.accessShowSelectPlanHint(activity);
    }
}
