/*
 * Sends each click, with the CoBrandedInfoController given at construction and the clicked view,
 * to CoBrandedInfoController.onPiPolicyClick; it keeps no other state.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoClickListener implements View.OnClickListener {
    private final CoBrandedInfoController controller;

    public CoBrandedInfoClickListener(CoBrandedInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CoBrandedInfoController.onPiPolicyClick(controller, view);
    }
}
