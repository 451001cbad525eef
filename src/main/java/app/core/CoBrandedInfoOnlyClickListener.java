/*
 * Forwards each view click to CoBrandedInfoController's static remove-card handler, together with
 * the controller captured at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoOnlyClickListener implements View.OnClickListener {
    private final CoBrandedInfoController controller;

    public CoBrandedInfoOnlyClickListener(final CoBrandedInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View view) {
        CoBrandedInfoController.onRemoveCardClick(this.controller, view);
    }
}
