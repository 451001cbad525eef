/*
 * Runnable that stores a WebScriptBridge plus a key, value and index and, when run, calls invoke
 * on the bridge with those three values.
 */
package app.core;

class DispatchRunnable3 implements Runnable {
    private final WebScriptBridge target;
    private final String key;
    private final String value;
    private final int index;

    public DispatchRunnable3(WebScriptBridge target, String key, String value, int index) {
        this.target = target;
        this.key = key;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        target.invoke(key, value, index);
    }
}
