/*
 * Click listener that routes each click to the static
 * DiscountTeleFeeSettingActivity.onActionClick, passing the activity captured at construction
 * together with the clicked view, so the handling logic stays in that activity.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeActionClickListener implements View.OnClickListener {
    private final DiscountTeleFeeSettingActivity discountTeleFeeProxy;

    public DiscountTeleFeeActionClickListener(DiscountTeleFeeSettingActivity activity) {
        this.discountTeleFeeProxy = activity;
    }

    @Override
    public void onClick(View view) {
        DiscountTeleFeeSettingActivity.onActionClick(this.discountTeleFeeProxy, view);
    }
}
