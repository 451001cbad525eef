/*
 * Wraps a TokenListener so that its onComplete call can be handed to an executor as a Runnable;
 * the ErrorEvent passed in is stored as well, but run reads only the listener.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class CompletionRunnable implements Runnable {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;
    final TokenListener listener;

    CompletionRunnable(ErrorEvent errorEvent, TokenListener tokenListener) {
        this.errorEvent = errorEvent;
        this.listener = tokenListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = indexA + 97;
        indexB = i % 128;
        if (i % 2 == 0) {
        }
        // This runs on whichever thread executes the Runnable, not on the thread that built it.
        this.listener.onComplete();
        int i2 =  indexA + 35;
        indexB = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw null;
    }
}
