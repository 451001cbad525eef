/*
 * Click listener that forwards each click, with its View, to CardListAdapter.access$3400 on the
 * adapter given at construction.
 */
package app.core;

import android.view.View;

class CardDetailBackListener implements View.OnClickListener {
    private final CardListAdapter helper;

    public CardDetailBackListener(CardListAdapter helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3400(helper, view);
    }
}
