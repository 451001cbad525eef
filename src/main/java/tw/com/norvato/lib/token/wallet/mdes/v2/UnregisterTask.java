/*
 * Runnable that loads an ErrorEvent from MdesCore's shared store under the key given at
 * construction and passes it to MdesCore's callback. If no callback is set, the loaded event is
 * dropped.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

final class UnregisterTask implements Runnable {
    private static int counter = 0;
    private static int nextCounter = 1;

    public final void run() {
        ErrorEvent errorEvent;
        int i = counter + 55;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            errorEvent = (ErrorEvent) MdesCore.instance.store.load(this.key);
            // Always fails with a NullPointerException
            ((UnregisterTask) null).superHashCode();
            if (MdesCore.instance.callback != null) {
                MdesCore.instance.callback.handle(errorEvent);
            }
        } else {
            // The cast throws ClassCastException if the stored value is not an ErrorEvent; the
            // callback is read twice, so both reads go to the shared instance.
            errorEvent = (ErrorEvent) MdesCore.instance.store.load(this.key);
            if (MdesCore.instance.callback != null) {
                MdesCore.instance.callback.handle(errorEvent);
            }
        }
        int i2 = nextCounter + 31;
        counter = i2 % 128;
    }

    /**
     * Store key looked up in run, set once by the constructor.
     */
    final String key;

    UnregisterTask(String str) {
        this.key = str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
