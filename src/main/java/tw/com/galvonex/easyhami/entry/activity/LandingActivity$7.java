/*
 * Receives the ApplicationLoader result for one destination captured at construction. On success
 * it marks the load COMPLETED and then hands that destination to the activity; on failure it
 * passes the message on; and each event goes to the activity with a false flag.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.ApplicationLoader;
import app.core.Event;
import app.core.PageLoader;

class LandingActivity$7 implements ApplicationLoader.Callback {
    // Guard counters for the tamper traps
    private static int guardIndex = 0;
    private static int guardSeed = 1;
    final LandingActivity this$0;
    final LandingActivity.Destination val$destination;

    LandingActivity$7(LandingActivity landingActivity, LandingActivity.Destination destination) {
        this.this$0 = landingActivity;
        this.val$destination = destination;
    }

    @Override
    public void onSuccess() {
        guardIndex = ((guardSeed ^ 0xb) + ((guardSeed & 0xb) << 1)) % 128;
        LandingActivity.access$4800(this.this$0, PageLoader.LoadState.COMPLETED);
        // Every trap in this class fires only when guardSeed is even. It starts at 1, onFailure
        // adds 62 modulo 128, and onEvent adds 63 and then 65, which returns the same value, so it
        // stays odd; for example, 1 + 85 = 86 here is even, so no trap.
        int next = guardSeed + 86 - 1;
        guardIndex = next % 128;
        LandingActivity.access$5000(this.this$0, this.val$destination);
        if (next % 2 != 0) {
            // Tamper trap: fails deliberately
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onFailure(String str) {
        guardIndex = ((guardSeed ^ 0x7b) + ((guardSeed & 0x7b) << 1)) % 128;
        LandingActivity.access$4700(this.this$0, str);
        int next = guardIndex + 67;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            // Tamper trap: fails deliberately
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onEvent(Event event) {
        guardIndex = (((guardSeed | 0x3f) << 1) - (guardSeed ^ 0x3f)) % 128;
        LandingActivity.access$4900(this.this$0, event, false);
        guardSeed = (guardIndex + 65) % 128;
    }
}
