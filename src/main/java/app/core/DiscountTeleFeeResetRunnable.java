/*
 * Runnable holding one activity reference and calling the static
 * DiscountTeleFeeSettingActivity.resetView with it when run. The reference is final, so every run
 * resets the same activity.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeResetRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity discountTeleFeeSettingActivity;

    public DiscountTeleFeeResetRunnable(DiscountTeleFeeSettingActivity discountTeleFeeSettingActivity) {
        this.discountTeleFeeSettingActivity = discountTeleFeeSettingActivity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.resetView(discountTeleFeeSettingActivity);
    }
}
