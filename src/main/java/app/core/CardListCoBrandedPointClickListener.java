/*
 * Holds a CardListController, a boolean and an int position fixed at construction, and on each
 * click passes them with the clicked view to CardListController.dispatchCoBrandedCardPointClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListCoBrandedPointClickListener implements View.OnClickListener {
    private final CardListController controller;
    private final boolean flag;
    private final int position;

    public CardListCoBrandedPointClickListener(CardListController controller, boolean flag, int position) {
        this.controller = controller;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CardListController.dispatchCoBrandedCardPointClick(this.controller, this.flag, this.position, view);
    }
}
