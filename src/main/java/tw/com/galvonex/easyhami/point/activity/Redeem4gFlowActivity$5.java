/*
 * A timer task for Redeem4gFlowActivity. When run, it posts a Redeem4gFlowCloseTask built around
 * this task to the activity's UI thread. The static invokeEnableAction is the outside entry to
 * enableActionButton, which turns on the activity's actionButton. The cursor and phase counters
 * are stepped alongside and only choose branches.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.util.TimerTask;

import app.core.Redeem4gFlowCloseTask;

public class Redeem4gFlowActivity$5
        extends TimerTask {
    private static int cursor = 0;
    private static int phase = 1;
    final Redeem4gFlowActivity this$0;

    Redeem4gFlowActivity$5(Redeem4gFlowActivity activity) {
        try {
            this$0 = activity;
            return;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    private void enableActionButton() {
        int guard = 2 % 2;
        int current = cursor;
        // ((a | b) << 1) - (a ^ b) equals a + b, so next is cursor + 65.
        int next = ((current | 65) << 1) - (current ^ 65);
        phase = next % 128;
        int parity = next % 2;
        // This changes a view, so Android requires the call to run on the UI thread.
        this$0.actionButton.setEnabled(true);
        int latest = cursor;
        int after = (latest ^ 0x5d) + ((latest & 0x5d) << 1);
        phase = after % 128;
        switch (after % 2 == 0 ? 90 : 87) {
            case 90:
                // Always throws NullPointerException
                int length = ((Object[]) null).length;
                return;
            default:
                return;
        }
    }

    @Override
    public void run() {
        int guard = 2 % 2;
        // A timer runs run on its own thread, so runOnUiThread queues the close task onto the main
        // thread, and run returns without waiting for it.
        this$0.runOnUiThread(new Redeem4gFlowCloseTask(this));
        try {
            int next = cursor + 71;
            phase = next % 128;
            int parity = next % 2;
            return;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    /**
     * Static accessor that lets code outside this class reach the private enableActionButton for a
     * given task.
     */
    public static void invokeEnableAction(Redeem4gFlowActivity$5 task) {
        task.enableActionButton();
    }
}
