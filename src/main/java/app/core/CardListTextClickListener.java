/*
 * Stores a CardListController, a boolean and a String at construction and, whenever the view is
 * clicked, forwards them with that view to CardListController.dispatchCoBrandedCardClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListTextClickListener implements View.OnClickListener {
    private final CardListController controller;
    private final boolean flag;
    /**
     * Passed on as given, with no null check.
     */
    private final String text;

    public CardListTextClickListener(CardListController cardListController, boolean flag, String text) {
        this.controller = cardListController;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        CardListController.dispatchCoBrandedCardClick(this.controller, this.flag, this.text, view);
    }
}
