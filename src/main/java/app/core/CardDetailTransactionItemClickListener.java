/*
 * Captures a CardDetailTransactionController, an AsyncRequestTask and a TransactionRecord at
 * construction and, on every click, passes them with the clicked view to
 * CardDetailTransactionController.openCreditDetail.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CardDetailTransactionItemClickListener implements View.OnClickListener {
    private final CardDetailTransactionController controller;
    private final AsyncRequestTask item;
    /**
     * Fixed per instance, so a different record needs a new listener.
     */
    private final TransactionRecord payload;

    public CardDetailTransactionItemClickListener(CardDetailTransactionController controller, AsyncRequestTask item, TransactionRecord payload) {
        this.controller = controller;
        this.item = item;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        CardDetailTransactionController.openCreditDetail(controller, item, payload, view);
    }
}
