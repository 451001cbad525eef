/*
 * Forwards each click, together with the controller given at construction and the clicked view, to
 * CardDetailTransactionController.forwardShowMoreClickD; it holds no state besides that
 * controller.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionEmptyClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;

    public CardDetailTransactionEmptyClickListener(CardDetailTransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.forwardShowMoreClickD(controller, view);
    }
}
