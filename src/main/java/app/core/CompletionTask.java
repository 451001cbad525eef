/*
 * Adapts a Completion.Listener to ClickDelegate2: when onComplete fires, the key and value
 * captured at construction go to access$5600 on the owner.
 */
package app.core;

class CompletionTask implements Completion.Listener {
    private final ClickDelegate2 owner;
    private final String key;
    private final String value;

    public CompletionTask(ClickDelegate2 owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onComplete() {
        ClickDelegate2.access$5600(owner, key, value);
    }
}
