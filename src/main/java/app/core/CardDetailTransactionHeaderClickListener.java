/*
 * Routes each click to CardDetailTransactionController.forwardShowMoreClickA, handing over the
 * controller stored at construction and the clicked view; the listener keeps no further state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionHeaderClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;

    public CardDetailTransactionHeaderClickListener(CardDetailTransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.forwardShowMoreClickA(controller, view);
    }
}
