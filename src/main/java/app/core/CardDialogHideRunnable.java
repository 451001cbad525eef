/*
 * Runnable that passes the stored SupportCardsActivity to SupportCardsActivity.access$3300 when
 * run.
 */
package app.core;

class CardDialogHideRunnable implements Runnable {
    private final SupportCardsActivity dialog;

    public CardDialogHideRunnable(SupportCardsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SupportCardsActivity.access$3300(dialog);
    }
}
