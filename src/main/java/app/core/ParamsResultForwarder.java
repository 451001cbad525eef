/*
 * Holds nine request parameters captured at construction and, once AppUtils2 delivers a message
 * through onMessage, passes them together with that message to EInvoiceActivity.dispatchRequest.
 */
package app.core;

class ParamsResultForwarder implements AppUtils2.ResultCallback {
    private final EInvoiceActivity owner;
    private final String key;
    private final String target;
    private final String category;
    private final String action;
    private final int count;
    private final String name;
    private final String value;
    private final String extra;
    private final String source;

    public ParamsResultForwarder(EInvoiceActivity owner, String key, String target, String category, String action, int count, String name, String value, String extra, String source) {
        this.owner = owner;
        this.key = key;
        this.target = target;
        this.category = category;
        this.action = action;
        this.count = count;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.source = source;
    }

    @Override
    public void onMessage(String message) {
        // The received message goes last, after the captured fields in constructor order, and the
        // count is passed through unchanged as an int.
        owner.dispatchRequest(key, target, category, action, count, name, value, extra, source, message);
    }
}
