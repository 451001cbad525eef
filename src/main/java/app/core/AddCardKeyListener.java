/*
 * Routes Android key events from a view to AddCardFragment's static handleKey, together with the
 * fragment held since construction.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import tw.com.galvonex.easyhami.cards.fragment.AddCardFragment;

/**
 * Key listener that forwards {@link View.OnKeyListener} callbacks to
 * {@link AddCardFragment#handleKey}.
 */
public class AddCardKeyListener implements View.OnKeyListener {
    private final AddCardFragment fragment;

    public AddCardKeyListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // The handler's result goes straight back to Android as the flag saying whether this key
        // event was consumed.
        return AddCardFragment.handleKey(fragment, view, keyCode, event);
    }
}
