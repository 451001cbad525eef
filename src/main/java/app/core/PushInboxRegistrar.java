/*
 * Registers for inbox results by wrapping the context and PaymentListener callback in a
 * RegistrationListener and enqueuing it on the TaskQueue singleton. Nothing here runs the
 * listener; the queue decides when that happens.
 */
package app.core;

import android.content.Context;

public class PushInboxRegistrar {
    // Rolling counters; their parity selects which branch runs.
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    public static void registerInboxListener(Context context, PaymentListener callback) {
        TaskQueue taskQueue = TaskQueue.getInstance();
        RegistrationListener listener = new RegistrationListener(context, callback);
        int seq = sequenceB + 117;
        sequenceA = seq % 128;
        taskQueue.enqueue(listener);
        // Starting from sequenceB 1, seq2 is 92, which is even, so the branch below is skipped.
        int seq2 = sequenceB + 91;
        sequenceA = seq2 % 128;
        if (seq2 % 2 != 0) {
            // Deliberate fault on this branch.
            int fault = 3 / 0;
        }
    }
}
