/*
 * Runnable that passes the stored SupportCardsActivity to SupportCardsActivity.access$3500 when
 * run.
 */
package app.core;

class CardDialogRunnable implements Runnable {
    private final SupportCardsActivity dialog;

    public CardDialogRunnable(SupportCardsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SupportCardsActivity.access$3500(dialog);
    }
}
