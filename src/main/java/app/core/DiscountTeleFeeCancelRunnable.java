/*
 * Runnable that, each time it runs, invokes the static DiscountTeleFeeSettingActivity.cancel on
 * the activity passed to its constructor, so cancellation can be queued as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeCancelRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity proxyRef;

    public DiscountTeleFeeCancelRunnable(DiscountTeleFeeSettingActivity discountTeleFee) {
        this.proxyRef = discountTeleFee;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.cancel(proxyRef);
    }
}
