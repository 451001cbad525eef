/*
 * Focus-change listener bound to one EditTextInputLayout and an int index. Each focus change is
 * forwarded with both to EditTextInputLayout.handleFocusChange.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    private final EditTextInputLayout layout;
    /**
     * Passed unchanged with every event, alongside the layout.
     */
    private final int index;

    public EditTextFocusListener(EditTextInputLayout editTextInputLayout, int i) {
        this.layout = editTextInputLayout;
        this.index = i;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        EditTextInputLayout.handleFocusChange(this.layout, this.index, view, z);
    }
}
