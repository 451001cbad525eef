/*
 * Stateless click listener that passes the clicked View to the static CardListAdapter.access$3300;
 * INSTANCE keeps no state.
 */
package app.core;

import android.view.View;

class CardDetailStaticListener implements View.OnClickListener {
    public static final CardDetailStaticListener INSTANCE = new CardDetailStaticListener();

    public CardDetailStaticListener() {
    }

    @Override
    public void onClick(View view) {
        CardListAdapter.access$3300(view);
    }
}
