/*
 * Editor-action listener for a SixDigitInputLayout that forwards each editor action, together with
 * the layout, to SixDigitInputLayout.handleEditorAction.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import tw.com.galvonex.easyhami.register.view.SixDigitInputLayout;

public class SixDigitEditorActionListener implements TextView.OnEditorActionListener {
    private final SixDigitInputLayout layout;

    public SixDigitEditorActionListener(SixDigitInputLayout sixDigitInputLayout) {
        this.layout = sixDigitInputLayout;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true tells Android the action was consumed, and that choice is left entirely
        // to handleEditorAction.
        return SixDigitInputLayout.handleEditorAction(this.layout, textView, i, keyEvent);
    }
}
