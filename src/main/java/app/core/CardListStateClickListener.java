/*
 * Captures a CardListController, four booleans, a SettingsStore3 and a position at construction,
 * and on each click passes them with the clicked view to
 * CardListController.dispatchPointCardClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardListController;

public class CardListStateClickListener implements View.OnClickListener {
    private final SettingsStore3 cardInfo;
    private final CardListController controller;
    private final boolean isFirst;
    private final boolean isLast;
    private final boolean isSecond;
    private final boolean isThird;
    private final int position;

    public CardListStateClickListener(CardListController cardListController, boolean first, boolean second, boolean third, SettingsStore3 cardInfo, int position, boolean last) {
        this.controller = cardListController;
        this.isFirst = first;
        this.isSecond = second;
        this.isThird = third;
        this.cardInfo = cardInfo;
        this.position = position;
        this.isLast = last;
    }

    @Override
    public void onClick(View view) {
        // Order here is constructor order (first, second, third, cardInfo, position, last), not
        // field order; the booleans share one type, so swapping any still compiles unnoticed.
        CardListController.dispatchPointCardClick(this.controller, this.isFirst, this.isSecond, this.isThird, this.cardInfo, this.position, this.isLast, view);
    }
}
