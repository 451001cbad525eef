/*
 * Click listener that hands each click, with the clicked view and the controller given at
 * construction, to CardDetailEpoxyController's static onShowMoreTransactionsClick handler.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class DetailToggleListener implements View.OnClickListener {
    private final CardDetailEpoxyController detailController;

    public DetailToggleListener(CardDetailEpoxyController detailController) {
        this.detailController = detailController;
    }

    @Override
    public void onClick(View target) {
        CardDetailEpoxyController.onShowMoreTransactionsClick(detailController, target);
    }
}
