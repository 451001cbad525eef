/*
 * Click listener that passes the clicked view, its controller and a flag fixed at construction to
 * CardDetailEpoxyController's static onSetDefaultSwitchClick handler.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class DetailClickListener implements View.OnClickListener {
    private final CardDetailEpoxyController detailController;
    /**
     * Set once when the listener is created and sent unchanged with every click.
     */
    private final boolean enabled;

    public DetailClickListener(CardDetailEpoxyController detailController, boolean enabled) {
        this.detailController = detailController;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View target) {
        CardDetailEpoxyController.onSetDefaultSwitchClick(detailController, enabled, target);
    }
}
