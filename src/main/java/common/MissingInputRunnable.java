package common;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

/**
 * Asks the user to check the input when a required field is empty.
 */
public class MissingInputRunnable implements Runnable {
    private final DiscountTeleFeeSettingActivity activity;

    public MissingInputRunnable(DiscountTeleFeeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DiscountTeleFeeSettingActivity.finishEditing(activity);
    }
}
