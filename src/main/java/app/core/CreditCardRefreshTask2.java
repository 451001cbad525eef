/*
 * Wraps one CreditCardTransactionFragment so that its static callSetDefaultCard can be queued as a
 * Runnable; each run repeats the call on the same fragment.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.fragment.CreditCardTransactionFragment;

/**
 * Runnable that calls {@link CreditCardTransactionFragment#callSetDefaultCard} for the
 * given fragment.
 */
public class CreditCardRefreshTask2 implements Runnable {
    private final CreditCardTransactionFragment fragment;

    public CreditCardRefreshTask2(CreditCardTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CreditCardTransactionFragment.callSetDefaultCard(fragment);
    }
}
