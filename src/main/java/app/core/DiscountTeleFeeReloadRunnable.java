/*
 * Each run calls the static DiscountTeleFeeSettingActivity.reloadView on the stored activity.
 * Nothing else is kept, so the same instance can be posted repeatedly.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeReloadRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity dtfRef;

    public DiscountTeleFeeReloadRunnable(DiscountTeleFeeSettingActivity discountTeleFee) {
        this.dtfRef = discountTeleFee;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.reloadView(this.dtfRef);
    }
}
