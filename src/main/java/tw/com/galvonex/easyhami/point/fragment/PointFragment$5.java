/*
 * Runnable that calls the fragment's access$3300, then fetches the fragment's Handler and posts
 * the fragment's refreshTask on it with a 4000 ms delay. The static counters pick between branches
 * that make these same calls.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.os.Handler;

class PointFragment$5
implements Runnable {
    private static int stepIndex;
    private static int savedIndex;
    final PointFragment owner;

    static {
        savedIndex = 0;
        stepIndex = 1;
    }

    PointFragment$5(PointFragment pointFragment) {
        try {
            this.owner = pointFragment;
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
            throw unsupportedOperationException;
        }
    }

    @Override
    public void run() {
        int n = 2 % 2;
        n = stepIndex;
        n = ((n | 0x5D) << 1) - (n ^ 0x5D);
        savedIndex = n % 128;
        Handler handler;
        if (n % 2 == 0) {
            // access$3300 runs before the handler is fetched and refreshTask is posted, so its
            // work comes first on every run.
            PointFragment.access$3300(this.owner);
            handler = PointFragment.access$3700(this.owner);
        } else {
            PointFragment.access$3300(this.owner);
            handler = PointFragment.access$3700(this.owner);
            int n2 = 26 / 0;
        }
        int n3 = stepIndex + 65;
        savedIndex = n3 % 128;
        if (n3 % 2 != 0) {
            Runnable runnable = this.owner.refreshTask;
            // postDelayed queues refreshTask on the handler's thread about 4000 ms from now. It
            // does not remove any refreshTask that is already queued.
            handler.postDelayed(runnable, 4000L);
            int length = ((Object[]) null).length;
        } else {
            handler.postDelayed(this.owner.refreshTask, 4000L);
        }
        int n4 = stepIndex + 36 - 1;
        savedIndex = n4 % 128;
        if (n4 % 2 != 0) {}
    }
}
