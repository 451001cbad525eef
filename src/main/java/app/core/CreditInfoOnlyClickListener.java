/*
 * Forwards each view click to CreditInfoController's static personal-information-policy handler,
 * together with the controller captured at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

public class CreditInfoOnlyClickListener implements View.OnClickListener
{
    private final CreditInfoController controller;

    public CreditInfoOnlyClickListener(final CreditInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View view) {
        CreditInfoController.onPiPolicyClick(this.controller, view);
    }
}
