/*
 * Binds a CreditInfoController and an Intent at construction. On each click it hands both, plus
 * the clicked view, to the controller's static install-app handler.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CreditInfoController;

public class CreditInfoIntentClickListener implements View.OnClickListener
{
    /**
     * This field holds a reference, not a copy, so later changes to the Intent reach every later
     * click.
     */
    private final Intent intent;
    private final CreditInfoController controller;

    public CreditInfoIntentClickListener(final CreditInfoController controller, final Intent intent) {
        this.controller = controller;
        this.intent = intent;
    }

    @Override
    public void onClick(final View view) {
        CreditInfoController.onInstallAppClick(this.controller, this.intent, view);
    }
}
