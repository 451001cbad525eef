/*
 * Forwards each click and the controller stored at construction to
 * CoBrandedCardDetailController.invokeCreditLogClick, along with the clicked view; the listener
 * holds nothing else.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardDetailCloseClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;

    public CoBrandedCardDetailCloseClickListener(CoBrandedCardDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailController.invokeCreditLogClick(controller, view);
    }
}
