/*
 * Wraps one call for later: when run, it hands the activity given at construction to
 * DiscountTeleFeeSettingActivity.clearSelection and does nothing else.
 */
package core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

/**
 * Asks the user to choose a discount option first.
 */
public class NoOptionSelectedRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activity;

    public NoOptionSelectedRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.clearSelection(activity);
    }
}
