/*
 * Result callback that forwards each delivered message to ClickDelegate2.access$5700, after the
 * key and the two strings captured at construction; the message is always the last argument.
 */
package app.core;

class StringCallback implements AppUtils2.ResultCallback {
    private final ClickDelegate2 owner;
    private final String key;
    private final String first;
    private final String second;

    public StringCallback(ClickDelegate2 owner, String key, String first, String second) {
        this.owner = owner;
        this.key = key;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onMessage(String message) {
        ClickDelegate2.access$5700(owner, key, first, second, message);
    }
}
