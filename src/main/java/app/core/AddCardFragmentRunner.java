package app.core;

import tw.com.galvonex.easyhami.cards.fragment.AddCardFragment$2;

/**
 * Runnable that hands the wrapped {@link Runnable} to {@code AddCardFragment$2#postToUi}.
 */
public class AddCardFragmentRunner implements Runnable {
    private final Runnable action;

    public AddCardFragmentRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        AddCardFragment$2.postToUi(action);
    }
}
