/*
 * Hands each click and the controller given at construction to
 * CardDetailTransactionController.forwardShowMoreClickB, along with the clicked view; the listener
 * stores nothing else.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionRetryClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;

    public CardDetailTransactionRetryClickListener(CardDetailTransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.forwardShowMoreClickB(controller, view);
    }
}
