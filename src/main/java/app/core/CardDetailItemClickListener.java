/*
 * Binds a CardDetailEpoxyController, a boolean and an AsyncRequestTask at construction and, on
 * each click, passes all three with the clicked view to
 * CardDetailEpoxyController.onSetDefaultClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class CardDetailItemClickListener implements View.OnClickListener {
    private final CardDetailEpoxyController controller;
    /**
     * Fixed at construction; every click passes this same value.
     */
    private final boolean enabled;
    private final AsyncRequestTask item;

    public CardDetailItemClickListener(CardDetailEpoxyController controller, boolean enabled, AsyncRequestTask item) {
        this.controller = controller;
        this.enabled = enabled;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CardDetailEpoxyController.onSetDefaultClick(controller, enabled, item, view);
    }
}
