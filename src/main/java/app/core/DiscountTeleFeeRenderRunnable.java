/*
 * Runnable that delegates to the static DiscountTeleFeeSettingActivity.renderView for the captured
 * activity, letting rendering be scheduled as a separate task.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeRenderRunnable implements Runnable {

    private final DiscountTeleFeeSettingActivity manager;

    public DiscountTeleFeeRenderRunnable(DiscountTeleFeeSettingActivity manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.renderView(manager);
    }
}
