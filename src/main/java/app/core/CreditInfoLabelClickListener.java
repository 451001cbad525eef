/*
 * Forwards each click to CreditInfoController's static policy handler, passing the captured
 * controller, the captured string and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

public class CreditInfoLabelClickListener implements View.OnClickListener
{
    /**
     * This value is fixed per listener, so each instance always reports the same string.
     */
    private final String text;
    private final CreditInfoController controller;

    public CreditInfoLabelClickListener(final CreditInfoController controller, final String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        CreditInfoController.onPolicyClick(this.controller, this.text, view);
    }
}
