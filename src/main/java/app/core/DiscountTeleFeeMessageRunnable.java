/*
 * Runnable that captures a message string and later shows it through the static
 * DiscountTeleFeeSettingActivity.showMessage for the captured activity. The text is fixed when the
 * runnable is built, not read when it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeMessageRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity parentActivity;
    private final String message;

    public DiscountTeleFeeMessageRunnable(DiscountTeleFeeSettingActivity parentActivity,
                                          String message) {
        this.parentActivity = parentActivity;
        this.message = message;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.showMessage(parentActivity, message);
    }
}
