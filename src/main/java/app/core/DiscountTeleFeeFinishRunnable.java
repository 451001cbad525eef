/*
 * Runnable wrapper around the static DiscountTeleFeeSettingActivity.finish helper, letting the
 * captured activity's finish step be passed wherever a Runnable is accepted instead of being
 * called directly.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeFinishRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activityInstance;

    public DiscountTeleFeeFinishRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activityInstance = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.finish(this.activityInstance);
    }
}
