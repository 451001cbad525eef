/*
 * Delivers an error to a completion callback when run, passing the stored flag and ApiError; each
 * run also advances two static counters shared by all instances.
 */
package app.core;

final class CardErrorRunnable implements Runnable {

    /**
     * Every update takes a nonnegative sum modulo 128, keeping both counters within 0 to 127.
     */
    private static int stateIndex = 0;
    private static int stateNext = 1;

    final SessionManager2 owner;
    final CompletionCallback callback;
    private final boolean forward;
    private final ApiError request;

    CardErrorRunnable(SessionManager2 sessionManager2, boolean z, ApiError apiError, CompletionCallback completionCallback) {
        this.owner = sessionManager2;
        this.callback = completionCallback;
        this.forward = z;
        this.request = apiError;
    }

    @Override
    public void run() {
        try {
            int unused = 2 % 2;
            int i = stateNext;
            // Equals i + 85, because twice the OR minus the XOR is the sum, so a stateNext of 1
            // gives 86.
            int i1 = ((i | 85) << 1) - (i ^ 85);
            stateIndex = i1 % 128;
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A null callback skips delivery, but stateNext is still updated below.
            if (callback != null) {
                int i2 = stateIndex;
                int i3 = (i2 & 87) + (i2 | 87);
                stateNext = i3 % 128;
                int i4 = stateIndex + 68 - 1;
                stateNext = i4 % 128;
                this.callback.onError(this.forward, this.request);
                if (i4 % 2 == 0) {
                    int fault = 92 / 0;
                }
            }
            int i5 = stateIndex + 45;
            stateNext = i5 % 128;
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
