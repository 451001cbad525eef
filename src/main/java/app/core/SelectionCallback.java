/*
 * Action mode callback that SuggestionTextView installs for its selection menu. Each method
 * advances static counters shared by every instance, and where the returned result varies, the
 * parity of the new counter value picks it.
 */
package app.core;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

class SelectionCallback implements ActionMode.Callback {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    final SuggestionTextView outer;

    SelectionCallback(SuggestionTextView outer) {
        this.outer = outer;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        int step = stateIndex + 4 - 1;
        stateCounter = step % 128;
        // Equals stateIndex + 59, since ((a | b) << 1) - (a ^ b) is a + b.
        step = ((stateIndex | 59) << 1) - (stateIndex ^ 59);
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int quotient = 76 / 0;
        }
        // Returning false from onCreateActionMode cancels the action mode, so no copy or paste
        // menu is shown.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int step = (stateCounter ^ 123) + ((stateCounter & 123) << 1);
        stateIndex = step % 128;
        boolean result = step % 2 == 0;
        step = (stateIndex & 21) + (stateIndex | 21);
        stateCounter = step % 128;
        if (step % 2 != 0) {
            ((SelectionCallback) null).hashCode();
        }
        return result;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int step = stateIndex + 100 - 1;
        stateCounter = step % 128;
        // Reports the item as handled only when stateIndex + 99 is odd; from the starting
        // stateIndex of 1 the step is 100, so false is returned.
        switch (step % 2 == 0 ? ',' : '^') {
            case '^':
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        int step = stateIndex + 110 - 1;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
