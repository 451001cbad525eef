package common;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

/**
 * Shows the hint that the terms must be read and ticked first.
 */
public class CheckReadmeRunnable implements Runnable {
    private final RedeemHamiVideoActivity activity;

    public CheckReadmeRunnable(RedeemHamiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.accessShowCheckReadmeHint(activity);
    }
}
