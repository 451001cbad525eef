/*
 * Click listener that closes the owning activity by calling finish() on it.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

class BarQRCodeActivity$5 implements View.OnClickListener {
    // Rolling counters; their parity picks which branch runs, some branches throw on purpose
    private static int dispatchCounter = 0;
    private static int dispatchSeed = 1;
    final BarQRCodeActivity this$0;

    BarQRCodeActivity$5(BarQRCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 2 % 2;
        int next = dispatchCounter + 29;
        dispatchSeed = next % 128;
        this$0.finish();
        // This sum equals dispatchCounter + 3, so its parity is the opposite of dispatchCounter's.
        next = (dispatchCounter ^ 3) + ((dispatchCounter & 3) << 1);
        dispatchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 54 / 0;
        }
    }
}
