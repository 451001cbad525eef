/*
 * Click listener that forwards each click, with the clicked view and the controller given at
 * construction, to CardDetailEpoxyController's static onTransportationRecordClick handler.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class DetailActionListener implements View.OnClickListener {
    private final CardDetailEpoxyController detailController;

    public DetailActionListener(CardDetailEpoxyController detailController) {
        this.detailController = detailController;
    }

    @Override
    public void onClick(View target) {
        CardDetailEpoxyController.onTransportationRecordClick(detailController, target);
    }
}
