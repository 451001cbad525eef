/*
 * Runnable that captures a title, message, label and enabled flag at construction. When run, it
 * passes them unchanged with the SupportCardsActivity to access$3600. The fields are final, so
 * each run uses the values given when the runnable was created.
 */
package app.core;

class CardDialogUpdateRunnable implements Runnable {
    private final SupportCardsActivity dialog;
    private final String title;
    private final String message;
    private final String label;
    private final boolean enabled;

    public CardDialogUpdateRunnable(SupportCardsActivity dialog, String title, String message,
                                    String label, boolean enabled) {
        this.dialog = dialog;
        this.title = title;
        this.message = message;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SupportCardsActivity.access$3600(dialog, title, message, label, enabled);
    }
}
