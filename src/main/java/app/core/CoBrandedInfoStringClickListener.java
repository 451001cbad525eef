/*
 * Forwards each click to CoBrandedInfoController's static call-bank handler, passing the
 * controller and the string fixed at construction along with the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoStringClickListener implements View.OnClickListener {
    /**
     * This value is set once per listener and passed unchanged on every click.
     */
    private final String text;
    private final CoBrandedInfoController controller;

    public CoBrandedInfoStringClickListener(final CoBrandedInfoController controller, final String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        CoBrandedInfoController.onCallBankClick(this.controller, this.text, view);
    }
}
