/*
 * Click listener forwarding the stored adapter and the clicked View to
 * CardListAdapter.access$2300.
 */
package app.core;

import android.view.View;

class CardDetailSubmitListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailSubmitListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$2300(helper, view);
    }
}
