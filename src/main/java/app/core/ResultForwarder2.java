/*
 * Captures five strings at construction and, when onMessage delivers a result message, forwards
 * them with that message to EInvoiceActivity.queueSubmission.
 */
package app.core;

class ResultForwarder2 implements AppUtils2.ResultCallback {
    private final EInvoiceActivity owner;
    private final String key;
    private final String target;
    private final String label;
    private final String extra;
    private final String tag;

    public ResultForwarder2(EInvoiceActivity owner, String key, String target, String label, String extra, String tag) {
        this.owner = owner;
        this.key = key;
        this.target = target;
        this.label = label;
        this.extra = extra;
        this.tag = tag;
    }

    @Override
    public void onMessage(String message) {
        // Arguments keep the constructor's order, and the message is appended as the sixth
        // argument.
        owner.queueSubmission(key, target, label, extra, tag, message);
    }
}
