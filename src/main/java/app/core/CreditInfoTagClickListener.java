/*
 * Forwards each click to CreditInfoController's static privacy handler, passing the captured
 * controller, the captured string and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

public class CreditInfoTagClickListener implements View.OnClickListener
{
    /**
     * The string is bound per listener, so each view's listener carries its own value.
     */
    private final String text;
    private final CreditInfoController controller;

    public CreditInfoTagClickListener(final CreditInfoController controller, final String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        CreditInfoController.onPrivacyClick(this.controller, this.text, view);
    }
}
