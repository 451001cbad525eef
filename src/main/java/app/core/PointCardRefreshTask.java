/*
 * Wraps one PointCardTransactionFragment so that its static forwardSetDefault can be queued as a
 * Runnable; every run repeats the call on the same fragment.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.fragment.PointCardTransactionFragment;

/**
 * Runnable that calls {@link PointCardTransactionFragment#forwardSetDefault} for the
 * given fragment.
 */
public class PointCardRefreshTask implements Runnable {
    private final PointCardTransactionFragment fragment;

    public PointCardRefreshTask(PointCardTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PointCardTransactionFragment.forwardSetDefault(fragment);
    }
}
