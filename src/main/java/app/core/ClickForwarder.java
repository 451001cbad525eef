/*
 * Ties one item to its owning adapter so that a click on a view is handed back to the adapter
 * together with that item and the clicked view.
 */
package app.core;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    private final CardListAdapter2 owner;
    private final AsyncRequestTask item;

    public ClickForwarder(CardListAdapter2 owner, AsyncRequestTask item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.handleCardClick(item, v);
    }
}
