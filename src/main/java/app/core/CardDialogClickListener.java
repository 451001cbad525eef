/*
 * Click listener that forwards the clicked View and the SupportCardsActivity given at construction
 * to SupportCardsActivity.access$3400.
 */
package app.core;

import android.view.View;

class CardDialogClickListener implements View.OnClickListener {
    private final SupportCardsActivity dialog;

    public CardDialogClickListener(SupportCardsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SupportCardsActivity.access$3400(dialog, view);
    }
}
