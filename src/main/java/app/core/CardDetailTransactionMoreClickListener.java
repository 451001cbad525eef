/*
 * Sends each click, with the controller held since construction and the clicked view, to
 * CardDetailTransactionController.forwardShowMoreClickC; nothing else is stored or checked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionMoreClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;

    public CardDetailTransactionMoreClickListener(CardDetailTransactionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.forwardShowMoreClickC(controller, view);
    }
}
