/*
 * Defers a call to CreditCardNoInputItemView$3.checkSequenceLooseOfHolder: the constructor
 * captures the target and text, and run passes both unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView$3;

public class CardNumberTextRunnable implements Runnable {

    private final CreditCardNoInputItemView$3 view;
    private final CharSequence text;

    public CardNumberTextRunnable(CreditCardNoInputItemView$3 view,
            CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        // The static helper receives the captured view as its first argument.
        CreditCardNoInputItemView$3.checkSequenceLooseOfHolder(view, text);
    }
}
