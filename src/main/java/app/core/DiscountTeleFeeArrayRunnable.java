/*
 * Runnable that carries a String array and, when run, hands it with the captured activity to the
 * static DiscountTeleFeeSettingActivity.showItems. The array reference is stored as given, so
 * later changes to its elements are seen at run time.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeArrayRunnable implements Runnable {
    private final String[] items;
    private final DiscountTeleFeeSettingActivity settingsProvider;

    public DiscountTeleFeeArrayRunnable(DiscountTeleFeeSettingActivity settingsProvider, String[] items) {
        this.settingsProvider = settingsProvider;
        this.items = items;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.showItems(settingsProvider, items);
    }
}
