/*
 * Passes each click, with the CoBrandedCardDetailController given at construction and the clicked
 * view, to CoBrandedCardDetailController.invokeDetailClick; no other state is kept.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardDetailClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;

    public CoBrandedCardDetailClickListener(CoBrandedCardDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailController.invokeDetailClick(controller, view);
    }
}
