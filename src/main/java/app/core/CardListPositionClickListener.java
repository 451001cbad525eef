/*
 * Captures a CardListController, four booleans and an int position at construction and, on each
 * click, passes them with the clicked view to CardListController.dispatchPointCardAltClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListPositionClickListener implements View.OnClickListener {
    private final CardListController controller;
    private final boolean isFirst;
    private final boolean isLast;
    private final boolean isSecond;
    private final boolean isThird;
    private final int position;

    public CardListPositionClickListener(CardListController cardListController, boolean first, boolean second, boolean third, int position, boolean last) {
        this.controller = cardListController;
        this.isFirst = first;
        this.isSecond = second;
        this.isThird = third;
        this.position = position;
        this.isLast = last;
    }

    @Override
    public void onClick(View view) {
        // Arguments follow constructor order (first, second, third, position, last), not field
        // order; the booleans share one type, so a swap still compiles.
        CardListController.dispatchPointCardAltClick(this.controller, this.isFirst, this.isSecond, this.isThird, this.position, this.isLast, view);
    }
}
