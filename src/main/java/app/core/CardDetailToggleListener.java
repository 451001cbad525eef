/*
 * Click listener passing the stored adapter and the clicked View to CardListAdapter.access$3500.
 */
package app.core;

import android.view.View;

class CardDetailToggleListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailToggleListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3500(helper, view);
    }
}
