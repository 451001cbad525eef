/*
 * Defers a call to CreditCardNoInputItemView$3.checkSequenceOfHolder: the constructor captures the
 * target and text, and run hands both over unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView$3;

public class CardNumberSequenceRunnable implements Runnable {

    private final CreditCardNoInputItemView$3 view;
    private final CharSequence text;

    public CardNumberSequenceRunnable(CreditCardNoInputItemView$3 view,
            CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        // The static helper receives the captured view as its first argument.
        CreditCardNoInputItemView$3.checkSequenceOfHolder(view, text);
    }
}
