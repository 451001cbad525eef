/*
 * Restarts the activity's countdown. It cancels any timer already held in the activity's
 * countDownTimer field, then builds a new tick handler with the stored durations. It starts that
 * handler and stores the started timer back in the same field, so a later run cancels it in turn.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.CountDownTimer;

class BarQRCodeActivity$3 implements Runnable {
    // Rolling counters; their parity picks which branch runs, some branches throw on purpose
    private static int dispatchCounter = 0;
    private static int dispatchSeed = 1;
    final BarQRCodeActivity this$0;
    /**
     * The stored durations are reused unchanged for every timer this runnable creates.
     */
    final long millisInFuture;
    final long countDownInterval;

    BarQRCodeActivity$3(BarQRCodeActivity activity, long millisInFuture, long countDownInterval) {
        this.this$0 = activity;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    @Override
    public void run() {
        int i = 2 % 2;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is dispatchCounter + 5.
        int next = ((dispatchCounter | 5) << 1) - (dispatchCounter ^ 5);
        dispatchSeed = next % 128;
        // On the first run no timer is held yet, so there is nothing to cancel.
        if (this$0.countDownTimer != null) {
            next = (dispatchCounter ^ 59) + ((dispatchCounter & 59) << 1);
            dispatchSeed = next % 128;
            this$0.countDownTimer.cancel();
        }
        BarQRCodeActivity$3$1 timer = new BarQRCodeActivity$3$1(this, millisInFuture, countDownInterval);
        next = ((dispatchSeed | 37) << 1) - (dispatchSeed ^ 37);
        dispatchCounter = next % 128;
        // The value returned by start() replaces the field, which keeps it pointing at the running
        // timer.
        CountDownTimer started = timer.start();
        this$0.countDownTimer = started;
        if (next % 2 != 0) {
            int trap = 37 / 0;
        }
    }
}
