/*
 * Runnable that invokes the static DiscountTeleFeeSettingActivity.onResume helper for the activity
 * given at construction, which is distinct from the framework's own no-argument onResume callback.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeResumeRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activityContextRef;

    public DiscountTeleFeeResumeRunnable(DiscountTeleFeeSettingActivity contextRef) {
        this.activityContextRef = contextRef;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.onResume(activityContextRef);
    }
}
