/*
 * Defers a call to a ValueCallback: the constructor captures a session manager, a silent flag and
 * an ApiError, and run later passes the flag and error to the callback's onComplete. The static
 * seed and marker counters are shared by every instance and change on each run, so their values
 * depend on how many runs came before.
 */
package app.core;

final class CallbackRunnable implements Runnable {

    /**
     * Static counter shared by all instances, kept in 0 to 127 by the % 128 steps in run.
     */
    private static int seed = 0;
    private static int marker = 1;
    final SessionManager2 sessionManager;
    final ValueCallback callback;
    private final boolean silent;
    private final ApiError params;

    CallbackRunnable(SessionManager2 sessionManager, boolean silent, ApiError params,
            ValueCallback callback) {

        try {
            this.sessionManager = sessionManager;

            this.callback = callback;

            this.silent = silent;


            this.params = params;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }


    @Override
    public void run() {
        int i = 2 % 2;
        int i1 = seed;
        // (a & b) + (a | b) equals a + b, so with seed 0 this is 119, odd, and marker becomes 119.
        int i2 = (i1 & 119) + (i1 | 119);
        marker = i2 % 128;
        // an even counter value fails with ArithmeticException before the callback is checked
        if (i2 % 2 == 0) {
            int i3 = 54 / 0;
        }
        // A null callback skips the hand-off, but the counters still advance below.
        if (this.callback != null) {
            int i4 = marker;
            // Equals marker + 93; continuing the trace, 119 + 93 = 212, so seed becomes 84.
            int i5 = (i4 ^ 93) + ((i4 & 93) << 1);
            seed = i5 % 128;
            this.callback.onComplete(this.silent, this.params);
            int i6 = seed;
            int i7 = (i6 & 5) + (i6 | 5);
            marker = i7 % 128;
        }
        int i8 = marker;
        // Marker is now 84 + 5 = 89, and 89 + 29 = 118, which is stored as seed for the next run.
        int i9 = (i8 & 29) + (i8 | 29);
        seed = i9 % 128;
        // an odd counter value ends in a NullPointerException
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

}
