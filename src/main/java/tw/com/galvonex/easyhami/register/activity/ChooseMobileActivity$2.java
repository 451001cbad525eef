/*
 * Runnable bound to a ChooseMobileActivity that calls its trackSelection, then reposts its
 * delayedRunnable on the activity's Handler after three seconds. Static counters mixed with
 * constants choose which branch runs, and both branches reach the same post.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.os.Handler;

class ChooseMobileActivity$2 implements Runnable {
    private static int stateIndex = 0;
    private static int nextStateIndex = 1;
    final ChooseMobileActivity this$0;

    ChooseMobileActivity$2(ChooseMobileActivity chooseMobileActivity) {
        this.this$0 = chooseMobileActivity;
    }

    @Override
    public void run() {
        // This equals stateIndex + 63, because (a | b) * 2 - (a ^ b) is a + b. With stateIndex 0
        // it gives 63, which is odd, so the switch takes the default branch.
        int i2 = ((stateIndex | 63) << 1) - (stateIndex ^ 63);
        nextStateIndex = i2 % 128;
        Handler handler;
        switch (i2 % 2 == 0 ? 21 : '\b') {
            case 21:
                ChooseMobileActivity.trackSelection(this.this$0);
                handler = ChooseMobileActivity.getHandler(this.this$0);
                // Calling through a null reference always throws NullPointerException
                ((ChooseMobileActivity$2) null).superHashCode();
                break;
            default:
                ChooseMobileActivity.trackSelection(this.this$0);
                handler = ChooseMobileActivity.getHandler(this.this$0);
                break;
        }
        handler.postDelayed(this.this$0.delayedRunnable, 3000L);
        int i6 = stateIndex;
        // (a ^ b) + ((a & b) << 1) is also a + b, so i7 is stateIndex + 11; for 0 that is 11.
        int i7 = (i6 ^ 11) + ((i6 & 11) << 1);
        nextStateIndex = i7 % 128;
        boolean z = i7 % 2 != 0;
        try {
            if (z) {
                int i10 = 97 / 0;
                return;
            }
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
