/*
 * Click listener that hands the stored adapter and the clicked View to
 * CardListAdapter.access$3800.
 */
package app.core;

import android.view.View;

class CardDetailConfirmListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailConfirmListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3800(helper, view);
    }
}
