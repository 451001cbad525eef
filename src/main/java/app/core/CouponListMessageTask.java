/*
 * Runnable pairing a MyCouponListActivity with a message string and passing both to the activity's
 * static showMessage when run, so the message can be posted through any handler or executor.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListMessageTask implements Runnable {

    private final MyCouponListActivity activity;
    private final String message;

    public CouponListMessageTask(MyCouponListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        MyCouponListActivity.showMessage(activity, message);
    }
}
