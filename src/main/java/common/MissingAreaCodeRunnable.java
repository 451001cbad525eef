package common;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

/**
 * Asks the user to check the input when the area code is missing.
 */
public class MissingAreaCodeRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activity;

    public MissingAreaCodeRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.saveSettings(activity);
    }
}
