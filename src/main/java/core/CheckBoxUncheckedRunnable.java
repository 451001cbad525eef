package core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

/**
 * Asks the user to read and tick the terms first.
 */
public class CheckBoxUncheckedRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activity;

    public CheckBoxUncheckedRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.confirmSettings(activity);
    }
}
