/*
 * Runnable that passes the stored SupportCardsActivity to SupportCardsActivity.access$2300 when
 * run.
 */
package app.core;

class CardDialogShowRunnable implements Runnable {
    private final SupportCardsActivity dialog;

    public CardDialogShowRunnable(SupportCardsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SupportCardsActivity.access$2300(dialog);
    }
}
