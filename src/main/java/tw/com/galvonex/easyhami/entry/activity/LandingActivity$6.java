/*
 * Handles the two outcomes of an ApiClient4 request for its LandingActivity. On error it marks the
 * page load FAILED, then RETRY, and resets the shared TaskQueue to 0; on data it passes the event
 * to the activity with a false flag.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.ApiClient4;
import app.core.Event;
import app.core.PageLoader;
import app.core.TaskQueue;

class LandingActivity$6 implements ApiClient4.ResultCallback {
    // Guard counters for the tamper traps
    private static int guardIndex = 0;
    private static int guardSeed = 1;
    final LandingActivity this$0;

    LandingActivity$6(LandingActivity landingActivity) {
        this.this$0 = landingActivity;
    }

    @Override
    public void onError(String str) {
        // guardSeed is assigned only by its initializer, so it stays 1: step is 2, and the later
        // sums 104 and 36 are also even, so neither the null nor the divide-by-zero branch runs.
        int step = guardSeed + 1;
        guardIndex = step % 128;
        LandingActivity.access$4800(this.this$0, PageLoader.LoadState.FAILED);
        if (step % 2 != 0) {
            // Tamper trap: fails deliberately
            int length = ((Object[]) null).length;
        }
        guardIndex = ((guardSeed ^ 9) + ((guardSeed & 9) << 1)) % 128;
        LandingActivity.access$4200(this.this$0, PageLoader.LoadState.RETRY);
        TaskQueue.getInstance().reset(0);
        int next = guardSeed + 103;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            // Tamper trap: fails deliberately
            int trap = 54 / 0;
        }
    }

    @Override
    public void onData(Event event) {
        guardIndex = ((guardSeed ^ 0x17) + ((guardSeed & 0x17) << 1)) % 128;
        LandingActivity.access$4900(this.this$0, event, false);
        int next = guardSeed + 35;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            // Tamper trap: fails deliberately
            ((Object) null).hashCode();
        }
    }
}
