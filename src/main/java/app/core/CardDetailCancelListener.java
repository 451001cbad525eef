/*
 * Click listener that passes the stored adapter and the clicked View to
 * CardListAdapter.access$3700.
 */
package app.core;

import android.view.View;

class CardDetailCancelListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailCancelListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3700(helper, view);
    }
}
