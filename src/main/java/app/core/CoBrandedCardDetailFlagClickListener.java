/*
 * Keeps a CoBrandedCardDetailController and a boolean fixed at construction and, on each click,
 * hands both with the clicked view to CoBrandedCardDetailController.invokeSetDefaultClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedCardDetailController;

public class CoBrandedCardDetailFlagClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailController controller;
    private final boolean flag;

    public CoBrandedCardDetailFlagClickListener(CoBrandedCardDetailController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailController.invokeSetDefaultClick(controller, flag, view);
    }
}
