/*
 * Editor-action listener that passes each keyboard action to a static dispatcher on the captured
 * mobile-number activity and returns whether it was consumed.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import tw.com.galvonex.easyhami.register.activity.InputMobileActivity;

public class MobileEditorActionListener implements TextView.OnEditorActionListener {
    private final InputMobileActivity mobile;

    public MobileEditorActionListener(InputMobileActivity mobil1) {
        mobile = mobil1;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return InputMobileActivity.dispatchEditorAction(mobile, v, actionId, event);
    }
}
