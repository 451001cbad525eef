/*
 * Runnable that calls the static DiscountTeleFeeSettingActivity.unsubscribe on the activity passed
 * in, so the unsubscription can be posted and run later as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeUnsubscribeRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity unsubscriberRef;

    public DiscountTeleFeeUnsubscribeRunnable(DiscountTeleFeeSettingActivity unsubscriberRef) {
        this.unsubscriberRef = unsubscriberRef;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.unsubscribe(this.unsubscriberRef);
    }
}
