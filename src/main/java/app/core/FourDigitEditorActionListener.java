/*
 * Editor-action listener for a FourDigitInputLayout that forwards each editor action, together
 * with the layout, to FourDigitInputLayout.dispatchEditorAction.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import tw.com.galvonex.easyhami.register.view.FourDigitInputLayout;

public class FourDigitEditorActionListener implements TextView.OnEditorActionListener {
    private final FourDigitInputLayout layout;

    public FourDigitEditorActionListener(FourDigitInputLayout fourDigitInputLayout) {
        this.layout = fourDigitInputLayout;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true tells Android the action was consumed, and that choice is left entirely
        // to dispatchEditorAction.
        return FourDigitInputLayout.dispatchEditorAction(this.layout, textView, i, keyEvent);
    }
}
