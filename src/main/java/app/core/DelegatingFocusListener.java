/*
 * Focus-change listener that wraps another OnFocusChangeListener. On each focus change it hands
 * that listener, the view and the new focus state to EditTextInputLayout.delegateFocusChange.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class DelegatingFocusListener implements View.OnFocusChangeListener {
    private final View.OnFocusChangeListener delegate;

    public DelegatingFocusListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.delegate = onFocusChangeListener;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        EditTextInputLayout.delegateFocusChange(this.delegate, view, z);
    }
}
