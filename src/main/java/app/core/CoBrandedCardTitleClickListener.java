/*
 * Captures a CoBrandedCardDetailController and two Strings at construction and, on each click,
 * passes them in title, subtitle order with the clicked view to
 * CoBrandedCardDetailController.invokeDeleteCardClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardTitleClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;
    private final String title;
    private final String subtitle;

    public CoBrandedCardTitleClickListener(CoBrandedCardDetailController controller, String title, String subtitle) {
        this.controller = controller;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onClick(View view) {
        // Both Strings share a type, so swapping them would still compile.
        CoBrandedCardDetailController.invokeDeleteCardClick(controller, title, subtitle, view);
    }
}
