/*
 * Routes editor actions from a TextView to a static method of SpayQueryAdapter, along with the
 * adapter and an action id fixed at construction.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

class CacheEditorActionListener implements TextView.OnEditorActionListener {
    private final SpayQueryAdapter cache;
    private final int actionId;

    public CacheEditorActionListener(SpayQueryAdapter cache, int actionId) {
        this.cache = cache;
        this.actionId = actionId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Both ids are passed, the stored one first and then the one the callback reports; the
        // boolean result tells the TextView whether the action was consumed.
        return SpayQueryAdapter.access$3300(cache, this.actionId, view, actionId, event);
    }
}
