/*
 * Editor-action listener that forwards the TextView, action id and KeyEvent, together with a
 * stored EnterListener, to EditTextInputLayout.handleEditorAction.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class EditTextInputEditorActionListener implements TextView.OnEditorActionListener {
    private final EditTextInputLayout.EnterListener enterListener;

    public EditTextInputEditorActionListener(EditTextInputLayout.EnterListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Android reads a true result as the action being consumed, so handleEditorAction alone
        // decides that.
        return EditTextInputLayout.handleEditorAction(this.enterListener, textView, i, keyEvent);
    }
}
