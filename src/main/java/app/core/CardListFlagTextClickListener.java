/*
 * Keeps a CardListController, a boolean and a String from construction and forwards them, with the
 * clicked view, to CardListController.dispatchCoBrandedCardInfoClick on every click.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListFlagTextClickListener implements View.OnClickListener {
    private final CardListController controller;
    private final boolean flag;
    /**
     * Stored as given, null included; this listener does not check it.
     */
    private final String text;

    public CardListFlagTextClickListener(CardListController cardListController, boolean flag, String text) {
        this.controller = cardListController;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        CardListController.dispatchCoBrandedCardInfoClick(this.controller, this.flag, this.text, view);
    }
}
