/*
 * Forwards each click on a view to the owning HomeCardAdapter's debounceClick method, passing the
 * clicked view along.
 */
package app.core;

import android.view.View;

class ClickForwarder2 implements View.OnClickListener {
    private final HomeCardAdapter owner;

    public ClickForwarder2(HomeCardAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.debounceClick(v);
    }
}
