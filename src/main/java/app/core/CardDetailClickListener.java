/*
 * Click listener forwarding the stored adapter and the clicked View to CardListAdapter.access$3900
 * on every click.
 */
package app.core;

import android.view.View;

class CardDetailClickListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailClickListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3900(helper, view);
    }
}
