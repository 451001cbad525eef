/*
 * Tells the context's callback that the event's token is ready by passing it the ErrorEvent; if no
 * callback is set, no notification is made.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class NotifyListenerRunnable implements Runnable {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;

    NotifyListenerRunnable(ErrorEvent errorEvent) {
        this.errorEvent = errorEvent;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = indexB + 35;
        indexA = i % 128;
        boolean z = i % 2 != 0;
        Object obj = this.errorEvent.context.callback;
        if (z) {
            throw null;
        }
        // The callback is optional, and this null check keeps the runnable usable when none was
        // registered.
        if (obj != null) {
            this.errorEvent.context.callback.notifyReadyToken(this.errorEvent);
        }
        int i2 =  indexB + 17;
        indexA = i2 % 128;
        if (!(i2 % 2 != 0)) {
        }
    }
}
