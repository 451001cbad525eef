/*
 * On each click, calls CardListController.dispatchCreditCardClick with the controller, boolean and
 * String captured at construction plus the clicked view; it keeps no other state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListItemClickListener implements View.OnClickListener {
    private final CardListController controller;
    private final boolean flag;
    private final String text;

    public CardListItemClickListener(CardListController controller, boolean flag, String text) {
        this.controller = controller;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        CardListController.dispatchCreditCardClick(this.controller, this.flag, this.text, view);
    }
}
