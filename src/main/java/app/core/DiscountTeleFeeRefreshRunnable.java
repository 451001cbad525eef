/*
 * Runnable that calls the static DiscountTeleFeeSettingActivity.refreshView with the activity it
 * was built with, so a view refresh can be posted.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeRefreshRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity dtfRef;
    public DiscountTeleFeeRefreshRunnable(DiscountTeleFeeSettingActivity dtfRef) {
        this.dtfRef = dtfRef;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.refreshView(dtfRef);
    }
}
