/*
 * Listener that the starting-info binding attaches to the accept button; doClick forwards each
 * debounced click to the held activity's onViewClicked and stores a counter in the static
 * cachedSwitch.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditCardStartingInfoActivity_ViewBinding$3 extends DebouncingOnClickListener {
    private static int oneFlag = 1;
    private static int cachedSwitch = 0;
    final CreditCardStartingInfoActivity val$activity;
    final CreditCardStartingInfoActivity_ViewBinding this$0;

    CreditCardStartingInfoActivity_ViewBinding$3(final CreditCardStartingInfoActivity_ViewBinding binding, final CreditCardStartingInfoActivity activity) {
        this.this$0 = binding;

        this.val$activity = activity;
    }

    @Override
    public void doClick(View view) {
        int ignored = 2 % 2;

        // oneFlag starts at 1 and is never written in this class, so counter is 44, cachedSwitch
        // becomes 44, and the even branch runs.
        int counter = oneFlag + 43;
        cachedSwitch = counter % 128;

        // Both branches forward the click to the activity.
        if (counter % 2 != 0) {
            val$activity.onViewClicked();
            int trap = 85 / 0;
        } else {
            val$activity.onViewClicked();
        }
    }
}
