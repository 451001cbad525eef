/*
 * Holds a bridge and two boolean values so a later run call passes them, in constructor order, to
 * onSelectionChanged.
 */
package app.core;

class DeferredInvoke implements Runnable {
    private final WebScriptBridge target;
    private final boolean firstFlag;
    private final boolean secondFlag;
    public DeferredInvoke(WebScriptBridge target, boolean firstFlag, boolean secondFlag) {
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Each run repeats the same call with the same values.
     */
    @Override
    public void run() {
        this.target.onSelectionChanged(this.firstFlag, this.secondFlag);
    }
}
