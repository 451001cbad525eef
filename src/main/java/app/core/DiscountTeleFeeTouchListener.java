/*
 * Touch listener that forwards each touch to the static TouchHandler.handleTouch with the captured
 * handler, view and event, and returns its result. A true result tells Android the event was
 * consumed, which stops further handling.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity;

public class DiscountTeleFeeTouchListener implements View.OnTouchListener {
    private final DiscountTeleFeeSettingActivity.TouchHandler touchHandler;
    public DiscountTeleFeeTouchListener(DiscountTeleFeeSettingActivity.TouchHandler handler) {
        touchHandler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return DiscountTeleFeeSettingActivity.TouchHandler.handleTouch(touchHandler, view, motionEvent);
    }
}
