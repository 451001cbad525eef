/*
 * Captures five strings and a timestamp at construction; when a message arrives, it passes them,
 * the message and the owning ClickDelegate2 to that class's static access$5400 method.
 */
package app.core;

class ClickMessageCallback implements AppUtils2.ResultCallback {
    private final ClickDelegate2 owner;
    private final String key;
    private final String name;
    private final String type;
    private final String extra;
    private final Long timestamp;
    private final String tag;

    public ClickMessageCallback(ClickDelegate2 owner, String key, String name, String type, String extra, Long timestamp, String tag) {
        this.owner = owner;
        this.key = key;
        this.name = name;
        this.type = type;
        this.extra = extra;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public void onMessage(String message) {
        // The argument order must match access$5400: the owner comes first, then the captured
        // values in constructor order, and the received message last.
        ClickDelegate2.access$5400(owner, key, name, type, extra, timestamp, tag, message);
    }
}
