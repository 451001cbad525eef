/*
 * Focus listener that forwards every focus change, meaning the view and whether it gained or lost
 * focus, to the static DiscountTeleFeeSettingActivity.onFieldFocusChange together with the
 * activity given at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeFocusListener implements View.OnFocusChangeListener {
    private final DiscountTeleFeeSettingActivity telecomActivityRef;
    public DiscountTeleFeeFocusListener(DiscountTeleFeeSettingActivity instance) {
        telecomActivityRef = instance;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        DiscountTeleFeeSettingActivity.onFieldFocusChange(this.telecomActivityRef, view, hasFocus);
    }
}
