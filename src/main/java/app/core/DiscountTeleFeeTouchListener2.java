/*
 * Touch listener with no state, shared through the single INSTANCE. Its result comes from
 * DiscountTeleFeeSettingActivity$1.dispatchIgnoreTouch, and a true return marks the touch event as
 * consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity$1;

public class DiscountTeleFeeTouchListener2 implements View.OnTouchListener {
    public static final DiscountTeleFeeTouchListener2 INSTANCE = new DiscountTeleFeeTouchListener2();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return DiscountTeleFeeSettingActivity$1.dispatchIgnoreTouch(view, event);
    }
}
