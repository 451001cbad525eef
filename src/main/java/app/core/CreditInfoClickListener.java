package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

/**
 * Forwards each click, with the clicked view, to CreditInfoController.onDeleteCardClick for the held
 * controller.
 */
public class CreditInfoClickListener implements View.OnClickListener {
    private final CreditInfoController controller;

    public CreditInfoClickListener(CreditInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        CreditInfoController.onDeleteCardClick(controller, v);
    }
}
