/*
 * Stores a CoBrandedInfoController and an Intent at construction and, on each click, passes both
 * with the clicked view to CoBrandedInfoController.onLaunchAppClick; the Intent is kept as given.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoIntentClickListener implements View.OnClickListener {
    private final CoBrandedInfoController controller;
    private final Intent intent;

    public CoBrandedInfoIntentClickListener(CoBrandedInfoController controller, Intent intent) {
        this.controller = controller;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        CoBrandedInfoController.onLaunchAppClick(controller, intent, view);
    }
}
