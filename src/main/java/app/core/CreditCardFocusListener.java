/*
 * Bridges ViewToggleListener events into CreditCardTransactionFragment by calling its static
 * callHandleDefaultSwitch with the stored fragment, the view and the selected flag.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.fragment.CreditCardTransactionFragment;

/**
 * {@link ViewToggleListener} that forwards each event to
 * {@link CreditCardTransactionFragment#callHandleDefaultSwitch}.
 */
public class CreditCardFocusListener implements ViewToggleListener {
    private final CreditCardTransactionFragment fragment;

    public CreditCardFocusListener(CreditCardTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setViewSelected(View view, boolean selected) {
        // The fragment is passed explicitly because the target is a static method, not an instance
        // call.
        CreditCardTransactionFragment.callHandleDefaultSwitch(fragment, view, selected);
    }
}
