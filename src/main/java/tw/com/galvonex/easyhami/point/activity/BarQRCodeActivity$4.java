/*
 * Asks the object returned by access$3300 to refresh. Any exception from the lookup or the call is
 * caught and only its message is passed to CrashLogger, so the failure does not leave run().
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.CrashLogger;

class BarQRCodeActivity$4 implements Runnable {
    // Rolling counters; their parity picks which branch runs, some branches throw on purpose
    private static int dispatchCounter = 0;
    private static int dispatchSeed = 1;
    final BarQRCodeActivity this$0;

    BarQRCodeActivity$4(BarQRCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        int i = 2 % 2;
        int next = dispatchCounter + 114 - 1;
        dispatchSeed = next % 128;
        // A failed refresh is logged but not retried, and the state it left is not reset.
        try {
            BarQRCodeActivity.access$3300(this$0).refresh();
        } catch (Exception e) {
            CrashLogger.log(e.getMessage());
        }
        next = dispatchSeed + 122 - 1;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
