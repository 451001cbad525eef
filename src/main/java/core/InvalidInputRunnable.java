package core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

/**
 * Tells the user that the ID number is not valid.
 */
public class InvalidInputRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activity;

    public InvalidInputRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.refreshSettings(activity);
    }
}
