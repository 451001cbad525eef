/*
 * Editor-action listener that delegates each keyboard action to a static handler on the captured
 * captcha activity and returns that handler's answer.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import tw.com.galvonex.easyhami.register.activity.InputCaptchaActivity;

public class CaptchaEditorActionListener implements TextView.OnEditorActionListener {
    private final InputCaptchaActivity captcha;

    public CaptchaEditorActionListener(InputCaptchaActivity captcha1) {
        captcha = captcha1;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean returned tells the text view whether the action was consumed.
        return InputCaptchaActivity.onEditorAction(captcha, v, actionId, event);
    }
}
