/*
 * Forwards each message to the target activity's access$3700 together with the key and label fixed
 * at construction, so the activity receives both alongside the message.
 */
package app.core;

class ResultCallback9 implements ResultListener {
    private final EInvoiceActivity2 target;
    private final String key;
    private final String label;

    public ResultCallback9(EInvoiceActivity2 target, String key, String label) {
        this.target = target;
        this.key = key;
        this.label = label;
    }

    @Override
    public void onMessage(String message) {
        EInvoiceActivity2.access$3700(this.target, this.key, this.label, message);
    }
}
