/*
 * Forwards long clicks to HomeCardAdapter.onItemLongClick and returns its result, which tells
 * Android whether the long click was consumed.
 */
package app.core;

import android.view.View;

class LongClickForwarder implements View.OnLongClickListener {
    private final HomeCardAdapter target;

    public LongClickForwarder(HomeCardAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return target.onItemLongClick(v);
    }
}
