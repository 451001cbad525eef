/*
 * Bridges ViewToggleListener events into PointCardTransactionFragment, passing the stored
 * fragment, the view and the selected flag to its static forwardShowResult.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.fragment.PointCardTransactionFragment;

/**
 * {@link ViewToggleListener} that forwards each event to
 * {@link PointCardTransactionFragment#forwardShowResult}.
 */
public class PointCardFocusListener implements ViewToggleListener {
    private final PointCardTransactionFragment fragment;

    public PointCardFocusListener(PointCardTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setViewSelected(View view, boolean selected) {
        // Nothing is returned here, so any effect of the toggle happens inside forwardShowResult.
        PointCardTransactionFragment.forwardShowResult(fragment, view, selected);
    }
}
