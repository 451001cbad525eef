/*
 * Runnable that remembers an index fixed at construction and, when run, passes it with the
 * captured activity to the static DiscountTeleFeeSettingActivity.selectItem. The index is not
 * range-checked here.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeIndexRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity delegate;
    private final int selectedIndex;

    public DiscountTeleFeeIndexRunnable(DiscountTeleFeeSettingActivity delegate,
                                        int selectedIndex) {
        this.delegate = delegate;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.selectItem(delegate, selectedIndex);
    }
}
