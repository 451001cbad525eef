/*
 * Touch listener wrapping another OnTouchListener. Each touch event is passed, with that listener,
 * to EditTextInputLayout.handleTouch.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class EditTextTouchListener implements View.OnTouchListener {
    private final View.OnTouchListener delegate;

    public EditTextTouchListener(View.OnTouchListener onTouchListener) {
        this.delegate = onTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Android treats true as the event being consumed, so handleTouch's answer decides whether
        // further touch handling sees it.
        return EditTextInputLayout.handleTouch(this.delegate, view, motionEvent);
    }
}
