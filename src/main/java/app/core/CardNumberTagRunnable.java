/*
 * Defers a call to CreditCardNoInputItemView$3.checkTextOfHolder: the constructor captures the
 * target and a String, and run passes both unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView$3;

public class CardNumberTagRunnable implements Runnable {

    private final CreditCardNoInputItemView$3 view;
    private final String text;

    public CardNumberTagRunnable(CreditCardNoInputItemView$3 view,
            String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        // The static helper receives the captured view as its first argument.
        CreditCardNoInputItemView$3.checkTextOfHolder(view, text);
    }
}
