/*
 * Routes each click to CoBrandedCardDetailController.invokeTransportationLogClick, passing the
 * controller captured at construction and the clicked view; nothing else is stored or checked
 * here.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardDetailRetryClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;

    public CoBrandedCardDetailRetryClickListener(CoBrandedCardDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailController.invokeTransportationLogClick(controller, view);
    }
}
