/*
 * Runnable that, when run, calls the static DiscountTeleFeeSettingActivity.updateView on the
 * activity captured in the constructor, so the view update can be queued.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeUpdateRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity settingActivity;

    public DiscountTeleFeeUpdateRunnable(DiscountTeleFeeSettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.updateView(settingActivity);
    }
}
