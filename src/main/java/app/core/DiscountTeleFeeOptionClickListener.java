/*
 * Click listener that passes each clicked view, with the activity captured at construction, to the
 * static DiscountTeleFeeSettingActivity.onOptionClick, keeping option handling inside that
 * activity.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeOptionClickListener implements View.OnClickListener {
    private final DiscountTeleFeeSettingActivity hostActivity;

    public DiscountTeleFeeOptionClickListener(DiscountTeleFeeSettingActivity host) {
        this.hostActivity = host;
    }

    @Override
    public void onClick(View view) {
        DiscountTeleFeeSettingActivity.onOptionClick(hostActivity, view);
    }
}
