/*
 * Holds a CoBrandedCardDetailController and a boolean set at construction and passes both, with
 * the clicked view, to CoBrandedCardDetailController.invokeDefaultSwitchClick whenever the view is
 * clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardDetailToggleClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;
    private final boolean flag;

    public CoBrandedCardDetailToggleClickListener(CoBrandedCardDetailController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailController.invokeDefaultSwitchClick(controller, flag, view);
    }
}
