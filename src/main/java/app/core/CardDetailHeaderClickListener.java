/*
 * Turns a view click into a call to CardDetailEpoxyController.onPunchRecordClick, passing the
 * controller captured at construction and the clicked view; it keeps no other state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class CardDetailHeaderClickListener implements View.OnClickListener {
    private final CardDetailEpoxyController controller;

    public CardDetailHeaderClickListener(CardDetailEpoxyController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CardDetailEpoxyController.onPunchRecordClick(controller, view);
    }
}
