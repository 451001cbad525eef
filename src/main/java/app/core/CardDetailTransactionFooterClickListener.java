/*
 * Passes each click and the controller captured at construction to
 * CardDetailTransactionController.forwardShowMoreClickE, the E variant of the lettered forwarding
 * methods; it holds nothing else.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionFooterClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;

    public CardDetailTransactionFooterClickListener(CardDetailTransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.forwardShowMoreClickE(controller, view);
    }
}
